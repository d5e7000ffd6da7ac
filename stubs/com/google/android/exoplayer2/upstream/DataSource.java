// Stands in for ExoPlayer 2.9's DataSource and its Factory, the type both data source factories share.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}

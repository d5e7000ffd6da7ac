// Stands in for ExoPlayer 2.9's DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Ignores the user agent and listener and fetches nothing.
 */
public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }
}

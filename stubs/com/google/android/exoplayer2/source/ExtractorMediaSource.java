// Stands in for ExoPlayer 2.9's ExtractorMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Ignores all its arguments and loads nothing, unlike ExoPlayer's source.
 */
public class ExtractorMediaSource implements MediaSource {
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
    }
}

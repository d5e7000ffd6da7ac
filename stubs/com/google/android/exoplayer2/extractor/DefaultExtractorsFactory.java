// Stands in for ExoPlayer 2.9's DefaultExtractorsFactory.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}

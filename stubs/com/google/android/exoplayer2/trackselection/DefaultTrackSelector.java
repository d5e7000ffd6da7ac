// Stands in for ExoPlayer 2.9's DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

/**
 * Ignores its factory and selects no tracks.
 */
public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}

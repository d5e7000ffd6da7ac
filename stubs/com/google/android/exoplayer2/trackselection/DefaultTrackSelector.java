// Stands in for ExoPlayer 2.9's DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import d.i.b.a.t0.a_2;
import d.i.b.a.t0.g_2;

public class DefaultTrackSelector extends g_2 {
    public DefaultTrackSelector(a_2.a_3 trackSelectionFactory) {
    }
}

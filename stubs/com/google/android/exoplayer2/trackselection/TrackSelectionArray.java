// Stands in for ExoPlayer 2.9's TrackSelectionArray (a parameter type only).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}

// Stands in for ExoPlayer 2.9's TrackGroupArray (a parameter type only).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}

// Stands in for ExoPlayer 2.9's Timeline (a parameter type only).
package com.google.android.exoplayer2;

public class Timeline {
}

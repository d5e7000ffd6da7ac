// Stands in for ExoPlayer 2.9's ExoPlayerFactory.
package com.google.android.exoplayer2;

import android.content.Context;

public class ExoPlayerFactory {
    public static d.i.b.a.g0 newSimpleInstance(Context context, d.i.b.a.t0.g_2 trackSelector) {
        return new d.i.b.a.g0(context, trackSelector);
    }
}

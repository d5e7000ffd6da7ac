// Stands in for ExoPlayer 2.9's PlayerView: an empty frame that keeps its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.i.b.a.z;

public class PlayerView extends FrameLayout {
    public z player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(z player) {
        this.player = player;
    }
}

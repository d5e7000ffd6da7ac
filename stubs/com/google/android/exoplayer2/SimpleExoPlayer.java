// Stands in for ExoPlayer 2.9's SimpleExoPlayer: keeps the calls' state, renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * The setters and seekTo only store values and tell no listener, and prepare reports ready at once
 * without loading, unlike ExoPlayer, which notifies listeners and buffers first.
 */
public class SimpleExoPlayer implements Player {
    /** The inner player, which holds the listeners. */
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public boolean playWhenReady, released;
    public int repeatMode, windowIndex;
    public long positionMs;

    public SimpleExoPlayer(Context context, TrackSelector trackSelector) {
    }

    /** Reports STATE_READY to the listeners on the main thread. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (EventListener listener : player.listeners) {
                    listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                }
            }
        });
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public void stop(boolean reset) {
        playWhenReady = false;
    }

    public void release() {
        released = true;
        player.listeners.clear();
    }

    public void verifyApplicationThread() {
    }
}

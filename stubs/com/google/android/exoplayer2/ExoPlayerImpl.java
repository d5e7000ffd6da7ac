// Stands in for ExoPlayer 2.9's ExoPlayerImpl: only its listener set.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArraySet;

public class ExoPlayerImpl {
    public final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
}

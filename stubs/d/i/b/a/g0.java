// Stands in for ExoPlayer 2.9's SimpleExoPlayer: keeps the calls' state, renders nothing.
package d.i.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.i.b.a.r0.r;
import d.i.b.a.t0.g_2;

public class g0 implements z {
    /** The inner player, whose field h holds the listeners. */
    public final l c = new l();
    public boolean playWhenReady, released;
    public int repeatMode, windowIndex;
    public long positionMs;

    public g0(Context context, g_2 trackSelector) {
    }

    /** prepare: reports STATE_READY (3) to the listeners on the main thread. */
    public void a(r mediaSource, boolean resetPosition, boolean resetState) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (z.b_2 listener : c.h) {
                    listener.a(playWhenReady, 3);
                }
            }
        });
    }

    /** setRepeatMode */
    public void a(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** setPlayWhenReady */
    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** seekTo */
    public void a(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /** stop */
    public void c(boolean reset) {
        playWhenReady = false;
    }

    /** release */
    public void c() {
        released = true;
        c.h.clear();
    }

    /** verifyApplicationThread */
    public void e() {
    }
}

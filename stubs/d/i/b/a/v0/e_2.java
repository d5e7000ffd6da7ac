// Stands in for ExoPlayer 2.9's BandwidthMeter and its EventListener (a_2).
package d.i.b.a.v0;

import android.os.Handler;

public interface e_2 {
    interface a_2 {
    }

    /** addEventListener */
    void a(Handler eventHandler, a_2 listener);

    /** removeEventListener */
    void a(a_2 listener);

    /** getTransferListener */
    a0 a();

    /** getBitrateEstimate */
    long b();
}

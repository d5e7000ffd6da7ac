// Stands in for ExoPlayer 2.9's AdaptiveTrackSelection and its Factory (a_3).
package d.i.b.a.t0;

import d.i.b.a.v0.e_2;

public class a_2 {
    public static class a_3 {
        public a_3(e_2 bandwidthMeter) {
        }
    }
}

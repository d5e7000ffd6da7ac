// Stands in for ExoPlayer 2.9's TrackSelector.
package d.i.b.a.t0;

public class g_2 {
}

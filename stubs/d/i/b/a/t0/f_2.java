// Stands in for ExoPlayer 2.9's TrackSelectionArray (a parameter type only).
package d.i.b.a.t0;

public class f_2 {
}

// Stands in for ExoPlayer 2.9's ExoPlaybackException (a parameter type only).
package d.i.b.a;

public class j extends Exception {
}

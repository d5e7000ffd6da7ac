// Stands in for ExoPlayer 2.9's PlaybackParameters (a parameter type only).
package d.i.b.a;

public class x {
}

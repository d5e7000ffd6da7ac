// Stands in for ExoPlayer 2.9's Timeline (a parameter type only).
package d.i.b.a;

public class h0 {
}

// Stands in for ExoPlayer 2.9's TransferListener (a type only).
package d.i.b.a.v0;

public interface a0 {
}

// Stands in for ExoPlayer 2.9's MediaSource.
package d.i.b.a.r0;

public interface r {
}

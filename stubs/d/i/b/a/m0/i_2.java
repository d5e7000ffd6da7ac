// Stands in for ExoPlayer 2.9's ExtractorsFactory.
package d.i.b.a.m0;

public interface i_2 {
}

// Stands in for ExoPlayer 2.9's DefaultExtractorsFactory.
package d.i.b.a.m0;

public class e_2 implements i_2 {
}

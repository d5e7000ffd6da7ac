// Stand-in for Google Mobile Ads' AdSize (d.i.b.b.a.e_2); no ad is ever loaded.
package d.i.b.b.a;

public class e_2 {
    public static final e_2 m = new e_2();
}

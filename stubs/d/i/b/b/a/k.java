// Stand-in for Google Mobile Ads' VideoOptions (d.i.b.b.a.k); no ad is ever loaded.
package d.i.b.b.a;

public class k {
    /** Builder: field a = start muted, a() builds. */
    public static class a_2 {
        public boolean a;

        public k a() {
            return new k();
        }
    }
}

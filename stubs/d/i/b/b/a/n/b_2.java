// Stand-in for Google Mobile Ads' NativeAdOptions (d.i.b.b.a.n.b_2); no ad is ever loaded.
package d.i.b.b.a.n;

import d.i.b.b.a.k;

public class b_2 {
    /** Builder: field e = video options, a() builds. */
    public static class a_2 {
        public k e;

        public b_2 a() {
            return new b_2();
        }
    }
}

// Stand-in for Google Mobile Ads' internal AdListener wrapper (d.i.b.b.h.a.jz1); no ad is ever loaded.
package d.i.b.b.h.a;

import d.i.b.b.a.b_2;

public class jz1 {
    public final b_2 listener;

    public jz1(b_2 listener) {
        this.listener = listener;
    }
}

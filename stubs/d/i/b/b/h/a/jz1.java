// Stand-in for Google Mobile Ads' internal AdListener wrapper (d.i.b.b.h.a.jz1); no ad is ever loaded.
package d.i.b.b.h.a;

import com.google.android.gms.ads.AdListener;

public class jz1 {
    public final AdListener listener;

    public jz1(AdListener listener) {
        this.listener = listener;
    }
}

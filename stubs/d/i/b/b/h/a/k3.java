// Stand-in for Google Mobile Ads' internal wrapper of OnUnifiedNativeAdLoadedListener (d.i.b.b.h.a.k3); no ad is ever loaded.
package d.i.b.b.h.a;

import d.i.b.b.a.n.g_2;

public class k3 {
    public k3(g_2.b_2 listener) {
    }
}

// Stand-in for Google Mobile Ads' UnifiedNativeAd (d.i.b.b.a.n.g_2); no ad is ever loaded, so none exists.
package d.i.b.b.a.n;

import d.i.b.b.a.j;

public abstract class g_2 {
    /** destroy */
    public abstract void a();

    /** advertiser, body, call to action, headline, price */
    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    /** star rating */
    public abstract Double g();

    /** store */
    public abstract String h();

    /** video controller */
    public abstract j i();

    /** OnUnifiedNativeAdLoadedListener */
    public interface b_2 {
        void a(g_2 ad);
    }
}

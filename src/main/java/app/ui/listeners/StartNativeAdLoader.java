/*
 * Receives a loaded ad object, keeps it in activity.unifiedNativeAd, inflates the ad_unified_small
 * layout, fills it with populateUnifiedNativeAdView and shows it as the single child of the layout
 * given at construction.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.StartActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class StartNativeAdLoader implements d.i.b.b.a.n.g_2.b_2 {
    public final StartActivity activity;
    public final FrameLayout layout;

    public StartNativeAdLoader(StartActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(d.i.b.b.a.n.g_2 ad) {
        // The previously kept object, if any, has a() called on it before it is replaced.
        if (activity.unifiedNativeAd != null) {
            activity.unifiedNativeAd.a();
        }
        activity.unifiedNativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout
                        .ad_unified_small,
                null);
        activity.populateUnifiedNativeAdView(ad, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}

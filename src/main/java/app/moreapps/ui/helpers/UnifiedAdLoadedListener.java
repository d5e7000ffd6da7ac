/*
 * Takes each loaded native ad for the more-apps screen and keeps it in the activity's
 * unifiedNativeAd. It inflates ad_unified, fills it through populateUnifiedNativeAdView and makes
 * it the only child of the fl_adplaceholder frame.
 */
package app.moreapps.ui.helpers;

import android.widget.FrameLayout;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class UnifiedAdLoadedListener implements d.i.b.b.a.n.g_2.b_2 {
    public final MoreAppActivity activity;

    public UnifiedAdLoadedListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.i.b.b.a.n.g_2 ad) {
        // The previous ad is destroyed before being replaced.
        if (activity.unifiedNativeAd != null) {
            activity.unifiedNativeAd.a();
        }
        activity.unifiedNativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateUnifiedNativeAdView(ad, adView);
        FrameLayout layout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // Clearing the frame first means repeated loads replace the shown ad instead of stacking
        // views.
        layout.removeAllViews();
        layout.addView(adView);
    }
}

/*
 * Shows a single banner in SaveVideoActivity's bannerContainer: the AdMob view when its load
 * succeeds, or the Facebook view, which is requested and attached when the AdMob load fails.
 */
package app.ui.listeners;

import com.rentanix.magically.activity.SaveVideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class SaveVideoBannerAdListener extends AdListener {
    public final SaveVideoActivity activity;
    public final AdView adView;
    public final com.facebook.ads.AdView fbAdView;

    public SaveVideoBannerAdListener(SaveVideoActivity activity,
                                     AdView adView,
                                     com.facebook.ads.AdView fbAdView) {
        this.activity = activity;
        this.adView = adView;
        this.fbAdView = fbAdView;
    }

    // AdMob banner failed: fall back to the Facebook banner
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The Facebook view is attached right away, while its own load is still pending, and
        // errorCode is ignored.
        fbAdView.loadAd();
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(fbAdView);
    }

    @Override
    public void onAdLoaded() {
        // removeAllViews runs first so that only one banner remains and a re-added adView has no
        // parent when addView runs.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);

    }
}

/*
 * Reacts only to a completed native ad load: the given adLayout is hidden and the ad is shown
 * through populateNativeAdView. The other callbacks do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.rentanix.magically.activity.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class StartNativeAdListener implements NativeAdListener {
    public final FrameLayout adLayout;
    public final StartActivity activity;

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for a different ad object, such as one replaced in activity.nativeAd since its
        // request, or arriving while nativeAd is null, are dropped.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        adLayout.setVisibility(View.GONE);
        activity.populateNativeAdView(activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    public StartNativeAdListener(StartActivity activity, FrameLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }
}

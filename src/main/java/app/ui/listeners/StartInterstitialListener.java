/*
 * Facebook interstitial callbacks for StartActivity. Only dismissal acts: it reloads
 * interstitialAd, then opens MainActivity for adCount 1 or DownloadedVideoActivity for adCount 2,
 * as the AdMob close listeners do.
 */
package app.ui.listeners;

import android.content.Intent;

import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class StartInterstitialListener implements InterstitialAdListener {
    public final StartActivity activity;

    public StartInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading first lets the next click find isAdLoaded true, for example after returning
        // from DownloadedVideoActivity.
        activity.interstitialAd.loadAd();
        int adCount = activity.adCount;
        if (adCount == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (adCount == 2) {
            Intent intent = new Intent(activity, DownloadedVideoActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * A load error is not handled here; the click listeners then see isAdLoaded false and navigate
     * without an ad.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

package app.ui.listeners;

import com.rentanix.magically.activity.VideoCreatingActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks for VideoCreatingActivity; only dismissal acts, every other callback is
 * left empty.
 */
public class VideoCreatingInterstitialListener implements InterstitialAdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingInterstitialListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // interstitialAd is reloaded before navigating, the same as the other close listeners.
        activity.interstitialAd.loadAd();
        int nextAction = activity.nextAction;
        // 1 opens save or main depending on saveAfterAd, 2 opens downloads, and other values do
        // nothing.
        if (nextAction == 1) {
            if (activity.saveAfterAd) {
                activity.openSaveActivity();
            } else {
                activity.openMainActivity();
            }
        } else if (nextAction == 2) {
            activity.openDownloadedActivity();
        }
    }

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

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
        // fbInterstitialAd is reloaded before navigating, the same as the other close listeners.
        activity.fbInterstitialAd.loadAd();
        int nextAction = activity.pendingAction;
        // 1 shows or renders the video per videoCreated, 2 opens the music list, and other values do
        // nothing.
        if (nextAction == 1) {
            if (activity.videoCreated) {
                activity.prepareVideo();
            } else {
                activity.buildFfmpegCommand();
            }
        } else if (nextAction == 2) {
            activity.openAudioList();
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

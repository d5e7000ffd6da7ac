package app.ui.listeners;

import app.util.Outline;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingSecondAdClosedListener extends AdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingSecondAdClosedListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    // Reloads the interstitial, then continues with the pending action
    @Override
    public void onAdClosed() {
        // interstitialAd2 gets a fresh request before the pending action runs.
        activity.interstitialAd2.a.a(Outline.newAdRequest().a);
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
}

package app.ui.listeners;

import app.util.Outline;

import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingSecondAdClosedListener extends d.i.b.b.a.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingSecondAdClosedListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    // Reloads the interstitial, then continues with the pending action
    @Override
    public void a() {
        // secondAdLoader gets a fresh request before the pending action runs.
        activity.secondAdLoader.a.a(Outline.newAdRequest().a);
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
}

package app.ui.listeners;

import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingFailListener extends d.i.b.b.a.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingFailListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to VideoCreatingActivity.loadFallbackAd.
     */
    @Override
    public void a(int errorCode) {
        VideoCreatingActivity.loadFallbackAd(activity);
    }
}

package app.ui.listeners;

import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingRetryListener extends d.i.b.b.a.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingRetryListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to VideoCreatingActivity.requestExitFbNativeAd.
     */
    @Override
    public void a(int errorCode) {
        VideoCreatingActivity.requestExitFbNativeAd(activity);
    }
}

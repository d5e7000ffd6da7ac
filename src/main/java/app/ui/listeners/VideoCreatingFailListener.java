package app.ui.listeners;

import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingFailListener extends d.i.b.b.a.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingFailListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored; any call hands off to VideoCreatingActivity.requestProgressFbNativeAd.
     */
    @Override
    public void a(int errorCode) {
        VideoCreatingActivity.requestProgressFbNativeAd(activity);
    }
}

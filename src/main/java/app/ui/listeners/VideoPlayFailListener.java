package app.ui.listeners;

import com.rentanix.magically.activity.VideoPlayActivity;

public class VideoPlayFailListener extends d.i.b.b.a.b_2 {


    public final VideoPlayActivity activity;

    public VideoPlayFailListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to VideoPlayActivity.requestNativeAd.
     */
    @Override
    public void a(int errorCode) {
        VideoPlayActivity.requestNativeAd(activity);
    }
}

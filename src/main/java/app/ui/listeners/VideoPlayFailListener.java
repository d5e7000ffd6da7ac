/*
 * AdMob listener acting only on a failed load, and the other callbacks keep AdListener's empty
 * defaults.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.VideoPlayActivity;

public class VideoPlayFailListener extends AdListener {


    public final VideoPlayActivity activity;

    public VideoPlayFailListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to VideoPlayActivity.requestNativeAd.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only a static method is called, so the held activity is the sole state passed on.
        VideoPlayActivity.requestNativeAd(activity);
    }
}

/*
 * AdMob listener that acts only when a load fails, passing the held activity to a static
 * VideoCreatingActivity method. Successful loads keep AdListener's empty defaults.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingRetryListener extends AdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingRetryListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to VideoCreatingActivity.requestExitFbNativeAd.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        VideoCreatingActivity.requestExitFbNativeAd(activity);
    }
}

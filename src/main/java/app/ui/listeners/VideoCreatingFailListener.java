/*
 * AdMob listener whose only action is on a failed load, where it passes the held activity to a
 * static VideoCreatingActivity method. The other callbacks keep AdListener's empty defaults.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingFailListener extends AdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingFailListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored; any call hands off to VideoCreatingActivity.requestProgressFbNativeAd.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        VideoCreatingActivity.requestProgressFbNativeAd(activity);
    }
}

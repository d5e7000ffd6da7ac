/*
 * When the watched ad request fails, errorCode is ignored and the static triggerSaveNativeAd is
 * called with the held activity.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.SaveVideoActivity;

public class SaveVideoErrorListener extends AdListener {
    public final SaveVideoActivity activity;

    public SaveVideoErrorListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SaveVideoActivity.triggerSaveNativeAd(activity);
    }
}

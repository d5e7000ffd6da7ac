/*
 * Acts only on a load failure: errorCode is ignored and SaveVideoActivity.triggerGoBackNativeAd
 * runs with the held activity.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.SaveVideoActivity;

public class SaveVideoLoadListener extends AdListener {
    public final SaveVideoActivity activity;

    public SaveVideoLoadListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SaveVideoActivity.triggerGoBackNativeAd(activity);
    }
}

/*
 * On a failed request, errorCode is ignored and the activity's nativeAd is loaded instead, so
 * nativeAd must already exist.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.StartActivity;

public class StartNativeAdFailListener extends AdListener {
    public final StartActivity activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.nativeAd.loadAd();

    }

    public StartNativeAdFailListener(StartActivity activity) {
        this.activity = activity;
    }
}

package app.ui.listeners;

import com.rentanix.magically.activity.StartActivity;

public class StartNativeAdFailListener extends d.i.b.b.a.b_2 {
    public final StartActivity activity;

    /**
     * Any call starts loading the activity's nativeAd, and errorCode is not used.
     */
    @Override
    public void a(int errorCode) {
        activity.nativeAd.loadAd();

    }

    public StartNativeAdFailListener(StartActivity activity) {
        this.activity = activity;
    }
}

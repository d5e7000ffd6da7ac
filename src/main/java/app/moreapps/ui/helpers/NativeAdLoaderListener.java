package app.moreapps.ui.helpers;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.MoreApp.MoreAppActivity;

public class NativeAdLoaderListener extends AdListener {
    public final MoreAppActivity activity;

    public NativeAdLoaderListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * The Google native ad failed: try the Facebook one instead.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        MoreAppActivity.triggerFbNativeAd(activity);
    }
}

package app.moreapps.ui.helpers;

import com.rentanix.magically.MoreApp.MoreAppActivity;

public class NativeAdLoaderListener extends d.i.b.b.a.b_2 {
    public final MoreAppActivity activity;

    public NativeAdLoaderListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * The Google native ad failed: try the Facebook one instead.
     */
    @Override
    public void a(int errorCode) {
        MoreAppActivity.triggerFbNativeAd(activity);
    }
}

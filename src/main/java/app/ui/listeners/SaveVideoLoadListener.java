package app.ui.listeners;

import com.rentanix.magically.activity.SaveVideoActivity;

public class SaveVideoLoadListener extends d.i.b.b.a.b_2 {
    public final SaveVideoActivity activity;

    public SaveVideoLoadListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to SaveVideoActivity.triggerGoBackNativeAd.
     */
    @Override
    public void a(int errorCode) {
        SaveVideoActivity.triggerGoBackNativeAd(activity);
    }
}

package app.ui.listeners;

import com.rentanix.magically.activity.SaveVideoActivity;

public class SaveVideoErrorListener extends d.i.b.b.a.b_2 {
    public final SaveVideoActivity activity;

    public SaveVideoErrorListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is ignored, and any call hands off to SaveVideoActivity.triggerSaveNativeAd.
     */
    @Override
    public void a(int errorCode) {
        SaveVideoActivity.triggerSaveNativeAd(activity);
    }
}

/*
 * Receives a loaded ad object, keeps it in activity.unifiedNativeAd, inflates ad_unified, fills it
 * with populateExitUnifiedAd and shows it as the only child of the exit dialog's placeholder.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.VideoCreatingActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class VideoCreatingBottomNativeAdLoader implements d.i.b.b.a.n.g_2.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingBottomNativeAdLoader(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.i.b.b.a.n.g_2 ad) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.unifiedNativeAd = ad;
        // The placeholder is looked up in exitDialog, which must already contain
        // fl_adplaceholder4.
        FrameLayout frameLayout = activity.exitDialog.findViewById(R.id.fl_adplaceholder4);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified,
                null);
        // The view is filled before it is attached. Clearing the frame first stops earlier ad
        // views from stacking inside the FrameLayout when the callback runs again.
        activity.populateExitUnifiedAd(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}

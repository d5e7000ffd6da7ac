/*
 * Receives a loaded ad object, records it as unifiedNativeAd, inflates ad_unified, fills it
 * through populateAdView and shows it alone in the download dialog's fl_adplaceholder2.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.VideoPlayActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class VideoPlayNativeAdLoader implements d.i.b.b.a.n.g_2.b_2 {
    public final VideoPlayActivity activity;

    @Override
    public void a(d.i.b.b.a.n.g_2 ad) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.unifiedNativeAd = ad;
        // downloadDialog must already contain fl_adplaceholder2; otherwise findViewById returns
        // null and removeAllViews below throws.
        FrameLayout frameLayout = activity.downloadDialog.findViewById(R.id.fl_adplaceholder2);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified,
                null);
        activity.populateAdView(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    public VideoPlayNativeAdLoader(VideoPlayActivity activity) {
        this.activity = activity;
    }
}

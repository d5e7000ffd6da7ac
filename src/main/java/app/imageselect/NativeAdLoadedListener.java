/*
 * When a native ad arrives for one row, this listener destroys that row's previous ad and stores
 * the new one in holder.nativeAd. It then inflates R.layout.ad and has adapter.populateAdView fill
 * its UnifiedNativeAdView. Finally it replaces whatever holder.adPlaceholder held with that
 * layout. A new listener is built on each bind and is tied to a single holder.
 */
package app.imageselect;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.rentanix.magic.ly.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.i.b.b.h.a.b3;

public class NativeAdLoadedListener implements d.i.b.b.a.n.g_2.b_2 {
    public final VideoListAdapter adapter;
    public final Context context;
    public final VideoListAdapter.ThemeViewHolder holder;

    public NativeAdLoadedListener(VideoListAdapter videoListAdapter, Context context, VideoListAdapter.ThemeViewHolder themeViewHolder) {
        this.adapter = videoListAdapter;
        this.context = context;
        this.holder = themeViewHolder;
    }

    @Override
    public void a(d.i.b.b.a.n.g_2 unifiedNativeAd) {
        // Destroy the native ad this row showed before replacing it
        d.i.b.b.a.n.g_2 previousAd = this.holder.nativeAd;
        // Each row keeps its own native ad, so a load leaves the ads of other rows alone. A
        // RemoteException there is only logged.
        if (previousAd != null) {
            b3 previousAdImpl = (b3) previousAd;
            try {
                previousAdImpl.a.destroy();
            } catch (RemoteException exception) {
                d.i.b.b.d.m.u.b_2.c("", exception);
            }
        }
        // The new ad is stored before the view is filled, so the next load for this row finds it
        // and destroys it.
        this.holder.nativeAd = unifiedNativeAd;
        // Inflating with a null parent leaves the layout unattached until addView puts it into
        // adPlaceholder.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.ad, null);
        VideoListAdapter videoListAdapter = this.adapter;
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) relativeLayout.findViewById(R.id.unified);
        CardView cardView = (CardView) relativeLayout.findViewById(R.id.card_bg);
        videoListAdapter.populateAdView(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first means a recycled row shows only its latest ad, not ads stacked from
        // earlier binds.
        this.holder.adPlaceholder.removeAllViews();
        this.holder.adPlaceholder.addView(relativeLayout);
    }
}

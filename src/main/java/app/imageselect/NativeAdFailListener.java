package app.imageselect;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the row that asked for the Google ad, so the Facebook fallback fills that same row.
 */
public class NativeAdFailListener extends AdListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.ThemeViewHolder holder;

    public NativeAdFailListener(VideoListAdapter videoListAdapter, VideoListAdapter.ThemeViewHolder themeViewHolder) {
        this.adapter = videoListAdapter;
        this.holder = themeViewHolder;
    }

    // Falls back to a Facebook native ad when the Google one fails to load
    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.adapter.loadFacebookAd(this.holder, errorCode);
    }
}

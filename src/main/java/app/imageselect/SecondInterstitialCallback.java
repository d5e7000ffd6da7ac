package app.imageselect;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;
import app.util.Outline;

/**
 * Reloads secondInterstitialAd, then opens the stored selection. The context must be a
 * DownloadedVideoActivity in downloaded mode and a MainActivity otherwise.
 */
public class SecondInterstitialCallback extends AdListener {
    public final VideoListAdapter adapter;

    public SecondInterstitialCallback(VideoListAdapter videoListAdapter) {
        this.adapter = videoListAdapter;
    }

    @Override
    public void onAdClosed() {
        // Request the next interstitial, then open the selected item
        this.adapter.secondInterstitialAd.a.a(Outline.newAdRequest().a);
        VideoListAdapter videoListAdapter = this.adapter;
        if (videoListAdapter.isDownloadedMode) {
            ((DownloadedVideoActivity) videoListAdapter.context).openTheme(null, videoListAdapter.selectedVideo);
        } else {
            ((MainActivity) videoListAdapter.context).openTheme(videoListAdapter.selectedTheme, "");
        }
    }
}

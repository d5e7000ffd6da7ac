/*
 * Click handler for one tile of VideoListAdapter. It stores the clicked entry in the adapter, a
 * path in downloaded mode and a TemplateItem otherwise. It then shows at most one interstitial,
 * whose close callback opens the entry. If no ad is ready, it opens the entry at once through the
 * activity that matches the mode.
 */
package app.imageselect;

import android.view.View;

import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, int index) {
        this.adapter = videoListAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        VideoListAdapter videoListAdapter = this.adapter;
        if (videoListAdapter.isDownloadedMode) {
            // The selection must be written before any ad is shown, because the close callbacks
            // read selectedVideo or selectedTheme from the adapter.
            videoListAdapter.selectedVideo = videoListAdapter.videoPaths.get(this.position);
        } else {
            videoListAdapter.selectedTheme = videoListAdapter.themes.get(this.position);
        }
        // Show the first loaded interstitial; the item is opened once it is closed
        d.i.b.b.a.g_2 readyInterstitial =
                this.adapter.firstInterstitialAd.a() ?
                        this.adapter.firstInterstitialAd :
                        this.adapter.secondInterstitialAd.a() ?
                                this.adapter.secondInterstitialAd : null;
        // Only firstInterstitialAd and secondInterstitialAd are checked here, in that order, and
        // the first one whose a() is true is used.
        if (readyInterstitial != null)
            readyInterstitial.a.c();
        else if (this.adapter.interstitialAd.isAdLoaded()) {
            this.adapter.interstitialAd.show();
        } else if (videoListAdapter.isDownloadedMode) {
            ((DownloadedVideoActivity) videoListAdapter.context).openTheme(null, videoListAdapter.selectedVideo);
        } else {
            ((MainActivity) videoListAdapter.context).openTheme(videoListAdapter.selectedTheme, "");
        }
    }
}

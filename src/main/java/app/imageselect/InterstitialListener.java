/*
 * Handles the dismissal of the adapter's interstitialAd. It starts loading the next ad, then opens
 * the item that VideoItemClickListener stored before showing the ad. In downloaded mode the
 * context is cast to DownloadedVideoActivity and given selectedVideo. Otherwise it is cast to
 * MainActivity and given selectedTheme with an empty second argument. Every other callback here
 * does nothing.
 */
package app.imageselect;

import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {
    public final VideoListAdapter adapter;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public InterstitialListener(VideoListAdapter videoListAdapter) {
        this.adapter = videoListAdapter;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading before the activity opens lets a later tile click find isAdLoaded true again.
        this.adapter.interstitialAd.loadAd();
        VideoListAdapter videoListAdapter = this.adapter;
        if (videoListAdapter.isDownloadedMode) {
            ((DownloadedVideoActivity) videoListAdapter.context).openTheme(null, videoListAdapter.selectedVideo);
        } else {
            ((MainActivity) videoListAdapter.context).openTheme(videoListAdapter.selectedTheme, "");
        }
    }
}

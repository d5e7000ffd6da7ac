/*
 * Close listener for myCreationInterstitialAd: after it closes, the ad is given a fresh request
 * and activity.adCount picks the next screen.
 */
package app.ui.listeners;

import android.content.Intent;

import app.util.Outline;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.StartActivity;

public class StartSecondAdClosedListener extends AdListener {
    public final StartActivity activity;

    // Reloads the interstitial, then opens the screen that was requested
    @Override
    public void onAdClosed() {
        // myCreationInterstitialAd gets a fresh request from Outline.newAdRequest before navigation
        // begins.
        activity.myCreationInterstitialAd.a.a(Outline.newAdRequest().a);
        int adCount = activity.adCount;
        // adCount 1 comes from the main button and opens MainActivity, finishing StartActivity so
        // Back skips it; adCount 2 comes from the downloaded button.
        if (adCount == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (adCount == 2) {
            // StartActivity is kept here, and other adCount values open nothing.
            Intent intent = new Intent(activity, DownloadedVideoActivity.class);
            activity.startActivity(intent);
        }
    }

    public StartSecondAdClosedListener(StartActivity activity) {
        this.activity = activity;
    }
}

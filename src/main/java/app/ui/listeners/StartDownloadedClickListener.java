package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.StartActivity;

public class StartDownloadedClickListener implements View.OnClickListener {
    public final StartActivity activity;

    // Shows the first ready interstitial; opens the screen directly when none is ready
    @Override
    public void onClick(View view) {
        // adCount 2 makes the close listeners open DownloadedVideoActivity and keep this screen.
        activity.adCount = 2;
        d.i.b.b.a.g_2 readyAd;
        // Same fixed order as the main button: startInterstitialAd, myCreationInterstitialAd, then
        // interstitialAd.
        if (activity.startInterstitialAd.a()) {
            readyAd = activity.startInterstitialAd;
        } else if (activity.myCreationInterstitialAd.a()) {
            readyAd = activity.myCreationInterstitialAd;
        } else if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
            return;
        } else {
            // Unlike the main button, StartActivity is not finished here, so going back returns to
            // it.
            Intent intent = new Intent(activity, DownloadedVideoActivity.class);
            activity.startActivity(intent);
            return;
        }
        readyAd.a.c();
    }

    public StartDownloadedClickListener(StartActivity activity) {
        this.activity = activity;
    }
}

package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.StartActivity;

public class StartMainClickListener implements View.OnClickListener {
    public final StartActivity activity;

    // Shows the first ready interstitial; opens the screen directly when none is ready
    @Override
    public void onClick(View view) {
        // adCount 1 makes the close listeners open MainActivity and finish this screen.
        activity.adCount = 1;
        d.i.b.b.a.g_2 readyAd;
        // Order matters: startInterstitialAd, then myCreationInterstitialAd, then interstitialAd;
        // only the first whose check passes is used.
        if (activity.startInterstitialAd.a()) {
            readyAd = activity.startInterstitialAd;
        } else if (activity.myCreationInterstitialAd.a()) {
            readyAd = activity.myCreationInterstitialAd;
        } else if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
            return;
        } else {
            // With nothing to show, navigation happens here instead of in a close listener.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        readyAd.a.c();
    }

    public StartMainClickListener(StartActivity activity) {
        this.activity = activity;
    }
}

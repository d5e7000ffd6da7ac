/*
 * Handles the more-apps start button. It checks the activity's two Google interstitial objects,
 * then its Facebook interstitial (shown when isAdLoaded), in that order, and starts StartActivity
 * itself only when none of the three checks passes.
 */
package app.moreapps.ui.helpers;

import android.content.Intent;
import android.view.View;

import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.activity.StartActivity;

public class StartClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public StartClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    // Shows the first ready interstitial (its close callback opens StartActivity); opens it
    // directly when none is ready
    @Override
    public void onClick(View view) {
        if (activity.firstInterstitialAd.a()) {
            activity.firstInterstitialAd.a.c();
        } else if (activity.secondInterstitialAd.a()) {
            activity.secondInterstitialAd.a.c();
        } else if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, StartActivity.class));
        }
    }
}

/*
 * Handles the com.facebook.ads interstitial stored in activity.fbInterstitialAd. When it is
 * dismissed, loadAd is called on it again. Then adAction 1, 2 or 3 picks which activity action to
 * start once BaseActivity.AdCheckTask returns. A true result or any exception starts that action,
 * and false starts none. Every other callback is empty, so load errors, clicks and impressions
 * cause nothing here.
 */
package app.ads;

import com.rentanix.magically.utils.BaseActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final BaseActivity activity;

    public InterstitialDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload is requested before the branch, so it happens for every adAction value,
        // including ones outside 1 to 3.
        activity.fbInterstitialAd.loadAd();
        if (activity.adAction == 1) {
            try {
                boolean result = false;
                // get blocks until the task finishes. If execute or get throws, the catch starts
                // the first action anyway.
                result = new BaseActivity.AdCheckTask(null).execute(activity).get();
                if (result) {
                    activity.startFirstAction();
                }
            } catch (Exception e) {
                activity.startFirstAction();
            }
        } else if (activity.adAction == 2) {
            try {
                boolean result = false;
                result = new BaseActivity.AdCheckTask(null).execute(activity).get();
                if (result) {
                    activity.startSecondAction();
                }
            } catch (Exception e) {

                activity.startSecondAction();
            }
        } else if (activity.adAction == 3) {
            try {
                boolean result = false;
                result = new BaseActivity.AdCheckTask(null).execute(activity).get();
                if (result) {
                    activity.startThirdAction();
                }
            } catch (Exception e) {

                activity.startThirdAction();
            }
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

/*
 * Handles the close of the Google Mobile Ads interstitial kept in activity.secondInterstitialAd.
 * It first calls into that ad with a new request from Outline.newAdRequest. Then it chooses
 * between startFirstAction, startSecondAction and startThirdAction by adAction 1, 2 or 3, running
 * BaseActivity.AdCheckTask on the activity and blocking on its result. True or an exception starts
 * the chosen action. False, or an adAction outside 1 to 3, starts nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.rentanix.magically.utils.BaseActivity;

import d.i.b.b.a.d_2;
import d.i.b.b.a.g_2;
import app.util.Outline;

public class SecondAdAction extends AdListener {
    public final BaseActivity activity;

    public SecondAdAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        g_2 interstitialAd = activity.secondInterstitialAd;
        d_2 adRequest = Outline.newAdRequest();
        interstitialAd.a.a(adRequest.a);
        if (activity.adAction == 1) {
            try {
                boolean result = false;
                // Any exception from execute or get skips the result check and goes to the catch,
                // which starts the action regardless.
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
}

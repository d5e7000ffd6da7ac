/*
 * Applies the app's remote config. onDataChange copies the snapshot's string children into
 * MoreAppActivity's static ad and link fields and into the activity's requestUrl, then calls
 * loadMoreAppsJson, and calls showInfoDialog when storeUrl is non-empty. The static fields are
 * state that other screens read, such as BaseActivity's interstitial ids and
 * DownloadedVideoActivity's banner ids. onCancelled instead dismisses the loading dialog and
 * starts the ads with the fields unchanged.
 */
package app.moreapps.ui.helpers;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.rentanix.magically.MoreApp.MoreAppActivity;

/**
 * Listener of the MagicallyVideo config node. Each key fills the MoreAppActivity field it is read
 * into; a missing key leaves the field as it is.
 */
public class ConfigValueListener implements ValueEventListener {
    public final MoreAppActivity activity;

    public ConfigValueListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        MoreAppActivity.adMobAppId = value(snapshot, "appName", MoreAppActivity.adMobAppId);
        MoreAppActivity.googleInterstitialId = value(snapshot, "bannerAdId1", MoreAppActivity.googleInterstitialId);
        MoreAppActivity.googleInterstitialBackupId = value(snapshot, "bannerAdId2", MoreAppActivity.googleInterstitialBackupId);
        MoreAppActivity.interstitialAdId = value(snapshot, "interstitialAdId", MoreAppActivity.interstitialAdId);
        MoreAppActivity.nativeAdUnitId = value(snapshot, "nativeAdUnitId", MoreAppActivity.nativeAdUnitId);
        MoreAppActivity.nativeFbAdId = value(snapshot, "nativeFbAdId", MoreAppActivity.nativeFbAdId);
        MoreAppActivity.bannerAdUnitId = value(snapshot, "shareText", MoreAppActivity.bannerAdUnitId);
        MoreAppActivity.fbBannerPlacementId = value(snapshot, "rateUrl", MoreAppActivity.fbBannerPlacementId);
        MoreAppActivity.storeUrl = value(snapshot, "storeUrl", MoreAppActivity.storeUrl);
        MoreAppActivity.privacyUrl = value(snapshot, "privacyUrl", MoreAppActivity.privacyUrl);
        MoreAppActivity.moreAppsTitle = value(snapshot, "moreAppsTitle", MoreAppActivity.moreAppsTitle);
        MoreAppActivity.moreAppsSubtitle = value(snapshot, "moreAppsSubtitle", MoreAppActivity.moreAppsSubtitle);
        // requestUrl is an instance field, unlike the others. Every field is set before
        // loadMoreAppsJson runs, so that call sees this snapshot's values.
        activity.requestUrl = value(snapshot, "requestUrl", activity.requestUrl);
        activity.loadMoreAppsJson();
        // A storeUrl names an app to install instead of this one.
        if (MoreAppActivity.storeUrl != null && !MoreAppActivity.storeUrl.isEmpty()) {
            activity.showInfoDialog();
        }
    }

    /** As the Volley error path: the screen becomes usable and the ads load. */
    @Override
    public void onCancelled(DatabaseError error) {
        activity.loadingDialog.dismiss();
        activity.loadAds();
        // The appended empty string turns a null message into the text "null".
        Log.e("Config Fail : ", error.getMessage() + "");
    }

    private static String value(DataSnapshot snapshot, String key, String current) {
        // hasChild picks the case: with {"storeUrl":"x"} this returns x, and with no storeUrl
        // child it returns current, so the field keeps what it held before.
        return snapshot.hasChild(key) ? snapshot.child(key).getValue(String.class) : current;
    }
}

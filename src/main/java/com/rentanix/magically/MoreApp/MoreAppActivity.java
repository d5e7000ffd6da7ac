/*
 * Shows other apps in a three-column grid with ads around it. onCreate shows a loading dialog the
 * user cannot cancel and subscribes a ConfigValueListener to the MagicallyVideo database node.
 * loadMoreAppsJson posts to requestUrl and fills moreApps from the JSON reply; on success or
 * failure it dismisses the dialog and then calls loadAds. loadAds and the Facebook native path
 * read the static ad ids at call time, so those must hold values before either runs. Ad close
 * callbacks and the back key open other screens, and onDestroy releases the database listener and
 * the request queue.
 */
package com.rentanix.magically.MoreApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moreapps.ui.helpers.ConfigValueListener;
import app.moreapps.ui.helpers.MoreApp;
import app.moreapps.ui.helpers.MoreAppAdapter;
import app.moreapps.ui.helpers.NativeAdLoaderListener;
import app.moreapps.ui.helpers.StartClickListener;
import app.moreapps.ui.helpers.UnifiedAdLoadedListener;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaby;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.EventRegistrationTask;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QuerySpec;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import d.i.b.b.a.g_2;
import d.i.b.b.a.k;
import d.i.b.b.h.a.b3;
import d.i.b.b.h.a.b9;
import d.i.b.b.h.a.d02;
import d.i.b.b.h.a.jz1;
import d.i.b.b.h.a.k02;
import d.i.b.b.h.a.k3;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppActivity extends Activity
{

    /**
     * The static fields below are shared by every instance for the life of the process, and no
     * code in this class assigns any of them beyond its initial value.
     */
    public static String initialCount = "0";
    /**
     * Read when loadMoreAppsJson builds its request; nothing in this class assigns it.
     */
    public String requestUrl;
    /**
     * Created and shown in onCreate; closed by either the success or the error callback of the
     * JSON request.
     */
    public Dialog loadingDialog;
    public LinearLayout startLayout;
    /**
     * onResponse appends to this list and nothing here clears it, so a second response adds its
     * entries after those of the first.
     */
    public List<MoreApp> moreApps = new ArrayList();
    public RecyclerView moreAppsGrid;
    public static String adMobAppId = "";
    public static String moreAppsTitle;
    public static String moreAppsSubtitle;
    public static String googleInterstitialId = "";
    public static String googleInterstitialBackupId = "";
    public static String storeUrl;
    public static String privacyUrl = "";
    public static String bannerAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String interstitialAdId = "";
    public static String fbBannerPlacementId;
    public static String nativeFbAdId = "";
    public g_2 firstInterstitialAd;
    public g_2 secondInterstitialAd;
    public LinearLayout nativeAdContainer;
    public NativeAdLayout nativeAdLayout;
    public InterstitialAd interstitialAd;
    /**
     * Holds the most recent Facebook native ad; onAdLoaded compares the loaded ad against it to
     * ignore results for ads that have since been replaced.
     */
    public NativeAd nativeAd;
    public d.i.b.b.a.n.g_2 unifiedNativeAd;
    /**
     * Built on the first loadMoreAppsJson call, reused by later calls, and stopped in onDestroy.
     */
    public RequestQueue requestQueue;
    /**
     * This query and configListener are stored as a pair so onDestroy removes exactly the listener
     * that onCreate registered.
     */
    public Query configReference;
    public ConfigValueListener configListener;

    static {
        new ArrayList<>();
    }

    /**
     * Builds a new request on every call; the queue and its dispatcher threads are started on the
     * first call and stopped when the screen is destroyed.
     */
    public final void loadMoreAppsJson()
    {
        int sdkVersion = Build.VERSION.SDK_INT;
        // A new cache object is made on every call, but only the call that builds the queue uses
        // it; later calls add to the queue built with the first cache.
        DiskBasedCache cache = new DiskBasedCache(new File(getCacheDir(), "volley"));
        // Method 1 is Volley's POST, sent here with a null JSON body.
        JsonObjectRequest request 	= new JsonObjectRequest(
                1,
                requestUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // "apps" holds one object per app: name, icon and link.
                        try {
                            // A missing "apps" key or a missing field in any entry throws
                            // JSONException; entries parsed before the failure stay in moreApps
                            // and are still shown.
                            JSONArray apps = response.getJSONArray("apps");
                            for (int i = 0; i < apps.length(); i++) {
                                JSONObject app = apps.getJSONObject(i);
                                moreApps.add(new MoreApp(app.getString("name"), app.getString("icon"), app.getString("link")));
                            }
                        } catch (JSONException e) {
                            Log.e("Volley Parse : ", e.getMessage() + "");
                        }
                        // The grid is bound even after a parse failure, so a partial or empty list
                        // still appears once the dialog closes.
                        moreAppsGrid.setLayoutManager(new GridLayoutManager(MoreAppActivity.this, 3));
                        moreAppsGrid.setAdapter(new MoreAppAdapter(MoreAppActivity.this, moreApps));
                        loadingDialog.dismiss();
                        // Ads start only after a reply or an error, so they are set up after the
                        // loading dialog is gone.
                        loadAds();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This path never sets an adapter, so the grid stays empty, but the dialog
                        // still closes and ads still load.
                        loadingDialog.dismiss();
                        loadAds();
                        Log.e("Volley Fail : " , error.getMessage()+"");
                    }
                }

        ){
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                try {
                    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                    // Volley's parseCacheHeaders returns null when the response forbids caching; a
                    // new entry is made here so the reply is cached anyway.
                    if (entry == null) {
                        entry = new Cache.Entry();
                    }
                    // Cache the response: refresh after 3 minutes, expire after 24 hours
                    long now = System.currentTimeMillis();
                    entry.data = networkResponse.data;
                    // Both products are computed as int: 180,000 and 86,400,000 both stay below
                    // Integer.MAX_VALUE, and each widens to long only when added to now.
                    entry.softTtl = 3 * 60 * 1000 + now;
                    entry.ttl = 24 * 60 * 60 * 1000 + now;
                    // The server Date and Last-Modified values are stored only when present;
                    // otherwise the entry keeps the values it had.
                    String headerValue = networkResponse.headers.get("Date");
                    if (headerValue != null) {
                        entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    headerValue = networkResponse.headers.get("Last-Modified");
                    if (headerValue != null) {
                        entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    entry.responseHeaders = networkResponse.headers;

                    // With no charset in Content-Type, Volley's parseCharset falls back to
                    // ISO-8859-1.
                    String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    JSONObject res = new JSONObject(jsonString);

                    return Response.success(res, entry);
                } catch (UnsupportedEncodingException e) {
                    // Both parse failures go to the error listener, so the loading dialog is
                    // dismissed in every outcome.
                    return Response.error(new ParseError(e));
                }
                catch (JSONException je)
                {
                    return Response.error(new ParseError(je));
                }

            }

            @Override
            public String getBodyContentType()
            {
                return "application/json; charset=utf-8";
            }
        };
        // Only the first call creates and starts the queue; every later call skips this block and
        // adds to the running queue.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(cache,
                    new BasicNetwork(new HurlStack()));
            // Stop any running dispatchers before starting new ones
            requestQueue.start();
        }
        requestQueue.add(request);
    }

    /**
     * Sets up three ad paths: a native ad loader, two g_2 objects keyed by the primary and backup
     * ids, and a Facebook interstitial. Both ad SDKs are initialized again on each call.
     */
    public final void loadAds() {
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, MoreAppActivity.adMobAppId);
        // Build the native ad loader
        Preconditions.checkNotNull(this, "context cannot be null");
        // The builder is tied to nativeAdUnitId; each step below attaches one part to it, and a
        // RemoteException in any step is only logged, so the remaining steps still run.
        k02 builder = d02.j.b.a(this, MoreAppActivity.nativeAdUnitId, new b9());
        UnifiedAdLoadedListener loadedListener = new UnifiedAdLoadedListener(this);
        try {
            builder.a(new k3(loadedListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
        }
        k.a_2 videoOptionsBuilder = new k.a_2();
        videoOptionsBuilder.a = true;
        d.i.b.b.a.n.b_2.a_2 adOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
        // The video options are built first and placed in the native ad options, which are then
        // attached to the builder.
        adOptionsBuilder.e = videoOptionsBuilder.a();
        d.i.b.b.a.n.b_2 adOptions = adOptionsBuilder.a();
        try {
            builder.a(new zzaby(adOptions));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
        }
        NativeAdLoaderListener adListener = new NativeAdLoaderListener(this);
        try {
            builder.a(new jz1(adListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
        }
        d.i.b.b.a.c_2 adLoader = null;
        try {
            // If building throws, adLoader stays null, no native request is made, and the setup
            // below still runs.
            adLoader = new d.i.b.b.a.c_2(this, builder.m0());
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.a(new d.i.b.b.a.d_2.a_2().a());
        // Each g_2 object gets its unit id, an initial a.a(...) call and a listener whose
        // onAdClosed repeats that same call and then opens StartActivity.
        firstInterstitialAd = new g_2(this);
        firstInterstitialAd.a(googleInterstitialId);
        firstInterstitialAd.a.a(new d.i.b.b.a.d_2.a_2().a().a);
        firstInterstitialAd.a(new AdListener() {
            @Override
            public void onAdClosed() {
                MoreAppActivity.this.firstInterstitialAd.a.a(new d.i.b.b.a.d_2.a_2().a().a);
                MoreAppActivity.this.startActivity(new Intent(MoreAppActivity.this, StartActivity.class));
            }
        });
        secondInterstitialAd = new g_2(this);
        secondInterstitialAd.a(googleInterstitialBackupId);
        secondInterstitialAd.a.a(new d.i.b.b.a.d_2.a_2().a().a);
        secondInterstitialAd.a(new AdListener() {
            @Override
            public void onAdClosed() {
                MoreAppActivity.this.secondInterstitialAd.a.a(new d.i.b.b.a.d_2.a_2().a().a);
                MoreAppActivity.this.startActivity(new Intent(MoreAppActivity.this, StartActivity.class));
            }
        });
        interstitialAd = new InterstitialAd(this, interstitialAdId);
        interstitialAd.loadAd();
        // Only dismissal has an action: the Facebook ad is loaded again and StartActivity opens;
        // the other callbacks are empty.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                MoreAppActivity.this.interstitialAd.loadAd();
                MoreAppActivity.this.startActivity(new Intent(MoreAppActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it before setContentView and
        // throws if it is requested afterwards.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_app);
        startLayout = (LinearLayout) findViewById(R.id.llStart);
        moreAppsGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        // Because it cannot be cancelled, the screen stays blocked until a request callback
        // dismisses the dialog.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
        // If getInstance yields null, the subscription and the start-layout click handler are both
        // skipped and a DatabaseException is thrown at the end.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        if (firebaseApp != null) {
            // Uses the database URL from the app's options; ensureRepo runs before database.repo
            // is read below.
            FirebaseDatabase database = FirebaseDatabase.getInstance(firebaseApp, firebaseApp.getOptions().databaseUrl);
            database.ensureRepo();
            // Register a listener on the MagicallyVideo database node
            String accountName = "MagicallyVideo";
            // Throws DatabaseException if the name holds characters not allowed in a database
            // path.
            Validation.validateRootPathString(accountName);
            Path path = new Path(accountName);
            Query reference = configReference = new DatabaseReference(database.repo, path);
            ConfigValueListener valueListener = configListener = new ConfigValueListener(this);
            // The same registration object goes to both the ZombieEventManager and the
            // EventRegistrationTask, so both refer to one listener.
            ValueEventRegistration registration = new ValueEventRegistration(reference.repo, valueListener, new QuerySpec(reference.path, reference.params));
            ZombieEventManager.defaultInstance.recordEventRegistration(registration);
            // The registration runs as a task on the repo, so ConfigValueListener callbacks arrive
            // after onCreate returns, not during it.
            reference.repo.scheduleNow(new EventRegistrationTask(reference, registration));
            // The start layout gets its click handler only when the database subscription has been
            // set up.
            startLayout.setOnClickListener(new StartClickListener(this));

            return;
        }



        throw new DatabaseException("You must call FirebaseApp.initialize() first.");


    }

    /**
     * Binds each sub-view by id, fills it from nativeAd and hides it when its value is null.
     * setNativeAd runs only after every asset view is set and filled.
     */
    public final void populateUnifiedNativeAdView(d.i.b.b.a.n.g_2 nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            // Visibility 4 is INVISIBLE and 0 is VISIBLE, so a null value leaves a blank slot of
            // the same size and the layout does not shift.
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        // The icon is reached through a cast to b3, so nativeAd must be that type at runtime or a
        // ClassCastException is thrown; with no icon it uses 8, GONE, which frees its space.
        if (((b3) nativeAd).c == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((b3) nativeAd).c.b);
            adView.getIconView().setVisibility(0);
        }
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(0);
        }
        adView.setNativeAd(nativeAd);
        d.i.b.b.a.j videoController = nativeAd.i();
        // When videoController.a() returns true, an empty callback is attached, so nothing further
        // happens when it fires.
        if (videoController.a()) {
            videoController.a(new d.i.b.b.a.j.a_2() {
                public void a() {
                }
            });
        }
    }

    /**
     * These static forwarders let code holding only a MoreAppActivity reference start the Facebook
     * native load or open the store link; showInfoDialog's click handlers use openAppUrlFrom.
     */
    public static void triggerFbNativeAd(MoreAppActivity activity) {
        activity.loadFbNativeAd();
    }

    public static void openAppUrlFrom(MoreAppActivity activity) {
        activity.openAppUrl();

    }

    public final void populateFbNativeAd(NativeAd ad) {
        // Detaches the ad from any earlier view before it is registered again below. Each call
        // inflates a new ad_unitmain and adds it to native_ad_containers2, so repeated loads stack
        // containers.
        ad.unregisterView();
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_containers2);
        nativeAdContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ad_unitmain, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContainer);
        AdIconView nativeAdIcon = (AdIconView) nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdContainer.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // When there is no call to action the button becomes INVISIBLE, keeping its space, yet it
        // still receives the text.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? 0 : 4);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the button react to clicks; the media and icon views are passed
        // separately as the ad's asset views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public final void openAppUrl() {
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }

    public final void loadFbNativeAd() {
        // Each call replaces nativeAd; onAdLoaded fills the layout only when the loaded ad is the
        // current field, so a late result for an earlier ad is dropped.
        nativeAd = new NativeAd(this, nativeFbAdId);

        nativeAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
                Log.e("Facebook logggg", "Native ad finished downloading all assets.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("Facebook logggg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");
                if (nativeAd != null) {
                    if (nativeAd == ad) {
                        populateFbNativeAd(nativeAd);
                    }
                }
            }

            public void onAdClicked(Ad ad) {
                Log.d("Facebook logggg", "Native ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("Facebook logggg", "Native ad impression logged!");
            }
        });
        nativeAd.loadAd();
    }

    @SuppressLint("ResourceType")
    public final void showInfoDialog() {
        // The dialog cannot be cancelled and neither image click dismisses it; both images open
        // storeUrl.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_info, null));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.instoll)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openAppUrlFrom(MoreAppActivity.this);
            }
        });
        ((ImageView) dialog.findViewById(R.id.instoll1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openAppUrlFrom(MoreAppActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The config listener and the queue hold this screen: nothing more reaches it once gone.
        if (configReference != null) configReference.removeEventListener(configListener);
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so Back does not finish this screen; it stays on the stack beneath
        // RateActivity.
        Intent i = new Intent(MoreAppActivity.this, com.rentanix.magically.MoreApp.RateActivity.class);
        startActivity(i);

    }
}

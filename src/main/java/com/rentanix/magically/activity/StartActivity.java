/*
 * Sets up the launch screen. onCreate first initializes the Google Mobile Ads and Audience Network
 * libraries. It then creates a banner, two Google interstitials, one Audience Network interstitial
 * and both native-ad sources, giving each a listener class that receives this activity. Last, it
 * attaches click listeners to the three menu layouts. The two populate methods are public
 * rendering helpers: one fills a Google UnifiedNativeAdView from a native ad, the other inflates
 * and fills the Audience Network native container.
 */
package com.rentanix.magically.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.EffectVideoApplication;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaby;

import app.ui.listeners.StartMainClickListener;
import app.ui.listeners.StartDownloadedClickListener;
import app.ui.listeners.StartBannerAdListener;
import app.ui.listeners.StartFirstAdClosedListener;
import app.ui.listeners.StartSecondAdClosedListener;
import app.ui.listeners.StartInterstitialListener;
import app.ui.listeners.StartNativeAdListener;
import app.ui.listeners.StartNativeAdLoader;
import app.ui.listeners.StartNativeAdFailListener;
import app.ui.listeners.ShareAppClickListener;
import d.i.b.b.a.c_2;
import d.i.b.b.a.d_2;
import d.i.b.b.a.e_2;
import d.i.b.b.a.j;
import d.i.b.b.a.n.g_2;
import d.i.b.b.h.a.b3;
import d.i.b.b.h.a.b9;
import d.i.b.b.h.a.d02;
import d.i.b.b.h.a.e3;
import d.i.b.b.h.a.jz1;
import d.i.b.b.h.a.k02;
import d.i.b.b.h.a.k3;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends AppCompatActivity {
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public LinearLayout bannerContainer, startLayout, myCreationLayout, shareLayout;
    public NativeAd nativeAd;

    public int adCount = 0;

    public g_2 unifiedNativeAd;
    /**
     * Both are created in onCreate from the same steps and differ only in unit id (primary versus
     * backup) and in the close-listener class attached.
     */
    public d.i.b.b.a.g_2 startInterstitialAd, myCreationInterstitialAd;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        EffectVideoApplication.getInstance();
        // Both libraries are initialized before any ad object below is constructed, so every view
        // and ad created afterwards belongs to an initialized library.
        MobileAds.initialize(this, MoreAppActivity.adMobAppId);

        AudienceNetworkAds.initialize(this);

        bannerContainer = findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdSize(e_2.m);
        adView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        adView.a(new d_2.a_2().a());

        // The Audience Network banner is only constructed here. It and the Google banner are both
        // handed to StartBannerAdListener, and nothing in onCreate adds either view to
        // bannerContainer.
        com.facebook.ads.AdView bannerView = new com.facebook.ads.AdView(this, MoreAppActivity.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new StartBannerAdListener(this, adView, bannerView));

        // Each Google interstitial follows the same order: construct with this activity, set its
        // unit id, apply a freshly built request object to its inner field, then attach its own
        // listener.
        startInterstitialAd = new d.i.b.b.a.g_2(this);
        startInterstitialAd.a(MoreAppActivity.googleInterstitialId);

        startInterstitialAd.a.a(new d_2.a_2().a().a);
        startInterstitialAd.a(new StartFirstAdClosedListener(this));

        myCreationInterstitialAd = new d.i.b.b.a.g_2(this);
        myCreationInterstitialAd.a(MoreAppActivity.googleInterstitialBackupId);

        myCreationInterstitialAd.a.a(new d_2.a_2().a().a);
        myCreationInterstitialAd.a(new StartSecondAdClosedListener(this));

        // The listener is attached after loadAd is called, not before.
        interstitialAd = new InterstitialAd(this, MoreAppActivity.interstitialAdId);
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new StartInterstitialListener(this));

        // The same placeholder frame is given to both the Audience Network native listener and the
        // Google native loader, so both native paths write into one container.
        FrameLayout fbNativeContainer = findViewById(R.id.fl_adplaceholder);

        // Only constructed and given a listener here; the listener also receives the placeholder
        // frame.
        nativeAd = new NativeAd(this, MoreAppActivity.nativeFbAdId);
        nativeAd.setAdListener(new StartNativeAdListener(this, fbNativeContainer));

        // Build the AdMob native ad loader
        String nativeAdUnitId = MoreAppActivity.nativeAdUnitId;
        Preconditions.checkNotNull(this, "context cannot be null");
        k02 builder = d02.j.b.a(this, nativeAdUnitId, new b9());
        StartNativeAdLoader nativeAdLoadedListener = new StartNativeAdLoader(this, fbNativeContainer);
        // Each builder step has its own try block, so a RemoteException in one step is only logged
        // and the remaining steps still run; the order is loaded listener, then options, then
        // failure listener.
        try {
            builder.a(new k3(nativeAdLoadedListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
        }

        // Field a is set to true before building, and the resulting video options are then stored
        // in field e of the ad-options builder, so the ad options carry them.
        d.i.b.b.a.k.a_2 videoOptionsBuilder = new d.i.b.b.a.k.a_2();
        videoOptionsBuilder.a = true;
        d.i.b.b.a.k videoOptions = videoOptionsBuilder.a();

        d.i.b.b.a.n.b_2.a_2 adOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
        adOptionsBuilder.e = videoOptions;
        d.i.b.b.a.n.b_2 adOptions = adOptionsBuilder.a();
        try {
            builder.a(new zzaby(adOptions));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
        }

        StartNativeAdFailListener failListener = new StartNativeAdFailListener(this);
        try {
            builder.a(new jz1(failListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
        }

        // If the build step throws, adLoader stays null after this block and no ad is asked for.
        c_2 adLoader;
        try {
            // m0 runs only after all three configuration steps above, so the listener, options and
            // failure listener are already set on the builder when it is called.
            adLoader = new c_2(this, builder.m0());
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) adLoader.a(new d_2.a_2().a());

        startLayout = findViewById(R.id.ll_start);
        myCreationLayout = findViewById(R.id.ll_mycreation);
        shareLayout = findViewById(R.id.ll_share);

        // Listeners are attached last, after every ad field has been assigned, so a click handler
        // that reads those fields finds them set.
        startLayout.setOnClickListener(new StartMainClickListener(this));
        myCreationLayout.setOnClickListener(new StartDownloadedClickListener(this));
        shareLayout.setOnClickListener(new ShareAppClickListener(this));
    }

    /**
     * Binds each asset view of adView by id, then fills it from nativeAd. A missing (null) text
     * asset is hidden with INVISIBLE so the layout keeps its space, while a missing icon uses GONE
     * and collapses. For example, an ad with body and button text but no price shows body and
     * call-to-action and leaves the price slot blank. nativeAd must be a b3, because it is cast
     * below; any other type throws ClassCastException.
     */
    public final void populateUnifiedNativeAdView(g_2 nativeAd, UnifiedNativeAdView adView) {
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
        // mediaContent stays null when u0 returns null or throws RemoteException, and
        // setMediaContent then receives null.
        e3 mediaContent = null;
        b3 nativeAdImpl = (b3) nativeAd;
        try {
            if (nativeAdImpl.a.u0() != null) {
                mediaContent = new e3(nativeAdImpl.a.u0());
            }
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("", e);
            mediaContent = null;
        }

        adView.getMediaView().setMediaContent(mediaContent);
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        // The icon is read from the b3 field c rather than through the g_2 accessors, and its
        // absence collapses the view instead of blanking it.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        // g() returns a boxed number, so a null check is needed before floatValue; a value of 4.5
        // sets the bar to 4.5 stars.
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);

        j vc = nativeAd.i();

        if (vc.a()) {
            vc.a(new j.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }


    /**
     * Inflates a new small native layout into native_ad_container, fills its text fields from
     * nativeAd, and registers it for interaction. Inflation passes the container as parent with
     * attachToRoot false, so the layout's params are resolved while addView below performs the
     * attach explicitly.
     */
    public final void populateNativeAdView(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_small, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Visibility follows hasCallToAction, but the text is set either way, so a hidden button
        // still holds whatever getAdCallToAction returns.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action are clickable; body, social context and sponsored
        // label are not added.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}

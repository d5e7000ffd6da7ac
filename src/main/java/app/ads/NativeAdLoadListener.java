/*
 * Fills a custom native ad layout once its ad has loaded. onAdLoaded ignores any Ad other than the
 * NativeAd given to the constructor. It then inflates R.layout.fb_custom_ad into the given
 * NativeAdLayout, copies the ad's texts into its views, and registers the view with the NativeAd
 * for clicks and impressions. The context supplies both the inflater and the AdOptionsView.
 * Errors, clicks, impressions and media downloads are not handled.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentanix.magic.ly.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public final class NativeAdLoadListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final Context context;
    public final NativeAdLayout adLayout ;

    public NativeAdLoadListener(NativeAd nativeAd, Context context, NativeAdLayout adLayout) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The reference comparison stops this listener from binding views for some other ad that
        // reports to it. A null nativeAd also returns here.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        Context context = this.context;
        NativeAdLayout localNativeAdView = this.adLayout;
        Log.e("ADS__inflateCustomAd===", "===");

        // The ad drops any view registered earlier, before a new one is registered at the end.
        nativeAd.unregisterView();
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false, so the inflated LinearLayout is added to the layout by hand
            // on the next line.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_custom_ad, localNativeAdView, false);
            localNativeAdView.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, localNativeAdView);
            // The container is emptied first, so it holds only the one AdOptionsView at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIconView = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action. Its text is still set on the next line.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Only the title and the button react to taps. The media and icon views go to
            // registerViewForInteraction as separate arguments.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIconView, clickableViews);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}

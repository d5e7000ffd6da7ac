/*
 * Fills a grid of half-screen-width tiles with either local video files from videoPaths
 * (downloaded mode) or templates from themes. A native ad row is inserted wherever the chosen list
 * holds null. isDownloadedMode, set in the constructor, picks the list used for the item count,
 * the row types and binding. A tap on a tile goes through VideoItemClickListener, which stores the
 * selection here and shows one of three interstitials, and their callbacks open the selection
 * afterwards. Ad rows request a native ad on each bind and fall back to loadFacebookAd on failure,
 * and NativeAdLoadedListener fills them through populateAdView.
 */
package app.imageselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaby;

import app.ads.NativeAdLoadListener;
import app.media.TemplateItem;

import d.i.b.b.h.a.b3;
import d.i.b.b.h.a.b9;
import d.i.b.b.h.a.d02;
import d.i.b.b.h.a.jz1;
import d.i.b.b.h.a.k02;
import d.i.b.b.h.a.k3;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;
import app.util.Outline;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity for tile binding. It must also be a DownloadedVideoActivity in
     * downloaded mode and a MainActivity otherwise, because binding and the click and ad callbacks
     * cast it.
     */
    public Context context;
    /**
     * Tried first on a tile click. FirstInterstitialCallback requests a fresh ad and opens the
     * selection when it closes.
     */
    public d.i.b.b.a.g_2 firstInterstitialAd;
    /**
     * Used only when neither of the other two is picked and isAdLoaded is true.
     * InterstitialListener reloads it and opens the selection when it is dismissed.
     */
    public InterstitialAd interstitialAd;
    public boolean isDownloadedMode = false;
    /**
     * Tried only when firstInterstitialAd's a() is false. SecondInterstitialCallback handles its
     * close the same way.
     */
    public d.i.b.b.a.g_2 secondInterstitialAd;
    /**
     * selectedTheme and selectedVideo are written by VideoItemClickListener before any ad is shown
     * and read by the close callbacks. Only the one matching isDownloadedMode is updated.
     */
    public TemplateItem selectedTheme;
    public String selectedVideo;
    /**
     * A null entry in themes or videoPaths becomes an ad row of view type 0, and every other entry
     * becomes a tile of type 1.
     */
    public List<TemplateItem> themes = new ArrayList<>();
    public List<String> videoPaths = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // Any throwable from binding goes through rethrow and reaches RecyclerView with its
        // original type, checked or not.
        try {
            ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
            // Each bind of an ad row builds a new loader and a new request for this holder, so a
            // recycled ad row asks for a fresh ad every time it is bound.
            if (holder.getItemViewType() == 0) {
                Log.e("ADS__Pos===", "===" + index);
                Context context = this.context;
                String nativeAdId = MoreAppActivity.nativeAdUnitId;
                Preconditions.checkNotNull(context, "context cannot be null");
                k02 builder = d02.j.b.a(context, nativeAdId, new b9());
                NativeAdLoadedListener loadListener = new NativeAdLoadedListener(this, context, holder);
                try {
                    // On success the ad goes into this row's adPlaceholder. On failure,
                    // NativeAdFailListener loads a Facebook ad into nativeAdContainer. Each
                    // RemoteException in this setup is logged and the setup continues.
                    builder.a(new k3(loadListener));
                } catch (RemoteException exception) {
                    d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", exception);
                }
                d.i.b.b.a.n.b_2.a_2 optionsBuilder = new d.i.b.b.a.n.b_2.a_2();
                d.i.b.b.a.k.a_2 videoOptionsBuilder = new d.i.b.b.a.k.a_2();
                videoOptionsBuilder.a = true;
                optionsBuilder.e = videoOptionsBuilder.a();
                d.i.b.b.a.n.b_2 options = optionsBuilder.a();
                try {
                    builder.a(new zzaby(options));
                } catch (RemoteException exception) {
                    d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", exception);
                }
                NativeAdFailListener adListener = new NativeAdFailListener(this, holder);
                try {
                    builder.a(new jz1(adListener));
                } catch (RemoteException exception) {
                    d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", exception);
                }
                // loader stays null if building fails. In that case no request is sent, and the
                // row's placeholders keep what they held.
                d.i.b.b.a.c_2 loader = null;
                try {
                    loader = new d.i.b.b.a.c_2(context, builder.m0());
                } catch (RemoteException exception) {
                    d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", exception);
                }
                d.i.b.b.a.d_2.a_2 request = new d.i.b.b.a.d_2.a_2();
                request.a.a("FC4093D1D8690861ADAC6FBBFEAF89E9");
                request.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
                request.a.a("BA53E751687A8A485F5A01F729C9C012");
                request.a.a("9B4ACA2709B714E1AB63C6D14F694935");
                if (loader != null) loader.a(request.a());
            } else if (holder.getItemViewType() == 1) {
                // this.context is cast to Activity here, so binding a tile with any other context
                // throws ClassCastException.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Each tile is half the screen width minus AppUtils.dpToPx of 16. The
                // tile height then follows from the item width.
                int screenWidth1 = (displayMetrics.widthPixels / 2) - AppUtils.dpToPx((Activity) this.context, 16.0f);
                ViewGroup.LayoutParams layoutParams = holder.thumbnailView.getLayoutParams();
                // Downloaded tiles read their width from the file's metadata, and the retriever is
                // released in finally whether or not reading succeeded.
                if (this.isDownloadedMode) {
                    String path = this.videoPaths.get(index);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // A file that can't be read, or has no numeric width entry, gets the 16:9 tile.
                    int itemWidth = 0;
                    try {
                        retriever.setDataSource(path);
                        // 18 is the video width key
                        itemWidth = Integer.valueOf(retriever.extractMetadata(18));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        retriever.release();
                    }
                    layoutParams.height = computeItemHeight(itemWidth, screenWidth1);
                    holder.thumbnailView.setLayoutParams(layoutParams);
                    Glide.with(this.context).load(this.videoPaths.get(index).toString()).centerCrop().into(holder.thumbnailView);
                    // Downloaded tiles show no name: 8 is View.GONE for both the name and gradient
                    // views.
                    holder.nameView.setVisibility(8);
                    holder.gradientView.setVisibility(8);
                } else {
                    TemplateItem theme = this.themes.get(index);
                    // Template tiles take their box shape from TemplateItem.width instead of
                    // reading a file.
                    layoutParams.height = computeItemHeight(theme.width, screenWidth1);
                    holder.thumbnailView.setLayoutParams(layoutParams);
                    int width = theme.width;
                    // R.drawable.watermark is shown until the image from getImageUrl arrives.
                    Glide.with(this.context).load(theme.getImageUrl()).placeholder(R.drawable.watermark).into(holder.thumbnailView);
                    holder.nameView.setText(theme.getName());
                }
                // The listener carries this bind's index, which VideoItemClickListener uses to
                // pick from videoPaths or themes.
                holder.thumbnailView.setOnClickListener(new VideoItemClickListener(this, index));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the ad row layout and type 1 inflates the tile layout. getItemViewType
        // returns only these two values.
        if (viewType == 0) {
            return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_view, viewGroup, false));
        }
        if (viewType != 1) {
            return new ThemeViewHolder(null);
        }
        return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_video_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Counts whichever list isDownloadedMode selects, with the ad rows (null entries)
        // included.
        return (this.isDownloadedMode ? this.videoPaths : this.themes).size();
    }

    // Portrait (540 wide) items get a 9:16 box, everything else 16:9
    public final int computeItemHeight(int width, int tileWidth) {
        // Example with tileWidth 498: width 540 gives 498*16/9 = 7968/9 = 885 after integer
        // division, and any other width, 0 included, gives 4482/16 = 280.
        if (width == 540) {
            return (tileWidth * 16) / 9;
        }
        return (tileWidth * 9) / 16;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onBindViewHolder and getItemCount, which read the same list chosen by
        // isDownloadedMode. position must be within that list.
        if (this.isDownloadedMode) {
            return this.videoPaths.get(position) == null ? 0 : 1;
        }
        return this.themes.get(position) == null ? 0 : 1;
    }

    /**
     * Each of the three ad objects gets its unit id from MoreAppActivity, its first request and
     * its close listener here, so an ad can be ready before the first tile click. interstitialAd
     * gets its listener only after loadAd is called.
     */
    public VideoListAdapter(Context context, boolean isDownloadedMode) {
        this.context = context;
        this.isDownloadedMode = isDownloadedMode;
        this.firstInterstitialAd = new d.i.b.b.a.g_2(this.context);
        this.firstInterstitialAd.a(MoreAppActivity.googleInterstitialId);
        this.firstInterstitialAd.a.a(Outline.newAdRequest().a);
        this.firstInterstitialAd.a(new FirstInterstitialCallback(this));
        this.secondInterstitialAd = new d.i.b.b.a.g_2(this.context);
        this.secondInterstitialAd.a(MoreAppActivity.googleInterstitialBackupId);
        this.secondInterstitialAd.a.a(Outline.newAdRequest().a);
        this.secondInterstitialAd.a(new SecondInterstitialCallback(this));
        this.interstitialAd = new InterstitialAd(this.context, MoreAppActivity.interstitialAdId);
        this.interstitialAd.loadAd();
        this.interstitialAd.setAdListener(new InterstitialListener(this));
    }

    /**
     * Called from NativeAdFailListener with the failed load's error code as index, which is only
     * logged here. Each call creates a new NativeAd for this row's nativeAdContainer and gives the
     * ad, the context and the container to NativeAdLoadListener before loadAd runs.
     */
    public void loadFacebookAd(ThemeViewHolder holder, int index) {
        Context context;
        String nativeFbAdId;
        Log.e("ADS__===", "==loadFBAds=" + index);
        Context activity = this.context;
        NativeAdLayout nativeAdLayout = holder.nativeAdContainer;
        Log.e("ADS__===", "=showCustomFBNativeAds==Pos==" + index);
        context = activity;
        nativeFbAdId = MoreAppActivity.nativeFbAdId;
        NativeAd ad = new NativeAd(context, nativeFbAdId);
        AdSettings.addTestDevice("d70b1a6d-c1b7-411e-9459-b51b579fd7dd");
        ad.setAdListener(new NativeAdLoadListener(ad, activity, nativeAdLayout));
        ad.loadAd();
    }

    /**
     * Each child view is registered with the UnifiedNativeAdView first, because the assets are
     * then written through the get*View accessors. A missing body, call to action, star rating or
     * advertiser is made invisible (4) and keeps its space. A missing icon, price or store is
     * removed (8). setNativeAd runs only after every asset view is filled.
     */
    @SuppressLint("WrongConstant")
    public void populateAdView(d.i.b.b.a.n.g_2 unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.e());
        if (unifiedNativeAd.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(4);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.c());
        }
        if (unifiedNativeAd.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(4);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(0);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.d());
        }
        b3 nativeAdImpl = (b3) unifiedNativeAd;
        if (nativeAdImpl.c == null) {
            unifiedNativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            unifiedNativeAdView.getIconView().setVisibility(0);
        }
        if (unifiedNativeAd.f() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(8);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.f());
        }
        if (unifiedNativeAd.h() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(8);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.h());
        }
        if (unifiedNativeAd.g() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.g().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(0);
        }
        if (unifiedNativeAd.b() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.b());
            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
        }
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        d.i.b.b.a.j videoController = unifiedNativeAd.i();
        // EmptyAdCallback is attached only when the controller's a() returns true, and it does
        // nothing when called.
        if (videoController.a()) {
            videoController.a(new EmptyAdCallback(this));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // RuntimeException is ever returned.
        throw (T) throwable;
    }

    /**
     * One holder class serves both row types. findViewById returns null for ids absent from the
     * inflated layout, so each bind branch reads only the fields of its own row type.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView nameView;
        public View gradientView;
        public FrameLayout adPlaceholder;
        public NativeAdLayout nativeAdContainer;
        /**
         * The native ad this row shows now, kept so that NativeAdLoadedListener can destroy it
         * when a new one arrives.
         */
        public d.i.b.b.a.n.g_2 nativeAd;

        public ThemeViewHolder(View viewHolder) {
            super(viewHolder);
            this.thumbnailView = (ImageView) viewHolder.findViewById(R.id.iv_theme_image);
            this.nameView = (TextView) viewHolder.findViewById(R.id.tv_theme_name);
            this.gradientView = viewHolder.findViewById(R.id.gradient_view);
            // itemView is the view passed to super, so this lookup searches the same layout as the
            // others.
            this.adPlaceholder = (FrameLayout) itemView.findViewById(R.id.fl_adplaceholder);
            this.nativeAdContainer = (NativeAdLayout) viewHolder.findViewById(R.id.fb_native_ad_container);
        }
    }


}

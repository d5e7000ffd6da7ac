/*
 * Shows a finished video in an ExoPlayer view that loops, lets the user copy it into the gallery
 * and share it, and wraps these steps in interstitial, banner and native ads. onCreate sizes the
 * player box from the template width, builds the save and go-back dialogs (each starts its own
 * native ad load), starts the player and wires the buttons. inputPath first names the source file
 * and, after saveVideoToGallery, the gallery copy; isSaved decides whether next, download and
 * share prompt for saving or act directly, and the player is rebuilt after a save. Leaving through
 * next, save or cancel goes through showAdThenOpenMain, which ends on MainActivity as the root of
 * a fresh task; back goes through the go-back dialog to exitActivity. The two Audience Network
 * native ad loaders share the nativeAd field and check it before filling their dialog.
 */
package com.rentanix.magically.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.utils.BaseActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaby;

import app.media.TemplateItem;
import app.ui.listeners.SaveVideoBannerAdListener;
import app.ui.listeners.SaveVideoBottomNativeAdLoader;
import app.ui.listeners.SaveVideoErrorListener;
import app.ui.listeners.SaveVideoLoadListener;
import app.ui.listeners.SaveVideoNativeAdLoader;
import app.util.AppUtils;

import d.i.b.b.a.c_2;
import d.i.b.b.a.d_2;
import d.i.b.b.a.k;
import d.i.b.b.h.a.b3;
import d.i.b.b.h.a.b9;
import d.i.b.b.h.a.d02;
import d.i.b.b.h.a.jz1;
import d.i.b.b.h.a.k02;
import d.i.b.b.h.a.k3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class SaveVideoActivity extends BaseActivity {

    /**
     * Both dialogs are built once, in setupSaveDialog and setupGoBackDialog during onCreate; every
     * later show() and findViewById on them depends on that having run.
     */
    public Dialog goBackDialog, saveDialog;
    /**
     * Holds the most recent Audience Network native ad; loadGoBackNativeAd and loadSaveNativeAd
     * both overwrite it, and their onAdLoaded callbacks compare against it.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * nativeAdLayout and nativeAdView are reassigned by each populate call, so once both dialogs
     * have ads they point at whichever one was filled last.
     */
    public LinearLayout bannerContainer, nativeAdView;
    public d.i.b.b.a.n.g_2 unifiedNativeAd;

    /**
     * These three handlers are the ones whose pending callbacks onDestroy clears.
     */
    public Handler mainHandler = new Handler();
    public Handler adHandler = new Handler();

    public ImageView downloadButton, pauseButton, playButton, whatsappButton, facebookButton, instagramButton, moreButton;
    public CardView playerParent;

    /**
     * Set from the inherited selectedTemplate in onCreate; only its width is read here, to choose
     * the player's aspect ratio.
     */
    public TemplateItem displayConfig;

    public TrackSelector trackSelector;
    public SimpleExoPlayer player;
    /**
     * isPlaying tracks only the full-player toggle; isSaved becomes true once the copy in
     * saveVideoToGallery finishes.
     */
    public boolean isPlaying, isSaved;

    public PlayerView playerView;
    /**
     * Together with playbackPosition this is the seek target for preparePlayer and the loop-on-end
     * handler; neither is ever set to anything but zero, so playback restarts from the start of
     * the first window.
     */
    public int currentWindowIndex = 0;
    public long playbackPosition = 0;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public Handler delayHandler = new Handler();
    /**
     * Starts empty, then holds the intent extra read in onCreate, and after a successful save
     * holds the gallery path, so the player and the toasts follow the current file.
     */
    public String inputPath = "";
    /**
     * Null until the first save; shareVideoToApp and the more button read it only after checking
     * or forcing isSaved.
     */
    public String outputPath;
    /**
     * Both wrappers are built in onCreate with separate ad unit ids, and showAdThenOpenMain tries
     * them in this order before the Audience Network interstitial.
     */
    public d.i.b.b.a.g_2
            primaryInterstitialWrapper,
            secondaryInterstitialWrapper;
    /**
     * Third and last fallback in showAdThenOpenMain; its dismiss handler loads the next ad before
     * navigating.
     */
    public InterstitialAd interstitialAd;

    public ExtractorsFactory extractorsFactory;
    public MediaSource mediaSource;

    /**
     * initializePlayer starts playback on its own, so isPlaying begins true; no copy exists yet,
     * so isSaved begins false.
     */
    public SaveVideoActivity() {
        isPlaying = true;
        isSaved = false;
    }

    /**
     * Registers close handlers on all three interstitials, then shows the first one that passes
     * its check, in the order primary, secondary, Audience Network. When one is closed, its
     * handler passes a freshly built request to that wrapper (or calls loadAd) and then opens
     * MainActivity. If none passes, MainActivity opens at once, so every path ends there.
     */
    @SuppressLint("WrongConstant")
    public void showAdThenOpenMain() {
        this.primaryInterstitialWrapper.a(new AdListener() {
            @Override
            public void onAdClosed() {
                d.i.b.b.a.g_2 interstitial = SaveVideoActivity.this.primaryInterstitialWrapper;
                d_2 request = new d_2.a_2().a();
                interstitial.a.a(request.a);
                Intent intent = new Intent(SaveVideoActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity
                // becomes its root and back cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SaveVideoActivity.this.startActivity(intent);
            }
        });
        this.secondaryInterstitialWrapper.a(new AdListener() {
            @Override
            public void onAdClosed() {
                d.i.b.b.a.g_2 interstitial = SaveVideoActivity.this.secondaryInterstitialWrapper;
                d_2 request = new d_2.a_2().a();
                interstitial.a.a(request.a);
                Intent intent = new Intent(SaveVideoActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SaveVideoActivity.this.startActivity(intent);
            }
        });
        // Of the Audience Network callbacks, only dismissal acts: it loads the next ad, then opens
        // MainActivity with the same flags.
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onAdClicked(final Ad ad) {
            }

            public void onAdLoaded(final Ad ad) {
            }

            public void onError(final Ad ad, final AdError adError) {
            }

            public void onInterstitialDismissed(final Ad ad) {
                SaveVideoActivity.this.interstitialAd.loadAd();
                Intent intent = new Intent(SaveVideoActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SaveVideoActivity.this.startActivity(intent);
            }

            public void onInterstitialDisplayed(final Ad ad) {
            }

            public void onLoggingImpression(final Ad ad) {
            }
        });


        // Only one branch runs; for example, if the primary check fails and the secondary passes,
        // the secondary is used and the Audience Network ad is not touched.
        if (primaryInterstitialWrapper.a()) {
            primaryInterstitialWrapper.a.c();
        } else if (secondaryInterstitialWrapper.a()) {
            secondaryInterstitialWrapper.a.c();
        } else if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        } else {
            // Fallback when nothing is ready: the same navigation, with no ad shown.
            Intent intent = new Intent(SaveVideoActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SaveVideoActivity.this.startActivity(intent);
        }
    }

    /**
     * Copies the video from inputPath to a new path from AppUtils.newGalleryVideoPath, announces
     * it to the media scanner, deletes the source and rebuilds the player on the copy. An IOException is logged
     * before the player is touched, so the old player stays in place and isSaved stays false.
     */
    public void saveVideoToGallery() {
        try {
            // The destination is chosen before any file is opened; if either stream fails to open
            // or the transfer throws, the IOException skips everything below, including setting
            // isSaved.
            outputPath = AppUtils.newGalleryVideoPath(this);
            String inFile = inputPath;
            String outFile = outputPath;
            try (FileInputStream inStream = new FileInputStream(inFile);
                 FileOutputStream outStream = new FileOutputStream(outFile)) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                long size = inChannel.size();
                // Copies from position 0 for the size read just before, in one transferTo call;
                // try-with-resources then closes both streams before the scan broadcast goes out.
                inChannel.transferTo(0, size, outChannel);
            }
            isSaved = true;
            File file = new File(outputPath);
            // Asking the media scanner to index the new file by its file URI lets gallery apps
            // list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            SaveVideoActivity.this.sendBroadcast(mediaScanIntent);
            // The source is deleted only after the copy succeeded; the boolean result does not
            // change the flow, and the save still counts.
            File fdelete = new File(inputPath);
            boolean deleted = fdelete.delete();
            new StringBuilder().append("").append(deleted);
            // From here on inputPath names the gallery copy, and the download toasts in onCreate
            // print it as the saved location.
            inputPath = outputPath;
            // The old player was reading the file that was just deleted, so it is stopped,
            // released and nulled before initializePlayer builds a new one on the copy.
            player.stop(false);
            player.release();
            player = null;
            initializePlayer();
        } catch (IOException e) {
            Log.e("Error: ", e.toString());
        }
    }


    /**
     * Builds a SimpleExoPlayer with an adaptive track selector, picks a data source depending on
     * whether inputPath names an existing file, binds the player to playerView and starts it, then
     * hands off to preparePlayer for the loop listener. It expects playerView to have been found
     * and inputPath to have been set, which onCreate does first.
     */
    public void initializePlayer() {
        try {
            // The bandwidth meter given here reports an estimate of 0 and no transfer listener, so
            // adaptive selection gets no measured bandwidth from it.
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new BandwidthMeter() {
                @Override
                public TransferListener getTransferListener() {
                    return null;
                }

                @Override
                public void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {
                }

                @Override
                public void removeEventListener(BandwidthMeter.EventListener listener) {

                }

                @Override
                public long getBitrateEstimate() {
                    return 0;
                }
            });
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception e) {
            new StringBuilder().append("exp_player").append(e.toString());
        }


        // This HTTP factory, with the user agent "exoplayer_video", serves only inputs that are
        // not existing files.
        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);


        extractorsFactory = new DefaultExtractorsFactory();
        Uri videoURI = Uri.parse(inputPath);
        // A plain path parsed as a Uri has no scheme and its toString returns the path unchanged,
        // so this File tests the path exactly as it was given.
        File f = new File(videoURI.toString());
        if (f.exists()) {
            // DefaultDataSourceFactory reads local files and content URIs; anything that is not an
            // existing file falls through to the HTTP factory built above.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "ua");
            mediaSource = new ExtractorMediaSource(videoURI, dataSourceFactory, new DefaultExtractorsFactory(), null, null);

        } else {
            // Other inputs, such as an http URL, stream through the HTTP factory.
            mediaSource = new ExtractorMediaSource(Uri.parse(inputPath), dataSourceFactory, extractorsFactory, null, null);
        }
        playerView.setPlayer(player);
        // Prepares with resetPosition true and resetState false, and playWhenReady starts playback
        // once data is buffered; preparePlayer prepares the same source again after seeking.
        player.prepare(mediaSource, true, false);
        player.setPlayWhenReady(true);
        preparePlayer();
    }


    /**
     * Attaches a listener whose only active case restarts playback when the end is reached, then
     * seeks to the stored window and position and prepares the source again. It relies on
     * initializePlayer having set player and mediaSource.
     */
    public void preparePlayer() {

        SimpleExoPlayer player_ = player;
        Player.EventListener eventListener = new Player.EventListener() {
            public void onSeekProcessed() {
            }

            public void onLoadingChanged(final boolean enabled) {
            }

            public void onPositionDiscontinuity(final int reason) {
            }

            public void onRepeatModeChanged(final int mode) {
            }

            public void onShuffleModeEnabledChanged(final boolean enabled) {
            }

            public void onTimelineChanged(final Timeline timeline, final Object manifest, final int reason) {
            }

            public void onTracksChanged(final TrackGroupArray trackGroupArray, final TrackSelectionArray selections) {
            }

            public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
                try {
                    if (player != null) {
                        switch (playbackState) {
                            // State 4 is ExoPlayer's STATE_ENDED; seeking back to position 0 with
                            // playWhenReady true makes the video loop indefinitely.
                            case 4: {
                                // Playback ended: restart from the beginning
                                if (player != null) {
                                    playbackPosition = 0L;
                                    player.seekTo(currentWindowIndex, playbackPosition);
                                    player.setPlayWhenReady(true);
                                    break;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                } catch (Error e) {
                }
            }

            public void onPlayerError(final ExoPlaybackException error) {
            }

            public void onPlaybackParametersChanged(final PlaybackParameters parameters) {
            }
        };
        // The thread check runs before the listener is added straight to the inner player's
        // listener collection rather than through addListener.
        player_.verifyApplicationThread();
        player_.player.listeners.add(eventListener);
        // With both fields at zero this seeks to the very start, and prepare with resetPosition
        // true reloads from there.
        player.seekTo(currentWindowIndex, playbackPosition);
        player.prepare(mediaSource, true, false);
    }

    /**
     * Binds each asset view in the layout to adView by id, fills the views from nativeAd's
     * getters, and then registers the ad with the view. Each optional asset whose getter returns
     * null is set INVISIBLE (4), so the card keeps its shape; the icon alone uses GONE (8) and
     * gives up its space.
     */
    public final void populateUnifiedAdView(d.i.b.b.a.n.g_2 nativeAd, UnifiedNativeAdView adView) {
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

        // The icon test reads field c of the concrete b3 type rather than a getter, so this cast
        // throws ClassCastException for any other implementation of nativeAd.
        b3 _NativeAd = (b3) nativeAd;
        if (_NativeAd.c == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(_NativeAd.c.b);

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
        // setNativeAd comes after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        d.i.b.b.a.j mediaContent = nativeAd.i();
        // The callback passed here has an empty body.
        if (mediaContent.a()) {
            mediaContent.a(new d.i.b.b.a.j.a_2() {
                public void a() {

                }
            });
        }

    }

    /**
     * Repeats populateUnifiedAdView step by step, including the INVISIBLE/GONE split and the b3
     * cast, so any change to the ad card's binding has to be made in both methods.
     */
    public final void populateUnifiedAdViewBackup(d.i.b.b.a.n.g_2 nativeAd, UnifiedNativeAdView adView) {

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

        b3 _NativeAd = (b3) nativeAd;
        if (_NativeAd.c == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(_NativeAd.c.b);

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

        d.i.b.b.a.j mediaContent = nativeAd.i();
        if (mediaContent.a()) {
            mediaContent.a(new d.i.b.b.a.j.a_2() {
                public void a() {

                }
            });
        }

    }

    /**
     * Order matters here: views are looked up before fitPlayerToHeight or fitPlayerToWidth resize
     * playerParent and before initializePlayer binds playerView, and both dialogs exist before any
     * button that shows them is wired.
     */
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_save);
        // Keeps the screen on while this activity is visible, so looping playback does not let the
        // device go to sleep.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Each Google interstitial gets its own ad unit id and a request right away, so it can be
        // ready by the time showAdThenOpenMain runs; the Audience Network interstitial is loaded
        // the same way a few lines below.
        primaryInterstitialWrapper = new d.i.b.b.a.g_2(this);
        this.primaryInterstitialWrapper.a(MoreAppActivity.googleInterstitialId);
        d.i.b.b.a.g_2 interstitial = primaryInterstitialWrapper;
        d_2 request = new d_2.a_2().a();
        interstitial.a.a(request.a);
        secondaryInterstitialWrapper = new d.i.b.b.a.g_2(this);
        this.secondaryInterstitialWrapper.a(MoreAppActivity.googleInterstitialBackupId);
        d.i.b.b.a.g_2 interstitial2 = secondaryInterstitialWrapper;
        d_2 request2 = new d_2.a_2().a();
        interstitial2.a.a(request2.a);
        this.interstitialAd = new InterstitialAd(this, MoreAppActivity.interstitialAdId);
        this.interstitialAd.loadAd();
        bannerContainer = this.findViewById(R.id.banner_container9);
        // A Google banner is requested here, while the Audience Network banner is only
        // constructed; both ad views are passed, along with this activity, to
        // SaveVideoBannerAdListener.
        final com.google.android.gms.ads.AdView bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdSize(d.i.b.b.a.e_2.m);
        bannerAdView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        final com.google.android.gms.ads.AdView adView2 = bannerAdView;


        d_2.a_2 builder = new d_2.a_2();
        d_2 adRequest = builder.a();


        adView2.a(adRequest);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this,  MoreAppActivity.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        bannerAdView.setAdListener(new SaveVideoBannerAdListener(this, bannerAdView, adView));
        downloadButton = findViewById(R.id.iv_download);
        Space space = findViewById(R.id.space_start);
        pauseButton = findViewById(R.id.iv_pause);
        playButton = findViewById(R.id.iv_play);
        playerParent = findViewById(R.id.cv_player_parent);
        playerView = findViewById(R.id.pv_video_player);
        CardView nextButton = findViewById(R.id.cv_next);
        Button showFullButton = findViewById(R.id.bt_full_player);
        PreferenceManager.getDefaultSharedPreferences(this);
        displayConfig = selectedTemplate;
        // The path comes from the "saved_file_path" extra, and initializePlayer below reads it, so
        // it has to be set before that call.
        inputPath = getIntent().getStringExtra("saved_file_path");

        // A template width of exactly 540 selects the tall 9:16 box; any other width gets the 16:9
        // box.
        if (displayConfig.width == 540) {
            fitPlayerToHeight();
        } else {
            fitPlayerToWidth();
        }

        setupSaveDialog();

        setupGoBackDialog();

        initializePlayer();

        setupShareButtons();

        // Before saving, next pauses playback and offers the save dialog; after saving, it goes
        // straight to the interstitial and MainActivity.
        nextButton.setOnClickListener(v -> {
            if (isSaved) {
                showAdThenOpenMain();
            } else {
                pausePlayback();
                saveDialog.show();
            }
        });

        // isPlaying flips after the call, so a tap always does the opposite of the current flag:
        // when it is true the tap pauses, and the flag then becomes false.
        showFullButton.setOnClickListener(v -> {
            if (isPlaying) {
                pausePlayback();
            } else {
                resumePlayback();
            }
            isPlaying = !isPlaying;
        });

        ((ImageButton) findViewById(R.id.iv_backs)).setOnClickListener(item -> showGoBackDialog());

        // A failed copy leaves isSaved false, so no toast appears; on success inputPath already
        // holds the gallery path, so the toast reports the new location.
        downloadButton.setOnClickListener(v -> {
            if (isSaved) {
                Toast.makeText(SaveVideoActivity.this, getString(R.string.video_is_saved) + " " + inputPath, Toast.LENGTH_LONG).show();
            } else {
                saveVideoToGallery();
                if (isSaved)
                    Toast.makeText(SaveVideoActivity.this, "Video Saved to " + inputPath, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Pauses, stops and releases the player, then finishes; the go-back dialog's yes button leads
     * here, so a confirmed back press ends the activity.
     */
    public void exitActivity() {
        pausePlayback();
        player.setPlayWhenReady(false);
        if (player != null) {
            player.stop(false);
            player.release();
        }
        finish();
    }

    /**
     * Creates the save prompt, starts a native ad load for it, and wires cancel and save, both of
     * which end in showAdThenOpenMain.
     */
    public void setupSaveDialog() {


        this.saveDialog = new Dialog(this);
        final Dialog saveDialog = this.saveDialog;
        // Feature id 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        saveDialog.requestWindowFeature(1);
        saveDialog.setContentView(R.layout.dialog_without_save);
        String adId1 = MoreAppActivity.nativeAdUnitId;

        Preconditions.checkNotNull(this, "context cannot be null");

        b9 adapterCreator = new b9();
        k02 adLoaderBuilder = d02.j.b.a(this, adId1, adapterCreator);


        // Each registration sits in its own try, so a RemoteException in one is logged and the
        // remaining steps still run.
        try {
            adLoaderBuilder.a(new k3(new SaveVideoBottomNativeAdLoader(this)));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
        }
        k.a_2 videoOptionsBuilder = new k.a_2();
        videoOptionsBuilder.a = true;
        k videoOptions = videoOptionsBuilder.a();
        d.i.b.b.a.n.b_2.a_2 adOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
        adOptionsBuilder.e = videoOptions;
        try {
            adLoaderBuilder.a(new zzaby(adOptionsBuilder.a()));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
        }
        try {
            adLoaderBuilder.a(new jz1(new SaveVideoErrorListener(this)));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
             // If building throws, adLoader is null and the check below skips the request, so the
             // dialog still works without its ad.
             adLoader = new c_2(this, adLoaderBuilder.m0());
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        c_2 builtAdLoader = adLoader;
        if (builtAdLoader != null) {
            d_2.a_2 requestBuilder = new d_2.a_2();
            builtAdLoader.a(requestBuilder.a());
        }
        // The dialog is not cancelable, so back presses and outside taps cannot close it; the user
        // has to choose cancel or save.
        saveDialog.setCancelable(false);
        ((Button) saveDialog.findViewById(R.id.bt_cancel)).setOnClickListener(v -> {
            // Cancel leaves through the ads without copying; the source file is left at inputPath.
            saveDialog.dismiss();
            showAdThenOpenMain();
        });
        ((Button) saveDialog.findViewById(R.id.bt_save)).setOnClickListener(v -> {
            // Save copies the video and then leaves through the ads, whether or not the copy
            // succeeded.
            saveDialog.dismiss();
            saveVideoToGallery();
            showAdThenOpenMain();
        });
    }

    /**
     * Built the same way as setupSaveDialog, but using SaveVideoNativeAdLoader and
     * SaveVideoLoadListener, and its buttons either stay or leave instead of saving.
     */
    public void setupGoBackDialog() {

        this.goBackDialog = new Dialog(this);
        final Dialog goBackDialog = this.goBackDialog;
        goBackDialog.requestWindowFeature(1);
        goBackDialog.setContentView(R.layout.dialog_go_back);
        String adId1 = MoreAppActivity.nativeAdUnitId;

        Preconditions.checkNotNull(this, "context cannot be null");

        b9 adapterCreator = new b9();
        k02 adLoaderBuilder = d02.j.b.a(this, adId1, adapterCreator);


        try {
            adLoaderBuilder.a(new k3(new SaveVideoNativeAdLoader(this)));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
        }
        k.a_2 videoOptionsBuilder = new k.a_2();
        videoOptionsBuilder.a = true;
        k videoOptions = videoOptionsBuilder.a();
        d.i.b.b.a.n.b_2.a_2 adOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
        adOptionsBuilder.e = videoOptions;
        try {
            adLoaderBuilder.a(new zzaby(adOptionsBuilder.a()));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
        }
        try {
            adLoaderBuilder.a(new jz1(new SaveVideoLoadListener(this)));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
             adLoader = new c_2(this, adLoaderBuilder.m0());
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        c_2 builtAdLoader = adLoader;
        if (builtAdLoader != null) {
            d_2.a_2 requestBuilder = new d_2.a_2();
            builtAdLoader.a(requestBuilder.a());
        }

        // Not cancelable, so the only ways out are cancel and yes.
        goBackDialog.setCancelable(false);
        ((Button) goBackDialog.findViewById(R.id.bt_cancel)).setOnClickListener(v -> {
            // Cancel resumes playback directly through the player, without changing the play/pause
            // icons or isPlaying.
            goBackDialog.dismiss();
            player.setPlayWhenReady(true);
        });
        ((Button) goBackDialog.findViewById(R.id.bt_yes)).setOnClickListener(v -> {
            // Yes leads to exitActivity, which releases the player and finishes.
            goBackDialog.dismiss();
            exitActivity();
        });
    }

    /**
     * Saves first when needed and stops if the copy failed, then sends the gallery copy through a
     * chooser to the one app named by its package. The launch intent lookup serves only as an
     * installed check: if it returns null, nothing is shown.
     */
    @SuppressLint({"LongLogTag", "WrongConstant"})
    public void shareVideoToApp(String appName) {
        if (!isSaved) {
            saveVideoToGallery();
            if (!isSaved)
                return;
        }
        File mediaFile = new File(outputPath);
        // getUriForFile builds a content URI under this authority; the authority must match a
        // FileProvider declared in the manifest whose paths cover outputPath, or the call throws
        // IllegalArgumentException.
        Uri videoURI = FileProvider.getUriForFile(this, "com.rentanix.magic.ly", mediaFile);
        PackageManager packageManager = this.getPackageManager();
        Intent i = packageManager.getLaunchIntentForPackage(appName);
        if (i != null) {
            try {
                i = new Intent(Intent.ACTION_SEND);
                i.setPackage(appName);
                i.putExtra(Intent.EXTRA_STREAM, videoURI);
                i.putExtra(android.content.Intent.EXTRA_TEXT, new StringBuilder().append("Download Magical.ly Video Status Maker").append(" ").append("https://play.google.com/store/apps/details?id=com.rentanix.magic.ly").toString());
                i.setType("video/*");
                this.startActivity(Intent.createChooser(i, "Share...."));
            } catch (Exception e) {
                Toast.makeText(SaveVideoActivity.this, "App Not Installed", Toast.LENGTH_SHORT).show();
                new StringBuilder().append("").append(e);
            }
        }
    }

    /**
     * Static forwarder, so code that holds only the activity instance can start the go-back
     * dialog's Audience Network ad load.
     */
    public static void triggerGoBackNativeAd(SaveVideoActivity saveVideoActivity) {
        saveVideoActivity.loadGoBackNativeAd();
    }

    /**
     * Static forwarder for the save dialog's Audience Network ad load.
     */
    public static void triggerSaveNativeAd(SaveVideoActivity saveVideoActivity) {
        saveVideoActivity.loadSaveNativeAd();
    }

    /**
     * Shows the play icon, pauses, then hides the icon one second (1_000 ms) later, so the icon
     * flashes as feedback; does nothing while player is null.
     */
    public void pausePlayback() {
        if (player != null) {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            new Handler().postDelayed(() -> playButton.setVisibility(View.GONE), 1_000L);
        }
    }

    /**
     * Mirror of pausePlayback using the pause icon; unlike it, there is no null check, so a live
     * player is expected.
     */
    public void resumePlayback() {
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(true);
        new Handler().postDelayed(() -> pauseButton.setVisibility(View.GONE), 1_000L);
    }

    /**
     * Fits a 16:9 box to the screen width minus 32 dp; for example, a 1080 px wide screen where
     * dpToPx returns 96 gives width 984 and height 984*9/16 = 553 after integer division.
     */
    public void fitPlayerToWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        SaveVideoActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int spaceWidth = AppUtils.dpToPx(SaveVideoActivity.this, 32F);
        int width = dm.widthPixels - spaceWidth;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
        params.width = width;
        params.height = width * 9 / 16;
        playerParent.setLayoutParams(params);
    }

    /**
     * Fits a 9:16 box to the screen height minus 254 dp; for example, a 2160 px tall screen where
     * dpToPx returns 762 gives height 1398 and width 1398*9/16 = 786.
     */
    public void fitPlayerToHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        SaveVideoActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int spaceHeight = AppUtils.dpToPx(SaveVideoActivity.this, 254F);
        int height = dm.heightPixels - spaceHeight;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
        params.width = height * 9 / 16;
        params.height = height;
        playerParent.setLayoutParams(params);
    }

    /**
     * Pauses through the player only, leaving the icons as they are, then shows the confirmation;
     * the dialog's cancel button resumes playback.
     */
    public void showGoBackDialog() {
        player.setPlayWhenReady(false);
        goBackDialog.show();
    }


    /**
     * Puts a loaded Audience Network native ad into the go-back dialog: inflates ad_unitmain into
     * native_ad_containers4, fills in its texts and registers the ad with the new views. Each call
     * adds another inflated view to the container.
     */
    public final void populateGoBackNativeAd(NativeAd nativeAd) {
        // unregisterView clears any earlier binding, since registerViewForInteraction below binds
        // the ad to freshly inflated views.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdLayout = goBackDialog.findViewById(R.id.native_ad_containers4);
        LayoutInflater inflater = LayoutInflater.from(SaveVideoActivity.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unitmain, nativeAdLayout, false);
        // Inflating with attachToRoot false and then calling addView puts the view in the
        // container once, with the container's layout params applied.
        nativeAdLayout.addView(nativeAdView);

        // Create native UI using the ad metadata.
        com.facebook.ads.AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE and keeps its space; its text is
        // set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the Title and Call to Action views to allow for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action take clicks; the media and icon views are passed
        // to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the native ad view and its views.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
    /**
     * Same steps as populateGoBackNativeAd, but in the save dialog's native_ad_containers5; both
     * write the shared nativeAdLayout and nativeAdView fields.
     */
    public final void populateSaveNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = saveDialog.findViewById(R.id.native_ad_containers5);
        LayoutInflater inflater = LayoutInflater.from(SaveVideoActivity.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unitmain, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Create native UI using the ad metadata.
        com.facebook.ads.AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the Title and Call to Action views to allow for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the native ad view and its views.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * There is no super call, so back never finishes the activity directly; it pauses playback and
     * asks for confirmation through the go-back dialog.
     */
    public void onBackPressed() {
        showGoBackDialog();
    }


    /**
     * Drops any pending callbacks on the three tracked handlers and releases the player if one
     * exists.
     */
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        adHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }

    /**
     * Leaving the foreground pauses playback through pausePlayback, which also flashes the play
     * icon.
     */
    public void onPause() {
        super.onPause();
        pausePlayback();
    }


    /**
     * Looks up the four share buttons and sends three of them to shareVideoToApp with fixed
     * package names; the fourth saves if needed and calls shareVideo with the gallery path only
     * when the save worked.
     */
    public void setupShareButtons() {
        whatsappButton = findViewById(R.id.iv_whatsapp);
        facebookButton = findViewById(R.id.iv_facebook);
        instagramButton = findViewById(R.id.iv_instagram);
        moreButton = findViewById(R.id.iv_more);
        whatsappButton.setOnClickListener(v -> shareVideoToApp("com.whatsapp"));
        facebookButton.setOnClickListener(v -> shareVideoToApp("com.facebook.katana"));
        moreButton.setOnClickListener(v -> {
            if (!isSaved)
                saveVideoToGallery();
            if (isSaved)
                shareVideo(outputPath);
        });
        instagramButton.setOnClickListener(v -> shareVideoToApp("com.instagram.android"));
    }


    /**
     * Creates a new Audience Network native ad for the go-back dialog, replacing the shared
     * nativeAd field, and loads it; only onAdLoaded acts, while the other callbacks just log.
     */
    public final void loadGoBackNativeAd() {

        nativeAd = new NativeAd(this, MoreAppActivity.nativeFbAdId);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("Facebook logggg", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
                Log.e("Facebook logggg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");
                // The identity check skips stale callbacks: if loadSaveNativeAd replaced nativeAd
                // after this ad was requested, the loaded ad no longer matches the field and is
                // not placed in the go-back dialog.
                if(nativeAd != null && nativeAd == ad) {
                    populateGoBackNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("Facebook logggg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("Facebook logggg", "Native ad impression logged!");
            }
        };

        nativeAd.setAdListener(nativeAdListener);

        nativeAd.loadAd();
    }
    /**
     * Same flow as loadGoBackNativeAd, but a matching ad goes to populateSaveNativeAd and the save
     * dialog.
     */
    public final void loadSaveNativeAd() {

        nativeAd = new NativeAd(this, MoreAppActivity.nativeFbAdId);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("Facebook logggg", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
                Log.e("Facebook logggg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");
                // Same identity check as the go-back loader: an ad superseded by a later
                // loadGoBackNativeAd call is not placed in the save dialog.
                if(nativeAd != null && nativeAd == ad) {
                    populateSaveNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("Facebook logggg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("Facebook logggg", "Native ad impression logged!");
            }
        };

        nativeAd.setAdListener(nativeAdListener);

        nativeAd.loadAd();
    }

}

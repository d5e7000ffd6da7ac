/*
 * Plays one video in an ExoPlayer view and, when a template effect is selected, offers to download
 * and unpack that effect. With no effect, it plays the path passed as the "saved_file_path" extra
 * and shows the share and delete actions. With an effect, it plays the effect's preview URL, or a
 * local output.mp4 that LoadVideoTask finds in an already extracted folder, and reveals the create
 * button once playback first becomes ready. Pressing create shows the first ready interstitial;
 * when that closes, or at once if none is ready, downloadVideo fetches the zip, and onSuccess
 * extracts it under the effects folder and calls openEffect. folderName, videoPath and downloadId
 * are shared between these steps, and returnToMain stops the download queue and the player before
 * going back to MainActivity.
 */
package com.rentanix.magically.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.DownloadRequestQueue;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.utils.BaseActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdIconView;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaby;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import app.media.TemplateItem;
import app.ui.listeners.VideoPlayAdListener;
import app.ui.listeners.VideoPlayFailListener;
import app.ui.listeners.VideoPlayNativeAdLoader;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import app.util.AppUtils;
import app.util.Outline;

public class VideoPlayActivity extends BaseActivity
{
    public PlayerView playerView;
    public ImageView playIcon, pauseIcon;
    public CardView shareButton;
    /**
     * Null means the screen shows a saved video; non-null switches on the effect flow: preview
     * URL, create button, download dialog.
     */
    public TemplateItem effect;
    public SimpleExoPlayer player;
    public DefaultHttpDataSourceFactory videoDataSource;
    public ExtractorsFactory extractorFactory;
    public MediaSource mediaSource;
    public TrackSelector trackSelector;
    public Handler handler = new Handler();
    /**
     * Stays 0 here; it is the window passed to every seekTo, together with playbackPosition.
     */
    public int windowIndex = 0;
    public DownloadManager downloader;
    public Dialog downloadDialog;
    /**
     * Id returned by downloader.add; the cancel button and the dialog's dismiss listener use it to
     * cancel that request.
     */
    public int downloadId;
    public Handler timerHandler = new Handler();
    public ProgressBar loadingBar;
    public LinearLayout actionLayout;
    /**
     * Set on the background thread by LoadVideoTask from the effect's asset name. It is appended
     * to the effects folder and to the download path, so it must be set before downloadVideo runs.
     */
    public String folderName = "";
    /**
     * True means the next tap on the full-player button pauses; each tap flips it.
     */
    public boolean controlsVisible = true;
    public CardView deleteButton,createButton;
    /**
     * Keeps the create button reveal to the first time playback reaches the ready state.
     */
    public boolean playbackStarted = false; // Flag to track playback starting
    /**
     * Last percent drawn, used as the start value of the next progress animation.
     */
    public int downloadProgress = 0;
    public RoundedHorizontalProgressBar downloadProgressBar;
    /**
     * First choice shown by the create button before a download; it gets a new request after each
     * close.
     */
    public d.i.b.b.a.g_2 primaryAd;
    /**
     * Used only when primaryAd is not ready; it is also re-requested after it closes.
     */
    public d.i.b.b.a.g_2 secondaryAd;
    public InterstitialAd interstitialAd;
    public LinearLayout bannerContainer;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public NativeAd nativeAd;
    public d.i.b.b.a.n.g_2 unifiedNativeAd;
    /**
     * Reset to 0 when playback ends, so the seek restarts the video from the beginning.
     */
    public long playbackPosition = 0;
    /**
     * Starts as the intent extra; for an effect it becomes the preview URL, and may then become a
     * local file path.
     */
    public String videoPath= "";

    /**
     * Does nothing when no effect is selected, so downloadDialog and downloader stay null in that
     * mode. It builds a DownloadManager on OkHttp with three worker threads and a dialog that the
     * user cannot dismiss by touch or back. A RemoteException at any step of the dialog ad setup
     * is logged and the next step still runs. onCreate calls it last; downloadVideo and
     * populateNativeAd both need the dialog it creates.
     */
    public void setupDownloadDialog()
    {
        if (effect != null) {
            DownloadManager.Builder builder = new DownloadManager.Builder();
            builder.context = this;
            OkHttpClient httpClient = new OkHttpClient.Builder().build();
            builder.downloader = new OkHttpDownloader(httpClient);
            builder.threadPoolSize = 3;
            downloader = new DownloadManager(builder);
            downloadDialog = new Dialog(this);
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView or
            // the call throws.
            downloadDialog.requestWindowFeature(1);
            downloadDialog.setContentView(R.layout.download_dialog);


            String nativeAdUnitId = MoreAppActivity.nativeAdUnitId;
            Preconditions.checkNotNull(this, "context cannot be null");
            // The listener objects get this activity so their callbacks can reach its fields and
            // methods.
            k02 adLoader = d02.j.b.a(this, nativeAdUnitId, new b9());
            VideoPlayNativeAdLoader adListener = new VideoPlayNativeAdLoader(this);

            try {
                adLoader.a(new k3(adListener));
            } catch (RemoteException e) {
                d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
            }

            k.a_2 nativeAdOptionsBuilder = new k.a_2();
            nativeAdOptionsBuilder.a = true;
            k nativeAdOptions = nativeAdOptionsBuilder.a();

            d.i.b.b.a.n.b_2.a_2 googleNativeAdOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
            googleNativeAdOptionsBuilder.e = nativeAdOptions;
            d.i.b.b.a.n.b_2 googleNativeAdOptions = googleNativeAdOptionsBuilder.a();

            try {
                adLoader.a(new zzaby(googleNativeAdOptions));
            } catch (RemoteException e) {
                d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
            }
            VideoPlayFailListener adListener2 = new VideoPlayFailListener(this);
            try {
                adLoader.a(new jz1(adListener2));
            } catch (RemoteException e) {
                d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
            }

            // If building throws, adLoader1 stays null and the request below is skipped, but the
            // dialog is still set up.
            c_2 adLoader1 = null;
            try {
                adLoader1 = new c_2(this, adLoader.m0());
            } catch (RemoteException e) {
                d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
            }
            if (adLoader1 != null)
                adLoader1.a(new d_2.a_2().a());
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            // Any dismissal cancels the current request in the queue, including dismiss() after a
            // successful download, when the request is already done.
            downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The queue is read at dismiss time; returnToMain sets it to null when it
                    // shuts the queue down.
                    downloader.downloadRequestQueue.cancel(downloadId);
                }
            });
            // The dialog title shows the effect's name.
            TextView tvEffect = (TextView) downloadDialog.findViewById(R.id.tv_effect_name);
            tvEffect.setText(effect.name);
            // Kept in a field so onProgress can animate it from the download worker callbacks.
            downloadProgressBar = (RoundedHorizontalProgressBar) downloadDialog.findViewById(R.id.rh_progress_bar);
            ((Button) downloadDialog.findViewById(R.id.bt_cancel)).setOnClickListener(new View.OnClickListener()
            {
                // cancel() on the dialog also fires the dismiss listener, so the request id is
                // cancelled through both paths.
                public final void onClick(View it) {
                    downloader.cancel(downloadId);
                    downloadDialog.cancel();
                }
            });
        }
    }

    /**
     * Called once the final videoPath is known: straight from onCreate for a saved video, or from
     * LoadVideoTask.onPostExecute for an effect. The player is prepared with resetPosition true
     * and resetState false, loops the whole playlist and starts as soon as it is ready.
     * addPlayerListener then attaches the state handling.
     */
    public void initPlayer()
    {
        try {
            // The bandwidth meter always reports an estimate of 0 and has no transfer listener, so
            // adaptive selection gets no measured bandwidth.
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new BandwidthMeter() {
                @Override public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener listener) {  }
                @Override public void removeEventListener(BandwidthMeter.EventListener listener) {  }
                @Override public TransferListener getTransferListener() { return null; }
                @Override public long getBitrateEstimate() { return 0L; }
            });
            trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception expException) {
            // A failure here is only logged, which leaves player null for the lines below.
            Log.e("videoActivity", "exp_player" + expException.toString());
        }
        videoDataSource = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        extractorFactory = new DefaultExtractorsFactory();

       Uri uri = Uri.parse(videoPath);

        // The URI string is tested as a plain file path. For example, an absolute path to an
        // existing output.mp4 uses the local DefaultDataSourceFactory, while an https URL is not
        // an existing file and goes through the HTTP factory.
        File file = new File(uri.toString());
        if (file.exists()) {
            mediaSource = new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null);
        } else {
            mediaSource = new ExtractorMediaSource(uri, videoDataSource, extractorFactory, null, null);

        }
        this.playerView.setPlayer(this.player);
        this.player.prepare(this.mediaSource, true, false);
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.setPlayWhenReady(true);

        addPlayerListener();
    }

    /**
     * Attaches a listener that uses ExoPlayer's state codes: 4 is ended, 3 is ready and 2 is
     * buffering. It then seeks to windowIndex/playbackPosition and prepares the source again. It
     * must run after player and mediaSource are set, which initPlayer ensures.
     */
    public void addPlayerListener()
    {
        Player.EventListener playerListener = new Player.EventListener() {
            @Override public void onLoadingChanged(boolean isLoading) { Log.d("PlayerABC","onLoadingChanged"); }
            @Override
            public void onPositionDiscontinuity(int playbackState) { Log.d("PlayerABC", "onPositionDiscontinuity"); }
            @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { Log.d("PlayerABC","onPlaybackParametersChanged"); }
            // Only Error is caught, so a RuntimeException from the view calls would still reach
            // the player.
            @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
            {
                Log.d("PlayerABC","onPlayerStateChanged");
                try {
                    if (player != null) {
                        switch (playbackState) {
                            // Ended: rewind to position 0 of the same window and keep playing.
                            case 4:
                                if (player == null) {
                                    return;
                                }
                                playbackPosition = 0;
                                player.seekTo(windowIndex, playbackPosition);
                                player.setPlayWhenReady(true);
                                break;
                            case 3:
                                // The create button appears only for an effect, and only on the
                                // first ready state, so later rebuffering doesn't toggle it again.
                                if(!playbackStarted)
                                {
                                    if(effect != null) {
                                        playbackStarted = true;
                                        createButton.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Each ready state hides the spinner that the buffering branch
                                // shows.
                                loadingBar.setVisibility(View.GONE);
                                break;
                            case 2:
                                loadingBar.setVisibility(View.VISIBLE);

                                break;
                        }
                    }
                }
                catch (Error error)
                {
                    Log.e("ERROR",error.getMessage());
                }
            }

            @Override public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { Log.d("PlayerABC","onTracksChanged"); }
            @Override public void onSeekProcessed() { Log.d("PlayerABC","onSeekProcessed"); }
            @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) { Log.d("PlayerABC","onTimelineChanged"); }
            @Override public void onPlayerError(ExoPlaybackException error) { Log.d("PlayerABC","onPlayerError"); }
            @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { Log.d("PlayerABC","onShuffleModeEnabledChanged"); }
            @Override public void onRepeatModeChanged(int repeatMode) { Log.d("PlayerABC","onRepeatModeChanged"); }
        };
        // Throws if called off the player's application thread; the listener is then added
        // straight to the wrapped player's listener list.
        player.verifyApplicationThread();
        player.player.listeners.add(playerListener);
        this.player.seekTo(this.windowIndex, this.playbackPosition);
        this.player.prepare(this.mediaSource, true, false);
    }

    /**
     * Binds every sub-view of the unified ad view by id and then fills it from the ad's getters.
     * For each optional field, a null result hides that view and a value sets its text and makes
     * it visible (0). The other fields use 4, which keeps their space; the icon uses 8, which
     * removes it from layout.
     */
    public final void populateAdView(d.i.b.b.a.n.g_2 unifiedNativeAd, UnifiedNativeAdView adView)
    {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
        if (unifiedNativeAd.c() == null) {
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
        }
        if (unifiedNativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
        }
        // The icon is read from the concrete b3 object, so the cast throws for any other
        // implementation.
        b3 nativeada = (b3) unifiedNativeAd;
        if (nativeada.c == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeada.c.b);
            adView.getIconView().setVisibility(0);
        }
        if (unifiedNativeAd.f() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.f());
        }
        if (unifiedNativeAd.h() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
        }
        if (unifiedNativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (unifiedNativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
            adView.getAdvertiserView().setVisibility(0);
        }
        // Called after all the asset views are filled and registered.
        adView.setNativeAd(unifiedNativeAd);



        d.i.b.b.a.j videoController = unifiedNativeAd.i();


        // The callback is registered only when a() returns true, and its body is empty.
        if (videoController.a()) {

            videoController.a(new d.i.b.b.a.j.a_2() {

                public void a() {
                }
            });
        }
    }

    /**
     * Keeps the screen on and starts loading every ad object early, so one may be ready by the
     * time create is pressed. It binds the views and their click handlers, then picks the playback
     * path from selectedEffect. The download dialog is built last, which relies on effect having
     * been read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        primaryAd = new d.i.b.b.a.g_2(this);
        primaryAd.a(MoreAppActivity.googleInterstitialId);
        d_2 request = Outline.newAdRequest();
        primaryAd.a.a(request.a);

        secondaryAd = new d.i.b.b.a.g_2(this);
        secondaryAd.a(MoreAppActivity.googleInterstitialBackupId);
        d_2 request1 = Outline.newAdRequest();
        secondaryAd.a.a(request1.a);

        // The third choice for the create button, reloaded in its dismiss callback.
        interstitialAd = new InterstitialAd(this, MoreAppActivity.interstitialAdId);
        interstitialAd.loadAd();

        bannerContainer = findViewById(R.id.banner_container4);
        AdView admobAdView = new AdView(this);
        admobAdView.setAdSize(d.i.b.b.a.e_2.m);
        admobAdView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        d_2 request2 = new d_2.a_2().a();
        admobAdView.a(request2);

        com.facebook.ads.AdView fbBannerView =
                new com.facebook.ads.AdView(this,  MoreAppActivity.fbBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The listener gets both banner views, so the switch from the first banner to the second
        // happens in VideoPlayAdListener.
        VideoPlayAdListener fallbackListener = new VideoPlayAdListener(this,admobAdView, fbBannerView);
        admobAdView.setAdListener(fallbackListener);

        loadingBar = findViewById(R.id.pb_loader);
        pauseIcon = findViewById(R.id.iv_pause);
        deleteButton = findViewById(R.id.cv_delete);
        // Read from a static on BaseActivity, so it reflects whatever screen last set it.
        effect = BaseActivity.selectedEffect;
        videoPath = getIntent().getStringExtra("saved_file_path");

        // Deletes the file if it is there, then reports RESULT_OK to the caller whether or not
        // anything was deleted.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(videoPath);
                if (file.exists()) {
                    file.delete();
                }
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        });

        createButton = findViewById(R.id.create_button);
        // Listeners are set again on each click, before anything is shown. Each close callback
        // requests a fresh ad for the one that closed, then downloads only if both storage
        // permissions are granted; otherwise it shows a toast. The chain below shows at most one
        // ad per click.
        createButton.setOnClickListener(view -> {
            primaryAd.a(new AdListener() {
                public void onAdClosed() {
                    d_2 request = Outline.newAdRequest();
                    primaryAd.a.a(request.a);
                    if (hasStoragePermission()) {
                        downloadVideo();
                    } else {
                        Toast.makeText(VideoPlayActivity.this, getString(R.string.no_permission_text), Toast.LENGTH_LONG).show();
                    }
                }
            });
            secondaryAd.a(new AdListener() {
                public void onAdClosed() {
                    d_2 request = Outline.newAdRequest();
                    secondaryAd.a.a(request.a);
                    if (hasStoragePermission()) {
                        downloadVideo();
                    } else {
                        Toast.makeText(VideoPlayActivity.this, getString(R.string.no_permission_text), Toast.LENGTH_LONG).show();
                    }
                }
            });

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    interstitialAd.loadAd();
                    if (hasStoragePermission()) {
                        downloadVideo();
                    } else {
                        Toast.makeText(VideoPlayActivity.this, getString(R.string.no_permission_text), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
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
            });
            // Priority order: primaryAd, then secondaryAd, then the Facebook interstitial. If none
            // reports ready, the permission check and download run at once with no ad.
            if (primaryAd.a()) {
                // Primary AdMob ad is available, show it
                primaryAd.a.c();
            } else if (secondaryAd.a()) {
                // Primary ad is not loaded, but secondary is,
                // show secondary ad
                secondaryAd.a.c();
            } else if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                if (hasStoragePermission()) {
                    downloadVideo();
                } else {
                    Toast.makeText(this,  getString(R.string.no_permission_text), Toast.LENGTH_LONG).show();
                }
            }
        });
        ImageView backButton = findViewById(R.id.ib_icon_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });
        playIcon = findViewById(R.id.iv_play);
        FrameLayout frameLayout =  findViewById(R.id.fm_video_frame);
        playerView = (PlayerView) findViewById(R.id.pv_video_player);
        shareButton = findViewById(R.id.cv_share);
        actionLayout = findViewById(R.id.ll_video_action);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(videoPath);
            }
        });
        // Toggles between pause and resume on each press; the flag is flipped after the call.
        Button btStart =  findViewById(R.id.bt_full_player);
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsVisible) {
                    pausePlayback();
                } else {


                    resumePlayback();
                }

                controlsVisible = !controlsVisible;
            }

        });

        // Saved-video mode: share/delete actions are shown, create is hidden for good, and the
        // intent path plays at once.
        if (effect == null) {
            actionLayout.setVisibility(View.VISIBLE);
            createButton.setVisibility(View.GONE);
            initPlayer();
        } else {
            // The preview URL is used unless LoadVideoTask finds an extracted output.mp4 first.
            videoPath = effect.videoUrl;

            actionLayout.setVisibility(View.GONE);


            // Runs the folder scan off the main thread; its onPostExecute starts the player.
            LoadVideoTask loadTask = new LoadVideoTask();
            loadTask.execute();
        }

        setupDownloadDialog();
    }

    /**
     * Needs a non-null effect and the dialog and downloader from setupDownloadDialog. That holds
     * because it runs only from the create button, which is shown only for an effect after the
     * first ready state, and by then LoadVideoTask has set folderName. If the effect folder
     * already exists it opens the effect with no download. Otherwise it shows the dialog and
     * queues a high-priority request.
     */
    public void downloadVideo() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        // An existing extracted folder counts as installed, so the zip is not fetched again.
        if (new File(AppUtils.getEffectsFolder(this) + folderName).exists()) {
            openEffect(effect);
        } else {
            downloadDialog.show();
            String downloadUrl = effect.assetUrl;
            String downloadPath = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.download_directory);
            DownloadRequest.Builder downloadRequest = new DownloadRequest.Builder();
            Uri uri = Uri.parse(downloadUrl);
            com.coolerfall.download.Preconditions.checkNotNull(uri, "uri == null");

            downloadRequest.uri = uri;
            String scheme = uri.getScheme();
            // Any scheme other than http or https throws here. That happens after the dialog is
            // shown and is not caught in this method.
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                throw new IllegalArgumentException("url should start with http or https");
            }
            // The request is retried up to 5 times, 2 seconds apart, and progress is reported
            // about once a second.
            downloadRequest.retryTime = 5;

            File folder = new File(downloadPath);
            if (folder.exists() == false) {
                // mkdir creates only the last level, so the parent of the download directory must
                // already exist.
                folder.mkdir();
            }
            StringBuilder downloadFilePathBuilder = new StringBuilder();
            downloadFilePathBuilder.append(folder.getAbsolutePath() + File.separator);
            // The zip is saved under the download directory with folderName as its file name, so
            // an existing directory with that name is rejected below.
            downloadFilePathBuilder.append(folderName);

            String downloadFilePath = downloadFilePathBuilder.toString();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            com.coolerfall.download.Preconditions.checkNotNull(timeUnit, "unit == null");
            // Both intervals go through milliseconds and must fit in an int. Here retryInterval gets
            // 2000 and progressInterval gets 1000, so neither else-branch is reached.
            long millis = timeUnit.toMillis(2);
            if (millis <= Integer.MAX_VALUE) {
                downloadRequest.retryInterval = millis;

                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                com.coolerfall.download.Preconditions.checkNotNull(timeUnit2, "unit == null");
                long millis2 = timeUnit2.toMillis(1);
                if (millis2 <= Integer.MAX_VALUE) {
                    downloadRequest.progressInterval = millis2;

                    downloadRequest.priority = Priority.HIGH;
                    downloadRequest.allowedNetworkTypes = 1;


                    if (new File(downloadFilePath).isDirectory()) {
                        throw new IllegalArgumentException("destinationFilePath cannot be a directory");
                    }
                    downloadRequest.destinationFilePath = downloadFilePath;
                    downloadRequest.downloadCallback = new DownloadCallback() {
                        @Override
                        public void onStart(int downloadId, long totalBytes) {
                            Log.e("onStart: ", "");
                        }

                        @Override
                        public void onSuccess(int downloadId, String filePath) {
                            Log.e("onSuccess: ", "");
                            try {
                                Toast.makeText(VideoPlayActivity.this, "Downloaded successfully", Toast.LENGTH_LONG).show();
                                // The trailing separator makes extractAll write into the effect's
                                // folder, which is the same path the existence check in
                                // downloadVideo tests next time.
                                String destFolder = AppUtils.getEffectsFolder(VideoPlayActivity.this) + folderName + File.separator;

                                try {
                                    net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(filePath);
                                    if (zipFile.isEncrypted()) {
                                        zipFile.setPassword("");
                                    }
                                    zipFile.extractAll(destFolder);
                                    // Only reached when extraction succeeds; a failure shows the
                                    // toast and leaves the user on this screen.
                                    openEffect(effect);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(VideoPlayActivity.this, "The effect could not be unpacked", Toast.LENGTH_LONG).show();
                                }
                                boolean deleted = new File(filePath).delete();
                                new StringBuilder().append(" ").append(deleted);
                                downloadDialog.dismiss();
                            } catch (Error e) {
                                Log.e("IOEXCEPTION: ", e.toString());
                            }
                        }

                        @Override
                        public void onProgress(int downloadId, long downloadedBytes, long totalBytes) {
                            // An unknown total (0 or -1) gives no percent to show.
                            if (totalBytes <= 0)
                                return;
                            // Multiplying before dividing keeps whole-percent precision in integer
                            // math, and long avoids overflow. Example: 3,500,000 of 10,000,000
                            // bytes gives 350,000,000 / 10,000,000 = 35.
                            long progress = downloadedBytes * 100;
                            progress /= totalBytes;
                            Log.d("DOWNLOAD_PROGRESS"," " + progress);
                            int currentProgress = (int) progress;
                            // Animates from the previous percent to the new one, then stores the
                            // new one as the next start point.
                            downloadProgressBar.animateProgress(0, downloadProgress, currentProgress);
                            downloadProgress = currentProgress;

                        }

                        @Override
                        public void onFailure(int downloadId, int errorCode, String message) {
                            // Failure is only logged; the dialog stays open until the user presses
                            // cancel.
                            Log.e("Failed Download: ", message);
                        }

                        @Override
                        public void onRetry(int downloadId) {
                            Log.e("onRetry: ", "");
                        }
                    };
                    // Keeping the id is what lets the dialog's cancel paths stop this request.
                    downloadId = downloader.add(new DownloadRequest(downloadRequest, null));
                } else {
                    throw new IllegalArgumentException("interval too large");
                }
            } else {
                throw new IllegalArgumentException("interval too large");
            }
        }

    }

    /**
     * Used by both the back button and the system back key. It pauses and stops the player,
     * cancels every queued download, and clears the queue's internals so no worker keeps running.
     * It then releases the player, starts MainActivity and finishes this activity.
     */
    public void returnToMain() {
       pausePlayback();
        if (player != null) {
            player.setPlayWhenReady(false);
        }

        // Shut down the download queue
        if (downloader != null) {
            DownloadRequestQueue downloadThreadPool = downloader.downloadRequestQueue;

            if (downloadThreadPool != null) {
                // Cancels every request before the dispatchers stop, so none is left
                // half-processed in the queue.
                downloadThreadPool.cancelAll();
                if (downloadThreadPool.downloadQueue != null) {
                    downloadThreadPool.downloadQueue = null;
                }
                if (downloadThreadPool.dispatchers != null) {
                    downloadThreadPool.stop();
                    for (int i = 0; i < downloadThreadPool.dispatchers.length; i = i+ 1) {
                        downloadThreadPool.dispatchers[i] = null;
                    }
                    downloadThreadPool.dispatchers = null;
                }
                // After this, downloader has no queue, so any later call through
                // downloader.downloadRequestQueue would see null.
                downloader.downloadRequestQueue = null;
            }
        }
        if (player != null) {
            // false stops without resetting the player's state; release then frees its resources.
            player.stop(false);
            player.release();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Static entry point that loads the Facebook native ad on the given activity.
     */
    public static void requestNativeAd(VideoPlayActivity activity) {
        activity.loadNativeAd();
    }

    @Override
    public void onBackPressed() {
      returnToMain();
    }
    /**
     * Scans the effect's extracted folder off the main thread, then starts the player on the main
     * thread. Doing it in this order means initPlayer sees the final videoPath, which is either
     * the preview URL or the local output.mp4.
     */
    public class LoadVideoTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (effect != null) {
                // This is where folderName gets its value for the whole screen, including the
                // download and unzip paths.
                folderName = AppUtils.getFolderName(effect.getAssetName());
                File absoluteFile = new File(AppUtils.getEffectsFolder(VideoPlayActivity.this) + folderName);
                // Use an already extracted output video if there is one
                if (absoluteFile.exists()) {
                    // Only a file named exactly output.mp4 counts; if none is found, the preview
                    // URL stays in use.
                    for (File file : absoluteFile.listFiles()) {
                        if (file.getName().equals("output.mp4")) {
                            videoPath = file.getAbsolutePath();
                            break;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
          // Runs on the main thread, which ExoPlayer and the view calls in initPlayer need.
          initPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground; the icons flash as they do
        // for a manual pause.
        pausePlayback();

    }

    @SuppressLint("Range")
    public final boolean hasStoragePermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        // Clears pending posts on both handlers and releases the player if one was created.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }


    /**
     * When the player is null it does nothing at all, icons included. Otherwise the play icon
     * shows for about one second as feedback, then hides.
     */
    public void pausePlayback() {
        if (player != null) {
            pauseIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);

            player.setPlayWhenReady(false); // Pause playback

            new Handler().postDelayed(() -> playIcon.setVisibility(View.GONE), 1000);
        }
    }

    /**
     * Unlike pausePlayback, the icon change happens even with no player: the pause icon shows for
     * about one second.
     */
    public void resumePlayback()
    {
        playIcon.setVisibility(View.GONE);
        pauseIcon.setVisibility(View.VISIBLE);

        if (player != null)
            player.setPlayWhenReady(true); // Resume playback

        new Handler().postDelayed(() -> pauseIcon.setVisibility(View.GONE), 1000);
    }

    /**
     * Each call makes a new NativeAd and replaces the field before loading it.
     */
    public final void loadNativeAd() {
        nativeAd = new NativeAd(this, MoreAppActivity.nativeFbAdId);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("Facebook logggg","Native ad finished downloading all assets.");
            }
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Native ad failed to load
                Log.e("Facebook logggg","Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("Facebook logggg","Native ad is loaded and ready to be displayed!");
                // Ignores callbacks from an ad that has since been replaced by a newer
                // loadNativeAd call.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("Facebook logggg","Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("Facebook logggg","Native ad impression logged!");
            }
        });

        nativeAd.loadAd();
    }

    /**
     * Inflates a new ad unit into the download dialog's container, so it needs setupDownloadDialog
     * to have built the dialog. unregisterView comes first so the ad can be bound again, and each
     * call adds one more inflated view to the container. Only the title and the call-to-action
     * button are registered as clickable.
     */
    public final void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdContainer = (NativeAdLayout) downloadDialog.findViewById(R.id.native_ad_containers2);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unitmain, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);


        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the data
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // A missing call to action keeps the button's space but hides it (INVISIBLE), so the
        // layout doesn't shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


}

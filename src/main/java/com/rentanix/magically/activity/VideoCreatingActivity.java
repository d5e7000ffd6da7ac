/*
 * Lets the user replace the photos and music of a chosen effect template, previews the template
 * video, and renders a personalised MP4 with FFmpeg. onCreate builds the ad dialogs, loads the
 * FFmpeg binary and starts LoadDataTask. That task reads the template's folder for a preview
 * video, image files and a system_log JSON, and its onPostExecute sizes the player card and starts
 * looping playback. Photos come back through the system chooser and uCrop and replace one entry of
 * imagePaths, music comes back from AudioListActivity, and each change clears videoCreated.
 * buildFfmpegCommand builds arguments from the JSON, imagePaths and the music, runFfmpeg drives
 * the progress dialog, and prepareVideo passes outputPath to showCreatedVideo.
 */
package com.rentanix.magically.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.Util;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.EffectVideoApplication;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.utils.BaseActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaby;
import com.yalantis.ucrop.UCropActivity;

import app.ui.listeners.VideoCreatingNativeAdLoader;
import app.ui.listeners.VideoCreatingBottomNativeAdLoader;
import app.ui.listeners.VideoCreatingFailListener;
import app.ui.listeners.VideoCreatingFirstAdClosedListener;
import app.ui.listeners.VideoCreatingSecondAdClosedListener;
import app.ui.listeners.VideoCreatingInterstitialListener;
import app.ui.listeners.VideoCreatingBannerAdListener;
import app.ui.listeners.VideoCreatingRetryListener;
import app.imageselect.ImageSelectionAdapter;
import app.media.MediaItem;
import app.media.TemplateItem;
import app.util.AppUtils;
import d.i.b.b.a.c_2;
import d.i.b.b.a.k;
import d.i.b.b.h.a.b3;
import d.i.b.b.h.a.b9;
import d.i.b.b.h.a.d02;
import d.i.b.b.h.a.jz1;
import d.i.b.b.h.a.k02;
import d.i.b.b.h.a.k3;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is public and mutable, and the listener classes made in onCreate and the ad-loader
 * callbacks all receive this activity. Shared state such as pendingAction, videoCreated,
 * imagePaths and player can therefore be reached from those classes as well as from the methods
 * here.
 */
public class VideoCreatingActivity extends BaseActivity {

    /**
     * Horizontal list of the template's image slots, filled by imageAdapter from imagePaths.
     */
    public RecyclerView imageRecycler;

    /**
     * Tappable music button; its click runs the ad chain before opening AudioListActivity, and
     * applyMusicButtonStyle restyles it once a track has been chosen.
     */
    public FrameLayout musicView;
    public ImageView musicIcon;
    /**
     * Shows the name of selectedMedia after a track comes back under request code 11.
     */
    public TextView tvChangeMusic;
    /**
     * Overlay made visible by pausePlayer and hidden by resumePlayer, so it is on screen whenever
     * playback was paused through pausePlayer.
     */
    public RelativeLayout previewLayout;
    /**
     * playerParent is resized by setWideLayout or setTallLayout before it is made visible;
     * nextCard starts a render or reuses the last one.
     */
    public CardView playerParent, nextCard;
    public PlayerView playerView;
    /**
     * Lives inside progressDialog; runFfmpeg sets it between 0 and 100 from FFmpeg's time output,
     * and prepareVideo puts it back to 0 for the next run.
     */
    public CircleProgressView progressView;
    /**
     * Both dialogs are built once in onCreate and reused for the life of the activity; neither is
     * cancelable, so only their buttons or code close them.
     */
    public Dialog progressDialog, exitDialog;
    /**
     * Hidden until a track is picked, then made visible in the request-11 branch of
     * onActivityResult.
     */
    public LinearLayout musicSelectionLayout;

    /**
     * Crop ratio that startCrop passes to uCrop; 16:9 by default and switched to 9:16 by
     * setTallLayout, so cropped photos match the shape of the preview card.
     */
    public float aspectRatioX = 16, aspectRatioY = 9;
    /**
     * Position used by the seeks in setupPlayerListener; the ended-state handler sets it back to 0
     * before seeking.
     */
    public long playbackPosition = 0;
    /**
     * Each of the three handlers has all its pending callbacks and messages removed in onDestroy.
     */
    public Handler progressHandler = new Handler();
    /**
     * Set to a new timestamped path by every buildFfmpegCommand call; the next card checks the
     * file at this path before reusing it, and prepareVideo hands it on.
     */
    public String outputPath = "";
    /**
     * isPlaying starts true because initPlayer starts playback at once, and only the full-player
     * button flips it. videoCreated is set by a successful encode and cleared when a cropped image
     * or a new track comes back.
     */
    public boolean isPlaying = true, videoCreated;
    public Handler mainHandler = new Handler();

    /**
     * Holds the audio list's start_time extra; it is only added after -ss when selectedMedia is
     * set, and both are assigned together in the request-11 branch.
     */
    public String startTime = "";
    /**
     * 23 until LoadDataTask replaces it with template.duration; it is the divisor for the progress
     * percent and is sent to AudioListActivity as DURATION.
     */
    public int durationSeconds = 23;
    /**
     * Starts as template.videoUrl and becomes the absolute path of output.mp4 when the template
     * folder has one; initPlayer chooses a local or HTTP source from this string.
     */
    public String videoPath = "";

    public Handler handler = new Handler();


    /**
     * Points at the process-wide FFmpeg.instance, so every activity using that static shares one
     * object.
     */
    public FFmpeg ffmpeg;
    // Metadata Video
    public JSONObject systemLog;

    /**
     * Copied from BaseActivity.selectedTemplate in onCreate; that static must be set before this
     * activity starts, since videoUrl, assetName, duration and width are read from it with no null
     * check.
     */
    public TemplateItem template;

    /**
     * First and second links of the ad chain used by the next card, the music button and two
     * picker results; each gets its own id, request and closed-listener in onCreate.
     */
    public d.i.b.b.a.g_2 interstitialAd1;
    public d.i.b.b.a.g_2 interstitialAd2;
    /**
     * Third link of the ad chain, tried only after both Google interstitials, and shown only when
     * isAdLoaded is true.
     */
    public InterstitialAd fbInterstitialAd;
    public LinearLayout bannerContainer;

    /**
     * 1 when the next card started the ad chain, 2 when the music button did, 0 after an image or
     * music result; it is written before the chain runs, so its value is already in place
     * whichever ad, if any, is shown.
     */
    public int pendingAction = 0;

    public d.i.b.b.a.n.g_2 unifiedNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_creating);
        // Keeps the screen on while this window is visible, so the display stays lit through a
        // long preview or encode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The first Google interstitial gets googleInterstitialId, a fresh request and
        // VideoCreatingFirstAdClosedListener; the next block does the same for the backup id with
        // VideoCreatingSecondAdClosedListener.
        interstitialAd1 = new d.i.b.b.a.g_2(this);
        interstitialAd1.a(MoreAppActivity.googleInterstitialId);
        d.i.b.b.a.d_2 adRequest1 = new d.i.b.b.a.d_2.a_2().a();
        interstitialAd1.a.a(adRequest1.a);
        interstitialAd1.a(new VideoCreatingFirstAdClosedListener(this));

        interstitialAd2 = new d.i.b.b.a.g_2(this);
        interstitialAd2.a(MoreAppActivity.googleInterstitialBackupId);
        d.i.b.b.a.d_2 adRequest2 = new d.i.b.b.a.d_2.a_2().a();
        interstitialAd2.a.a(adRequest2.a);
        interstitialAd2.a(new VideoCreatingSecondAdClosedListener(this));

        // The Facebook interstitial starts loading at once, and its listener is attached right
        // after loadAd is called.
        fbInterstitialAd = new InterstitialAd(this, MoreAppActivity.interstitialAdId);
        fbInterstitialAd.loadAd();
        fbInterstitialAd.setAdListener(new VideoCreatingInterstitialListener(this));

        bannerContainer = (LinearLayout) findViewById(R.id.banner_container11);
        // bannerAd1 is sized, given bannerAdUnitId and sent a request; bannerAd2 is only
        // constructed, and both are handed to VideoCreatingBannerAdListener, which is attached to
        // bannerAd1.
        AdView bannerAd1 = new AdView(this);
        bannerAd1.setAdSize(d.i.b.b.a.e_2.m);
        bannerAd1.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        bannerAd1.a(new d.i.b.b.a.d_2.a_2().a());
        com.facebook.ads.AdView bannerAd2 = new com.facebook.ads.AdView(this, MoreAppActivity.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        bannerAd1.setAdListener(new VideoCreatingBannerAdListener(this, bannerAd1, bannerAd2));

        tvChangeMusic = (TextView) findViewById(R.id.tv_change_music);
        RelativeLayout playerLayout = (RelativeLayout) findViewById(R.id.rl_video_player);
        imageRecycler = (RecyclerView) findViewById(R.id.rv_image_selection);
        musicView = (FrameLayout) findViewById(R.id.fl_music_view);
        playerParent = (CardView) findViewById(R.id.cv_player_parent);
        musicIcon = (ImageView) findViewById(R.id.iv_musicc);
        playerView = (PlayerView) findViewById(R.id.pv_video_player);
        previewLayout = (RelativeLayout) findViewById(R.id.rl_video_preview);
        musicSelectionLayout = (LinearLayout) findViewById(R.id.ll_music_selection);
        Button playerButton = (Button) findViewById(R.id.bt_full_player);
        ImageView backPress = (ImageView) findViewById(R.id.ib_icon_back);
        nextCard = (CardView) findViewById(R.id.cv_nextcreate);

        // videoPath starts as the template's remote URL and may be swapped for a local file path
        // by LoadDataTask before the player is built.
        template = BaseActivity.selectedTemplate;
        videoPath = template.videoUrl;

        // Both dialogs must exist before LoadDataTask finishes or an encode starts, because
        // runFfmpeg and prepareVideo use progressDialog and progressView without null checks.
        createProgressDialog();
        createExitDialog();
        // shared FFmpeg instance
        Context applicationContext = getApplicationContext();
        // FFmpeg.instance is created at most once per process, with the application context rather
        // than this activity, and later activities reuse the same object.
        if (FFmpeg.instance == null) {
            FFmpeg.instance = new FFmpeg(applicationContext);
        }
        ffmpeg = FFmpeg.instance;
        // Loads the FFmpeg binary before any command can run; a failure here is only logged.
        loadFfmpegLibrary();
        // Must run before LoadDataTask, because onPostExecute calls imageAdapter.setImages on the
        // adapter created in setupImageList.
        setupImageList();
        // Reads the template folder off the main thread. The player is only built in
        // onPostExecute, so player stays null until then, which is why the dialog buttons and
        // pause methods check it.
        new LoadDataTask().execute();


        // The back icon and the system back key both open the exit dialog instead of finishing the
        // activity.
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // Toggles playback from this button; isPlaying is flipped after the call, so it records
        // the state just set. Pauses made elsewhere do not change the flag.
        playerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pausePlayer();
                } else {
                    resumePlayer();
                }
                isPlaying = !isPlaying;
            }
        });

        nextCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks a render request, then tries interstitialAd1, interstitialAd2 and the
                // Facebook interstitial in that order; the render path runs only in the final else
                // branch, when none of the three is shown here.
                pendingAction = 1;
                if (interstitialAd1.a())
                    interstitialAd1.a.c();
                else if (interstitialAd2.a())
                    interstitialAd2.a.c();
                else if (fbInterstitialAd.isAdLoaded())
                    fbInterstitialAd.show();
                else {
                    // A finished encode is reused until an image or the music changes, and only
                    // while its file is still there (Download moves it); otherwise a new one is built.
                    if (videoCreated && new File(outputPath).exists()) {
                        prepareVideo();
                    } else {
                        buildFfmpegCommand();
                    }
                }
            }
        });

        musicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a music request; the ads are tried in the same order as for the next card.
                pendingAction = 2;
                if (interstitialAd1.a())
                    interstitialAd1.a.c();
                else if (interstitialAd2.a())
                    interstitialAd2.a.c();
                else if (fbInterstitialAd.isAdLoaded())
                    fbInterstitialAd.show();
                else {
                    // openAudioList only runs here when no interstitial is shown.
                    openAudioList();
                }
            }
        });

    }


    /**
     * Builds the leave-confirmation dialog, starts a Google native ad request for it and wires its
     * two buttons. Each builder step has its own try, so a RemoteException in one step is logged
     * and the later steps still run. VideoCreatingBottomNativeAdLoader and
     * VideoCreatingRetryListener are the two callbacks passed to the builder; createProgressDialog
     * repeats the same steps with its own pair.
     */
    public void createExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_go_back);

        // Google native ad for the exit dialog
        String adUnitId = MoreAppActivity.nativeAdUnitId;
        // Throws a NullPointerException with this message if the context is null; the argument
        // here is this activity.
        Preconditions.checkNotNull(this, "context cannot be null");
        // A builder is made for nativeAdUnitId with this activity as context; the steps below
        // register the callbacks and options on it.
        k02 builder = d02.j.b.a(this, adUnitId, new b9());
        VideoCreatingBottomNativeAdLoader adLoadedListener = new VideoCreatingBottomNativeAdLoader(this);
        try {
            builder.a(new k3(adLoadedListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
        }
        k.a_2 videoOptionsBuilder = new k.a_2();
        videoOptionsBuilder.a = true;
        k nativeVideoOptions = videoOptionsBuilder.a();
        d.i.b.b.a.n.b_2.a_2 adOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
        adOptionsBuilder.e = nativeVideoOptions;
        d.i.b.b.a.n.b_2 adOptions = adOptionsBuilder.a();
        try {
            builder.a(new zzaby(adOptions));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
        }
        VideoCreatingRetryListener failListener = new VideoCreatingRetryListener(this);
        try {
            builder.a(new jz1(failListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(this, builder.m0());
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // A null adLoader means the build step above failed; the dialog still works, but no ad is
        // requested for it.
        if (adLoader != null)
            adLoader.a(new d.i.b.b.a.d_2.a_2().a());

        // Back presses and outside touches do not close it, so the player stays paused until one
        // of the two buttons is tapped.
        exitDialog.setCancelable(false);

        Button negativeButton = (Button) exitDialog.findViewById(R.id.bt_cancel);
        // Cancel closes the dialog and resumes the playback that showExitDialog paused; player is
        // null if the dialog opens before LoadDataTask has finished.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                if (player != null)
                    player.setPlayWhenReady(true);
            }
        });

        Button positiveButton = (Button) exitDialog.findViewById(R.id.bt_yes);
        // Yes closes the dialog first, then cancelAndExit stops the player and finishes the
        // activity.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                cancelAndExit();
            }
        });
    }


    /**
     * Builds the render dialog with the same native-ad steps as createExitDialog, but with
     * VideoCreatingNativeAdLoader and VideoCreatingFailListener as callbacks. It also finds
     * progressView, which runFfmpeg updates during an encode.
     */
    public void createProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_creating_video);

        // Google native ad for the progress dialog
        String adUnitId = MoreAppActivity.nativeAdUnitId;
        Preconditions.checkNotNull(this, "context cannot be null");
        k02 builder = d02.j.b.a(this, adUnitId, new b9());
        VideoCreatingNativeAdLoader adLoadedListener = new VideoCreatingNativeAdLoader(this);
        try {
            builder.a(new k3(adLoadedListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to add google native ad listener", e);
        }
        k.a_2 videoOptionsBuilder = new k.a_2();
        videoOptionsBuilder.a = true;
        k nativeVideoOptions = videoOptionsBuilder.a();
        d.i.b.b.a.n.b_2.a_2 adOptionsBuilder = new d.i.b.b.a.n.b_2.a_2();
        adOptionsBuilder.e = nativeVideoOptions;
        d.i.b.b.a.n.b_2 adOptions = adOptionsBuilder.a();
        try {
            builder.a(new zzaby(adOptions));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to specify native ad options", e);
        }
        VideoCreatingFailListener failListener = new VideoCreatingFailListener(this);
        try {
            builder.a(new jz1(failListener));
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(this, builder.m0());
        } catch (RemoteException e) {
            d.i.b.b.d.m.u.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null)
            adLoader.a(new d.i.b.b.a.d_2.a_2().a());


        // Not cancelable, so it stays up until runFfmpeg's onSuccess or onFailure dismisses it.
        progressDialog.setCancelable(false);
        progressView = (CircleProgressView) progressDialog.findViewById(R.id.circleView);
        // The listener is empty; progress only reaches the view through setValue calls from
        // runFfmpeg and prepareVideo.
        progressView.setOnProgressChangedListener(new CircleProgressView.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(float value) {
            }
        });
    }

    /**
     * Asks the shared FFmpeg instance to load its binary; the handler only logs the outcome.
     * FFmpegNotSupportedException, thrown by loadBinary itself, is caught and logged, so onCreate
     * carries on either way.
     */
    public void loadFfmpegLibrary() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Log.e("Fail to Load Libarary", "sdsf");
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    Log.e("Sucess to Load Libarary", "sdsf");

                }
            });
        } catch (FFmpegNotSupportedException e) {
            Log.e("Fail to Load Libarary", "" + e);

        }
    }


    /**
     * player is only assigned in initPlayer, so it is null until LoadDataTask's onPostExecute
     * runs; pausePlayer, resumePlayer and the dialog buttons check for that.
     */
    public SimpleExoPlayer player;
    public TrackSelector trackSelector;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    public MediaSource mediaSource;

    /**
     * Builds a SimpleExoPlayer, binds it to playerView and plays videoPath on a loop. It runs
     * after the layout method has sized playerParent, so the video appears in a card of the right
     * shape.
     */
    public void initPlayer() {
        try {
            // 1. Create a default TrackSelector
            BandwidthMeter bandwidthMeter = new BandwidthMeter() {
                @Override
                public void addEventListener(Handler arg0, BandwidthMeter.EventListener arg1) {
                }

                @Override
                public void removeEventListener(BandwidthMeter.EventListener arg0) {
                }

                @Override
                public TransferListener getTransferListener() {
                    return null;
                }

                @Override
                public long getBitrateEstimate() {
                    return 0;
                }
            };
            // The bandwidth meter passed in has no listeners and reports an estimate of 0, so
            // AdaptiveTrackSelection gets no bandwidth data from it.
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            // 2. Create the player
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception exception) {
            // If the player cannot be created, the exception is only logged and player stays null.
            String errorString = "exp_player";
            Log.e("videoActivity", errorString + exception.toString());
        }

        // Produces DataSource instances through which media data is loaded.
        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        // Produces Extractor instances for parsing the media data.
        extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.

        Uri uri = Uri.parse(videoPath);
        // The URI string is tested as a file path: a plain path such as the output.mp4 found by
        // LoadDataTask exists as a File and is read through DefaultDataSourceFactory, while a web
        // URL never exists on disk and goes through the HTTP factory above.
        File file = new File(uri.toString());
        if (file.exists()) {
            DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, "ua");
            mediaSource = new ExtractorMediaSource(uri, factory, new DefaultExtractorsFactory(), null, null);
        } else {
            mediaSource = new ExtractorMediaSource(Uri.parse(videoPath), dataSourceFactory, extractorsFactory, null, null);
        }
        playerView.setPlayer(player);
        // resetPosition true and resetState false are passed with the source.
        player.prepare(mediaSource, true, false);
        // repeat all
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Playback starts as soon as the player is ready, which matches isPlaying starting as
        // true.
        player.setPlayWhenReady(true);
        // setupPlayerListener seeks and prepares again, so it needs player and mediaSource, which
        // are both set just above.
        setupPlayerListener();

    }

    /**
     * Attaches a listener that logs most events and, when playback ends, seeks back to the start
     * and plays again. It then seeks to windowIndex and playbackPosition and prepares mediaSource
     * once more.
     */
    public void setupPlayerListener() {
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("PlayerABC", "onLoadingChanged");
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Log.d("PlayerABC", "onTimelineChanged");

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("PlayerABC", "onPlayerError");

            }

            @Override
            public void onSeekProcessed() {
                Log.d("PlayerABC", "onSeekProcessed");

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d("PlayerABC", "onPlaybackParametersChanged");

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d("PlayerABC", "onRepeatModeChanged");

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d("PlayerABC", "onShuffleModeEnabledChanged");


            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroup, TrackSelectionArray trackSelection) {
                Log.d("PlayerABC", "onTracksChanged");

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only Error subclasses are caught here, not exceptions.
                try {
                    if (player != null) {

                        // The values are ExoPlayer's state constants: 1 idle, 2 buffering, 3
                        // ready, 4 ended; only the ended state does anything.
                        switch (playbackState) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:

                                break;

                            case 4:
                                // playback ended: restart from the beginning
                                if (player == null) {
                                    return;
                                }
                                // Setting the shared playbackPosition to 0 also makes later seeks
                                // in this class start from the beginning.
                                playbackPosition = 0;
                                player.seekTo(windowIndex, playbackPosition);
                                player.setPlayWhenReady(true);
                                break;
                        }
                    }
                } catch (Error e) {
                    Log.e("ERROR", e.getMessage().toString());
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("PlayerABC", "onPositionDiscontinuity");

            }
        };
        // register the listener with the player
        player.verifyApplicationThread();
        // The listener is added straight to the wrapped player's listeners collection, after
        // verifyApplicationThread has checked the calling thread.
        player.player.listeners.add(listener);
        // Seeks to windowIndex, which is 0, and playbackPosition, which is 0 unless changed
        // elsewhere.
        player.seekTo(windowIndex, playbackPosition);
        player.prepare(mediaSource, true, false);
    }



    /**
     * Reads the template's unpacked folder on a background thread, then on the main thread picks
     * the layout, builds the player and fills the image list. Fields written in doInBackground are
     * read in onPostExecute, and AsyncTask makes those writes visible to it.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // folderName is also used later by buildFfmpegCommand to find the template's video
            // inputs.
            folderName = AppUtils.getFolderName(template.getAssetName());
            durationSeconds = (template.duration);
            // When the folder is missing nothing is read: imagePaths stays empty, videoPath keeps
            // the template URL and systemLog stays null.
            outputDir = new File(AppUtils.getEffectsFolder(VideoCreatingActivity.this) + folderName);
            if (outputDir.exists()) {
                // listFiles returns names in no set order, so imagePaths follows whatever order
                // the listing gives, and buildFfmpegCommand pairs images entry i with
                // imagePaths.get(i).
                File[] files = outputDir.listFiles();
                for (File file : files) {
                    // output.mp4 must match exactly; the other two checks are substring matches
                    // tested in order, so a name containing both image and system_log is treated
                    // as an image.
                    if (file.getName().equals("output.mp4")) {
                        videoPath = file.getAbsolutePath();
                    } else if (file.getName().contains("image")) {
                        imagePaths.add(file.getAbsolutePath());
                    } else if (file.getName().contains("system_log")) {
                        // A read or parse failure is logged and systemLog keeps its previous
                        // value; if it stays null, buildFfmpegCommand later hits an exception,
                        // logs it and starts nothing.
                        try {
                            String content = AppUtils.readFile(file.getAbsolutePath());
                            JSONObject jsonObj = new JSONObject(content);
                            systemLog = jsonObj;
                            Log.e("JSONObject", "" + systemLog);
                        } catch (Throwable tx) {
                            Log.e("JSONParser>>>", Log.getStackTraceString(tx));
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Left through the exit dialog before the load finished: no player is made.
            if (isFinishing())
                return;
            // A template width of 540 selects the portrait layout and 9:16 crops; any other width
            // uses the 16:9 layout.
            if (template.width == 540) {
                setTallLayout();
            } else {
                setWideLayout();
            }
            // The layout is set before the player is built, so playerParent already has its final
            // size.
            initPlayer();
            // With no image files found, setImages is not called and the adapter keeps its
            // starting contents.
            if (imagePaths.size() > 0) {
                imageAdapter.setImages(imagePaths);
            }
        }

    }

    /**
     * Sets up the image list: the constructor's orientation 1 is replaced by HORIZONTAL on the
     * next line, so the list scrolls sideways.
     */
    public void setupImageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(layoutManager);
        // The adapter receives this activity.
        imageAdapter = new ImageSelectionAdapter(this);
        imageRecycler.setAdapter(imageAdapter);
    }

    /**
     * imagePaths holds the absolute paths of the template's images; crop results replace entries
     * in place by imageIndex, and buildFfmpegCommand reads them by position.
     */
    public ImageSelectionAdapter imageAdapter;
    public ArrayList<String> imagePaths = new ArrayList<>();

    public String folderName = "";
    public File outputDir;
    /**
     * Null means no music has been picked: the command then uses the c array and adds no audio
     * input. Once set, the p array is used along with an -ss and -i pair for its path.
     */
    public MediaItem selectedMedia;
    /**
     * Only 0 is ever used here, since the player has a single media source.
     */
    public int windowIndex = 0;

    /**
     * Turns systemLog into one FFmpeg argument list and starts it. The order is: each
     * initial_inputs entry's prefix, its file and its postfix; each images entry's prefix,
     * imagePaths.get(i) and its postfix; the app mark input; the music input if one was chosen;
     * the arrays under m, r, n, o, then c or p, then g, d, f, l, q and s, each passed through
     * replaceFilterTokens; and a fixed tail ending in outputPath. Any exception, such as a missing
     * key or too few images, is logged and nothing runs.
     */
    public void buildFfmpegCommand() {
        List<String> command = new ArrayList<>();
        // yyyyMMddhhmmssa uses a 12-hour clock plus an AM/PM marker in the default locale, so
        // 3:05:09 PM gives a name ending in 030509PM, and outputPath becomes the output folder
        // plus that text plus .mp4.
        DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault());
        String timestamp = timestampFormat.format(Calendar.getInstance().getTime());
        outputPath = AppUtils.getOutputFolder(this) + timestamp + ".mp4";
        try {
            JSONArray videoInputs = systemLog.getJSONArray("initial_inputs");
            for (int i = 0; i < videoInputs.length(); i++) {
                JSONObject videoObj = videoInputs.getJSONObject(i);
                JSONArray prefix = videoObj.getJSONArray("prefix");
                // An empty prefix array adds nothing; the length check only skips the loop.
                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        String data = prefix.getString(j);
                        command.add(data);
                    }
                }
                String videoFolder = AppUtils.getEffectsFolder(this) + folderName;
                // Each video input is found by its JSON name inside the template folder, joined
                // with File.separator.
                String videoFileName = videoFolder + File.separator + videoObj.getString("name");
                command.add(videoFileName);
                JSONArray postfix = videoObj.getJSONArray("postfix");
                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        String data = postfix.getString(j);
                        command.add(data);
                    }
                }
            }

            JSONArray imageInputs = systemLog.getJSONArray("images");
            for (int i = 0; i < imageInputs.length(); i++) {
                JSONObject videoObj = imageInputs.getJSONObject(i);
                JSONArray prefix = videoObj.getJSONArray("prefix");
                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        String data = prefix.getString(j);
                        command.add(data);

                    }
                }

                // The i-th images entry uses the i-th path, so imagePaths must hold at least as
                // many paths as there are entries; with fewer, get throws and the catch below
                // stops the whole command.
                String imageName = imagePaths.get(i);
                command.add(imageName);
                JSONArray postfix = videoObj.getJSONArray("postfix");
                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        String data = postfix.getString(j);
                        command.add(data);
                    }
                }
            }

            // The app mark file is added as its own -i input after all images and before any
            // music.
            String appmark = AppUtils.getEffectsFolder(this) + getString(R.string.app_mark);
            command.add("-i");
            command.add(appmark);

            // Placed before -i, -ss seeks only the music input, so the audio starts startTime into
            // the chosen track.
            if (selectedMedia != null) {
                command.add("-ss");
                command.add(startTime);
                command.add("-i");
                command.add(selectedMedia.path);
            }

            JSONArray setupM = systemLog.getJSONArray("m");
            if (setupM.length() > 0) {
                for (int j = 0; j < setupM.length(); j++) {
                    String data = setupM.getString(j);
                    // Placeholders are swapped before the argument is added; for example
                    // "{system}" becomes "-filter_complex" and "{dashcode}" becomes "-map".
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }


            JSONArray setupR = systemLog.getJSONArray("r");
            if (setupR.length() > 0) {
                for (int j = 0; j < setupR.length(); j++) {
                    String data = setupR.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }


            JSONArray setupN = systemLog.getJSONArray("n");
            if (setupN.length() > 0) {
                for (int j = 0; j < setupN.length(); j++) {
                    String data = setupN.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }

            JSONArray setupO = systemLog.getJSONArray("o");
            if (setupO.length() > 0) {
                for (int j = 0; j < setupO.length(); j++) {
                    String data = setupO.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }

            // Exactly one of the c and p arrays is added, chosen by whether a track has been
            // picked.
            if (selectedMedia == null) {
                JSONArray setupCM = systemLog.getJSONArray("c");
                if (setupCM.length() > 0) {
                    for (int j = 0; j < setupCM.length(); j++) {
                        String data = setupCM.getString(j);
                        data = replaceFilterTokens(data);
                        command.add(data);
                    }
                }
            } else {
                JSONArray setupCA = systemLog.getJSONArray("p");
                if (setupCA.length() > 0) {
                    for (int j = 0; j < setupCA.length(); j++) {
                        String data = setupCA.getString(j);
                        data = replaceFilterTokens(data);
                        command.add(data);
                    }
                }
            }

            JSONArray setupRA = systemLog.getJSONArray("g");
            if (setupRA.length() > 0) {
                for (int j = 0; j < setupRA.length(); j++) {
                    String data = setupRA.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }

            JSONArray setupSARATIO = systemLog.getJSONArray("d");
            if (setupSARATIO.length() > 0) {
                for (int j = 0; j < setupSARATIO.length(); j++) {
                    String data = setupSARATIO.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }

            JSONArray setupPTS = systemLog.getJSONArray("f");
            if (setupPTS.length() > 0) {
                for (int j = 0; j < setupPTS.length(); j++) {
                    String data = setupPTS.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }

            JSONArray setupALPHAFADE = systemLog.getJSONArray("l");
            if (setupALPHAFADE.length() > 0) {
                for (int j = 0; j < setupALPHAFADE.length(); j++) {
                    String data = setupALPHAFADE.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }
            JSONArray setupQ = systemLog.getJSONArray("q");
            if (setupQ.length() > 0) {
                for (int j = 0; j < setupQ.length(); j++) {
                    String data = setupQ.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }
            JSONArray setupS = systemLog.getJSONArray("s");
            if (setupS.length() > 0) {
                for (int j = 0; j < setupS.length(); j++) {
                    String data = setupS.getString(j);
                    data = replaceFilterTokens(data);
                    command.add(data);
                }
            }

            // Fixed tail: global headers, the ultrafast video preset, and outputPath as the last
            // argument, which FFmpeg treats as the output file.
            command.add("-flags");
            command.add("+global_header");
            command.add("-preset:v");
            command.add("ultrafast");
            command.add(outputPath);
            String[] commandArray = new String[command.size()];
            commandArray = command.toArray(commandArray);
            // The encode reports back through the callbacks set in runFfmpeg; the progress dialog
            // is shown and playback paused right after the command is handed over.
            runFfmpeg(commandArray);
            showProgressDialog();
            pausePlayer();
        } catch (Exception throwable) {
            Log.e("JSONParser>>>", Log.getStackTraceString(throwable));
        }
    }

    /**
     * Swaps each placeholder word in the template's JSON for the FFmpeg option or filter name
     * written next to it. String.replace changes every occurrence, and text with no placeholder
     * passes through unchanged. For example "[0]{sarlog}=1[a]" becomes "[0]setsar=1[a]", and
     * "{scancode}" inside a filter string becomes "fade".
     */
    public String replaceFilterTokens(String command) {
        command = command.replace("{system}", "-filter_complex");
        command = command.replace("{systembeta}", "alphamerge");
        command = command.replace("{sarlog}", "setsar");
        command = command.replace("{alphaversion}", "zoompan");
        command = command.replace("{scancode}", "fade");
        command = command.replace("{syscon}", "concat");
        command = command.replace("{logdash}", "overlay");
        command = command.replace("{dashcode}", "-map");
        return command;
    }

    /**
     * Runs a command on the shared FFmpeg instance. The callbacks update progressView, set
     * videoCreated on success, close the dialog on success or failure, and call prepareVideo from
     * onFinish. If a command is already running, FFmpegCommandAlreadyRunningException is caught
     * and this command's callbacks never fire.
     */
    public void runFfmpeg(String[] command) {
        try {
            ffmpeg.execute(command, new FFmpegExecuteResponseHandler() {

                @Override
                public void onFailure(String logMessage) {
                    // On failure only the dialog closes; videoCreated keeps its old value.
                    progressDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    // prepareVideo is called from onFinish, not from onSuccess.
                    prepareVideo();
                }

                @Override
                public void onProgress(String message) {
                    // read the current "time=" value from the FFmpeg output
                    Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                    Scanner sc = new Scanner(message);
                    // The pattern's lookbehind takes the digits, colons and dots right after
                    // time=, so "time=00:01:05.40" yields "00:01:05.40"; horizon 0 searches the
                    // whole message, and a message without time= gives null and is ignored.
                    String matchedString = sc.findWithinHorizon(pattern, 0);

                    if (matchedString != null) {
                        String[] timeArr = matchedString.split(":");
                        // Skipped when durationSeconds is 0, which avoids dividing by zero.
                        if (durationSeconds != 0) {
                            // Hours, minutes and seconds become seconds: 00:00:11.50 gives 0*3600
                            // + 0*60 + 11.5 = 11.5, which with durationSeconds 23 is 50 percent;
                            // values past the duration are capped at 100.
                            float progress = Integer.parseInt(timeArr[0]) * 3600 + Integer.parseInt(timeArr[1]) * 60 + Float.parseFloat(timeArr[2]);
                            float percent = (progress / durationSeconds) * 100;
                            if (percent > 100)
                                percent = 100;
                            progressView.setValue(percent);
                        }
                    }
                }

                @Override
                public void onSuccess(String message) {
                    // Lets the next card reuse this output until a new crop or track clears the
                    // flag.
                    videoCreated = true;
                    progressDialog.dismiss();
                }

                @Override
                public void onStart() {
                    Log.e(" FFMPEG onStart :", "data");
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // FFmpeg is already running; ignored
        }
    }

    /**
     * Sends durationSeconds as DURATION and waits for request code 11, which onActivityResult
     * handles.
     */
    public void openAudioList() {
        Intent intent = new Intent(this, AudioListActivity.class);
        intent.putExtra("DURATION", durationSeconds);
        startActivityForResult(intent, 11);
    }


    /**
     * Stores the slot in imageIndex before opening a chooser for any image type; the pick arrives
     * as request code 1.
     */
    public void openImagePicker(int index) {
        imageIndex = index;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(android.content.Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    /**
     * Slot being replaced; it is read twice later, by startCrop for the file name and by the
     * request-69 branch for the list position.
     */
    public int imageIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result is dropped for every request code.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Picker result: the chosen URI goes to uCrop, and a null URI shows a toast instead.
            // The ad chain then runs with pendingAction 0, right after the crop screen is
            // launched.
            case 1:
                Uri imageUri = intent.getData();
                if (imageUri != null) {
                    startCrop(imageUri);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_LONG).show();
                }


                pendingAction = 0;
                if (interstitialAd1.a())
                    interstitialAd1.a.c();
                else if (interstitialAd2.a())
                    interstitialAd2.a.c();
                else if (fbInterstitialAd.isAdLoaded())
                    fbInterstitialAd.show();

                break;
            // uCrop result; 69 is the request code startCrop uses. The cropped file's path
            // replaces imagePaths at imageIndex, a media-scan broadcast registers the file, and
            // videoCreated is cleared so the next render is rebuilt.
            case 69:

                // uCrop returns the cropped file's URI under this extra key; a null value leaves
                // the list unchanged.
                final Uri resultUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

                if (resultUri != null) {
                    String originalPath = resultUri.getPath();
                    File file = new File(originalPath);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                    // Remove then add at the same index keeps the list's length and order; with
                    // three paths and imageIndex 1, only the middle entry changes.
                    imagePaths.remove(imageIndex);
                    imagePaths.add(imageIndex, originalPath);
                    // The adapter gets the same list object before it is told to redraw.
                    imageAdapter.images = imagePaths;
                    imageAdapter.notifyDataSetChanged();
                    videoCreated = false;
                }

                break;
            // Audio result: only start_time travels in the intent, while the track comes from the
            // static AudioListActivity.selectedAudio, which must already be set because
            // selectedMedia.name is read without a null check.
            case 11:
                startTime = intent.getStringExtra("start_time");


                selectedMedia = AudioListActivity.selectedAudio;
                // A new track makes any earlier render stale, so the next card builds a fresh
                // command.
                videoCreated = false;
                musicSelectionLayout.setVisibility(View.VISIBLE);
                tvChangeMusic.setText(selectedMedia.name);

                applyMusicButtonStyle();

                pendingAction = 0;
                if (interstitialAd1.a())
                    interstitialAd1.a.c();
                else if (interstitialAd2.a())
                    interstitialAd2.a.c();
                else if (fbInterstitialAd.isAdLoaded())
                    fbInterstitialAd.show();

                break;
            default:
                break;
        }

    }

    /**
     * Launches UCropActivity with the input URI, output URI and aspect ratio under the extra keys
     * uCrop reads; the result comes back as request 69. The output name comes from imageIndex, so
     * slot 2 writes image2.png in the output folder, and cropping the same slot again overwrites
     * that file.
     */
    public void startCrop(Uri uri) {
        Uri destinationUri = Uri.parse(AppUtils.getOutputFolder(this) + "image" + String.valueOf(imageIndex) + ".png");

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 69);
    }


    /**
     * nativeAd is shared by loadNativeAd and loadNativeExitAd; each call replaces it with a new
     * request.
     */
    public NativeAd nativeAd;
    public LinearLayout adContentView;
    public NativeAdLayout nativeAdLayout;

    /**
     * Static entry points that take the activity as an argument; each only starts the matching
     * Facebook native load.
     */
    public static void requestExitFbNativeAd(VideoCreatingActivity activity) {
        activity.loadNativeExitAd();
    }

    public static void requestProgressFbNativeAd(VideoCreatingActivity activity) {
        activity.loadNativeAd();
    }

    /**
     * Loads a Facebook native ad for the progress dialog. Because nativeAd is shared with
     * loadNativeExitAd and onAdLoaded ignores any ad that is no longer the field's value, only the
     * later of two overlapping loads fills its dialog.
     */
    public final void loadNativeAd() {
        nativeAd = new NativeAd(this, MoreAppActivity.nativeFbAdId);

        // Set a listener to get notified when the ad was loaded.
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("Facebook logggg", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("Facebook logggg", "Native ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");
                // An ad from a request that has since been replaced fails this check and is
                // dropped.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateProgressFbAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Facebook logggg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Facebook logggg", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Same steps as loadNativeAd, but a loaded ad goes into the exit dialog through
     * populateExitFbAd.
     */
    public final void loadNativeExitAd() {
        nativeAd = new NativeAd(this, MoreAppActivity.nativeFbAdId);

        // Set a listener to get notified when the ad was loaded.
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("Facebook logggg", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("Facebook logggg", "Native ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");
                // Same stale-ad check as in loadNativeAd, against the shared field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateExitFbAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Facebook logggg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Facebook logggg", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Inflates ad_unitmain into the progress dialog's native_ad_containers3 and binds the Facebook
     * ad to it. The view is inflated with attachToRoot false and then added by hand; adContentView
     * and nativeAdLayout are also overwritten by populateExitFbAd.
     */
    public final void populateProgressFbAd(NativeAd nativeAd) {
        // Detaches the ad from any view it was registered with before it is registered again
        // below.
        nativeAd.unregisterView();

        nativeAdLayout = (NativeAdLayout) progressDialog.findViewById(R.id.native_ad_containers3);

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);

        adContentView = (LinearLayout) inflater.inflate(R.layout.ad_unitmain, nativeAdLayout, false);
        nativeAdLayout.addView(adContentView);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adContentView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adContentView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adContentView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adContentView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adContentView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adContentView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adContentView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adContentView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Same binding as populateProgressFbAd, but into native_ad_containers4 inside exitDialog.
     */
    public final void populateExitFbAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdLayout = (NativeAdLayout) exitDialog.findViewById(R.id.native_ad_containers4);

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);

        adContentView = (LinearLayout) inflater.inflate(R.layout.ad_unitmain, nativeAdLayout, false);
        nativeAdLayout.addView(adContentView);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adContentView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adContentView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adContentView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adContentView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adContentView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adContentView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adContentView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adContentView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Binds a Google unified native ad into adView: every asset view is registered by id first,
     * then each is filled or hidden, and setNativeAd is called last, once all views are in place.
     * A null asset hides its view with INVISIBLE so the layout keeps its shape, except the icon,
     * which uses GONE.
     */
    public final void populateProgressUnifiedAd(d.i.b.b.a.n.g_2 unifiedAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedAd.e());
        // unifiedAd.c() fills the body view; the headline above is set with no null check.
        if (unifiedAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedAd.c());
        }
        if (unifiedAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedAd.d());
        }
        b3 adImpl = (b3) unifiedAd;
        // A null adImpl.c collapses the icon view with GONE; otherwise its b member becomes the
        // icon drawable.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedAd.f());
        }
        if (unifiedAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedAd.h());
        }
        if (unifiedAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedAd.g().floatValue());
            // The rating is applied before the view is made visible.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is registered and filled.
        adView.setNativeAd(unifiedAd);
        // When videoController.a() returns true, an empty callback object is attached.
        d.i.b.b.a.j videoController = unifiedAd.i();
        if (videoController.a()) {
            videoController.a(new d.i.b.b.a.j.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }

    /**
     * The body matches populateProgressUnifiedAd line for line, so a change to one usually belongs
     * in both.
     */
    public final void populateExitUnifiedAd(d.i.b.b.a.n.g_2 unifiedAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedAd.e());
        if (unifiedAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedAd.c());
        }
        if (unifiedAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedAd.d());
        }
        b3 adImpl = (b3) unifiedAd;
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedAd.f());
        }
        if (unifiedAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedAd.h());
        }
        if (unifiedAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(unifiedAd);
        d.i.b.b.a.j videoController = unifiedAd.i();
        if (videoController.a()) {
            videoController.a(new d.i.b.b.a.j.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of finishing the activity.
        showExitDialog();
    }

    /**
     * Pauses by setting playWhenReady to false only, without the preview overlay that pausePlayer
     * shows; the dialog's cancel button resumes playback.
     */
    public void showExitDialog() {
        if (player != null)
            player.setPlayWhenReady(false);
        exitDialog.show();
    }

    /**
     * Sizes the player card for 16:9 video from the screen width.
     */
    public void setWideLayout() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Card width is the screen width minus 32dp, converted by AppUtils.dpToPx.
        int width = displaymetrics.widthPixels - AppUtils.dpToPx(this, 32.0F);
        // Integer division: if the width is 1000, height is 1000 * 9 / 16 = 562.
        int height = width * 9 / 16;
        ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
        lParams.width = width;
        lParams.height = height;
        playerParent.setLayoutParams(lParams);
        playerParent.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the player card for 9:16 video from the screen height and switches the crop ratio to
     * match.
     */
    public void setTallLayout() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Leaves 254dp of the screen height for the controls around the card.
        int height = displaymetrics.heightPixels - AppUtils.dpToPx(this, 254.0F);
        // If the height is 1600, width is 1600 * 9 / 16 = 900.
        int width = height * 9 / 16;
        ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
        lParams.width = width;
        lParams.height = height;
        playerParent.setLayoutParams(lParams);
        playerParent.setVisibility(View.VISIBLE);
        // Later crops in startCrop use 9:16, so new photos match the portrait frame.
        aspectRatioX = 9;
        aspectRatioY = 16;
    }


    /**
     * Does nothing while player is null, so the overlay is not shown before the player exists.
     */
    public void pausePlayer() {
        if (player != null) {
            previewLayout.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Hides the overlay even when player is null, then resumes if a player exists.
     */
    public void resumePlayer() {
        previewLayout.setVisibility(View.GONE);
        if (player != null)
            player.setPlayWhenReady(true);
    }

    /**
     * Pauses and shows the overlay whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    /**
     * Removes pending callbacks and messages from all three handlers and releases the player if
     * one was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }

    /**
     * Pauses, then stop(false) stops without resetting the player, release frees it, and finish
     * ends the activity.
     */
    public void cancelAndExit() {
        pausePlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(false);
            player.release();
        }
        finish();
    }

    /**
     * Uses EffectVideoApplication.appContext for the drawable and the colour; called after a track
     * is picked.
     */
    public void applyMusicButtonStyle() {
        musicView.setBackground(androidx.core.content.ContextCompat.getDrawable(EffectVideoApplication.appContext, R.drawable.button_shape));
        musicIcon.setColorFilter(EffectVideoApplication.appContext.getResources().getColor(R.color.colorWhite));
    }

    /**
     * Called after an encode finishes and when the next card reuses a file that still exists.
     * Util.killAsync is tried on the library-load task first, and only when that call returns
     * false on the execute task. progressView is then reset to 0 for the next run, and
     * showCreatedVideo receives the template and outputPath.
     */
    public void prepareVideo() {
        // stop any FFmpeg task that is still running
        if (!Util.killAsync(ffmpeg.ffmpegLoadLibraryAsyncTask)) {
            Util.killAsync(ffmpeg.ffmpegExecuteAsyncTask);
        }
        progressView.setValue(0);
        showCreatedVideo(template, outputPath);
    }

    /**
     * Shows the render dialog; runFfmpeg's onSuccess or onFailure dismisses it.
     */
    public void showProgressDialog() {
        progressDialog.show();
    }

}

package com.rentanix.magically.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.activity.SaveVideoActivity;
import com.rentanix.magically.activity.VideoCreatingActivity;
import com.rentanix.magically.activity.VideoPlayActivity;
import com.facebook.ads.InterstitialAd;

import app.ads.FirstAdAction;
import app.ads.InterstitialDismissListener;
import app.ads.SecondAdAction;
import app.media.TemplateItem;
import app.util.Outline;

import java.io.File;

/**
 * Shared base of the app's screens. It holds the template hand-offs between screens and opens the
 * preview, the editor and the save screen, each behind the first loaded interstitial. The ad
 * listeners in app.ads run the pending step (adAction) once the ad is closed.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_PLAY = 21;

    /** The template being edited; VideoCreatingActivity and SaveVideoActivity read it. */
    public static TemplateItem selectedTemplate;
    /** The template being previewed; null makes VideoPlayActivity play a saved video. */
    public static TemplateItem selectedEffect;

    public d.i.b.b.a.g_2 firstInterstitialAd;
    public d.i.b.b.a.g_2 secondInterstitialAd;
    public InterstitialAd fbInterstitialAd;
    /** The step to run after the interstitial: 1 preview, 2 editor, 3 save screen. */
    public int adAction;
    public TemplateItem pendingTemplate;
    public String pendingPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstInterstitialAd = new d.i.b.b.a.g_2(this);
        firstInterstitialAd.a(MoreAppActivity.googleInterstitialId);
        firstInterstitialAd.a(new FirstAdAction(this));
        firstInterstitialAd.a.a(Outline.newAdRequest().a);
        secondInterstitialAd = new d.i.b.b.a.g_2(this);
        secondInterstitialAd.a(MoreAppActivity.googleInterstitialBackupId);
        secondInterstitialAd.a(new SecondAdAction(this));
        secondInterstitialAd.a.a(Outline.newAdRequest().a);
        fbInterstitialAd = new InterstitialAd(this, MoreAppActivity.interstitialAdId);
        fbInterstitialAd.setAdListener(new InterstitialDismissListener(this));
        fbInterstitialAd.loadAd();
    }

    /**
     * Opens VideoPlayActivity on the theme, or on the saved video at savedFilePath when theme is
     * null. It is started for a result, so a list can reload after a delete.
     */
    public void openTheme(TemplateItem theme, String savedFilePath) {
        showAdThen(1, theme, savedFilePath);
    }

    /** Opens the editor on the effect. */
    public void openEffect(TemplateItem effect) {
        showAdThen(2, effect, null);
    }

    /** Opens the save screen on the rendered video. */
    public void showCreatedVideo(TemplateItem template, String outputPath) {
        showAdThen(3, template, outputPath);
    }

    /** Keeps the step, shows the first loaded interstitial, or runs the step at once. */
    private void showAdThen(int action, TemplateItem template, String path) {
        adAction = action;
        pendingTemplate = template;
        pendingPath = path;
        if (firstInterstitialAd.a()) {
            firstInterstitialAd.a.c();
        } else if (secondInterstitialAd.a()) {
            secondInterstitialAd.a.c();
        } else if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else if (action == 1) {
            startFirstAction();
        } else if (action == 2) {
            startSecondAction();
        } else {
            startThirdAction();
        }
    }

    public void startFirstAction() {
        selectedEffect = pendingTemplate;
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("saved_file_path", pendingPath);
        startActivityForResult(intent, REQUEST_PLAY);
    }

    public void startSecondAction() {
        selectedTemplate = pendingTemplate;
        startActivity(new Intent(this, VideoCreatingActivity.class));
    }

    public void startThirdAction() {
        selectedTemplate = pendingTemplate;
        Intent intent = new Intent(this, SaveVideoActivity.class);
        intent.putExtra("saved_file_path", pendingPath);
        startActivity(intent);
    }

    /** Shares the video file through the FileProvider in a chooser. */
    public void shareVideo(String path) {
        Uri videoURI = FileProvider.getUriForFile(this, "com.rentanix.magic.ly", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, videoURI);
        intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Download Magical.ly Video Status Maker").append(" ").append("https://play.google.com/store/apps/details?id=com.rentanix.magic.ly").toString());
        intent.setType("video/*");
        startActivity(Intent.createChooser(intent, "Share...."));
    }

    /**
     * Answers whether the activity can still go on with its pending step (it is not finishing).
     */
    public static class AdCheckTask extends AsyncTask<BaseActivity, Void, Boolean> {

        public AdCheckTask(Object unused) {
        }

        @Override
        protected Boolean doInBackground(BaseActivity... activities) {
            return !activities[0].isFinishing();
        }
    }
}

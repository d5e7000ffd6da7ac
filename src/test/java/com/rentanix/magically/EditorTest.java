/*
 * Runs the editor screen end to end on a template copied from the local stub data. It checks the
 * two image slots and swaps the first image through the system picker and the uCrop screen. It
 * then renders with the real ffmpeg and follows the output through SaveVideoActivity's download. A
 * second test holds the template load back with a paused AsyncTask executor, to show that leaving
 * before the load finishes leaves no player behind. Both tests hand the template over through the
 * static BaseActivity.selectedTemplate, which the @After method clears so no later test sees it.
 * Native graphics mode makes bitmaps really encode and decode, which the crop-size check relies
 * on.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.SaveVideoActivity;
import com.rentanix.magically.activity.VideoCreatingActivity;
import com.rentanix.magically.utils.BaseActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.TemplateItem;
import app.ui.listeners.VideoCreatingBannerAdListener;
import app.util.AppUtils;

/** Job 8: the editor fills the slots, swaps a picked and cropped image in, and renders the video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @After
    public void forgetSelection() {
        BaseActivity.selectedTemplate = null;
    }

    @Test
    public void pickedImageIsCroppedIntoItsSlotAndNextRendersTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The files go under the effects folder in a directory named after assetName without its
        // .zip suffix; the slot paths checked below show that the editor reads them from there.
        String folder = AppUtils.getEffectsFolder(app) + "birthday_balloons";
        new File(folder).mkdirs();
        for (File f : new File("stubs/localserver/data/birthday_balloons").listFiles()) {
            Files.copy(f.toPath(), new File(folder, f.getName()).toPath());
        }
        // The thumbnail is also copied to the file named by R.string.app_mark in the effects
        // folder, which the render command takes as one of its inputs.
        Files.copy(new File(folder, "thumb.png").toPath(), new File(AppUtils.getEffectsFolder(app) + app.getString(R.string.app_mark)).toPath());
        TemplateItem template = new TemplateItem();
        template.assetName = "birthday_balloons.zip";
        template.videoUrl = "http://127.0.0.1:8765/files/birthday_balloons/output.mp4";
        template.width = 960;
        // The duration is in seconds; render progress is measured against it.
        template.duration = 3;
        BaseActivity.selectedTemplate = template;

        VideoCreatingActivity editor = AppDriver.launch(new Intent(app, VideoCreatingActivity.class));
        RecyclerView slots = editor.findViewById(R.id.rv_image_selection);
        // The slot views appear only after the template loads, so pump waits up to 5000 ms for
        // both to be laid out.
        assertTrue(AppDriver.pump(() -> slots.getChildCount() == 2, 5000));
        AppDriver.refreshBanner(new VideoCreatingBannerAdListener(editor, new AdView(editor), new com.facebook.ads.AdView(editor, "", AdSize.BANNER_HEIGHT_50)), editor.bannerContainer);
        // The paths are sorted because only the set of slot images is under test, not the
        // adapter's order.
        assertEquals(Arrays.asList(folder + "/image1.png", folder + "/image2.png"), editor.imageAdapter.images.stream().sorted().toList());

        // The first slot opens the picker; the user picks a square PNG.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selected).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        File picked = new File(app.getCacheDir(), "picked.png");
        // The picked image is 160×160; after cropping it is 160×90, so the crop keeps the width
        // and cuts the height to a 16:9 frame.
        Bitmap square = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with the file's URI makes the editor start the crop screen straight
        // away.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The crop runs under its own request code, different from the picker's 1, so the two
        // results can be told apart.
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // UCropActivity is brought up for real, and its recorded result code and intent are handed
        // back to the editor unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped file is written to the output folder as image0.png for slot 0, and its path
        // replaces that slot's image.
        String cropped = AppUtils.getOutputFolder(editor) + "image0.png";
        assertEquals(cropped, editor.imageAdapter.images.get(0));
        Bitmap shown = BitmapFactory.decodeFile(cropped);
        assertEquals(160, shown.getWidth());
        assertEquals(90, shown.getHeight());

        // nextStarted returns null once the queue is empty, so after this loop the only started
        // intent left is the one Next starts.
        while (AppDriver.nextStarted(editor) != null) {
            // drops the picker and crop starts, handled above
        }
        editor.findViewById(R.id.cv_nextcreate).performClick();
        // The progress dialog is already showing right after the click, before ffmpeg has reported
        // anything.
        assertTrue(editor.progressDialog.isShowing());
        List<Float> progress = new ArrayList<>();
        // The listener is added after the click, so it records the values reported while the
        // render runs.
        editor.progressView.setOnProgressChangedListener(progress::add);
        Intent[] saved = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; pump allows up to 60
        // seconds for the real render.
        assertTrue(AppDriver.pump(() -> (saved[0] = AppDriver.nextStarted(editor)) != null, 60000));
        assertEquals(SaveVideoActivity.class.getName(), saved[0].getComponent().getClassName());
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0));
        File video = new File(saved[0].getStringExtra("saved_file_path"));
        // The path passed to the save screen must be the editor's own outputPath.
        assertEquals(editor.outputPath, video.getPath());
        assertTrue(video.length() > 0);
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(video)) {
            in.read(head);
        }
        // Bytes 4 to 7 of an MP4 file hold the box type "ftyp", so this checks that the output
        // really is an MP4 container and not just a non-empty file.
        assertArrayEquals("ftyp".getBytes(), Arrays.copyOfRange(head, 4, 8));

        // An image cropped again after the render is rendered anew, not the old video shown.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        editor.findViewById(R.id.cv_nextcreate).performClick();
        assertTrue(editor.progressDialog.isShowing());
        assertTrue(AppDriver.pump(() -> (saved[0] = AppDriver.nextStarted(editor)) != null, 60000));
        video = new File(saved[0].getStringExtra("saved_file_path"));

        // Download moves the render to My Videos; after Back and Yes, Next renders it again.
        SaveVideoActivity save = AppDriver.launch(saved[0]);
        save.findViewById(R.id.iv_download).performClick();
        // Download moves the rendered file away, so nothing is left at its old path.
        assertFalse(video.exists());
        save.onBackPressed();
        // Yes on the back dialog returns to the editor; since the earlier render has been moved
        // away, Next has to render again.
        save.goBackDialog.findViewById(R.id.bt_yes).performClick();
        editor.findViewById(R.id.cv_nextcreate).performClick();
        assertTrue(AppDriver.pump(() -> (saved[0] = AppDriver.nextStarted(editor)) != null, 60000));
        File again = new File(saved[0].getStringExtra("saved_file_path"));
        assertTrue(again.length() > 0);
        save = AppDriver.launch(saved[0]);
        save.findViewById(R.id.iv_download).performClick();
        assertFalse(again.exists());
        // The toast names the file the video was moved to, and that file must hold the video.
        assertEquals("Video Saved to " + save.outputPath, ShadowToast.getTextOfLatestToast());
        assertTrue(new File(save.outputPath).length() > 0);
    }

    @Test
    public void backBeforeTheTemplateHasLoadedAsksAndLeaves() {
        List<Runnable> load = new ArrayList<>();
        // Every AsyncTask the editor starts is queued in load and not run, so the template is
        // still loading when Back is pressed.
        ShadowPausedAsyncTask.overrideExecutor(load::add);
        TemplateItem template = new TemplateItem();
        template.assetName = "birthday_balloons.zip";
        template.videoUrl = "http://127.0.0.1:8765/files/birthday_balloons/output.mp4";
        BaseActivity.selectedTemplate = template;
        VideoCreatingActivity editor = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), VideoCreatingActivity.class));
        // Back opens exitDialog and Cancel closes it; the toolbar's back icon must then open the
        // same dialog again.
        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.bt_cancel).performClick();
        editor.findViewById(R.id.ib_icon_back).performClick();
        assertTrue(editor.exitDialog.isShowing());
        editor.exitDialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(editor.isFinishing());
        // The held loads run only after the editor has finished; the 200 ms pump lets their
        // main-thread results arrive, and no player may be created from them.
        load.forEach(Runnable::run);
        AppDriver.pump(() -> false, 200);
        assertNull(editor.player);
    }
}

/*
 * Checks the screen shown after a video is rendered. It covers saving a copy to the gallery,
 * sharing to an installed app or through a chooser, the save prompt behind Next, the confirm
 * prompt on Back, and what happens once the rendered file is gone. Each test calls open(), which
 * renders a fresh one-second clip into a temporary folder with ffmpeg, keeps its bytes for later
 * comparison and launches the activity on that path. The activity controller is kept in a field so
 * a test can later drive the activity to destroy and check that its player was released.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.SaveVideoActivity;
import com.rentanix.magically.utils.BaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import app.media.TemplateItem;
import app.ui.listeners.SaveVideoBannerAdListener;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    /**
     * A new folder for each test, removed afterwards, so renders never outlive their test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by open(), together with its bytes; gallery and shared copies are compared against those
     * bytes.
     */
    private File video;
    private byte[] bytes;
    /**
     * Kept so a test can pause, stop and destroy the same activity instance it clicked through.
     */
    private ActivityController<SaveVideoActivity> shown;

    /** FileProvider keeps its roots in a static cache; each test has its own external storage folder. */
    @Before
    public void forgetFileProviderRoots() {
        // An empty cache makes the next URI lookup read the roots again from the current storage
        // paths.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** The save screen on a freshly rendered video. */
    private SaveVideoActivity open() throws Exception {
        video = tmp.newFile("render.mp4");
        // ffmpeg must be on the PATH; a non-zero exit fails the test before the activity opens.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x90:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", "-y", video.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // Read before any tap so later copies can be compared byte for byte with the render.
        bytes = Files.readAllBytes(video.toPath());
        BaseActivity.selectedTemplate = new TemplateItem();
        BaseActivity.selectedTemplate.width = 960;
        // setup runs the activity through create, start and resume, with saved_file_path pointing
        // at the render.
        shown = Robolectric.buildActivity(SaveVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveVideoActivity.class)
                .putExtra("saved_file_path", video.getPath())).setup();
        return shown.get();
    }

    private static File[] gallery(SaveVideoActivity activity) {
        // Lists the folder a new gallery path would go in, which is where downloads are expected
        // to land; it returns every file there, not just this test's.
        return new File(AppUtils.newGalleryVideoPath(activity)).getParentFile().listFiles();
    }

    @Test
    public void downloadCopiesTheVideoToTheGalleryAndSaysWhere() throws Exception {
        SaveVideoActivity save = open();
        AppDriver.refreshBanner(new SaveVideoBannerAdListener(save, new AdView(save), new com.facebook.ads.AdView(save, "", AdSize.BANNER_HEIGHT_50)), save.bannerContainer);
        save.findViewById(R.id.iv_download).performClick();
        File[] saved = gallery(save);
        // Exactly one copy with the render's bytes, and the toast names its full path.
        assertEquals(1, saved.length);
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));
        assertEquals("Video Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        // A second tap copies nothing more and names the same place.
        save.findViewById(R.id.iv_download).performClick();
        assertEquals(1, gallery(save).length);
        // The second toast uses the video_is_saved string in place of the first wording, followed
        // by the same path.
        assertEquals(save.getString(R.string.video_is_saved) + " " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesToAnInstalledAppAndToMore() throws Exception {
        SaveVideoActivity save = open();
        // Registers a package with a launcher activity so the package manager reports that app as
        // installed and launchable.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(save.getPackageManager()).installPackage(whatsapp);
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(save.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(save.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // Facebook is not installed: nothing is shared.
        save.findViewById(R.id.iv_facebook).performClick();
        // No app is behind the first button, so no intent is started.
        assertNull(AppDriver.nextStarted(save));

        save.findViewById(R.id.iv_whatsapp).performClick();
        // The started intent carries the actual send intent in EXTRA_INTENT.
        Intent send = AppDriver.nextStarted(save).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the app id com.rentanix.magic.ly, not the test package name.
        assertEquals("com.rentanix.magic.ly", stream.getAuthority());
        // Reading the URI through the content resolver gives back the render's bytes, so the
        // shared content is the same video.
        assertArrayEquals(bytes, save.getContentResolver().openInputStream(stream).readAllBytes());

        save.findViewById(R.id.iv_more).performClick();
        Intent chooser = AppDriver.nextStarted(save);
        // More wraps an untargeted send in a chooser instead of naming a package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(more.getPackage());
        assertEquals("video/*", more.getType());
        // Both shares hand out the same content URI.
        assertEquals(stream, more.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void nextAsksToSaveThenOpensTheGridAndBackAsksBeforeLeaving() throws Exception {
        SaveVideoActivity save = open();
        // Next first asks whether to save; nothing starts until the dialog is answered.
        save.findViewById(R.id.cv_next).performClick();
        assertTrue(save.saveDialog.isShowing());
        assertNull(AppDriver.nextStarted(save));
        // Save copies the video into the gallery before the grid is started.
        save.saveDialog.findViewById(R.id.bt_save).performClick();
        assertEquals(1, gallery(save).length);
        Intent grid = AppDriver.nextStarted(save);
        assertEquals(MainActivity.class.getName(), grid.getComponent().getClassName());
        // Together these flags start the grid in a new task and clear the old one, so Back from
        // the grid can't return here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, grid.getFlags());

        // Back asks first: cancel keeps the screen open, yes finishes it.
        save.onBackPressed();
        assertTrue(save.goBackDialog.isShowing());
        save.goBackDialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(save.isFinishing());
        save.onBackPressed();
        save.goBackDialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(save.isFinishing());
    }

    @Test
    public void aVideoThatCouldNotBeCopiedIsNotSavedNorShared() throws Exception {
        SaveVideoActivity save = open();
        // With the render gone the copy fails, so none of the actions below has a file to work
        // with.
        video.delete();
        save.findViewById(R.id.iv_more).performClick();
        // No share intent is started for a missing file.
        assertNull(AppDriver.nextStarted(save));
        save.findViewById(R.id.iv_download).performClick();
        // ShadowToast is reset between tests, so null means this download showed no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        save.findViewById(R.id.cv_next).performClick();
        // Next still asks to save even though the file is gone.
        assertTrue(save.saveDialog.isShowing());
    }

    @Test
    public void leavingThroughNextReleasesThePlayer() throws Exception {
        SaveVideoActivity save = open();
        save.findViewById(R.id.cv_next).performClick();
        save.saveDialog.findViewById(R.id.bt_save).performClick();
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(save).getComponent().getClassName());
        // The lifecycle is ended after the grid starts, and only then is the player checked as
        // released.
        shown.pause().stop().destroy();
        assertTrue(save.player.released);
    }
}

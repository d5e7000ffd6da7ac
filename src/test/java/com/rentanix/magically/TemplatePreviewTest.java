/*
 * Follows a template from the grid into its preview and through Create. With storage permission,
 * Create downloads the template's archive from the local server, unpacks it into the effects
 * folder and opens the editor. A second Create on a downloaded template opens the editor with no
 * dialog. Two more tests set the selected effect by hand: one without permission, where only a
 * toast appears, and one whose asset URL serves a video instead of an archive, so unpacking fails.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.VideoCreatingActivity;
import com.rentanix.magically.activity.VideoPlayActivity;
import com.rentanix.magically.utils.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.imageselect.VideoListAdapter;
import app.media.TemplateItem;
import app.util.AppUtils;
import localserver.LocalServer;

/** Job 7: a tapped template's preview, its download on Create, and the editor it opens. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePreviewTest {

    /**
     * Granted only in tests that expect the download to run; the no-permission test leaves them
     * ungranted.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
        // Both selections are static, so they would otherwise carry into the next test.
        BaseActivity.selectedEffect = null;
        BaseActivity.selectedTemplate = null;
    }

    @Test
    public void createDownloadsUnpacksAndOpensTheEditorOnceDownloadedAtOnce() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity grid = AppDriver.launch(new Intent(app, MainActivity.class));
        RecyclerView list = grid.findViewById(R.id.rv_frame_list);
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();
        // Waits for a first template and for its row to be laid out, so its thumbnail can be
        // clicked.
        assertTrue(AppDriver.pump(() -> adapter.getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null, 10000));
        TemplateItem tapped = adapter.themes.get(0);
        ((VideoListAdapter.ThemeViewHolder) list.findViewHolderForAdapterPosition(0)).thumbnailView.performClick();
        Intent open = AppDriver.nextStarted(grid);
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        // The preview gets the tapped item itself through the static selected effect.
        assertSame(tapped, BaseActivity.selectedEffect);

        VideoPlayActivity preview = AppDriver.launch(open);
        View create = preview.findViewById(R.id.create_button);
        // Create becomes visible only once the preview is ready; waits up to five seconds.
        assertTrue(AppDriver.pump(() -> create.getVisibility() == View.VISIBLE, 5000));
        create.performClick();
        assertTrue(preview.downloadDialog.isShowing());
        ProgressBar progress = preview.downloadDialog.findViewById(R.id.rh_progress_bar);
        // A one-slot array lets the lambda below store the intent it finds.
        Intent[] editor = new Intent[1];
        assertTrue(AppDriver.pump(() -> (editor[0] = AppDriver.nextStarted(preview)) != null, 10000));
        assertEquals(VideoCreatingActivity.class.getName(), editor[0].getComponent().getClassName());
        // The editor gets the same item through the static selected template.
        assertSame(tapped, BaseActivity.selectedTemplate);
        // The progress bar reached 100 before the dialog closed.
        assertEquals(100, progress.getProgress());
        assertFalse(preview.downloadDialog.isShowing());
        File folder = new File(AppUtils.getEffectsFolder(app) + AppUtils.getFolderName(tapped.assetName));
        // The unpacked folder holds the same file names as the server's stub folder for this id;
        // sorting makes the comparison independent of listing order.
        assertEquals(Arrays.stream(new File("stubs/localserver/data", tapped.id).list()).sorted().toList(), Arrays.stream(folder.list()).sorted().toList());

        // Downloaded once, the same template opens the editor at once, with no dialog.
        VideoPlayActivity again = AppDriver.launch(open);
        // Relaunching the same intent works because the tapped item is still the selected effect.
        View create2 = again.findViewById(R.id.create_button);
        assertTrue(AppDriver.pump(() -> create2.getVisibility() == View.VISIBLE, 5000));
        create2.performClick();
        assertEquals(VideoCreatingActivity.class.getName(), AppDriver.nextStarted(again).getComponent().getClassName());
        assertFalse(again.downloadDialog.isShowing());
    }

    @Test
    public void createWithoutStoragePermissionOnlySaysSo() {
        // A template built by hand with URLs on the local server, so no grid is needed.
        TemplateItem template = new TemplateItem();
        template.name = "Birthday Balloons";
        template.assetName = "birthday_balloons.zip";
        template.assetUrl = "http://127.0.0.1:8765/assets/birthday_balloons.zip";
        template.videoUrl = "http://127.0.0.1:8765/files/birthday_balloons/output.mp4";
        BaseActivity.selectedEffect = template;
        VideoPlayActivity preview = AppDriver.launch(new Intent(app, VideoPlayActivity.class));
        View create = preview.findViewById(R.id.create_button);
        assertTrue(AppDriver.pump(() -> create.getVisibility() == View.VISIBLE, 5000));
        create.performClick();
        // Gives any posted work half a second before the toast is checked.
        AppDriver.pump(() -> false, 500);
        assertEquals(app.getString(R.string.no_permission_text), ShadowToast.getTextOfLatestToast());
        assertFalse(preview.downloadDialog.isShowing());
        // Without permission nothing downloads and no editor opens.
        assertNull(AppDriver.nextStarted(preview));
    }

    @Test
    public void aDownloadThatIsNoArchiveSaysSoAndOpensNoEditor() {
        shadowOf(app).grantPermissions(STORAGE);
        TemplateItem template = new TemplateItem();
        template.name = "Birthday Balloons";
        template.assetName = "birthday_balloons.zip";
        // The asset URL points at the preview video, so the download succeeds but the file is not
        // a zip archive.
        template.assetUrl = "http://127.0.0.1:8765/files/birthday_balloons/output.mp4";
        template.videoUrl = template.assetUrl;
        BaseActivity.selectedEffect = template;
        VideoPlayActivity preview = AppDriver.launch(new Intent(app, VideoPlayActivity.class));
        View create = preview.findViewById(R.id.create_button);
        assertTrue(AppDriver.pump(() -> create.getVisibility() == View.VISIBLE, 5000));
        create.performClick();
        // Waits for the dialog to close after the failed unpack.
        assertTrue(AppDriver.pump(() -> !preview.downloadDialog.isShowing(), 10000));
        assertEquals("The effect could not be unpacked", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(preview));
    }
}

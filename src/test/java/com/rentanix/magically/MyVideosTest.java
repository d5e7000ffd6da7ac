/*
 * Drives the saved-videos screen through a full round trip under Robolectric. It renders a short
 * clip with the ffmpeg command-line tool and copies it into five gallery files whose modification
 * times set their order, then checks the list order and its ad slot. It taps the newest tile and
 * runs the player activity on the intent that tap started. From the player it shares and deletes
 * the video, then hands the player's result back to the list so the list can be checked again.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.VideoPlayActivity;
import com.rentanix.magically.utils.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Arrays;

import app.media.TemplateItem;
import app.ui.listeners.DownloadedVideoAdListener;
import app.ui.listeners.VideoPlayAdListener;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /** FileProvider keeps its roots in a static cache; each test has its own external storage folder. */
    @Before
    public void forgetFileProviderRoots() {
        // An empty map makes the next URI lookup build its roots again from the current storage
        // paths.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Saved videos list newest first with an ad slot after four; one plays, shares, and once deleted leaves the list. */
    @Test
    public void listsPlaysSharesAndDeletesSavedVideos() throws Exception {
        // Passing null still yields a gallery path here, and its parent folder is where the copies
        // below are written and later listed.
        File first = new File(AppUtils.newGalleryVideoPath(null));
        // Renders a one-second 160x90 test pattern at ten frames per second; ffmpeg must be on the
        // PATH, and -y overwrites any file already there.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x90:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", "-y", first.getPath()).inheritIO().start();
        // A non-zero exit means no clip was written, so the test stops before any copy is made.
        assertEquals(0, p.waitFor());
        String[] v = new String[5];
        for (int i = 0; i < 5; i++) {
            File f = new File(first.getParent(), "v" + i + ".mp4");
            Files.copy(first.toPath(), f.toPath());
            // Times of 1,000,000 to 5,000,000 ms make v4 the newest and v0 the oldest, which fixes
            // the expected order below.
            f.setLastModified(1_000_000L * (i + 1));
            v[i] = f.getPath();
            // The newest has no width entry: its tile is 16:9.
            if (i < 4) ShadowMediaMetadataRetriever.addMetadata(v[i], 18, "160");
        }
        // Only the five copies stay, so the template clip can't show up as a sixth entry.
        first.delete();
        // A file that is not a video sits in the same folder; the expected list leaves it out.
        new File(first.getParent(), "notes.txt").createNewFile();
        // Set here so the tap below can be seen clearing it.
        BaseActivity.selectedEffect = new TemplateItem();

        DownloadedVideoActivity list = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), DownloadedVideoActivity.class));
        // Newest first, with null as the ad slot after the fourth video: v4, v3, v2, v1, slot, v0.
        assertEquals(Arrays.asList(v[4], v[3], v[2], v[1], null, v[0]), list.adapter.videoPaths);
        RecyclerView grid = list.findViewById(R.id.rv_video_list);
        // Waits up to 2000 ms for the first tile to be laid out; until then there is no holder to
        // click.
        AppDriver.pump(() -> grid.findViewHolderForAdapterPosition(0) != null, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_image).performClick();
        AppDriver.refreshBanner(new DownloadedVideoAdListener(list, new AdView(list), new com.facebook.ads.AdView(list, "", AdSize.BANNER_HEIGHT_50)), list.bannerContainer);
        ShadowActivity.IntentForResult play = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(VideoPlayActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals(v[4], play.intent.getStringExtra("saved_file_path"));
        // Opening a saved video clears the selected effect.
        assertNull(BaseActivity.selectedEffect);

        // setup runs create, start and resume on the intent the list started, so the player gets
        // the same saved_file_path extra.
        ActivityController<VideoPlayActivity> shown = Robolectric.buildActivity(VideoPlayActivity.class, play.intent).setup();
        VideoPlayActivity player = shown.get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_video_action).getVisibility());
        AppDriver.refreshBanner(new VideoPlayAdListener(player, new AdView(player), new com.facebook.ads.AdView(player, "", AdSize.BANNER_HEIGHT_50)), player.bannerContainer);
        player.findViewById(R.id.cv_share).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = AppDriver.nextStarted(player).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/v4.mp4"));

        player.findViewById(R.id.cv_delete).performClick();
        // Deleting finishes the player, removes v4 from disk and sets RESULT_OK.
        assertTrue(player.isFinishing());
        assertFalse(new File(v[4]).exists());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // Drives the player through pause, stop and destroy; the next line checks that this
        // released its media player.
        shown.pause().stop().destroy();
        assertTrue(player.player.released);
        // Hands RESULT_OK and the player's result intent back to the list as the answer to the
        // request it started.
        shadowOf(list).receiveResult(play.intent, Activity.RESULT_OK, shadowOf(player).getResultIntent());
        // v4 is gone, and with four videos left no ad slot trails the last one.
        assertEquals(Arrays.asList(v[3], v[2], v[1], v[0]), list.adapter.videoPaths);
    }
}

/*
 * Runs the music path end to end with real media tools. The host's ffmpeg makes a 10-second sine
 * WAV, which a fake media content provider offers as the device's only song. The song is played,
 * trimmed and chosen in AudioListActivity, then handed back to the editor and rendered with the
 * real ffmpeg. FFmpeg.instance is replaced by a subclass that records the command before running
 * it, so the music arguments can be found; tearDown clears that static. ffmpeg and ffprobe must be
 * on the host's PATH, because run starts them as processes.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.AudioListActivity;
import com.rentanix.magically.activity.SaveVideoActivity;
import com.rentanix.magically.activity.VideoCreatingActivity;
import com.rentanix.magically.utils.BaseActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.albetia.AlbeTiaDialog;
import app.media.TemplateItem;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String[] command;

    @After
    public void tearDown() {
        FFmpeg.instance = null;
    }

    /** The device's song, picked and cut in the music list, is mixed into the next render from the chosen second. */
    @Test
    public void pickedMusicIsRenderedFromTheChosenSecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File music = tmp.newFile("song.wav");
        // lavfi's sine source writes 10 seconds of a 440 Hz tone, matching the 10000 ms duration
        // given to the player and the cursor below.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", "-y", music.getPath());
        // The URI ends in the same id, 7, as the cursor row, so the player opening that URI gets
        // the registered 10000 ms media info.
        Uri songUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, songUri), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "_data", "duration", "album"});
        rows.addRow(new Object[]{7, "Sine Song", music.getPath(), 10000, "Test Album"});
        // The provider answers every query under the "media" authority with the same single row,
        // whatever the selection, so the list holds exactly one song.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The editor on a downloaded template, and ffmpeg watched for the command it runs.
        String folder = AppUtils.getEffectsFolder(app);
        new File(folder + "friends_forever").mkdirs();
        for (File f : new File("stubs/localserver/data/friends_forever").listFiles()) {
            Files.copy(f.toPath(), new File(folder + "friends_forever", f.getName()).toPath());
        }
        // As in the editor test, the thumbnail is copied to the file named by R.string.app_mark,
        // which the render takes as an input.
        Files.copy(new File(folder + "friends_forever/thumb.png").toPath(), new File(folder + app.getString(R.string.app_mark)).toPath());
        TemplateItem template = new TemplateItem();
        template.assetName = "friends_forever.zip";
        template.width = 960;
        template.duration = 3;
        BaseActivity.selectedTemplate = template;
        FFmpeg.instance = new FFmpeg(app) {
            @Override
            public void execute(String[] c, FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
                command = c;
                // super.execute runs the real binary, so an actual video file is produced.
                super.execute(c, handler);
            }
        };
        VideoCreatingActivity editor = AppDriver.launch(new Intent(app, VideoCreatingActivity.class));
        AppDriver.pump(() -> editor.player != null, 10000);

        editor.findViewById(R.id.fl_music_view).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The music screen is started for result with code 11, and its result is later returned
        // against this same intent.
        assertEquals(11, pick.requestCode);
        // Takes that start off the queue, so the only intent left for the check after Next is the
        // save screen's.
        AppDriver.nextStarted(editor);
        AudioListActivity list = AppDriver.launch(pick.intent);
        RecyclerView songs = list.findViewById(R.id.rv_audio_list);
        AppDriver.pump(() -> songs.getChildCount() == 1, 2000);
        View row = songs.getChildAt(0);
        assertEquals("Sine Song", AppDriver.visibleTexts(row).get(0));

        // Three taps: the first plays row 0, the second stops it and clears the playing position
        // to -1, the third plays it again; the idle lets the row redraw with its Use button
        // visible.
        row.performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        assertEquals(0, list.adapter.playingPosition);
        row.performClick();
        assertFalse(list.mediaPlayer.isPlaying());
        assertEquals(-1, list.adapter.playingPosition);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View use = songs.getChildAt(0).findViewById(R.id.cv_use);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        // The cut dialog is added through the fragment manager under the tag "AlbeTiaDialog"; pump
        // waits up to 2 seconds for it.
        AppDriver.pump(() -> list.getSupportFragmentManager().findFragmentByTag("AlbeTiaDialog") != null, 2000);
        AlbeTiaDialog cut = (AlbeTiaDialog) list.getSupportFragmentManager().findFragmentByTag("AlbeTiaDialog");
        // The user drags the 3-second window of the 10-second song to start at second 2.
        cut.rangeSeekbar.layout(0, 0, 1000, 40);
        cut.rangeSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 350, 20, 0));
        assertEquals("00:02", cut.cutStartText.getText().toString());
        cut.trimButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        // The chosen start comes back as a whole-second string, and the picked song is kept in the
        // static AudioListActivity.selectedAudio.
        assertEquals("2", result.getStringExtra("start_time"));
        assertEquals(music.getPath(), AudioListActivity.selectedAudio.path);

        // The result is delivered against the pick intent, so the editor handles it under request
        // code 11 and shows the song's title.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("Sine Song", editor.tvChangeMusic.getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_music_selection).getVisibility());

        editor.findViewById(R.id.cv_nextcreate).performClick();
        Intent[] saved = new Intent[1];
        assertTrue(AppDriver.pump(() -> (saved[0] = AppDriver.nextStarted(editor)) != null, 60000));
        assertEquals(SaveVideoActivity.class.getName(), saved[0].getComponent().getClassName());
        List<String> args = Arrays.asList(command);
        // indexOfSubList needs the four tokens next to each other and in this order.
        assertTrue(args.toString(), Collections.indexOfSubList(args, Arrays.asList("-ss", "2", "-i", music.getPath())) >= 0);
        // With csv=p=0, ffprobe prints one line per selected audio stream, so output of just
        // "audio" means the video holds exactly one audio stream.
        assertEquals("audio", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", saved[0].getStringExtra("saved_file_path")).trim());
    }

    private static String run(String... cmd) throws Exception {
        // stderr is merged into stdout, so any tool error output becomes the failure message if
        // the exit code is not 0.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall the process.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}

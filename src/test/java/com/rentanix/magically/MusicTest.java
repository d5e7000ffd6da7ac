package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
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
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String[] command;

    @After
    public void tearDown() {
        d.h.a.a.d_2.e = null;
        System.err.println("T " + System.currentTimeMillis() + " 56");
    }

    /** The device's song, picked and cut in the music list, is mixed into the next render from the chosen second. */
    @Test
    public void pickedMusicIsRenderedFromTheChosenSecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.err.println("T " + System.currentTimeMillis() + " 63");
        File music = tmp.newFile("song.wav");
        System.err.println("T " + System.currentTimeMillis() + " 65");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", "-y", music.getPath());
        System.err.println("T " + System.currentTimeMillis() + " 67");
        Uri songUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7");
        System.err.println("T " + System.currentTimeMillis() + " 69");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, songUri), new ShadowMediaPlayer.MediaInfo(10000, 0));
        System.err.println("T " + System.currentTimeMillis() + " 71");
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "_data", "duration", "album"});
        System.err.println("T " + System.currentTimeMillis() + " 73");
        rows.addRow(new Object[]{7, "Sine Song", music.getPath(), 10000, "Test Album"});
        System.err.println("T " + System.currentTimeMillis() + " 75");
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        System.err.println("T " + System.currentTimeMillis() + " 84");
        // The editor on a downloaded template, and ffmpeg watched for the command it runs.
        String folder = b.v.b_2.b(app);
        System.err.println("T " + System.currentTimeMillis() + " 87");
        new File(folder + "friends_forever").mkdirs();
        System.err.println("T " + System.currentTimeMillis() + " 89");
        for (File f : new File("stubs/localserver/data/friends_forever").listFiles()) {
            Files.copy(f.toPath(), new File(folder + "friends_forever", f.getName()).toPath());
        }
        Files.copy(new File(folder + "friends_forever/thumb.png").toPath(), new File(folder + app.getString(R.string.app_mark)).toPath());
        System.err.println("T " + System.currentTimeMillis() + " 94");
        TemplateItem template = new TemplateItem();
        System.err.println("T " + System.currentTimeMillis() + " 96");
        template.assetName = "friends_forever.zip";
        System.err.println("T " + System.currentTimeMillis() + " 98");
        template.videoUrl = folder + "friends_forever/template.mp4";
        System.err.println("T " + System.currentTimeMillis() + " 100");
        template.width = 960;
        System.err.println("T " + System.currentTimeMillis() + " 102");
        template.duration = 3;
        System.err.println("T " + System.currentTimeMillis() + " 104");
        BaseActivity.selectedTemplate = template;
        System.err.println("T " + System.currentTimeMillis() + " 106");
        d.h.a.a.d_2.e = new d.h.a.a.d_2(app) {
            @Override
            public void a(String[] c, d.h.a.a.c_2 handler) throws d.h.a.a.m.a_2 {
                command = c;
                super.a(c, handler);
            }
        };
        System.err.println("T " + System.currentTimeMillis() + " 114");
        VideoCreatingActivity editor = AppDriver.launch(new Intent(app, VideoCreatingActivity.class));
        System.err.println("T " + System.currentTimeMillis() + " 116");
        AppDriver.pump(() -> editor.player != null, 10000);
        System.err.println("T " + System.currentTimeMillis() + " 118");

        editor.findViewById(R.id.fl_music_view).performClick();
        System.err.println("T " + System.currentTimeMillis() + " 121");
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        System.err.println("T " + System.currentTimeMillis() + " 123");
        assertEquals(11, pick.requestCode);
        System.err.println("T " + System.currentTimeMillis() + " 125");
        AppDriver.nextStarted(editor);
        System.err.println("T " + System.currentTimeMillis() + " 127");
        AudioListActivity list = AppDriver.launch(pick.intent);
        System.err.println("T " + System.currentTimeMillis() + " 129");
        RecyclerView rows2 = list.findViewById(R.id.rv_audio_list);
        System.err.println("T " + System.currentTimeMillis() + " 131");
        AppDriver.pump(() -> rows2.getChildCount() == 1, 2000);
        System.err.println("T " + System.currentTimeMillis() + " 133");
        View row = rows2.getChildAt(0);
        System.err.println("T " + System.currentTimeMillis() + " 135");
        assertEquals("Sine Song", AppDriver.visibleTexts(row).get(0));
        System.err.println("T " + System.currentTimeMillis() + " 137");

        row.performClick();
        System.err.println("T " + System.currentTimeMillis() + " 140");
        assertTrue(list.mediaPlayer.isPlaying());
        System.err.println("T " + System.currentTimeMillis() + " 142");
        assertEquals(0, list.adapter.playingPosition);
        System.err.println("T " + System.currentTimeMillis() + " 144");
        row.performClick();
        System.err.println("T " + System.currentTimeMillis() + " 146");
        assertTrue(!list.mediaPlayer.isPlaying());
        System.err.println("T " + System.currentTimeMillis() + " 148");
        assertEquals(-1, list.adapter.playingPosition);
        System.err.println("T " + System.currentTimeMillis() + " 150");
        row.performClick();
        System.err.println("T " + System.currentTimeMillis() + " 152");
        AppDriver.pump(() -> true, 100);
        System.err.println("T " + System.currentTimeMillis() + " 154");
        rows2.getChildAt(0).findViewById(R.id.cv_use).performClick();
        System.err.println("T " + System.currentTimeMillis() + " 156");
        AppDriver.pump(() -> list.getSupportFragmentManager().findFragmentByTag("AlbeTiaDialog") != null, 2000);
        System.err.println("T " + System.currentTimeMillis() + " 158");
        AlbeTiaDialog cut = (AlbeTiaDialog) list.getSupportFragmentManager().findFragmentByTag("AlbeTiaDialog");
        System.err.println("T " + System.currentTimeMillis() + " 160");
        // The user drags the 3-second window of the 10-second song to start at second 2.
        cut.rangeSeekbar.layout(0, 0, 1000, 40);
        System.err.println("T " + System.currentTimeMillis() + " 163");
        cut.rangeSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 350, 20, 0));
        System.err.println("T " + System.currentTimeMillis() + " 165");
        assertEquals("00:02", cut.cutStartText.getText().toString());
        System.err.println("T " + System.currentTimeMillis() + " 167");
        cut.trimButton.performClick();
        System.err.println("T " + System.currentTimeMillis() + " 169");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        System.err.println("T " + System.currentTimeMillis() + " 171");
        Intent result = shadowOf(list).getResultIntent();
        System.err.println("T " + System.currentTimeMillis() + " 173");
        assertEquals("2", result.getStringExtra("start_time"));
        System.err.println("T " + System.currentTimeMillis() + " 175");
        assertEquals(music.getPath(), AudioListActivity.selectedAudio.path);
        System.err.println("T " + System.currentTimeMillis() + " 177");

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, result);
        System.err.println("T " + System.currentTimeMillis() + " 180");
        assertEquals("Sine Song", editor.tvChangeMusic.getText().toString());
        System.err.println("T " + System.currentTimeMillis() + " 182");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_music_selection).getVisibility());
        System.err.println("T " + System.currentTimeMillis() + " 184");

        editor.findViewById(R.id.cv_nextcreate).performClick();
        System.err.println("T " + System.currentTimeMillis() + " 187");
        Intent[] saved = new Intent[1];
        System.err.println("T " + System.currentTimeMillis() + " 189");
        assertTrue(AppDriver.pump(() -> (saved[0] = AppDriver.nextStarted(editor)) != null, 60000));
        System.err.println("T " + System.currentTimeMillis() + " 191");
        assertEquals(SaveVideoActivity.class.getName(), saved[0].getComponent().getClassName());
        System.err.println("T " + System.currentTimeMillis() + " 193");
        List<String> args = Arrays.asList(command);
        System.err.println("T " + System.currentTimeMillis() + " 195");
        assertTrue(args.toString(), Collections.indexOfSubList(args, Arrays.asList("-ss", "2", "-i", music.getPath())) >= 0);
        System.err.println("T " + System.currentTimeMillis() + " 197");
        assertEquals("audio", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", saved[0].getStringExtra("saved_file_path")).trim());
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        System.err.println("T " + System.currentTimeMillis() + " 204");
        String out = new String(p.getInputStream().readAllBytes());
        System.err.println("T " + System.currentTimeMillis() + " 206");
        assertEquals(out, 0, p.waitFor());
        System.err.println("T " + System.currentTimeMillis() + " 208");
        return out;
        System.err.println("T " + System.currentTimeMillis() + " 210");
    }
}

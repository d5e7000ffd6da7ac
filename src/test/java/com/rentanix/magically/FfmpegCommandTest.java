/*
 * Checks VideoCreatingActivity's render rules without running ffmpeg. openEditor swaps the
 * editor's FFmpeg for one whose execute only records the command array and the response handler.
 * It also sets a hand-written systemLog whose values are single-letter markers, so each key's
 * place in the built command can be checked. The tests then call buildFfmpegCommand or runFfmpeg
 * and feed progress lines through the recorded handler. The static selected template is set before
 * launch and cleared after each test.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.VideoCreatingActivity;
import com.rentanix.magically.utils.BaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.MediaItem;
import app.media.TemplateItem;
import app.util.AppUtils;

/** The rules a render rests on: the ffmpeg command built from the system_log, and its progress. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegCommandTest {

    /**
     * Each single letter shows where its key's tokens land in the command; the 'm' entries are
     * what the editor turns into the filter_complex argument expected below.
     */
    private static final String LOG = "{'initial_inputs': [{'prefix': ['-i'], 'name': 'template.mp4', 'postfix': ['-pv']}],"
            + " 'images': [{'prefix': ['-i'], 'postfix': ['-pi']}],"
            + " 'm': ['{system}', '{systembeta};{sarlog};{alphaversion};{scancode};{syscon};{logdash};{dashcode}'],"
            + " 'r': ['R'], 'n': ['N'], 'o': ['O'], 'c': ['C'], 'p': ['P'], 'g': ['G'], 'd': ['D'], 'f': ['F'],"
            + " 'l': ['L'], 'q': ['Q'], 's': ['S']}";
    private final Application app = RuntimeEnvironment.getApplication();
    private VideoCreatingActivity editor;
    private String[] command;
    private FFmpegExecuteResponseHandler handler;

    @Before
    public void openEditor() throws Exception {
        TemplateItem template = new TemplateItem();
        template.assetName = "tpl.zip";
        template.videoUrl = "http://127.0.0.1:8765/files/tpl/output.mp4";
        // A 4-second duration sets the base for progress, so 1 second of output is 25%.
        template.duration = 4;
        BaseActivity.selectedTemplate = template;
        editor = AppDriver.launch(new Intent(app, VideoCreatingActivity.class));
        // Waits up to 5000 ms for the player, so the editor's own setup has finished before its
        // ffmpeg and systemLog are replaced.
        AppDriver.pump(() -> editor.player != null, 5000);
        // ffmpeg is watched: the command and the handler it was asked to run with.
        editor.ffmpeg = new FFmpeg(app) {
            @Override
            public void execute(String[] c, FFmpegExecuteResponseHandler h) {
                command = c;
                handler = h;
            }
        };
        editor.systemLog = new JSONObject(LOG);
        // A single image path means the 'images' entry adds its -i … -pi group just once.
        editor.imagePaths.add("/img/image0.png");
    }

    @After
    public void forgetSelection() {
        BaseActivity.selectedTemplate = null;
    }

    @Test
    public void commandOrderAndTokensWithAndWithoutMusic() {
        String folder = AppUtils.getEffectsFolder(app);
        // The template input resolves to tpl/template.mp4 under the effects folder, taken from
        // assetName without .zip.
        List<String> head = Arrays.asList("-i", folder + "tpl/template.mp4", "-pv", "-i", "/img/image0.png", "-pi",
                "-i", folder + app.getString(R.string.app_mark));
        List<String> filters = Arrays.asList("-filter_complex", "alphamerge;setsar;zoompan;fade;concat;overlay;-map", "R", "N", "O");
        List<String> tail = Arrays.asList("G", "D", "F", "L", "Q", "S", "-flags", "+global_header", "-preset:v", "ultrafast");

        editor.buildFfmpegCommand();
        List<String> expected = new ArrayList<>(head);
        expected.addAll(filters);
        // Without music, key 'c''s token follows the filter tokens; with music, 'p' takes that
        // place and the -ss/-i pair is added after the app_mark input.
        expected.add("C");
        expected.addAll(tail);
        expected.add(editor.outputPath);
        assertEquals(expected, Arrays.asList(command));
        // The output file must sit directly in the output folder.
        assertEquals(AppUtils.getOutputFolder(editor), editor.outputPath.substring(0, editor.outputPath.lastIndexOf('/') + 1));

        editor.selectedMedia = new MediaItem("Song", "/music/song.mp3", 9000, null, "1");
        editor.startTime = "2";
        editor.buildFfmpegCommand();
        expected = new ArrayList<>(head);
        expected.addAll(Arrays.asList("-ss", "2", "-i", "/music/song.mp3"));
        expected.addAll(filters);
        expected.add("P");
        expected.addAll(tail);
        expected.add(editor.outputPath);
        assertEquals(expected, Arrays.asList(command));
    }

    @Test
    public void progressFollowsTimeLinesClampedAndSkippedForZeroDuration() {
        // runFfmpeg passes any arguments to the recording FFmpeg; this is only done to capture the
        // handler.
        editor.runFfmpeg(new String[]{"-version"});
        // time=00:00:01.00 is 1 s of the 4-second template: 1 / 4 × 100 = 25.
        handler.onProgress("frame=   12 fps=0.0 q=28.0 size=       0kB time=00:00:01.00 bitrate=N/A speed=2x");
        assertEquals(25f, editor.progressView.value, 0.01f);
        // A line with no time= field leaves the progress unchanged.
        handler.onProgress("Stream mapping:");
        assertEquals(25f, editor.progressView.value, 0.01f);
        // 62.5 s against 4 s would be 1562.5%; the value is clamped to 100.
        handler.onProgress("frame=   99 fps=0.0 q=28.0 size=      12kB time=00:01:02.50 bitrate=N/A speed=2x");
        assertEquals(100f, editor.progressView.value, 0.01f);
        editor.durationSeconds = 0;
        editor.progressView.setValue(40);
        handler.onProgress("frame=   12 fps=0.0 q=28.0 size=       0kB time=00:00:01.00 bitrate=N/A speed=2x");
        // With a duration of 0 the time line is ignored and the value set by hand stays at 40.
        assertEquals(40f, editor.progressView.value, 0.01f);
    }

    @Test
    public void missingLogKeyStartsNoRender() {
        // Without the 's' key, buildFfmpegCommand stops before execute: no command is recorded and
        // no progress dialog is shown.
        editor.systemLog.remove("s");
        editor.buildFfmpegCommand();
        assertNull(command);
        assertFalse(editor.progressDialog.isShowing());
    }
}

package com.rentanix.magically.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;

import app.albetia.AlbeTiaDialog;
import app.imageselect.AudioListAdapter;
import app.media.MediaItem;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the device's audio. A tap plays or pauses a preview; the use button opens AlbeTiaDialog to
 * pick the start, and trimAudio hands the track back to VideoCreatingActivity.
 */
public class AudioListActivity extends AppCompatActivity {
    /** The chosen track, read by VideoCreatingActivity on result 11. */
    public static MediaItem selectedAudio;
    public ArrayList<MediaItem> audioList = new ArrayList<>();
    public AudioListAdapter adapter;
    public MediaPlayer mediaPlayer;
    /** Template length in seconds, the dialog's fixGap. */
    public int durationSeconds;
    /** The row loaded in mediaPlayer, and the row whose use button was tapped. */
    public int previewPosition = -1;
    public int usePosition = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_audio_list);
        durationSeconds = getIntent().getIntExtra("DURATION", 0);
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM},
                null, null, MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                audioList.add(new MediaItem(cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
                        cursor.getString(4)));
            }
            cursor.close();
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_audio_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioListAdapter(this, audioList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Plays the tapped row's preview; on the row loaded in the player it pauses or resumes.
     */
    public void onAudioItemClick(int position) {
        if (mediaPlayer != null && previewPosition == position) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                adapter.setPlayingPosition(-1, position);
            } else {
                mediaPlayer.start();
                adapter.setPlayingPosition(position, position);
            }
            return;
        }
        playPreview(position, 0);
    }

    public void onUseAudioClick(int position) {
        usePosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("duration", audioList.get(position).duration);
        bundle.putInt("fixGap", durationSeconds);
        AlbeTiaDialog dialog = new AlbeTiaDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "AlbeTiaDialog");
    }

    /** The cut start moved: preview the chosen track from that second. */
    public void onCutStartChanged(int startSeconds) {
        playPreview(usePosition, startSeconds * 1000);
    }

    public void trimAudio(int startSeconds) {
        selectedAudio = audioList.get(usePosition);
        Intent intent = new Intent();
        // Whole seconds, as ffmpeg's -ss takes them.
        intent.putExtra("start_time", String.valueOf(startSeconds));
        setResult(RESULT_OK, intent);
        releasePlayer();
        finish();
    }

    public void playPreview(int position, int startMs) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this, audioList.get(position).uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("AudioList", e.toString());
            releasePlayer();
            return;
        }
        mediaPlayer.seekTo(startMs);
        mediaPlayer.start();
        previewPosition = position;
        adapter.setPlayingPosition(position, position);
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            previewPosition = -1;
            adapter.setPlayingPosition(-1, -1);
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}

/*
 * Builds the saved-videos screen. onCreate sets up a banner pair and a two-column staggered grid,
 * then loadVideos fills the adapter's videoPaths from the folder that AppUtils.newGalleryVideoPath
 * points into. That list mixes file paths with null entries, which the adapter gets as ad slots.
 * onActivityResult reruns loadVideos when the REQUEST_PLAY activity, started by
 * BaseActivity.startFirstAction, returns.
 */
package com.rentanix.magically.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.utils.BaseActivity;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.effect.video.decoration.SpacingItemDecoration;
import app.imageselect.VideoListAdapter;
import app.ui.listeners.DownloadedVideoAdListener;
import app.util.AppUtils;
import app.util.Outline;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * "My Videos": the videos saved from the save screen, newest first, in a two-column grid with an
 * ad slot after every four. A tapped video plays in VideoPlayActivity; a delete there reloads the
 * list.
 */
public class DownloadedVideoActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_video);

        bannerContainer = findViewById(R.id.banner_container11);
        AdView admobAdView = new AdView(this);
        admobAdView.setAdSize(d.i.b.b.a.e_2.m);
        admobAdView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        admobAdView.a(Outline.newAdRequest());
        // The Facebook banner is only constructed here, not loaded or added to a layout. It is
        // handed to DownloadedVideoAdListener together with the AdMob view.
        com.facebook.ads.AdView fbBannerView = new com.facebook.ads.AdView(this, MoreAppActivity.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        admobAdView.setAdListener(new DownloadedVideoAdListener(this, admobAdView, fbBannerView));

        recyclerView = findViewById(R.id.rv_video_list);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new VideoListAdapter(this, true);
        // Each tile gets 8dp on all four sides, so neighbours sit 16dp apart. At density 2.0 that
        // is 16px per side and 32px between tiles.
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, 8));
        recyclerView.setAdapter(adapter);
        loadVideos();
    }

    /**
     * Lists the .mp4 files of the gallery folder, newest first, with an empty slot after every
     * four videos.
     */
    public void loadVideos() {
        // Only the parent of the new timestamped path is used, so the listing reads the same
        // folder that saves go to, created if absent.
        File folder = new File(AppUtils.newGalleryVideoPath(this)).getParentFile();
        File[] files = folder.listFiles();
        // listFiles gives null when the folder can't be read; the empty array then yields an empty
        // list.
        if (files == null) {
            files = new File[0];
        }
        // Sorts by lastModified, largest first. Long.compare avoids the overflow a subtraction
        // could give.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        int count = 0;
        for (File file : files) {
            if (file.getName().endsWith(".mp4")) {
                // empty slot after every four videos
                if (count % 4 == 0 && count != 0) {
                    // Trace with 9 videos: v0..v3, null, v4..v7, null, v8, which is 11 entries.
                    // count != 0 stops a leading null. Files not ending in .mp4 neither add an
                    // entry nor advance count.
                    paths.add(null);
                }
                paths.add(file.getAbsolutePath());
                count++;
            }
        }
        adapter.videoPaths = paths;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VideoPlayActivity answers RESULT_OK after a delete
        if (requestCode == REQUEST_PLAY && resultCode == Activity.RESULT_OK) {
            // Other results, such as RESULT_CANCELED from back, leave the list as it is.
            loadVideos();
        }
    }
}

// A working replacement of coolerfall HttpDownloadManager's OkHttpDownloader: makes the HTTP calls.
package com.coolerfall.download;

import android.net.Uri;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader {
    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    Call newCall(Uri uri) {
        return client.newCall(new Request.Builder().url(uri.toString()).build());
    }
}

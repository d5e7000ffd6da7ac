// A working replacement of coolerfall HttpDownloadManager's DownloadRequest and its Builder.
package com.coolerfall.download;

import android.net.Uri;

import okhttp3.Call;

public class DownloadRequest {
    final Builder request;
    int id;
    volatile boolean cancelled;
    volatile Call call;

    /** The second argument is unused (the builder's build() passes null). */
    public DownloadRequest(Builder builder, Object unused) {
        request = builder;
    }

    public static class Builder {
        public Uri uri;
        public int retryTime;
        /** In ms. */
        public long retryInterval;
        public String destinationFilePath;
        /** Every request here is HIGH, so it orders nothing. */
        public Priority priority;
        /** In ms. */
        public long progressInterval;
        /** Any network the host has is used. */
        public int allowedNetworkTypes;
        public DownloadCallback downloadCallback;
    }
}

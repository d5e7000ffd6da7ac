// A working replacement of coolerfall HttpDownloadManager's DownloadManager and its Builder.
package com.coolerfall.download;

import android.content.Context;

public class DownloadManager {
    public DownloadRequestQueue downloadRequestQueue;

    public DownloadManager(Builder builder) {
        downloadRequestQueue = new DownloadRequestQueue(builder.threadPoolSize, builder.downloader);
    }

    /** Queues the request and answers its id. */
    public int add(DownloadRequest request) {
        return downloadRequestQueue.add(request);
    }

    public void cancel(int downloadId) {
        downloadRequestQueue.cancel(downloadId);
    }

    public static class Builder {
        public Context context;
        public OkHttpDownloader downloader;
        public int threadPoolSize;
    }
}

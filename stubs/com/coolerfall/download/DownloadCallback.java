// A working replacement of coolerfall HttpDownloadManager's DownloadCallback: no-op callbacks that
// a request's owner overrides; they are called on the main looper.
package com.coolerfall.download;

public abstract class DownloadCallback {
    public void onStart(int downloadId, long totalBytes) {
    }

    public void onSuccess(int downloadId, String filePath) {
    }

    public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    public void onFailure(int downloadId, int statusCode, String errMsg) {
    }

    public void onRetry(int downloadId) {
    }
}

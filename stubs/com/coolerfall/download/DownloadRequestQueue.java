// A working replacement of coolerfall HttpDownloadManager's DownloadRequestQueue: dispatcher threads
// download the queued requests with OkHttp and tell their callbacks on the main looper.
package com.coolerfall.download;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadRequestQueue {
    /**
     * A first-in, first-out queue, so requests run in the order added; the library's queue orders
     * them by priority.
     */
    public BlockingQueue<DownloadRequest> downloadQueue = new LinkedBlockingQueue<>();
    public Thread[] dispatchers;
    /** Requests added and not yet done. */
    private final Set<DownloadRequest> current = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpDownloader downloader;

    DownloadRequestQueue(int threadPoolSize, OkHttpDownloader downloader) {
        this.downloader = downloader;
        BlockingQueue<DownloadRequest> queue = downloadQueue;
        dispatchers = new Thread[threadPoolSize];
        for (int i = 0; i < threadPoolSize; i++) {
            dispatchers[i] = new Thread(() -> {
                try {
                    while (true) {
                        dispatch(queue.take());
                    }
                } catch (InterruptedException e) {
                    // stopped
                }
            }, "DownloadDispatcher-" + i);
            dispatchers[i].setDaemon(true);
            dispatchers[i].start();
        }
    }

    int add(DownloadRequest request) {
        request.id = ids.incrementAndGet();
        current.add(request);
        downloadQueue.add(request);
        return request.id;
    }

    /** The request stops and calls back no more. */
    public void cancel(int downloadId) {
        for (DownloadRequest request : current) {
            if (request.id == downloadId) {
                cancel(request);
            }
        }
    }

    public void cancelAll() {
        for (DownloadRequest request : current) {
            cancel(request);
        }
    }

    /** Ends the dispatcher threads. */
    public void stop() {
        for (Thread dispatcher : dispatchers) {
            dispatcher.interrupt();
        }
    }

    private void cancel(DownloadRequest request) {
        request.cancelled = true;
        current.remove(request);
        Call call = request.call;
        if (call != null) {
            call.cancel();
        }
    }

    /** Downloads one request, retrying up to its retry time after its retry interval. */
    private void dispatch(DownloadRequest request) throws InterruptedException {
        DownloadRequest.Builder r = request.request;
        for (int retries = 0; !request.cancelled; retries++) {
            int status;
            String message;
            try {
                status = download(request);
                message = "HTTP " + status;
            } catch (IOException e) {
                status = -1;
                message = e.toString();
            }
            if (status / 100 == 2) {
                finish(request, () -> r.downloadCallback.onSuccess(request.id, r.destinationFilePath));
                return;
            }
            if (retries >= r.retryTime) {
                int code = status;
                String error = message;
                finish(request, () -> r.downloadCallback.onFailure(request.id, code, error));
                return;
            }
            post(request, () -> r.downloadCallback.onRetry(request.id));
            Thread.sleep(r.retryInterval);
        }
    }

    /** Fetches the uri into the destination file; answers the HTTP status. */
    private int download(DownloadRequest request) throws IOException {
        DownloadRequest.Builder r = request.request;
        Call call = request.call = downloader.newCall(r.uri);
        if (request.cancelled) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                return response.code();
            }
            long total = response.body().contentLength();
            post(request, () -> r.downloadCallback.onStart(request.id, total));
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(r.destinationFilePath)) {
                byte[] buffer = new byte[8192];
                long written = 0, reported = System.currentTimeMillis();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    long now = System.currentTimeMillis();
                    if (now - reported >= r.progressInterval || written == total) {
                        reported = now;
                        long bytesWritten = written;
                        post(request, () -> r.downloadCallback.onProgress(request.id, bytesWritten, total));
                    }
                }
            }
            return response.code();
        }
    }

    /** Posts a request's last callback; until it runs, the request can still be cancelled. */
    private void finish(DownloadRequest request, Runnable callback) {
        main.post(() -> {
            current.remove(request);
            if (!request.cancelled) {
                callback.run();
            }
        });
    }

    private void post(DownloadRequest request, Runnable callback) {
        main.post(() -> {
            if (!request.cancelled) {
                callback.run();
            }
        });
    }
}

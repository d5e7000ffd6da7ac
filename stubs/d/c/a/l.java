// A working replacement of coolerfall HttpDownloadManager's DownloadRequestQueue: dispatcher threads
// download the queued requests with OkHttp and tell their callbacks on the main looper.
package d.c.a;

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

public class l {
    /** downloadQueue */
    public BlockingQueue<k> b = new LinkedBlockingQueue<>();
    /** dispatchers */
    public Thread[] c;
    /** Requests added and not yet done. */
    private final Set<k> current = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final p downloader;

    l(int threadPoolSize, p downloader) {
        this.downloader = downloader;
        BlockingQueue<k> queue = b;
        c = new Thread[threadPoolSize];
        for (int i = 0; i < threadPoolSize; i++) {
            c[i] = new Thread(() -> {
                try {
                    while (true) {
                        dispatch(queue.take());
                    }
                } catch (InterruptedException e) {
                    // stopped
                }
            }, "DownloadDispatcher-" + i);
            c[i].setDaemon(true);
            c[i].start();
        }
    }

    int add(k request) {
        request.id = ids.incrementAndGet();
        current.add(request);
        b.add(request);
        return request.id;
    }

    /** cancel: the request stops and calls back no more */
    public void a(int downloadId) {
        for (k request : current) {
            if (request.id == downloadId) {
                cancel(request);
            }
        }
    }

    /** cancelAll */
    public void a() {
        for (k request : current) {
            cancel(request);
        }
    }

    /** stop: ends the dispatcher threads */
    public void b() {
        for (Thread dispatcher : c) {
            dispatcher.interrupt();
        }
    }

    private void cancel(k request) {
        request.cancelled = true;
        current.remove(request);
        Call call = request.call;
        if (call != null) {
            call.cancel();
        }
    }

    /** Downloads one request, retrying up to its retry time after its retry interval. */
    private void dispatch(k request) throws InterruptedException {
        k.b_2 r = request.request;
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
                finish(request, () -> r.j.a(request.id, r.f));
                return;
            }
            if (retries >= r.c) {
                int code = status;
                String error = message;
                finish(request, () -> r.j.a(request.id, code, error));
                return;
            }
            post(request, () -> r.j.a(request.id));
            Thread.sleep(r.d_4);
        }
    }

    /** Fetches the uri into the destination file; answers the HTTP status. */
    private int download(k request) throws IOException {
        k.b_2 r = request.request;
        Call call = request.call = downloader.a(r.b);
        if (request.cancelled) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                return response.code();
            }
            long total = response.body().contentLength();
            post(request, () -> r.j.a(request.id, total));
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(r.f)) {
                byte[] buffer = new byte[8192];
                long written = 0, reported = System.currentTimeMillis();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    long now = System.currentTimeMillis();
                    if (now - reported >= r.h || written == total) {
                        reported = now;
                        long bytesWritten = written;
                        post(request, () -> r.j.a(request.id, bytesWritten, total));
                    }
                }
            }
            return response.code();
        }
    }

    /** Posts a request's last callback; until it runs, the request can still be cancelled. */
    private void finish(k request, Runnable callback) {
        main.post(() -> {
            current.remove(request);
            if (!request.cancelled) {
                callback.run();
            }
        });
    }

    private void post(k request, Runnable callback) {
        main.post(() -> {
            if (!request.cancelled) {
                callback.run();
            }
        });
    }
}

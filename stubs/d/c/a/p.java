// A working replacement of coolerfall HttpDownloadManager's OkHttpDownloader: makes the HTTP calls.
package d.c.a;

import android.net.Uri;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class p {
    private final OkHttpClient client;

    public p(OkHttpClient client) {
        this.client = client;
    }

    Call a(Uri uri) {
        return client.newCall(new Request.Builder().url(uri.toString()).build());
    }
}

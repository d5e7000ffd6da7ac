// A working replacement of coolerfall HttpDownloadManager's DownloadRequest and its Builder.
package d.c.a;

import android.net.Uri;

import okhttp3.Call;

public class k {
    final b_2 request;
    int id;
    volatile boolean cancelled;
    volatile Call call;

    /** The second argument is unused (the builder's build() passes null). */
    public k(b_2 builder, Object unused) {
        request = builder;
    }

    public static class b_2 {
        /** uri */
        public Uri b;
        /** retryTime */
        public int c;
        /** retryInterval, ms */
        public long d_4;
        /** destinationFilePath */
        public String f;
        /** priority: every request here is HIGH, so it orders nothing */
        public q g;
        /** progressInterval, ms */
        public long h;
        /** allowedNetworkTypes: any network the host has is used */
        public int i;
        /** downloadCallback */
        public a_2 j;
    }
}

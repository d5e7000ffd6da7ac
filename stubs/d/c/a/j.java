// A working replacement of coolerfall HttpDownloadManager's DownloadManager and its Builder.
package d.c.a;

import android.content.Context;

public class j {
    /** downloadRequestQueue */
    public l e;

    public j(a_2 builder) {
        e = new l(builder.c, builder.b);
    }

    /** add: queues the request and answers its id */
    public int a(k request) {
        return e.add(request);
    }

    /** cancel */
    public void a(int downloadId) {
        e.a(downloadId);
    }

    public static class a_2 {
        /** context */
        public Context a;
        /** downloader */
        public p b;
        /** threadPoolSize */
        public int c;
    }
}

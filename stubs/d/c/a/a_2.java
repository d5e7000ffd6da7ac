// A working replacement of coolerfall HttpDownloadManager's DownloadCallback: no-op callbacks that
// a request's owner overrides; they are called on the main looper.
package d.c.a;

public abstract class a_2 {
    /** onStart */
    public void a(int downloadId, long totalBytes) {
    }

    /** onSuccess */
    public void a(int downloadId, String filePath) {
    }

    /** onProgress */
    public void a(int downloadId, long bytesWritten, long totalBytes) {
    }

    /** onFailure */
    public void a(int downloadId, int statusCode, String errMsg) {
    }

    /** onRetry */
    public void a(int downloadId) {
    }
}

// A working replacement of FFmpegAndroid's LoadBinaryResponseHandler: told whether ffmpeg runs.
package d.h.a.a;

public class i_2 {
    /** onFailure */
    public void b() {
    }

    /** onSuccess */
    public void c() {
    }
}

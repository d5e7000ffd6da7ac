// A working replacement of FFmpegAndroid's FFmpegExecuteResponseHandler: told how a command runs.
package d.h.a.a;

public interface c_2 {
    /** onFailure, with ffmpeg's output */
    void a(String output);

    /** onFinish */
    void a();

    /** onProgress, one line of ffmpeg's output */
    void b(String line);

    /** onSuccess, with ffmpeg's output */
    void c(String output);

    void onStart();
}

// A working replacement of FFmpegAndroid's FFmpegExecuteResponseHandler: told how a command runs.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler {
    /** With ffmpeg's output. */
    void onFailure(String output);

    void onFinish();

    /** One line of ffmpeg's output. */
    void onProgress(String line);

    /** With ffmpeg's output. */
    void onSuccess(String output);

    void onStart();
}

// A working replacement of FFmpegAndroid's LoadBinaryResponseHandler: told whether ffmpeg runs.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onFailure() {
    }

    public void onSuccess() {
    }
}

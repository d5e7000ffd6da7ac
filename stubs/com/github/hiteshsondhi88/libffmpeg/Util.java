// A working replacement of FFmpegAndroid's Util: stops a running task.
package com.github.hiteshsondhi88.libffmpeg;

import android.os.AsyncTask;

public class Util {
    /** Stops the task if it is running; answers whether it stopped one. */
    public static boolean killAsync(AsyncTask task) {
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
            return true;
        }
        return false;
    }
}

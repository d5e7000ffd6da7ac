// A working replacement of FFmpegAndroid's FFmpeg: hands commands on to Debian's ffmpeg program
// (on the PATH), since the Android binaries the library ships can't run on this host.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class FFmpeg {
    public static FFmpeg instance;
    /** Cancelling it (cancel(true)) stops ffmpeg. */
    public AsyncTask<Void, String, String> ffmpegExecuteAsyncTask;
    public AsyncTask<Void, Void, Boolean> ffmpegLoadLibraryAsyncTask;

    public FFmpeg(Context context) {
    }

    /**
     * Checks that ffmpeg runs ("ffmpeg -version" exits with 0). A host without it gets
     * the handler's failure callback, so FFmpegNotSupportedException is never thrown here.
     */
    public void loadBinary(final LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        ffmpegLoadLibraryAsyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    return new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true)
                            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean runs) {
                if (runs) {
                    handler.onSuccess();
                } else {
                    handler.onFailure();
                }
            }
        }.execute();
    }

    /** Runs ffmpeg with the arguments as given, one command at a time. */
    public void execute(String[] command, FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (ffmpegExecuteAsyncTask != null && !ffmpegExecuteAsyncTask.isCancelled() && ffmpegExecuteAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        ffmpegExecuteAsyncTask = new ExecuteTask(command, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static class ExecuteTask extends AsyncTask<Void, String, String> {
        private final List<String> command = new ArrayList<>();
        private final FFmpegExecuteResponseHandler handler;
        private int exitCode = -1;

        ExecuteTask(String[] arguments, FFmpegExecuteResponseHandler handler) {
            command.add("ffmpeg");
            command.addAll(Arrays.asList(arguments));
            this.handler = handler;
        }

        @Override
        protected void onPreExecute() {
            handler.onStart();
        }

        /** Runs ffmpeg; its output lines are read on a second thread, so an interrupt here stops it. */
        @Override
        protected String doInBackground(Void... params) {
            StringBuilder output = new StringBuilder();
            Process process;
            try {
                process = new ProcessBuilder(command).redirectErrorStream(true).start();
            } catch (Exception e) {
                return e.toString();
            }
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        output.append(line).append('\n');
                        publishProgress(line);
                    }
                } catch (Exception ignored) {
                    // the process was destroyed
                }
            });
            reader.start();
            try {
                exitCode = process.waitFor();
                reader.join();
            } catch (InterruptedException e) {
                process.destroy();
                return null;
            }
            return output.toString();
        }

        @Override
        protected void onProgressUpdate(String... lines) {
            handler.onProgress(lines[0]);
        }

        @Override
        protected void onPostExecute(String output) {
            if (exitCode == 0) {
                handler.onSuccess(output);
            } else {
                handler.onFailure(output);
            }
            handler.onFinish();
        }
    }
}

// A working replacement of FFmpegAndroid's FFmpeg: hands commands on to Debian's ffmpeg program
// (on the PATH), since the Android binaries the library ships can't run on this host.
package d.h.a.a;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.h.a.a.m.a_2;
import d.h.a.a.m.b_2;

public class d_2 {
    /** instance */
    public static d_2 e;
    /** executeTask: cancelling it (cancel(true)) stops ffmpeg */
    public AsyncTask<Void, String, String> b_4;
    /** loadTask */
    public AsyncTask<Void, Void, Boolean> c;

    public d_2(Context context) {
    }

    /**
     * loadBinary: checks that ffmpeg runs ("ffmpeg -version" exits with 0). A host without it gets
     * the handler's failure callback, so b_2 (not supported) is never thrown here.
     */
    public void a(final i_2 handler) throws b_2 {
        c = new AsyncTask<Void, Void, Boolean>() {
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
                    handler.c();
                } else {
                    handler.b();
                }
            }
        }.execute();
    }

    /** execute: runs ffmpeg with the arguments as given, one command at a time. */
    public void a(String[] command, c_2 handler) throws a_2 {
        if (b_4 != null && !b_4.isCancelled() && b_4.getStatus() != AsyncTask.Status.FINISHED) {
            throw new a_2("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        b_4 = new ExecuteTask(command, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static class ExecuteTask extends AsyncTask<Void, String, String> {
        private final List<String> command = new ArrayList<>();
        private final c_2 handler;
        private int exitCode = -1;

        ExecuteTask(String[] arguments, c_2 handler) {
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
            handler.b(lines[0]);
        }

        @Override
        protected void onPostExecute(String output) {
            if (exitCode == 0) {
                handler.c(output);
            } else {
                handler.a(output);
            }
            handler.a();
        }
    }
}

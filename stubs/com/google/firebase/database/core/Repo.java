// A working replacement of Firebase's Repo: reads nodes from the database's REST form
// (<databaseUrl>/<path>.json) on its own thread and tells listeners on the main looper.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Repo {
    private final String url;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<ValueEventListener> removed = ConcurrentHashMap.newKeySet();

    public Repo(String url) {
        this.url = url.replaceAll("/+$", "");
    }

    public void scheduleNow(Runnable task) {
        worker.execute(task);
    }

    /** The listener hears nothing more. */
    public void removeEventCallback(ValueEventListener listener) {
        removed.add(listener);
    }

    /** Reads the registration's node once and hands it to its listener, unless it was removed. */
    public void addEventCallback(ValueEventRegistration registration) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + registration.spec.path + ".json").openConnection();
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new Exception("HTTP " + status + " " + connection.getResponseMessage());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                DataSnapshot snapshot = new DataSnapshot(new JSONTokener(body.toString("UTF-8")).nextValue());
                tell(registration, () -> registration.listener.onDataChange(snapshot));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(e.toString());
            tell(registration, () -> registration.listener.onCancelled(error));
        }
    }

    /** Runs the call on the main looper unless the registration's listener was removed by then. */
    private void tell(ValueEventRegistration registration, Runnable call) {
        main.post(() -> {
            if (!removed.contains(registration.listener)) {
                call.run();
            }
        });
    }
}

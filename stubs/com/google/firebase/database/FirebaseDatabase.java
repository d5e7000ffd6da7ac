// A working replacement of Firebase's FirebaseDatabase: one database per URL, read over its REST form.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances are keyed by URL alone and the app is ignored, unlike Firebase, which keeps them per
 * app as well.
 */
public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
    private final String url;
    public Repo repo;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase(url);
            instances.put(url, database);
        }
        return database;
    }

    public synchronized void ensureRepo() {
        if (repo == null) {
            repo = new Repo(url);
        }
    }
}

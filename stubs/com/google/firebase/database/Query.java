// A working replacement of Firebase's Query: a repo, a path and the query's parameters.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class Query {
    public final Repo repo;
    public final Path path;
    /** A plain reference has none (null), which reads the whole node. */
    public final Object params;

    Query(Repo repo, Path path, Object params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeEventCallback(listener);
    }
}

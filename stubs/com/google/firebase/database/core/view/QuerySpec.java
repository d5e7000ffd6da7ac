// A working replacement of Firebase's QuerySpec: the path a listener reads (a plain
// reference has no query parameters to apply).
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public class QuerySpec {
    public final Path path;

    public QuerySpec(Path path, Object params) {
        this.path = path;
    }
}

// A working replacement of Firebase's Path: a node's path without leading or trailing slashes.
package com.google.firebase.database.core;

public class Path {
    private final String path;

    public Path(String path) {
        this.path = path.replaceAll("^/+|/+$", "");
    }

    @Override
    public String toString() {
        return path;
    }
}

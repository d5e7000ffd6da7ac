// A working replacement of Firebase's DataSnapshot: a node's JSON value (org.json) as the REST API returned it.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    /** A JSONObject, JSONArray, String, Number, Boolean, or null for no value. */
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}

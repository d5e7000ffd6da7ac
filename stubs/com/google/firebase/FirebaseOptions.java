// A working replacement of Firebase's FirebaseOptions: only the database URL.
package com.google.firebase;

public class FirebaseOptions {
    public final String databaseUrl;

    FirebaseOptions(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }
}

// A working replacement of Firebase's FirebaseOptions: only the database URL (field c).
package com.google.firebase;

public class FirebaseOptions {
    /** databaseUrl */
    public final String c;

    FirebaseOptions(String databaseUrl) {
        c = databaseUrl;
    }
}

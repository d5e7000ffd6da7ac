// A working replacement of Firebase's FirebaseApp: the default app, holding the database URL that
// FirebaseInitProvider reads from the settings.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /** The default app, or null before it is initialised. */
    public static FirebaseApp getInstance() {
        return instance;
    }

    /** Initialises the default app from the string resource firebase_database_url. */
    public static FirebaseApp initializeApp(Context context) {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        if (id != 0) {
            instance = new FirebaseApp(new FirebaseOptions(context.getString(id)));
        }
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}

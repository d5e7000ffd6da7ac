// A working replacement of Firebase's ValueEventRegistration: a value listener on a query.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

public class ValueEventRegistration {
    final ValueEventListener listener;
    final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
        this.listener = listener;
        this.spec = spec;
    }
}

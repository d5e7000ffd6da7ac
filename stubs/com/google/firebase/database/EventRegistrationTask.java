// A working replacement of the task of Firebase's Query.addEventRegistration: hands the
// registration to the repo, which reads the node for it.
package com.google.firebase.database;

import com.google.firebase.database.core.ValueEventRegistration;

public class EventRegistrationTask implements Runnable {
    private final Query query;
    private final ValueEventRegistration registration;

    public EventRegistrationTask(Query query, ValueEventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}

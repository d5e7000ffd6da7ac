// A working replacement of Firebase's ZombieEventManager. It tracks registrations so that removed
// listeners hear nothing more; here the repo keeps that track, so there is nothing to record.
package com.google.firebase.database.core;


public class ZombieEventManager {
    /** The default instance. */
    public static final ZombieEventManager defaultInstance = new ZombieEventManager();

    public void recordEventRegistration(ValueEventRegistration registration) {
    }
}

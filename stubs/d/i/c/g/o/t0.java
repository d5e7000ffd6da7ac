// A working replacement of Firebase's ZombieEventManager. It tracks registrations so that removed
// listeners hear nothing more; here the repo keeps that track, so there is nothing to record.
package d.i.c.g.o;

public class t0 {
    /** The default instance. */
    public static final t0 b = new t0();

    /** recordEventRegistration */
    public void a(q0 registration) {
    }
}

// A working replacement of Firebase's ZombieEventManager. It tracks registrations so that removed
// listeners hear nothing more; nothing removes a listener here, so there is nothing to track.
package d.i.c.g.o;

public class t0 {
    /** The default instance. */
    public static final t0 b = new t0();

    /** recordEventRegistration */
    public void a(q0 registration) {
    }
}

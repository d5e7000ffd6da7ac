// A working replacement of the task of Firebase's Query.addEventRegistration: hands the
// registration to the repo, which reads the node for it.
package d.i.c.g;

import d.i.c.g.o.q0;

public class h_2 implements Runnable {
    private final i_2 query;
    private final q0 registration;

    public h_2(i_2 query, q0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}

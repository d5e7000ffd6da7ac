// A working replacement of Firebase's ValueEventRegistration: a value listener on a query.
package d.i.c.g.o;

import com.google.firebase.database.ValueEventListener;

import d.i.c.g.o.x0.k;

public class q0 {
    final ValueEventListener listener;
    final k spec;

    public q0(Repo repo, ValueEventListener listener, k spec) {
        this.listener = listener;
        this.spec = spec;
    }
}

// A working replacement of Firebase's Query: a repo, a path and the query's parameters.
package d.i.c.g;

import com.google.firebase.database.ValueEventListener;

import d.i.c.g.o.Repo;
import d.i.c.g.o.l;

public class i_2 {
    /** repo */
    public final Repo a;
    /** path */
    public final l b;
    /** params: a plain reference has none (null), which reads the whole node. */
    public final Object c;

    i_2(Repo repo, l path, Object params) {
        a = repo;
        b = path;
        c = params;
    }

    /** removeEventListener */
    public void b(ValueEventListener listener) {
        a.a(listener);
    }
}

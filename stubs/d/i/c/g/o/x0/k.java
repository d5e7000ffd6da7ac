// A working replacement of Firebase's QuerySpec: the path a listener reads (a plain
// reference has no query parameters to apply).
package d.i.c.g.o.x0;

import d.i.c.g.o.l;

public class k {
    public final l path;

    public k(l path, Object params) {
        this.path = path;
    }
}

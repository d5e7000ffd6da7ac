// A working replacement of Firebase's DatabaseReference: the query of a whole node.
package d.i.c.g;

import d.i.c.g.o.Repo;
import d.i.c.g.o.l;

public class d_2 extends i_2 {
    public d_2(Repo repo, l path) {
        super(repo, path, null);
    }
}

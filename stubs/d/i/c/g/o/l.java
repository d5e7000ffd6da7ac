// A working replacement of Firebase's Path: a node's path without leading or trailing slashes.
package d.i.c.g.o;

public class l {
    private final String path;

    public l(String path) {
        this.path = path.replaceAll("^/+|/+$", "");
    }

    @Override
    public String toString() {
        return path;
    }
}

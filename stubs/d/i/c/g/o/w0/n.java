// A working replacement of Firebase's Validation: checks a path has none of the characters keys can't hold.
package d.i.c.g.o.w0;

import d.i.c.g.c_2;

public class n {
    /** validateRootPathString */
    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new c_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}

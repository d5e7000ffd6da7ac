// A working replacement of Firebase's FirebaseDatabase: one database per URL, read over its REST form.
package d.i.c.g;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import d.i.c.g.o.Repo;

public class f_2 {
    private static final Map<String, f_2> instances = new HashMap<>();
    private final String url;
    /** repo */
    public Repo c;

    private f_2(String url) {
        this.url = url;
    }

    /** getInstance(app, url) */
    public static synchronized f_2 a(FirebaseApp app, String url) {
        f_2 database = instances.get(url);
        if (database == null) {
            database = new f_2(url);
            instances.put(url, database);
        }
        return database;
    }

    /** ensureRepo */
    public synchronized void a() {
        if (c == null) {
            c = new Repo(url);
        }
    }
}

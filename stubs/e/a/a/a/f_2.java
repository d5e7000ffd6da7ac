// Stands in for Fabric (no crash reporting here): with(...) does nothing.
package e.a.a.a;

import android.content.Context;

public class f_2 {
    public static void a(Context context, k... kits) {
    }
}

// Stand-in for Google Mobile Ads' client logger (d.i.b.b.d.m.u.b_2); the ad stand-ins never load an ad.
package d.i.b.b.d.m.u;

import android.util.Log;

public class b_2 {
    /** error */
    public static void c(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    /** warning */
    public static void d(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

// Stand-in for Google Mobile Ads' internal client-API holder (d.i.b.b.h.a.d02); no ad is ever loaded.
package d.i.b.b.h.a;

import android.content.Context;

public class d02 {
    public static final d02 j = new d02();
    public final Client b = new Client();

    public static class Client {
        /** Creates the native ad loader builder for the unit id. */
        public k02 a(Context context, String adUnitId, b9 adapterCreator) {
            return new k02();
        }
    }
}

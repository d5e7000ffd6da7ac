// Stands in for ExoPlayer 2.9's DefaultDataSourceFactory.
package d.i.b.a.v0;

import android.content.Context;

public class p implements k {
    public p(Context context, String userAgent) {
    }
}

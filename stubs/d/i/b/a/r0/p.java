// Stands in for ExoPlayer 2.9's ExtractorMediaSource.
package d.i.b.a.r0;

import android.net.Uri;
import android.os.Handler;

import d.i.b.a.m0.i_2;
import d.i.b.a.v0.k;

public class p implements r {
    public p(Uri uri, k dataSourceFactory, i_2 extractorsFactory, Handler eventHandler, Object eventListener) {
    }
}

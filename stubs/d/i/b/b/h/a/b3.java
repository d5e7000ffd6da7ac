// Stand-in for Google Mobile Ads' internal UnifiedNativeAd implementation (d.i.b.b.h.a.b3); no ad is ever loaded, so none exists.
package d.i.b.b.h.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import d.i.b.b.a.n.g_2;

public abstract class b3 extends g_2 {
    /** The remote ad. */
    public Remote a;
    /** The icon, or null. */
    public Image c;

    public interface Remote {
        void destroy() throws RemoteException;

        /** The media content, or null. */
        Object u0() throws RemoteException;
    }

    public static class Image {
        public Drawable b;
    }
}

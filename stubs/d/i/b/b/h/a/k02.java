// Stand-in for Google Mobile Ads' internal ad loader builder (d.i.b.b.h.a.k02); its loader never loads an ad.
package d.i.b.b.h.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaby;

public class k02 {
    /** The ad listener the loader reports to. */
    public jz1 listener;

    /** forUnifiedNativeAd */
    public void a(k3 loadedListener) throws RemoteException {
    }

    /** withNativeAdOptions */
    public void a(zzaby options) throws RemoteException {
    }

    /** withAdListener */
    public void a(jz1 listener) throws RemoteException {
        this.listener = listener;
    }

    /** build: the builder serves as the loader. */
    public k02 m0() throws RemoteException {
        return this;
    }
}

// Stand-in for Google Mobile Ads' InterstitialAd (d.i.b.b.a.g_2); it never loads an ad.
package d.i.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class g_2 {
    /** The inner loader: a(request) loads, c() shows. */
    public final Internal a = new Internal();
    private AdListener listener;

    public g_2(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** setAdListener */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** isLoaded: never. */
    public boolean a() {
        return false;
    }

    public class Internal {
        /** loadAd: reports "no fill" on the main looper to the listener set by then. */
        public void a(d_2.Parcel request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }

        /** show: nothing is loaded, so nothing shows. */
        public void c() {
        }
    }
}

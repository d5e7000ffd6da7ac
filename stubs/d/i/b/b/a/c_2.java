// Stand-in for Google Mobile Ads' AdLoader (d.i.b.b.a.c_2); it never loads an ad.
package d.i.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.i.b.b.h.a.k02;

import com.google.android.gms.ads.AdRequest;

public class c_2 {
    private final k02 builder;

    public c_2(Context context, k02 builder) {
        this.builder = builder;
    }

    /** loadAd: reports "no fill" to the builder's ad listener on the main looper. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.listener != null) {
                builder.listener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}

// Stand-in for Google Mobile Ads' banner AdView; a plain empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d.i.b.b.a.d_2;
import d.i.b.b.a.e_2;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd(AdRequest) under its obfuscated name. */
    public void a(d_2 request) {
        reportNoFill();
    }

    public void loadAd(AdRequest request) {
        reportNoFill();
    }

    /** Reports "no fill" on the main looper to the listener set by then. */
    private void reportNoFill() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}

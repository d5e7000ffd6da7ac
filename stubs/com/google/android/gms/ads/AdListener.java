// Stand-in for Google Mobile Ads' AdListener under its real name; the stand-in never loads an ad.
package com.google.android.gms.ads;

import d.i.b.b.a.b_2;

/** The real-named listener; d() and a(int) forward to it, so AdView takes either kind. */
public abstract class AdListener extends b_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void d() {
        onAdLoaded();
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}

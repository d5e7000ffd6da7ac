// Stand-in for Facebook Audience Network's InterstitialAd; it never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports "No fill" (1001) on the main looper to the listener set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing shows. */
    public boolean show() {
        return false;
    }
}

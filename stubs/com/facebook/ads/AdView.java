// Stand-in for Facebook Audience Network's banner AdView; a plain empty view that never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** The code sets no listener on it, so there is no one to tell of the "No fill". */
    public void loadAd() {
    }
}

// Stand-in for Google Mobile Ads' NativeAdOptionsParcel (zzaby); no ad is ever loaded.
package com.google.android.gms.internal.ads;

import d.i.b.b.a.n.b_2;

public class zzaby {
    public zzaby(b_2 options) {
    }
}

// Stand-in for Facebook Audience Network's AudienceNetworkAds; the stand-in never loads an ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

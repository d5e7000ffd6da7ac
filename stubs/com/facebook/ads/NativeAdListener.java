// Stand-in for Facebook Audience Network's NativeAdListener; the stand-in never loads an ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

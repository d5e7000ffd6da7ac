// Stand-in for Facebook Audience Network's NativeAdBase; the stand-in never loads an ad.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
}

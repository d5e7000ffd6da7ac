// Stand-in for Facebook Audience Network's AdSettings; the stand-in never loads an ad.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}

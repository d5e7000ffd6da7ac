// Stand-in for Facebook Audience Network's Ad; the stand-in never loads an ad.
package com.facebook.ads;

public interface Ad {
}

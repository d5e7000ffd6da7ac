// Stand-in for Google Play services' Preconditions: the null check the ad loader builder makes.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Throws with the message when the object is null. */
    public static void checkNotNull(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}

// A working replacement of coolerfall HttpDownloadManager's Preconditions.
package com.coolerfall.download;

public class Preconditions {
    /** Throws with the message when the object is null. */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}

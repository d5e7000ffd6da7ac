// A working replacement of coolerfall HttpDownloadManager's Priority.
package com.coolerfall.download;

public enum Priority {
    HIGH
}

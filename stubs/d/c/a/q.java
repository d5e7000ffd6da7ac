// A working replacement of coolerfall HttpDownloadManager's Priority.
package d.c.a;

public enum q {
    HIGH
}

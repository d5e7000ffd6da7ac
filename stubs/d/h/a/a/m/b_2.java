// A working replacement of FFmpegAndroid's FFmpegNotSupportedException.
package d.h.a.a.m;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}

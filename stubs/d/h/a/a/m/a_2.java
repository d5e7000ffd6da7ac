// A working replacement of FFmpegAndroid's FFmpegCommandAlreadyRunningException.
package d.h.a.a.m;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}

// Stand-in for Google Mobile Ads' internal MediaContent (d.i.b.b.h.a.e3); no ad is ever loaded.
package d.i.b.b.h.a;

public class e3 {
    public e3(Object remoteContent) {
    }
}

// Stand-in for Google Mobile Ads' internal mediation adapter creator (d.i.b.b.h.a.b9); no ad is ever loaded.
package d.i.b.b.h.a;

public class b9 {
}

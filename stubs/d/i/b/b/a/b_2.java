// Stand-in for Google Mobile Ads' AdListener (d.i.b.b.a.b_2); the stand-in never loads an ad.
package d.i.b.b.a;

/** a() = ad closed, a(int) = failed to load with an error code, d() = loaded. */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}

// Stand-in for Google Mobile Ads' AdRequest (d.i.b.b.a.d_2) and its Builder; no ad is ever loaded.
package d.i.b.b.a;

public class d_2 {
    /** The request as the interstitial's inner loader takes it. */
    public final Parcel a = new Parcel();

    public static class Parcel {
    }

    /** AdRequest.Builder: field a collects test devices, a() builds. */
    public static class a_2 {
        public final TestDevices a = new TestDevices();

        public d_2 a() {
            return new d_2();
        }
    }

    public static class TestDevices {
        public void a(String deviceId) {
        }
    }
}

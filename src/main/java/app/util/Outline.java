package app.util;

/**
 * Shared builder for the interstitial requests.
 */
public class Outline {

    public static d.i.b.b.a.d_2 newAdRequest() {
        return new d.i.b.b.a.d_2.a_2().a();
    }
}

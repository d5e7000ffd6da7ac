// Stand-in for Google Mobile Ads' VideoController (d.i.b.b.a.j); no ad is ever loaded.
package d.i.b.b.a;

public class j {
    /** hasVideoContent */
    public boolean a() {
        return false;
    }

    /** setVideoLifecycleCallbacks */
    public void a(a_2 callbacks) {
    }

    /** VideoLifecycleCallbacks: a() = video ended. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}

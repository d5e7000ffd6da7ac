// Stands in for OneSignal 3.x (no push service here): startInit and its Builder do nothing.
package d.j;

import android.content.Context;

public class e1 {
    /** OSInFocusDisplayOption */
    public enum n { Notification }

    /** startInit */
    public static f_2 e(Context context) {
        return new f_2();
    }

    /** Builder */
    public static class f_2 {
        /** inFocusDisplaying */
        public f_2 a(n option) {
            return this;
        }

        /** unsubscribeWhenNotificationsAreDisabled */
        public f_2 a(boolean unsubscribe) {
            return this;
        }

        /** init */
        public void a() {
        }
    }
}

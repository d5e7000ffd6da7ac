// Stands in for Crashlytics (a Fabric Kit that does nothing).
package d.d.a;

import e.a.a.a.k;

public class a_2 extends k {
}

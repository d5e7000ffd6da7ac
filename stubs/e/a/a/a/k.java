// Stands in for Fabric's Kit.
package e.a.a.a;

public class k {
}

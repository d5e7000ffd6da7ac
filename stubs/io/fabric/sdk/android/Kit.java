// Stands in for Fabric's Kit.
package io.fabric.sdk.android;

public class Kit {
}

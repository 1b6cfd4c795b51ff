/*
 * Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, served only from the Fabric repository, not
 * here): the type of the kits Fabric.with takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}

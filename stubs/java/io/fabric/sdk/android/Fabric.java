/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, served only from the Fabric repository,
 * not here). with() sets nothing up and sends nothing; it only lets the application start.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}

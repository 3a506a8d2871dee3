/*
 * Stand-in for Fabric, the crash-reporting service's start-up, which no package registry serves. It
 * starts each kit it is handed by logging its name; it sends nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "Initializing " + kit.getClass().getName());
        }
        return new Fabric();
    }
}

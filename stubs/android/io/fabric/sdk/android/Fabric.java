/* Stand-in for Fabric (the Crashlytics host), which no registry serves: with() starts nothing, since the Crashlytics
 * stand-in logs on its own. */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}

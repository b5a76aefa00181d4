// Stand-in for Fabric, the crash reporting service's starter (the service cannot be reached
// here): it reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}

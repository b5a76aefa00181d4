// Stand-in for the support library's MultiDexApplication, which the registries do not serve:
// a plain Application, since the JVM has no dex limit to work around.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}

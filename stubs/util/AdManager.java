// Stand-in for the ad network's chain of interstitial ads (not rebuilt here): it shows nothing.
package util;

import android.app.Activity;

public class AdManager {

    public static void initDisplayAdChain(Activity activity) {
    }

    public static void initCacheAdChain(Activity activity) {
    }

    public static void displayInterstitialAdmob() {
    }
}

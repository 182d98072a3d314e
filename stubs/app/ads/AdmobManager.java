/* Stand-in for the AdMob network's manager, which is not rebuilt: the network is never enabled and no ad loads. */
package app.ads;

import android.app.Activity;

public class AdmobManager {
    public static void init(Activity activity) {
    }

    public static void onSplashDone() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isOpenAppLoaded() {
        return false;
    }
}

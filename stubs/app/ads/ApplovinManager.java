/* Stand-in for the AppLovin network's manager, which is not rebuilt: the network is never enabled, no ad loads, and a "show" call reports the ad closed at once. */
package app.ads;

import android.app.Activity;

public class ApplovinManager {
    public static void init(Activity activity) {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isOpenAppLoaded() {
        return false;
    }

    public static void showOpenAppAds(Activity activity, AdsManager.AdsCallback callback) {
        callback.onClosed();
    }
}

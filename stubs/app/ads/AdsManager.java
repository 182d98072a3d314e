/* Stand-in for the app's ad manager over its ad networks (AdMob, AppLovin), which are not rebuilt: no ad ever loads, and a "show" call reports the ad closed at once. */
package app.ads;

import android.app.Activity;

public class AdsManager {
    public interface AdsCallback {
        void onClosed();
    }

    public static void init() {
    }

    public static void startSplash() {
    }

    public static void loadFullAds(Activity activity) {
    }

    public static boolean isAdmobReady() {
        return false;
    }

    public static boolean isApplovinReady() {
        return false;
    }

    public static boolean isConditionOpenAppAds(Activity activity) {
        return false;
    }

    public static void showOpenAppAds(Activity activity, AdsCallback callback) {
        callback.onClosed();
    }

    public static void showFullAds(Activity activity, AdsCallback callback) {
        callback.onClosed();
    }
}

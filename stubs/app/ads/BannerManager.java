/* Stand-in for the banner-ad manager, whose ad networks are not rebuilt: no banner ever shows. */
package app.ads;

import android.app.Activity;

public class BannerManager {
    public static void show(Activity activity) {
    }

    public static void destroy() {
    }
}

/*
 * Ads may be shown when either AdmobManager or ApplovinManager reports itself enabled; the context
 * is not used.
 */
package app.popup;

import android.content.Context;

import app.ads.AdmobManager;
import app.ads.ApplovinManager;

/**
 * Whether the app may show ads at all: only when one of its ad networks is enabled.
 */
public class PopupUtils {
    public static boolean canShowAds(Context context) {
        return AdmobManager.isEnabled() || ApplovinManager.isEnabled();
    }
}

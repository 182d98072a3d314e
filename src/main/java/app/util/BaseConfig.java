/*
 * A single shared config with no remote source. isRemoveAds always answers false and initMoreApps
 * does nothing. Both promotion lists are empty lists that callers can read and that nothing here
 * fills.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * The app's config from the maker's services: the "remove ads" purchase and the cross-promotion
 * lists (more apps, more tools). Billing and the ad service are not rebuilt, so nothing is bought
 * and the lists stay empty.
 */
public class BaseConfig {
    private static BaseConfig instance;
    /**
     * The getters return these lists themselves, so every caller sees and shares the same objects.
     */
    private final ArrayList<MoreApp> more_apps = new ArrayList<>();
    private final ArrayList<MoreApp> more_tool = new ArrayList<>();

    public static BaseConfig getInstance() {
        if (instance == null) {
            instance = new BaseConfig();
        }
        return instance;
    }

    /** Unpaid: no purchase can be made. */
    public boolean isRemoveAds() {
        return false;
    }

    /** Would read the lists from the maker's ad service, which is not rebuilt. */
    public void initMoreApps(Context context) {
    }

    public ArrayList<MoreApp> getMore_apps() {
        return more_apps;
    }

    public ArrayList<MoreApp> getMore_tool() {
        return more_tool;
    }

    /** One promoted app: its name and icon URL. */
    public static class MoreApp {
        /**
         * name and icon are never assigned in this class, so both getters return null unless
         * something else sets them.
         */
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}

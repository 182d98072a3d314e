/*
 * Stores the launcher's settings and show-once help flags behind a lazily created singleton.
 * Values are read and written through the BasePreferences helpers, either by string-resource key
 * or by a resource prefix joined with an index. Most members are getter and setter pairs whose
 * default is returned until a value is stored. Icon size, margins, dock height and label size are
 * not stored but computed from the screen width, the default column count and the stored icon
 * percentage, so changing one of these moves all of them. Grid size and several colors also depend
 * on runtime state: the orientation held by Home.instance, the IconPackManager theme config, and
 * the dark-mode setting combined with the system night mode.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.util.DateFormatter;
import prefs.BasePreferences;

/**
 * Plain getters and setters take a string resource id. The ByKey variants take a key built by
 * appending a suffix, such as a widget id or slot index, to a resource string, which gives one
 * entry per item.
 */
public class SettingsManager extends BasePreferences {
    /**
     * Set on the first getInstance call and reused after that; every caller in the process shares
     * it.
     */
    public static SettingsManager instance;

    private SettingsManager(Context context) {
        super(context);
    }

    /**
     * Builds the instance from the Application context, so Application.getInstance must already
     * return a context on the first call. Later calls return the same object.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager(Application.getInstance());
        }
        return instance;
    }

    public int getIconSize() {
         // Integer arithmetic runs left to right and truncates at each step. With a 1080 px
         // screen, a default column count of 4 and 80 percent: 1080/4 = 270, /2 = 135, *80 =
         // 10800, /100 = 108. It uses the default column count, not the stored grid, so changing
         // the grid does not resize icons.
         return Application.getInstance().getScreenWidth()
                / Application.getInstance().getResources().getInteger(R.integer.columnCountDefault)
                / 2 * getPercentIconSize() / 100;
    }

    /**
     * General settings
     */

    public boolean isTutorialShown(String s) {
        // Each suffix has its own key: the tutorial prefix plus s. A suffix never stored returns
        // true, and resetTutorial writes false under the same key.
        return getBooleanByKey(Application.getInstance().getString(R.string.pref_key_tutorial_) + s, true);
    }

    public void resetTutorial(String s) {
        putBooleanByKey(Application.getInstance().getString(R.string.pref_key_tutorial_) + s, false);
    }

    public int getVersionDb() {
        // Returns 1 when nothing is stored; setVersionDb overwrites it with any value passed.
        return getInt(R.string.pref_key__version_db, 1);
    }

    public void setVersionDb(int i) {
        putInt(R.string.pref_key__version_db, i);
    }

    public void setFirstHelpSwipe(boolean b) {
        putBoolean(R.string.pref_key_first_help_swipe, b);
    }

    public boolean isFirstHelpSwipe() {
        return getBoolean(R.string.pref_key_first_help_swipe, true);
    }

    public boolean isFirstShowHomeBar() {
        return getBoolean(R.string.pref_key__first_show_home_bar, true);
    }

    public void setFirstShowHomeBar(boolean b) {
        putBoolean(R.string.pref_key__first_show_home_bar, b);
    }

    public boolean consumeFirstResizeWidget(int i) {
        // Reads the per-widget flag and clears it in the same call. For a given id it returns true
        // once and false on every later call; the default true covers ids never seen.
        boolean b = getBooleanByKey(Application.getInstance().getString(R.string.pref_key_first_resize_widget_) + i, true);
        putBooleanByKey(Application.getInstance().getString(R.string.pref_key_first_resize_widget_) + i, false);
        return b;
    }

    public void setUse24hTimeFormat(boolean b) {
        putBoolean(R.string.pref_key__use_24h_time_format, b);
    }

    public boolean is24hTimeFormat() {
        // Until setUse24hTimeFormat stores a value, this follows the system 24-hour setting on
        // each call. Once a value is stored, the stored choice wins.
        return getBoolean(R.string.pref_key__use_24h_time_format, DateFormat.is24HourFormat(Application.getInstance()));
    }

    public String getFormattedTime() {
        // Neither pattern has an am/pm field, so the 12-hour form shows only hours and minutes.
        String pattern = is24hTimeFormat() ? "kk:mm" : "hh:mm";
        return DateFormatter.format(System.currentTimeMillis(), pattern);
    }

    public int getStyleAppLock() {
        // -1 is returned until a style is stored.
        return getInt(R.string.pref_key__style_app_lock, -1);
    }

    public void setAppLockStyle(int i) {
        putInt(R.string.pref_key__style_app_lock, i);
    }

    public void setHomeBarStyle(int i) {
        putInt(R.string.pref_key__style_home_bar, i);
    }

    public int getStyleHomeBar() {
        return getInt(R.string.pref_key__style_home_bar, 0);
    }

    public void setHomeBarShadow(boolean b) {
        putBoolean(R.string.pref_key__home_bar_shadow, b);
    }

    public boolean isHomeBarShadow() {
        return getBoolean(R.string.pref_key__home_bar_shadow, true);
    }

    public void setHomeBarVibrate(boolean b) {
        putBoolean(R.string.pref_key__home_bar_vibrate, b);
    }

    public boolean isHomeBarVibrate() {
        return getBoolean(R.string.pref_key__home_bar_vibrate, true);
    }

    public void setHomeBarTimeShow(int i) {
        putInt(R.string.pref_key__home_bar_time_show, i);
    }

    public int getHomeBarTimeShow() {
        return getInt(R.string.pref_key__home_bar_time_show, 0);
    }

    public void setAppLockFingerprint(int i) {
        putInt(R.string.pref_key__app_lock_using_fingerprint, i);
    }

    public int getAppLockFingerprint() {
        return getInt(R.string.pref_key__app_lock_using_fingerprint, -1);
    }

    public String getPassAppLock() {
        // Returns an empty string until a value is set; getContentPasscode behaves the same way
        // under its own key.
        return getString(R.string.pref_key__pass_app_lock, "");
    }

    public void setPassAppLock(String s) {
        putString(R.string.pref_key__pass_app_lock, s);
    }

    public void setLcPin4digit(boolean b) {
        putBoolean(R.string.pref_key__lc_pin_4digit, b);
    }

    public boolean isLcPin4digit() {
        return getBoolean(R.string.pref_key__lc_pin_4digit, false);
    }

    public void setApplockPin4digit(boolean b) {
        putBoolean(R.string.pref_key__applock_pin_4digit, b);
    }

    public boolean isApplockPin4digit() {
        return getBoolean(R.string.pref_key__applock_pin_4digit, false);
    }

    public void setContentPasscode(String str) {
        putString(R.string.pref_key__content_passcode, str);
    }

    public String getContentPasscode() {
        return getString(R.string.pref_key__content_passcode, "");
    }

    public void setLockScreenEnable(boolean b) {
        putBoolean(R.string.pref_key__lock_screen_enable, b);
    }

    public boolean isLockScreenEnable() {
        return getBoolean(R.string.pref_key__lock_screen_enable, true);
    }

    public void setLockScreenSecurityEnable(boolean b) {
        putBoolean(R.string.pref_key__lock_screen_security_enable, b);
    }

    public boolean isLockScreenSecurityEnable() {
        return getBoolean(R.string.pref_key__lock_screen_security_enable, false);
    }

    public int getStatusDialogRate() {
        // Starts at 0. incrementStatusDialogRate adds one to it and setStatusDialogRate replaces
        // it.
        return getInt(R.string.pref_key_status_dialog_rate, 0);
    }

    public void setStatusDialogRate(int i) {
        putInt(R.string.pref_key_status_dialog_rate, i);
    }

    public void incrementStatusDialogRate() {
        // Reads and then writes the same key, so each call raises the count by one, starting from
        // the default 0.
        putInt(R.string.pref_key_status_dialog_rate, getStatusDialogRate() + 1);
    }

    /**
     * Desktop
     */

    public int getDesktopRows() {
        // The backing key depends on Home.instance's orientation at call time. In landscape it
        // reads the rows key (default 6). Otherwise, including when Home.instance is null, it
        // reads the columns key with the default column count. getDesktopColumns uses the opposite
        // mapping, so the two getters trade keys when the orientation changes.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE)
            return getInt(R.string.pref_key__desktop_rows, 6);
        else
            return getInt(R.string.pref_key__desktop_columns, Application.getInstance().getResources().getInteger(R.integer.columnCountDefault));
    }

    public void setDesktopRows(int i) {
        // Writes the same key that getDesktopRows reads in the current orientation, so a set
        // followed by a get in one orientation returns the value just set.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE)
            putInt(R.string.pref_key__desktop_rows, i);
        else
            putInt(R.string.pref_key__desktop_columns, i);
    }

    public int getDesktopColumns() {
        // Mirror of getDesktopRows: landscape reads the columns key, and any other state reads the
        // rows key with default 6.
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE)
            return getInt(R.string.pref_key__desktop_columns, Application.getInstance().getResources().getInteger(R.integer.columnCountDefault));
        else
            return getInt(R.string.pref_key__desktop_rows, 6);
    }

    public void setDesktopColumns(int i) {
        if (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE)
            putInt(R.string.pref_key__desktop_columns, i);
        else
            putInt(R.string.pref_key__desktop_rows, i);
    }

    // Half of the free horizontal space between icons at the default column count
    public int getDefaultIconMargin() {
        // Integer steps with a 1080 px screen, 4 default columns and a 108 px icon: 1080 - 4*108 =
        // 648, /5 = 129, /2 = 64.
        return (Application.getInstance().getScreenWidth()
                - Application.getInstance().getResources().getInteger(R.integer.columnCountDefault) * getIconSize())
                / (Application.getInstance().getResources().getInteger(R.integer.columnCountDefault) + 1) / 2;
    }

    public int getSmallDefaultIconMargin() {
        // Five sixths of the default margin, truncated: 64*5 = 320, /6 = 53.
        return getDefaultIconMargin() * 5 / 6;
    }

    // Half of the free horizontal space between icons at the current column count
    public int getIconMargin() {
        // Same formula as getDefaultIconMargin, but the count comes from getDesktopRows, which in
        // portrait is the stored columns value. With 1080 px, 5 columns and a 108 px box: 1080 -
        // 540 = 540, /6 = 90, /2 = 45. If the icons are wider than the screen, the margin is
        // negative.
        return (Application.getInstance().getScreenWidth() - getDesktopRows() * getIconBoxSize()) / (getDesktopRows() + 1) / 2;
    }

    public boolean isDesktopShowLabel() {
        return getBoolean(R.string.pref_key__desktop_show_label, true);
    }

    public void setDesktopShowLabel(boolean b) {
        putBoolean(R.string.pref_key__desktop_show_label, b);
    }

    public boolean isDesktopFullscreen() {
        return getBoolean(R.string.pref_key__desktop_fullscreen, false);
    }

    public void setDesktopFullscreen(boolean b) {
        putBoolean(R.string.pref_key__desktop_fullscreen, b);
    }

    public boolean isDesktopShowPositionIndicator() {
        return getBoolean(R.string.pref_key__desktop_show_position_indicator, true);
    }

    public void setDesktopShowPositionIndicator(boolean b) {
        putBoolean(R.string.pref_key__desktop_show_position_indicator, b);
    }

    public void setDesktopBackgroundColor(int i) {
        putInt(R.string.pref_key__desktop_background_color, i);
    }

    public int getDesktopBackgroundColor() {
        return getInt(R.string.pref_key__desktop_background_color, 0);
    }

    public int getDesktopBackgroundIconColor() {
        // When nothing is stored, the fallback color is resolved from resources on each call.
        return getInt(R.string.pref_key__desktop_background_icon_color,
                ContextCompat.getColor(context, R.color.default_background_icon));
    }

    public void setDesktopStatusBar(boolean b) {
        putBoolean(R.string.pref_key__desktop_status_bar, b);
    }

    public boolean isDesktopStatusBar() {
        return getBoolean(R.string.pref_key__desktop_status_bar, true);
    }

    public void setEnableAudioRecorder(boolean b) {
        putBoolean(R.string.pref_key__enable_audio_recorder, b);
    }

    public boolean isEnableAudioRecorder() {
        return getBoolean(R.string.pref_key__enable_audio_recorder, true);
    }

    public boolean isAlwaysOn() {
        // Constant true; no preference backs it.
        return true;
    }

    @SuppressLint("ApplySharedPref")
    public void setQueueRestart(boolean b) {
        // Writes with commit instead of putBoolean; commit returns only after the value is saved.
        // The annotation silences the lint warning about commit blocking the calling thread.
        preferences.edit().putBoolean(context.getString(R.string.pref_key__queue_restart), b).commit();
    }

    public boolean isQueueRestart() {
        return getBoolean(R.string.pref_key__queue_restart, false);
    }

    public int getWhiteOverlayColor() {
        // Resolved from a color resource on every call; nothing is stored.
        return ContextCompat.getColor(Application.getInstance(), R.color.white30);
    }

    public int getFolderNamePosition() {
        return getInt(R.string.pref_key__folder_name_position, 1);
    }

    public void incrementFolderNamePosition() {
        // Adds one to the stored position, starting from the default 1, with no upper bound.
        putInt(R.string.pref_key__folder_name_position, getFolderNamePosition() + 1);
    }

    /**
     * Widget
     */

    public String getDataWidgetPhoto(int i) {
        // One entry per widget id, keyed as prefix plus i; returns an empty string when no photo
        // is stored.
        return getStringByKey(Application.getInstance().getString(R.string.pref_key_data_widget_photo_) + i, "");
    }

    public void setDataWidgetPhoto(int i, String photo) {
        putStringByKey(Application.getInstance().getString(R.string.pref_key_data_widget_photo_) + i, photo);
    }

    public long getDataWidgetPhotoNew(long i) {
        // The id is a long here but an int in setDataWidgetPhotoNew. Both are appended as decimal
        // text, so the value 5 gives the same key either way. Returns -1 when nothing is stored.
        return getLongByKey(Application.getInstance().getString(R.string.pref_key_data_widget_photo_new_) + i, -1);
    }

    public void setDataWidgetPhotoNew(int i, long id) {
        putLongByKey(Application.getInstance().getString(R.string.pref_key_data_widget_photo_new_) + i, id);
    }
    public void setHelpDock(boolean b) {
        putBoolean(R.string.pref_key_help_dock, b);
    }

    public boolean isHelpDock() {
        return getBoolean(R.string.pref_key_help_dock, true);
    }

    public void incrementSwipeToMoreWidgets() {
        putInt(R.string.pref_key__swipe_to_more_widgets, getInt(R.string.pref_key__swipe_to_more_widgets, 0) + 1);
    }

    public boolean shouldShowSwipeToMoreWidgets() {
        // True while fewer than two increments are recorded: counts 0 and 1 show the hint, and 2
        // or more hide it.
        return getInt(R.string.pref_key__swipe_to_more_widgets, 0) < 2;
    }

    /**
     * Theme
     */

    public void setDockSize(int size) {
        putInt(R.string.pref_key__dock_size, size);
    }

    public int getDockSize() {
        // The default comes from the dockSizeDefault resource. The overload below reads the same
        // key with a default supplied by the caller.
        return getInt(R.string.pref_key__dock_size, Application.getInstance().getResources().getInteger(R.integer.dockSizeDefault));
    }

    public void setDockViewPager(boolean b) {
        putBoolean(R.string.pref_key__dock_view_pager, b);
    }

    public int getDockSize(int defaultSize) {
        return getInt(R.string.pref_key__dock_size, defaultSize);
    }

    public int getDockPanelHeight() {
        // 93 percent of the icon box, truncated: a 108 px box gives 100.44, which is cast to 100.
        return (int) (getIconBoxSize() * .93f);
    }

    public int getIconBoxSize() {
        // Returns the same value as getIconSize, so the box size and the icon size are always
        // equal.
        return getIconSize();
    }

    public String getIconPack() {
        // Defaults to this app's own package name, so with nothing stored the selected pack is the
        // app itself.
        return getString(R.string.pref_key_icon_pack, Application.getInstance().getPackageName());
    }

    public void setIconPack(String packageName) {
        putString(R.string.pref_key_icon_pack, packageName);
    }

    public float getTouchAlpha() {
        return getFloat(R.string.pref_key__touch_alpha, 100f);
    }

    public int getLabelColor() {
        return getInt(R.string.pref_key__label_color, Color.WHITE);
    }

    public void setLabelColor(int i) {
        putInt(R.string.pref_key__label_color, i);
    }

    public float getLabelTextSize() {
        // One fifth of the icon box, scaled by the theme's text_size percentage; dividing by 100f
        // keeps the ratio fractional. A 108 px box with text_size 90 gives 108*0.2*0.9 = 19.44.
        // IconPackManager.get().themeConfig must be loaded before this is called.
        return getIconBoxSize() * .2f * (IconPackManager.get().themeConfig.home.text_size / 100f);
    }

    public int getPercentIconSize() {
        // Defaults to the defaultIconSize resource. getIconSize divides this by 100, so it acts as
        // a percentage of half a default column's width.
        return getInt(R.string.pref_key__percent_icon_size, Application.getInstance().getResources().getInteger(R.integer.defaultIconSize));
    }

    public void setPercentIconSize(int percent) {
        putInt(R.string.pref_key__percent_icon_size, percent);
    }

    public float getLabelTopOffset() {
        // Adds the label margin, which getDimension returns in pixels, to the size from
        // getLabelTextSize.
        return getLabelTextSize() + Application.getInstance().getResources().getDimension(R.dimen.app_item_view_label_margin_top);
    }

    public void setDarkWallpaper(boolean b) {
        putBoolean(R.string.pref_key__dark_wallpaper, b);
    }

    public boolean isDarkWallpaper() {
        // A custom icon pack whose theme sets dark_wallpaper overrides the stored value with
        // dark_wallpaper_value. Otherwise the stored flag is used, with default true.
        if (IconPackManager.get().customIconPack() && IconPackManager.get().themeConfig.darkLight.dark_wallpaper)
            return IconPackManager.get().themeConfig.darkLight.dark_wallpaper_value;
        return getBoolean(R.string.pref_key__dark_wallpaper, true);
    }

    public void setEffectDesktop(int i) {
        putInt(R.string.pref_key_effect_desktop, i);
    }

    /*
     * return index effect in DesktopEffect.effectList
     */
    public int getEffectDesktop() {
        int i = getInt(R.string.pref_key_effect_desktop, 0);
        // A stored index at or past the end of effectList, for example 7 with a 5-entry list, is
        // written back as 0 and 0 is returned. Later reads then return 0 directly.
        if (i >= DesktopEffect.effectList.length) {
            setEffectDesktop(0);
            return 0;
        }
        return i;
    }

    public String getDefaultAppPackage(int i) {
        // Keyed by slot index; an empty string means no package is assigned to that slot.
        return getStringByKey(context.getString(R.string.pref_key__app_default_) + i, "");
    }

    public void setDefaultAppPackage(int i, String s) {
        putStringByKey(context.getString(R.string.pref_key__app_default_) + i, s);
    }

    public boolean isTouchSavePosition() {
        return getBoolean(R.string.pref_key__touch_save_position, true);
    }

    public void setTouchSavePosition(boolean b) {
        putBoolean(R.string.pref_key__touch_save_position, b);
    }

    public float getTouchPanelAlpha() {
        return getFloat(R.string.pref_key__touch_panel_alpha, 100f);
    }

    public boolean isTouchMoveToEdge() {
        return getBoolean(R.string.pref_key__touch_move_to_edge, true);
    }

    public void setTouchMoveToEdge(boolean b) {
        putBoolean(R.string.pref_key__touch_move_to_edge, b);
    }

    public void setTouchAnimation(boolean b) {
        putBoolean(R.string.pref_key__touch_animation, b);
    }

    public boolean isTouchAnimation() {
        return getBoolean(R.string.pref_key__touch_animation, true);
    }

    public int getTouchPositionX() {
        return getInt(R.string.pref_key__touch_position_x, 0);
    }

    public int getTouchPositionY() {
        // The default position is x 0, y 400 until the setters store values.
        return getInt(R.string.pref_key__touch_position_y, 400);
    }

    public void setTouchPositionX(int x) {
        putInt(R.string.pref_key__touch_position_x, x);
    }

    public void setTouchPositionY(int y) {
        putInt(R.string.pref_key__touch_position_y, y);
    }

    public String getTouchPackageName(int i) {
        return getStringByKey(context.getString(R.string.pref_key__touch_package_name_child_) + i, "");
    }

    public int getTouchCustomAction(int i) {
        // Slot 0 defaults to action 1, which getTouchCustomActionLabel labels as open menu. Every
        // other slot defaults to 0, labelled none.
        if (i == 0)
            return getIntByKey(context.getString(R.string.pref_key__touch_custom_action_) + i, 1);
        else
            return getIntByKey(context.getString(R.string.pref_key__touch_custom_action_) + i, 0);
    }

    public void setTouchPackageName(int i, String s) {
        putStringByKey(context.getString(R.string.pref_key__touch_package_name_child_) + i, s);
    }

    public void setTouchCustomAction(int i, int action) {
        putIntByKey(context.getString(R.string.pref_key__touch_custom_action_) + i, action);
    }

    public String getTouchCustomActionLabel(int i) {
        // Maps the stored action code for slot i to a localized label. Codes 0 to 9 have labels;
        // any other code gives an empty string.
        int action = getTouchCustomAction(i);
        switch (action) {
            case 0:
                return Application.getInstance().getString(R.string.settings_touch_custom_action_none);
            case 1:
                return Application.getInstance().getString(R.string.settings_touch_custom_action_open_menu);
            case 2:
                return Application.getInstance().getString(R.string.touch_panel_home);
            case 3:
                return Application.getInstance().getString(R.string.settings_touch_custom_action_back);
            case 4:
                return Application.getInstance().getString(R.string.touch_panel_recent);
            case 5:
                return Application.getInstance().getString(R.string.touch_panel_notification);
            case 6:
                return Application.getInstance().getString(R.string.settings_title_cc);
            case 7:
                return Application.getInstance().getString(R.string.touch_panel_devices_power);
            case 8:
                return Application.getInstance().getString(R.string.touch_panel_devices_screenshot);
            case 9:
                return Application.getInstance().getString(R.string.touch_panel_devices_lock);
            default:
                return "";
        }
    }

    public int getTabletOrientation() {
        return getInt(R.string.pref_key__tablet_orientation, 1);
    }

    public void setTabletOrientation(int value) {
        putInt(R.string.pref_key__tablet_orientation, value);
    }

    public boolean isPortraitOrientation() {
        int value = getTabletOrientation();
        // Only the stored values 1 (also the default) and 9 count as portrait; every other value
        // returns false.
        return value == 1 || value == 9;
    }

    public boolean isEnableControlCenter() {
        return getBoolean(R.string.pref_key__enable_control_center, true);
    }

    public void setEnableControlCenter(boolean b) {
        putBoolean(R.string.pref_key__enable_control_center, b);
    }

    public boolean isEnableNotificationCenter() {
        return getBoolean(R.string.pref_key__enable_notification_center, true);
    }

    public void setEnableNotificationCenter(boolean b) {
        putBoolean(R.string.pref_key__enable_notification_center, b);
    }

    public boolean isEnableSearchBar() {
        return getBoolean(R.string.pref_key__enable_search_bar, true);
    }

    public void setEnableSearchBar(boolean b) {
        putBoolean(R.string.pref_key__enable_search_bar, b);
    }

    public boolean isEnableSearchContacts() {
        return getBoolean(R.string.pref_key__enable_search_contacts, true);
    }

    public void setEnableSearchContacts(boolean b) {
        putBoolean(R.string.pref_key__enable_search_contacts, b);
    }

    public boolean isEnableHomeBar() {
        return getBoolean(R.string.pref_key__enable_home_bar, true);
    }

    public void setEnableHomeBar(boolean b) {
        putBoolean(R.string.pref_key__enable_home_bar, b);
    }

    public boolean isFirstCategoryApps() {
        return getBoolean(R.string.pref_key_is_first_category_apps, true);
    }

    public void setIsFirstCategoryApps(boolean b) {
        putBoolean(R.string.pref_key_is_first_category_apps, b);
    }

    public boolean isFirstAddDock() {
        return getBoolean(R.string.pref_key_is_first_add_dock, true);
    }

    public void setIsFirstAddDock(boolean b) {
        putBoolean(R.string.pref_key_is_first_add_dock, b);
    }

    public boolean isEnableNotificationManager() {
        return getBoolean(R.string.pref_key__enable_notification_manager, true);
    }

    public void setEnableNotificationManager(boolean b) {
        putBoolean(R.string.pref_key__enable_notification_manager, b);
    }

    public boolean isFirstLsExt() {
        return getBoolean(R.string.pref_key__first_ls_ext, true);
    }

    public void setFirstLsExt(boolean b) {
        putBoolean(R.string.pref_key__first_ls_ext, b);
    }

    public boolean isEnableCenterExtAcc() {
        return getBoolean(R.string.pref_key_enable_center_ext_acc, false);
    }

    public void setEnableCenterExtAcc(boolean b) {
        putBoolean(R.string.pref_key_enable_center_ext_acc, b);
    }

    public boolean consumeHelpCenterExtAcc() {
        // Returns true on the first call and writes false, so every later call returns false.
        boolean b = getBoolean(R.string.pref_key_help_center_ext_acc, true);
        putBoolean(R.string.pref_key_help_center_ext_acc, false);
        return b;
    }

    public boolean isEnableCcExt() {
        return getBoolean(R.string.pref_key_enable_cc_ext, true);
    }

    public void setEnableCcExt(boolean b) {
        putBoolean(R.string.pref_key_enable_cc_ext, b);
    }

    public void setCcExtHome(boolean b) {
        putBoolean(R.string.pref_key_cc_ext_home, b);
    }

    public boolean isCcExtHome() {
        return getBoolean(R.string.pref_key_cc_ext_home, true);
    }

    public boolean isShareSettingsEnabled() {
        // Default true; hideSettingsShare only ever stores false.
        return getBoolean(R.string.pref_key_settings_share, true);
    }

    public void hideSettingsShare() {
        putBoolean(R.string.pref_key_settings_share, false);
    }

    public boolean shouldShowCastHelp() {
        return getBoolean(R.string.pref_key_cast_help, true);
    }

    public void hideCastHelp() {
        putBoolean(R.string.pref_key_cast_help, false);
    }

    public boolean consumeHelpCcFlag() {
        // skipHelpCc is held only in memory. When it is set, this call clears it and returns false
        // without touching the stored flag, which puts the hint off by one call. Example: with
        // skip set, call 1 returns false, call 2 returns true and clears the stored flag, and call
        // 3 returns false.
        if (skipHelpCc) {
            skipHelpCc = false;
            return false;
        }
        boolean b = getBoolean(R.string.pref_key_help_cc, true);
        putBoolean(R.string.pref_key_help_cc, false);
        return b;
    }

    public boolean shouldShowFlashlightOkHelp() {
        // Checks and increments in the same call, so every call counts. Calls made while the
        // stored count is 0 or 1 return true; from the third call on, it returns false.
        int i = getInt(R.string.pref_key_lockscreen_help_flashlight_camera_ok, 0);
        putInt(R.string.pref_key_lockscreen_help_flashlight_camera_ok, i + 1);
        return i < 2;
    }

    public boolean shouldShowFlashlightCancelHelp() {
        // Same pattern with a limit of three: counts 0, 1 and 2 return true.
        int i = getInt(R.string.pref_key_lockscreen_help_flashlight_camera_cancel, 0);
        putInt(R.string.pref_key_lockscreen_help_flashlight_camera_cancel, i + 1);
        return i < 3;
    }

    public boolean shouldShowCcToastVolume() {
        // Only reads, unlike the flashlight checks. incrementCcToastVolume must be called
        // separately, and the toast shows while fewer than three increments are stored.
        int i = getInt(R.string.pref_key_cc_toast_volume, 0);
        return i < 3;
    }

    public void incrementCcToastVolume() {
        putInt(R.string.pref_key_cc_toast_volume, getInt(R.string.pref_key_cc_toast_volume, 0) + 1);
    }

    public boolean shouldShowCcToastRecorder() {
        // Same read-only check as the volume toast, paired with incrementCcToastRecorder.
        int i = getInt(R.string.pref_key_cc_toast_recorder, 0);
        return i < 3;
    }

    public void incrementCcToastRecorder() {
        putInt(R.string.pref_key_cc_toast_recorder, getInt(R.string.pref_key_cc_toast_recorder, 0) + 1);
    }

    public boolean isRotate() {
        return getBoolean(R.string.pref_key__rotate, false);
    }

    public int getAndIncrementAddWidgetDefault(boolean update) {
        // Returns the count before any increment. With update true, the first call returns 0 and
        // leaves 1 stored; with update false, it only reads.
        int counter = getInt(R.string.pref_key_smchild_add_widget_default, 0);
        if (update) {
            putInt(R.string.pref_key_smchild_add_widget_default, counter + 1);
        }
        return counter;
    }

    public void setRotate(boolean b) {
        putBoolean(R.string.pref_key__rotate, b);
    }

    public int getTheme() {
        return getInt(R.string.pref_key__theme, 0);
    }

    public int getWeatherUnits() {
        return getInt(R.string.pref_key__weather_units, 0);
    }

    public void setWeatherUnits(int i) {
        putInt(R.string.pref_key__weather_units, i);
    }

    public String getWeatherSummary() {
        // Builds "location, temperature description" from WeatherInfo's static getters; no
        // preference is read.
        return WeatherInfo.getLocation() + ", " + WeatherInfo.getTemperature() + " " + WeatherInfo.getDescription();
    }

    public int getWeatherDelayTime() {
        return getInt(R.string.pref_key__weather_delay_time, 60);
    }

    public void setWeatherDelayTime(int i) {
        putInt(R.string.pref_key__weather_delay_time, i);
    }

    public boolean isWeatherForceUpdate() {
        return getBoolean(R.string.pref_key__weather_force_update, false);
    }

    public void setWeatherForceUpdate(boolean b) {
        putBoolean(R.string.pref_key__weather_force_update, b);
    }

    public long getLastTimeUpdateWeather() {
        // Returns 0 when no update time has been stored.
        return getLong(R.string.pref_key__last_time_update_weather, 0);
    }

    public void setLastTimeUpdateWeather(long i) {
        putLong(R.string.pref_key__last_time_update_weather, i);
    }

    public void setTheme(int i) {
        putInt(R.string.pref_key__theme, i);
    }

    public boolean isVitLoKhiInit() {
        return getBoolean(R.string.pref_key__vit_lo_khi_init, false);
    }

    public void setVitLoKhiInit(boolean b) {
        putBoolean(R.string.pref_key__vit_lo_khi_init, b);
    }

    public void setToastPopupAppItem(int i) {
        putInt(R.string.pref_key__toast_popup_app_item, i);
    }

    public int getToastPopupAppItem() {
        return getInt(R.string.pref_key__toast_popup_app_item, 0);
    }

    public int getSafeInsetLeft() {
        return getInt(R.string.pref_key__safe_inset_left, 0);
    }

    public void setSafeInsetLeft(int number) {
        putInt(R.string.pref_key__safe_inset_left, number);
    }

    public int getSafeInsetRight() {
        return getInt(R.string.pref_key__safe_inset_right, 0);
    }

    public void setSafeInsetRight(int number) {
        putInt(R.string.pref_key__safe_inset_right, number);
    }

    public void setOnOffAnnoying(boolean b) {
        putBoolean(R.string.pref_key__on_off_annoying, b);
    }

    public boolean isOnOffAnnoying() {
        return getBoolean(R.string.pref_key__on_off_annoying, false);
    }

    public void setShowBatteryPercent(boolean b) {
        putBoolean(R.string.pref_key__show_battery_percent, b);
    }

    // Always on, the stored value is not read
    public boolean isShowBatteryPercent() {
        return true;
    }

    public void clearNotificationColors() {
        // Removes only the title and message colors, each through its own editor, and keeps the
        // time color. After removal, those getters fall back to their theme defaults.
        preferences.edit().remove(getKey(R.string.pref_key__notification_title_color)).apply();
        preferences.edit().remove(getKey(R.string.pref_key__notification_msg_color)).apply();
    }

    public int getNotificationTitleColor() {
        // The stored color wins in either theme. Without one, the default follows isDarkMode: white
        // in dark mode, black otherwise.
        if (isDarkMode())
            return getInt(R.string.pref_key__notification_title_color, Color.WHITE);
        return getInt(R.string.pref_key__notification_title_color, Color.BLACK);
    }

    public void setNotificationTitleColor(int i) {
        putInt(R.string.pref_key__notification_title_color, i);
    }

    public boolean isNotificationShowPermissionRequest() {
        return getBoolean(R.string.pref_key__notification_show_permission_request, true);
    }

    public void setNotificationShowPermissionRequest(boolean b) {
        putBoolean(R.string.pref_key__notification_show_permission_request, b);
    }

    public int getNotificationMsgColor() {
        // Reads the message key with the same theme-dependent fallback as
        // getNotificationTitleColor.
        if (isDarkMode())
            return getInt(R.string.pref_key__notification_msg_color, Color.WHITE);
        return getInt(R.string.pref_key__notification_msg_color, Color.BLACK);
    }

    public void setNotificationMsgColor(int i) {
        putInt(R.string.pref_key__notification_msg_color, i);
    }

    public int getNotificationTimeColor() {
        // The fallbacks are two color resources, one per theme, resolved on each call.
        // clearNotificationColors does not remove this key.
        if (isDarkMode())
            return getInt(R.string.pref_key__notification_time_color, ContextCompat.getColor(context, R.color.Dark_TextColorHint));
        return getInt(R.string.pref_key__notification_time_color, ContextCompat.getColor(context, R.color.black50));
    }

    public void setNotificationTimeColor(int i) {
        putInt(R.string.pref_key__notification_time_color, i);
    }

    public boolean isShowMoreEnabled() {
        // The default comes from the isTablet boolean resource, so it differs by device until a
        // value is stored.
        return getBoolean(R.string.pref_key_sh_show_more, Application.getInstance().getResources().getBoolean(R.bool.isTablet));
    }

    public int getLockScreenSecurityStyle() {
        int style = getInt(R.string.pref_key__lock_screen_security_style, -1);
        // Any stored value other than 0 or 1, including the default -1, comes back as -1, so
        // callers only ever see three values.
        if (style == 0 || style == 1)
            return style;
        return -1;
    }

    public void setLockScreenSecurityStyle(int i) {
        putInt(R.string.pref_key__lock_screen_security_style, i);
    }

    public LockScreenWallpaper.Type getLsWallpaperType() {
        try {
            // The type is stored as its ordinal, so its meaning follows the declaration order of
            // Type's constants. An index outside the values array throws, and the catch returns
            // DEVICE.
            return LockScreenWallpaper.Type.values()[getInt(R.string.pref_key__ls_wallpaper_type, 0)];
        } catch (Exception e) {
            return LockScreenWallpaper.Type.DEVICE;
        }
    }

    public void setLsWallpaperType(LockScreenWallpaper.Type type) {
        putInt(R.string.pref_key__ls_wallpaper_type, type.ordinal());
    }

    public void setPositionWallpaperLs(int i) {
        putInt(R.string.pref_key_position_wallpaper_ls, i);
    }

    public void setLsSystem(boolean b) {
        putBoolean(R.string.pref_key_ls_system, b);
    }

    public boolean isLsSystem() {
        return getBoolean(R.string.pref_key_ls_system, false);
    }

    public boolean shouldShowLsDialog() {
        // Only reads; it stays true until incrementLsDialogShow has run twice.
        return getInt(R.string.pref_key_ls_dialog_show, 0) < 2;
    }

    public void incrementLsDialogShow() {
        putInt(R.string.pref_key_ls_dialog_show, getInt(R.string.pref_key_ls_dialog_show, 0) + 1);
    }

    public void setLsCustomHeaderColor(int i) {
        putInt(R.string.pref_key__ls_custom_header_color, i);
    }

    public int getLsCustomHeaderColor() {
        return getInt(R.string.pref_key__ls_custom_header_color, Color.WHITE);
    }

    public void setLsCustomHeaderTypeface(BaseTypeface.STYLE style, int type) {
        // Style and weight are stored under two keys, and getLsCustomHeaderFont reads both back.
        putInt(R.string.pref_key__ls_custom_header_typeface, style.ordinal());
        putInt(R.string.pref_key__ls_custom_header_typeface_int, type);
    }

    public int getLsCustomHeaderTypefaceInt() {
        return getInt(R.string.pref_key__ls_custom_header_typeface_int, 0);
    }

    public BaseTypeface.STYLE getLsCustomHeaderTypefaceStyle() {
        try {
            // Defaults to Roboto's ordinal. A stored ordinal out of range throws on the array
            // lookup, and the catch returns Roboto.
            int style = getInt(R.string.pref_key__ls_custom_header_typeface, BaseTypeface.STYLE.Roboto.ordinal());
            return BaseTypeface.STYLE.values()[style];
        } catch (Exception e) {
            return BaseTypeface.STYLE.Roboto;
        }
    }

    public Typeface getLsCustomHeaderFont() {
        try {
            int style = getInt(R.string.pref_key__ls_custom_header_typeface, BaseTypeface.STYLE.Roboto.ordinal());
            int type = getInt(R.string.pref_key__ls_custom_header_typeface_int, 0);
            BaseTypeface.STYLE typefaceStyle = BaseTypeface.STYLE.values()[style];
            // Weight codes 0, 1, 2, 5 and 6 select regular, medium, thin, bold and italic; codes
            // 3, 4 and any other fall back to regular.
            switch (type) {
                case 0:
                    return typefaceStyle.getRegular();
                case 1:
                    return typefaceStyle.getMedium();
                case 2:
                    return typefaceStyle.getThin();
                case 5:
                    return typefaceStyle.getBold();
                case 6:
                    return typefaceStyle.getItalic();
                default:
                    return typefaceStyle.getRegular();
            }
        } catch (Exception e) {
            // Any exception, including a stored style ordinal outside values(), returns Roboto
            // regular.
            return BaseTypeface.STYLE.Roboto.getRegular();
        }
    }

    /**
     * Consumed and reset by consumeHelpCcFlag. It is not stored, so it starts as false in each new
     * process.
     */
    public boolean skipHelpCc = false;

    public boolean isDarkMode() {
        int m = getDarkModeSetting();
        switch (m) {
            case 0: {
                return false;
            }
            case 1: {
                return true;
            }
            case 2: {
                // Mode 2 masks uiMode down to its night bits. If those are neither NIGHT_NO nor
                // NIGHT_YES, for example undefined, control leaves the switch and reaches the
                // final return false.
                switch (Application.getInstance().getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        // Night mode is not active, we're using the light theme
                        return false;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // Night mode is active, we're using dark theme
                        return true;
                }
            }
        }

        // Reached for stored values other than 0, 1 and 2, and when the system night mode cannot
        // be determined.
        return false;
    }

    // 0 = light, 1 = dark, 2 = follow the system
    public int getDarkModeSetting() {
        // With nothing stored, isDarkMode tracks the system night mode.
        return getInt(R.string.pref_key_dark_mode, 2);
    }

    public void setDarkMode(int mode) {
        putInt(R.string.pref_key_dark_mode, mode);
    }

    public void setDarkMode(boolean b) {
        // Maps true to 1 and false to 0, so this overload can only pick a fixed theme; following
        // the system again needs setDarkMode(2).
        setDarkMode(b ? 1 : 0);
    }
}

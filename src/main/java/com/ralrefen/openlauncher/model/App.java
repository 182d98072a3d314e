/*
 * Wraps one launchable activity's package, class and label, and derives from them what the lists
 * show: the icon, the index letter for A-Z grouping and the category. The icon goes through the
 * same Item lookup that the home screen uses, so both always match. getCategoryId reads the app
 * database first and falls back to getOwnCategoryId, which asks the package manager.
 */
package com.ralrefen.openlauncher.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.ralrefen.openlauncher.Application;

import java.util.Locale;

/**
 * A launchable app: one MAIN/LAUNCHER activity that the package manager lists.
 */
public class App {
    private final String packageName;
    private final String className;
    private final String label;

    public App(String packageName, String className, String label) {
        this.packageName = packageName;
        this.className = className;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getLabel() {
        return label;
    }

    /** The activity's icon, as its item on the home screen shows it. */
    public Drawable getIcon() {
        // Builds a throwaway Item only to reuse its icon lookup, so an activity that is gone
        // yields the default icon instead of throwing.
        return Item.newAppItem(this).getIcon();
    }

    public void loadIconApp(ImageView view) {
        view.setImageDrawable(getIcon());
    }

    /** The label's first letter, upper case; "#" for a label that starts with anything else. */
    public String getFirstChar() {
        // The empty check runs first so charAt(0) never runs on "", and digits and symbols all
        // share the one "#" bucket; e.g. "7-Zip" gives "#" and "maps" gives "M".
        if (label.isEmpty() || !Character.isLetter(label.charAt(0))) return "#";
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        return label.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /**
     * The app's category: the one the user gave it in the App Library's settings (DbHelper's
     * app_category), else the package manager's ApplicationInfo.category.
     */
    public int getCategoryId() {
        // A null result means no category was stored for this package.
        Integer stored = Application.getInstance().getDbHelper().getAppCategory(packageName);
        return stored != null ? stored : getOwnCategoryId();
    }

    /** The package manager's ApplicationInfo.category of the app. */
    public int getOwnCategoryId() {
        // ApplicationInfo.category exists only from API 26, so older systems always report
        // undefined.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return ApplicationInfo.CATEGORY_UNDEFINED;
        try {
            return Application.getInstance().getPackageManager().getApplicationInfo(packageName, 0).category;
        } catch (PackageManager.NameNotFoundException e) {
            return ApplicationInfo.CATEGORY_UNDEFINED;
        }
    }
}

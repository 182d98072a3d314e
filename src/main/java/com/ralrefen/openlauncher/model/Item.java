/*
 * Models any home-screen entry as an immutable identity (id, type, component) plus placement
 * fields. Desktop sets those fields and ItemDatabase stores them. Apps get a deterministic id from
 * newAppItem, while the other kinds take whatever id the caller passes. getIcon asks the package
 * manager on every call and caches nothing.
 */
package com.ralrefen.openlauncher.model;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.Application;

import app.popup.LauncherConstants;

/**
 * Something the home screen shows, as ItemDatabase stores it: its kind, the activity it starts,
 * its label and state, and where it sits (page and cell, or the dock).
 */
public class Item {
    public enum Type {APP, SHORTCUT, GROUP, WIDGET, ACTION}

    private final Integer id;
    private final Type type;
    private final String packageName;
    private final String className;
    private String label;

    /**
     * Public mutable fields with no setters; every new item starts Visible until a caller assigns
     * another state.
     */
    public LauncherConstants.ItemState state = LauncherConstants.ItemState.Visible;
    /**
     * page and cell go together; Desktop.addItemToPage sets both and clears dock in the same step.
     */
    public int page;
    public int cell;
    public boolean dock;
    /** A widget's id. */
    public int intValue;

    public Item(Integer id, Type type, String packageName, String className, String label) {
        this.id = id;
        this.type = type;
        this.packageName = packageName;
        this.className = className;
        this.label = label;
    }

    /** The id comes from the app's component, so an app always has the same (one) stored item. */
    public static Item newAppItem(App app) {
        // The id is the hash of "package/class", so rebuilding the item for the same activity
        // later always gives the same id; e.g. package "a.b" with class "a.b.Main" hashes the
        // string "a.b/a.b.Main".
        return new Item((app.getPackageName() + "/" + app.getClassName()).hashCode(), Type.APP,
                app.getPackageName(), app.getClassName(), app.getLabel());
    }

    public Integer getId() {
        return id;
    }

    public Type getType() {
        return type;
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

    public void setLabel(String label) {
        this.label = label;
    }

    /** The activity's icon from the package manager, or the default icon when it is gone. */
    public Drawable getIcon() {
        PackageManager pm = Application.getInstance().getPackageManager();
        try {
            // Throws NameNotFoundException once the package or activity is no longer installed.
            return pm.getActivityIcon(new ComponentName(packageName, className));
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}

package com.ralrefen.openlauncher.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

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
        return Item.newAppItem(this).getIcon();
    }

    public void loadIconApp(ImageView view) {
        view.setImageDrawable(getIcon());
    }
}

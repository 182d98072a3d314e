package com.ralrefen.openlauncher.model;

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
}

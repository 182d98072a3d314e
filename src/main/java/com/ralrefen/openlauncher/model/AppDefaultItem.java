/*
 * Pairs a default-app slot with its chosen app. getName looks the slot's title up in the string
 * array on every call, so the title follows the current locale.
 */
package com.ralrefen.openlauncher.model;

import android.content.Context;

import com.launcher.launcher2022.R;

/**
 * One default-app slot (its number in R.array.settings_default_apps) and the app chosen for it.
 */
public class AppDefaultItem {
    private final int slot;
    private final App app;

    public AppDefaultItem(int slot, App app) {
        this.slot = slot;
        this.app = app;
    }

    public String getName(Context context) {
        // slot must be a valid index into the array, or this throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.settings_default_apps)[slot];
    }

    public App getApp() {
        return app;
    }
}

/*
 * Groups one app's widget providers under its label for the chooser. The list starts empty and is
 * filled through the live reference that getList returns.
 */
package com.ralrefen.openlauncher.model;

import android.appwidget.AppWidgetProviderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group in the widget chooser: an app's label and the widgets it offers.
 */
public class WidgetChooseItem {
    private final CharSequence label;
    /**
     * Only the reference is final; its contents change through getList, which returns this list
     * itself.
     */
    private final List<AppWidgetProviderInfo> list = new ArrayList<>();

    public WidgetChooseItem(CharSequence label) {
        this.label = label;
    }

    public CharSequence getLabel() {
        return label;
    }

    public List<AppWidgetProviderInfo> getList() {
        return list;
    }
}

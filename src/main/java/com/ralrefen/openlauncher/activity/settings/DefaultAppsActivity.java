/*
 * Lists one AppDefaultItem per entry of the settings_default_apps array, each with the app whose
 * package SettingsManager holds for that slot. A tap opens a dialog of all apps. Choosing one
 * saves its package for the slot, rebuilds that row and closes the dialog.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppDefaultItem;

import java.util.ArrayList;

import app.popup.AppRepository;
import app.popup.SettingsManager;
import app.ui.AppDefaultAdapter;
import app.ui.AppListAdapter;

/**
 * The default-app slots with the app chosen for each; a tap opens the app chooser.
 */
public class DefaultAppsActivity extends AppCompatActivity {
    /**
     * Index equals slot, since items are added in slot order; choose relies on this for items.set
     * and notifyItemChanged.
     */
    private final ArrayList<AppDefaultItem> items = new ArrayList<>();
    private AppDefaultAdapter adapter;
    /**
     * Assigned when the dialog is shown; the pick callback reads it only later, once it is set.
     */
    private AlertDialog chooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < getResources().getStringArray(R.array.settings_default_apps).length; i++) items.add(item(i));
        adapter = new AppDefaultAdapter(this, items);
        adapter.setOnItemClickListener(this::choose);
        SettingsActivity.showList(this, R.string.settings_default_apps, adapter);
    }

    private AppDefaultItem item(int slot) {
        App app = SettingsActivity.findApp(this, SettingsManager.getInstance().getDefaultAppPackage(slot));
        // A slot with no package, or one whose app isn't found, shows a placeholder App with empty
        // package and class and the "none" label.
        return new AppDefaultItem(slot, app != null ? app : new App("", "", getString(R.string.settings_default_app_none)));
    }

    private void choose(int slot) {
        AppListAdapter apps = new AppListAdapter(this, app -> {
            SettingsManager.getInstance().setDefaultAppPackage(slot, app.getPackageName());
            items.set(slot, item(slot));
            adapter.notifyItemChanged(slot);
            chooser.dismiss();
        }, new ArrayList<>(AppRepository.getInstance(this).getApps()));
        chooser = SettingsActivity.listDialog(this, R.string.settings_default_apps, apps, new LinearLayoutManager(this)).show();
    }
}

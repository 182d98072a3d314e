/*
 * Hidden apps are the APP items in ItemDatabase whose state is Gone. The screen lists them, and
 * its adapter's action opens a grid of all apps in which states can be flipped. However that
 * dialog closes, store writes each changed state to ItemDatabase, updates the running Home if
 * there is one, and reloads the hidden list.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;

import app.popup.AppRepository;
import app.popup.ItemDatabase;
import app.popup.LauncherConstants;
import app.ui.AppPickerAdapter;
import app.ui.HideAppAdapter;

/**
 * The hidden apps, then a row that opens every app to hide or show; on leaving that chooser its
 * changes are stored, and Home and the App Library follow them.
 */
public class HideAppsActivity extends AppCompatActivity {
    private final ArrayList<App> hidden = new ArrayList<>();
    private AppPickerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter holds the hidden list itself, so loadHidden only refills it and notifies.
        adapter = new AppPickerAdapter(this, hidden, this::chooseApps);
        SettingsActivity.showList(this, R.string.settings_hide_apps, adapter);
        loadHidden();
    }

    private void loadHidden() {
        hidden.clear();
        for (Item item : ItemDatabase.getInstance().getItems()) {
            if (item.getType() == Item.Type.APP && item.state == LauncherConstants.ItemState.Gone) {
                hidden.add(new App(item.getPackageName(), item.getClassName(), item.getLabel()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void chooseApps() {
        ArrayList<HideAppItem> apps = new ArrayList<>();
        // Apps from AppRepository start in their new-item state; the hidden ones are added after
        // them, marked Gone.
        for (App app : AppRepository.getInstance(this).getApps()) apps.add(new HideAppItem(Item.newAppItem(app)));
        for (App app : hidden) {
            Item item = Item.newAppItem(app);
            item.state = LauncherConstants.ItemState.Gone;
            apps.add(new HideAppItem(item));
        }
        // Sorted by label ignoring case, so "apple" comes before "Banana".
        apps.sort((a, b) -> a.getItem().getLabel().compareToIgnoreCase(b.getItem().getLabel()));
        // The Done button has no listener of its own: it only closes the dialog, and the dismiss
        // listener stores. Back or a tap outside stores in the same way.
        SettingsActivity.listDialog(this, R.string.settings_hide_apps, new HideAppAdapter(this, apps), new GridLayoutManager(this, 4))
                .setPositiveButton(R.string.settings_done, null)
                .setOnDismissListener(d -> store(apps))
                .show();
    }

    /** Stores each changed state; Home drops the hidden apps' icons and puts the shown ones on a page. */
    private void store(List<HideAppItem> apps) {
        Home home = Home.launcher;
        for (HideAppItem app : apps) {
            Item item = app.getItem();
            // Entries whose current state equals the item's state are skipped, so closing without
            // changes writes nothing.
            if (app.getCurrentState() == item.state) continue;
            ItemDatabase.getInstance().setItemState(item, app.getCurrentState());
            // With no Home running, only the database is updated.
            if (home == null) continue;
            // This check reads item.state after setItemState has run.
            if (item.state == LauncherConstants.ItemState.Gone) {
                home.binding.desktop.removeShortcut(item);
                home.binding.dock.removeDockItem(item);
            } else {
                home.binding.desktop.addItemToPage(item);
            }
        }
        // Called once after all changes, not once per app.
        AppRepository.getInstance(this).notifyAppsChanged();
        if (home != null) {
            home.binding.desktop.updatePages();
            home.binding.dock.updateDock();
            home.binding.appList.refreshApps(false);
            home.onAppHidden();
        }
        // Read again from ItemDatabase, so the list shows the stored states.
        loadHidden();
    }
}

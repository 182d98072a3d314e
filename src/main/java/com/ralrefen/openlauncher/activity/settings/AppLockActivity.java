/*
 * Builds one AppLockItem per app from AppRepository, marked by whether its package is in the
 * database's locked set, and shows them through the shared settings list helper. Each change the
 * adapter reports makes store rewrite the full locked list from the items' current states.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppLockItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.popup.AppRepository;
import app.ui.AppLockAdapter;

/**
 * The installed apps with their lock state; each change is stored in the app's database.
 */
public class AppLockActivity extends AppCompatActivity {
    /**
     * The same list is handed to the adapter, and store reads its states back.
     */
    private final ArrayList<AppLockItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> locked = Application.getInstance().getDbHelper().getLockedApps();
        for (App app : AppRepository.getInstance(this).getApps()) {
            items.add(new AppLockItem(app, locked.contains(app.getPackageName())));
        }
        AppLockAdapter adapter = new AppLockAdapter(this, items);
        adapter.setListener(this::store);
        SettingsActivity.showList(this, R.string.settings_app_lock, adapter);
    }

    private void store() {
        // Built from scratch each time, so unlocked apps drop out of the stored list.
        List<String> locked = new ArrayList<>();
        for (AppLockItem item : items) {
            if (item.isStatus()) locked.add(item.getApp().getPackageName());
        }
        Application.getInstance().getDbHelper().setLockedApps(locked);
    }
}

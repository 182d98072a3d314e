/*
 * Is the settings home screen and holds the helpers that the other settings screens use. onCreate
 * fills the llRows column with one inflated row per screen, and each row opens its activity.
 * setScreen and showList give a screen its title and list. listDialog builds choosers such as the
 * default-app and hide-app dialogs, and findApp looks up an app by package.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.tmp.ActivitySetDefaultLauncher;
import com.ralrefen.openlauncher.model.App;

import app.popup.AppRepository;

/**
 * The launcher's settings entry: one row for each settings screen.
 */
public class SettingsActivity extends AppCompatActivity {
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_settings must hold both tvTitle and llRows.
        setScreen(this, R.layout.activity_settings, R.string.settings_launcher_settings);
        rows = findViewById(R.id.llRows);
        // Rows appear in the order of these calls.
        row(R.string.settings_hide_apps, HideAppsActivity.class);
        row(R.string.settings_app_lock, AppLockActivity.class);
        row(R.string.settings_default_apps, DefaultAppsActivity.class);
        row(R.string.settings_touch_panel, TouchPanelActivity.class);
        row(R.string.settings_app_library, SettingsAlActivity.class);
        row(R.string.settings_title_cc, ControlCenterSettingsActivity.class);
        row(R.string.settings_wallpapers, WallpaperActivity.class);
        row(R.string.settings_ls_layout_title, SettingsLsLayoutActivity.class);
        row(R.string.settings_ls_wallpaper_title, SettingsLsWallpaperActivity.class);
        row(R.string.settings_launcher_style, SelectThemeActivity.class);
        row(R.string.theme_store, ThemeActivity.class);
        row(R.string.weather_title, WeatherSettingsActivity.class);
        row(R.string.settings_default_launcher, ActivitySetDefaultLauncher.class);
    }

    /** Adds a row that opens the screen. */
    private void row(int title, Class<?> screen) {
        // Inflated with the column as parent for its layout params but not attached; addView
        // attaches it last. The layout's root must be a TextView.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.settings_row, rows, false);
        row.setText(title);
        // Each row captures its own screen class, so each row starts its own activity.
        row.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        rows.addView(row);
    }

    /** Gives a settings screen its layout (activity_settings or activity_settings_list) and its title. */
    static void setScreen(AppCompatActivity activity, int layout, int title) {
        // Any layout passed must contain a TextView with id tvTitle.
        activity.setContentView(layout);
        ((TextView) activity.findViewById(R.id.tvTitle)).setText(title);
    }

    /** Gives a settings screen its title over a list of the adapter's rows. */
    static void showList(AppCompatActivity activity, int title, RecyclerView.Adapter<?> adapter) {
        // activity_settings_list must contain a RecyclerView with id rcView.
        setScreen(activity, R.layout.activity_settings_list, title);
        RecyclerView list = activity.findViewById(R.id.rcView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    /** A dialog over the adapter's rows, for a chooser. */
    static AlertDialog.Builder listDialog(Context context, int title, RecyclerView.Adapter<?> adapter,
                                          RecyclerView.LayoutManager layout) {
        // A new RecyclerView on each call, so every dialog owns its list. The builder is returned
        // unshown so callers can add buttons and listeners first.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        return new AlertDialog.Builder(context).setTitle(title).setView(list);
    }

    /** The launchable app of the package, or null when there is none. */
    static App findApp(Context context, String packageName) {
        // A linear scan over the repository's apps, where the first match wins.
        for (App app : AppRepository.getInstance(context).getApps()) {
            if (app.getPackageName().equals(packageName)) return app;
        }
        return null;
    }
}

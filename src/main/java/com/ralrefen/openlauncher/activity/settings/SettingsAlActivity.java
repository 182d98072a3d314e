/*
 * Lists the App Library categories and opens SettingsAlChildActivity for the one tapped, passing
 * its index. Every child screen edits the same static list of AlSelectItem built by getApps, so
 * moves made across several categories add up until Save. Save writes only the moved apps to the
 * database, tells AppRepository, refreshes the home screen's app list and closes. The list is
 * thrown away on a fresh start, but kept when the activity is recreated from saved state.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.binding.SettingsAlBinding;
import app.popup.AppRepository;

/**
 * App Library settings: the library's categories; each opens its apps to move into or out of it
 * (SettingsAlChildActivity), and Save stores the moves, which the App Library then groups by.
 */
public class SettingsAlActivity extends AppCompatActivity {
    /** The apps with the categories given them since this screen opened (kept when it is recreated). */
    private static ArrayList<AlSelectItem> apps;

    /**
     * Builds the list once, one item per app AppRepository returns, and hands back that same list
     * afterwards, so a child screen's toggles are still there when this screen saves; with no apps
     * it is empty, never null.
     */
    static ArrayList<AlSelectItem> getApps(Context context) {
        if (apps == null) {
            apps = new ArrayList<>();
            for (App app : AppRepository.getInstance(context).getApps()) apps.add(new AlSelectItem(app));
        }
        return apps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh open must not inherit moves from an earlier visit that was left without saving;
        // a recreation keeps them, and if the process was killed the field is already null and
        // getApps rebuilds it.
        if (savedInstanceState == null) apps = null;
        SettingsAlBinding binding = SettingsAlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> save());
        String[] names = getResources().getStringArray(R.array.al_categories);
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.settings_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names[position]);
                // The row's index is passed as the category id that the child screen compares each
                // app's category against, so the order of al_categories has to follow the category
                // numbering.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(SettingsAlActivity.this,
                        SettingsAlChildActivity.class).putExtra(SettingsAlChildActivity.EXTRA_CATEGORY, position)));
            }

            @Override
            public int getItemCount() {
                return names.length;
            }
        });
    }

    /** Stores the moved apps' categories; the App Library regroups its apps. */
    private void save() {
        // Unmoved apps are skipped; an app moved back to its own category gets null from
        // getUserCategory, which makes setAppCategory delete its row.
        for (AlSelectItem item : getApps(this)) {
            if (item.isMoved()) {
                Application.getInstance().getDbHelper().setAppCategory(item.getApp().getPackageName(), item.getUserCategory());
            }
        }
        // The repository is told first, so the home screen's refresh that follows sees the new
        // categories; the refresh is skipped when no Home is running.
        AppRepository.getInstance(this).notifyAppsChanged();
        if (Home.launcher != null) Home.launcher.binding.appList.refreshApps(false);
        finish();
    }
}

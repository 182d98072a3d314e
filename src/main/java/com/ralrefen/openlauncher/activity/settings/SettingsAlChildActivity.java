/*
 * Shows every app from SettingsAlActivity's shared list in a four-column grid, with the intent's
 * category index choosing the title and which apps are ticked. A tap toggles that item in the
 * shared list and redraws its cell; nothing is stored until the parent screen's Save.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.AlSelectItem;

import java.util.ArrayList;

import app.binding.SettingsAlChildBinding;
import app.ui.AppSearchAdapter;

/** One App Library category: all apps, the category's ticked; a tap moves an app into or out of it. */
public class SettingsAlChildActivity extends AppCompatActivity {
    static final String EXTRA_CATEGORY = "category";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsAlChildBinding binding = SettingsAlChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no extra the first category, index 0, is used.
        int category = getIntent().getIntExtra(EXTRA_CATEGORY, 0);
        binding.tvTitle.setText(getResources().getStringArray(R.array.al_categories)[category]);
        binding.llBack.setOnClickListener(v -> finish());
        ArrayList<AlSelectItem> apps = SettingsAlActivity.getApps(this);
        AppSearchAdapter adapter = new AppSearchAdapter(apps, category);
        adapter.setOnItemClickListener(position -> {
            // toggle changes the item's category, which its App reports, so rebinding the cell
            // redraws the tick.
            apps.get(position).toggle(category);
            adapter.notifyItemChanged(position);
        });
        binding.rcView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rcView.setAdapter(adapter);
        // The list is ready at once, so the progress bar is hidden straight away.
        binding.pb.setVisibility(View.GONE);
    }
}

/*
 * Edits the Control Center through SettingsManager flags and the tile list kept in DbHelper. Tiles
 * are numbered from 1 to the length of the control_center_items array. The stored ids, in their
 * order, fill items, and every other id goes into more. Both RecyclerViews report to this
 * activity: a click moves a tile between the lists and stores items, and a handle starts a drag,
 * which only the active list allows.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.ControlCenterItem;

import java.util.ArrayList;
import java.util.List;

import app.binding.ControlCenterSettingsBinding;
import app.popup.SettingsManager;
import app.ui.ControlCenterAdapter;
import app.ui.ControlCenterListener;

/**
 * Control Center settings: the switch and the three options, and the active tiles, which are
 * reordered by their handles and removed into the "more" list, from which they are added back. The
 * tiles and their order are kept in the app's database.
 */
public class ControlCenterSettingsActivity extends AppCompatActivity implements ControlCenterListener {
    private final ArrayList<ControlCenterItem> items = new ArrayList<>();
    private final ArrayList<ControlCenterItem> more = new ArrayList<>();
    /**
     * adapter shows items and moreAdapter shows more; onStartDrag tells them apart by which one
     * bound the holder.
     */
    private ControlCenterAdapter adapter, moreAdapter;
    /**
     * Kept so onStartDrag can start drags by hand, because long-press dragging is turned off.
     */
    private ItemTouchHelper touchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ControlCenterSettingsBinding binding = ControlCenterSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SettingsManager settings = SettingsManager.getInstance();
        binding.swEnable.setChecked(settings.isEnableControlCenter());
        binding.swEnable.setOnCheckedChangeListener((b, checked) -> settings.setEnableControlCenter(checked));
        // Each option row toggles its checkbox on tap, and the checkbox's listener writes the
        // flag.
        option(binding.rlEnableCCExt, binding.rlEnableCCExtCb, settings.isEnableCcExt(), (b, checked) -> settings.setEnableCcExt(checked));
        option(binding.rlCCExtHome, binding.rlCCExtHomeCb, settings.isCcExtHome(), (b, checked) -> settings.setCcExtHome(checked));
        option(binding.rlEnableCenterExtAcc, binding.rlEnableCenterExtAccCb, settings.isEnableCenterExtAcc(),
                (b, checked) -> settings.setEnableCenterExtAcc(checked));
        binding.rlAccessibility.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)));
        binding.llBack.setOnClickListener(v -> finish());

        String[] names = getResources().getStringArray(R.array.control_center_items);
        List<Integer> ids = Application.getInstance().getDbHelper().getControlCenterIds();
        for (int id : ids) {
            // Ids are 1-based: id 1 takes names[0], so a stored id must be in 1..names.length.
            items.add(new ControlCenterItem(id, names[id - 1]));
        }
        // Example: with five names and stored ids [3, 1], items holds 3, 1 and more holds 2, 4, 5
        // in ascending order.
        for (int id = 1; id <= names.length; id++) {
            if (!ids.contains(id)) more.add(new ControlCenterItem(id, names[id - 1]));
        }
        adapter = new ControlCenterAdapter(this, items, true);
        moreAdapter = new ControlCenterAdapter(this, more, false);
        adapter.setListener(this);
        moreAdapter.setListener(this);
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(adapter);
        binding.rcMore.setLayoutManager(new LinearLayoutManager(this));
        binding.rcMore.setAdapter(moreAdapter);
        // Only drag directions are given and the swipe directions are 0, so onSwiped never runs.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                adapter.onItemMove(source, target);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only through onStartDrag.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        });
        // Attached only to the active list.
        touchHelper.attachToRecyclerView(binding.rcView);
    }

    private static void option(View row, CompoundButton box, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        box.setChecked(checked);
        box.setOnCheckedChangeListener(listener);
        // Tapping the row toggles the box, which fires the listener as if the box itself had been
        // tapped.
        row.setOnClickListener(v -> box.toggle());
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // The "more" list has no handles: only the active tiles are dragged.
        if (holder.getBindingAdapter() == adapter) touchHelper.startDrag(holder);
    }

    @Override
    public void onItemClick(ControlCenterItem item) {
        // Equality decides which list holds the tile; a tile not found in items is looked up in
        // more.
        int at = items.indexOf(item);
        if (at >= 0) {
            items.remove(at);
            adapter.notifyItemRemoved(at);
            // Removed tiles go to the end of more, and added tiles to the end of items. Example:
            // items [3, 1] and a click on 2 give [3, 1, 2], and that order is stored.
            more.add(item);
            moreAdapter.notifyItemInserted(more.size() - 1);
        } else {
            at = more.indexOf(item);
            more.remove(at);
            moreAdapter.notifyItemRemoved(at);
            items.add(item);
            adapter.notifyItemInserted(items.size() - 1);
        }
        onOrderChanged();
    }

    @Override
    public void onOrderChanged() {
        // The whole active list is written in its current order; more is not stored, since it is
        // rebuilt from the missing ids.
        Application.getInstance().getDbHelper().setControlCenterItems(items);
    }
}

/*
 * Inflates six slot rows into the shared settings layout and draws each from SettingsManager: its
 * app when one is found for the stored package, otherwise its custom action. Tapping a slot opens
 * a dialog of custom actions whose neutral App button opens a four-column grid of apps. Choosing
 * an action clears the slot's package, choosing an app stores its package, and both redraw the
 * slot. The chooser field always holds the dialog last shown, so each click listener dismisses the
 * dialog it came from.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.CustomActionItem;

import java.util.ArrayList;

import app.binding.TouchPanelChildBinding;
import app.popup.AppRepository;
import app.popup.SettingsManager;
import app.ui.AppGridAdapter;
import app.ui.CustomActionAdapter;

/**
 * The touch panel's slots, each with its action or app; a slot opens the action chooser, whose
 * App button opens the app grid.
 */
public class TouchPanelActivity extends AppCompatActivity {
    private static final int SLOTS = 6;
    /**
     * Indexed by slot number, so show can redraw one slot's row.
     */
    private final TouchPanelChildBinding[] cells = new TouchPanelChildBinding[SLOTS];
    private AlertDialog chooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivity.setScreen(this, R.layout.activity_settings, R.string.settings_touch_panel);
        LinearLayout slots = findViewById(R.id.llRows);
        for (int i = 0; i < SLOTS; i++) {
            // A final copy of the loop index for the click listener to capture.
            int slot = i;
            // Attaching to the parent adds the rows to llRows in slot order 0 to 5.
            cells[i] = TouchPanelChildBinding.inflate(getLayoutInflater(), slots, true);
            cells[i].getRoot().setOnClickListener(v -> chooseAction(slot));
            show(slot);
        }
    }

    /** The slot's app when one is chosen, else its action. */
    private void show(int slot) {
        // When no app is found for the stored package, for example after a custom action emptied
        // it, the icon and label fall back to the action.
        App app = SettingsActivity.findApp(this, SettingsManager.getInstance().getTouchPackageName(slot));
        cells[slot].ivIcon.setImageDrawable(app != null ? app.getIcon() : getDrawable(R.drawable.touch_panel_ic_action));
        cells[slot].tvTitle.setText(app != null ? app.getLabel() : SettingsManager.getInstance().getTouchCustomActionLabel(slot));
    }

    private void chooseAction(int slot) {
        ArrayList<CustomActionItem> actions = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.touch_custom_actions)) actions.add(new CustomActionItem(name));
        CustomActionAdapter adapter = new CustomActionAdapter(this, actions, slot);
        adapter.setItemClickListener(action -> {
            SettingsManager.getInstance().setTouchCustomAction(slot, action);
            // show prefers an app, so the package has to be emptied for the newly chosen action to
            // be shown.
            SettingsManager.getInstance().setTouchPackageName(slot, "");
            chooser.dismiss();
            show(slot);
        });
        // Clicking the neutral button closes this dialog before chooseApp replaces chooser with
        // the grid dialog.
        chooser = SettingsActivity.listDialog(this, R.string.settings_touch_panel, adapter, new LinearLayoutManager(this))
                .setNeutralButton(R.string.settings_touch_app, (d, w) -> chooseApp(slot))
                .show();
    }

    private void chooseApp(int slot) {
        // A copy, so the positions the grid reports keep pointing at the same apps while the
        // dialog is open.
        ArrayList<App> apps = new ArrayList<>(AppRepository.getInstance(this).getApps());
        AppGridAdapter adapter = new AppGridAdapter(this, apps);
        adapter.setOnItemClickListener(pos -> {
            // The slot's stored custom action is left as it is, but show draws the app while its
            // package is set.
            SettingsManager.getInstance().setTouchPackageName(slot, apps.get(pos).getPackageName());
            chooser.dismiss();
            show(slot);
        });
        chooser = SettingsActivity.listDialog(this, R.string.settings_touch_panel, adapter, new GridLayoutManager(this, 4)).show();
    }
}

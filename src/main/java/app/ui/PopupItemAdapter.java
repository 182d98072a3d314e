/*
 * Builds the popup's rows once, in the constructor, from the item's type and whether it is on
 * Home. Each row's label and action sit at the same index in two parallel lists. Every row is a
 * plain TextView of fixed height, so getPopupHeight can size the popup before layout. A tap runs
 * the action at the tapped row's index.
 */
package app.ui;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;

import app.popup.SettingsManager;
import app.util.DisplayUtils;

/**
 * The long-press popup's rows for the item's type: on the home screen (onHome) an app's rows
 * edit it in place; elsewhere (App Library, search) they add it to Home or hide it.
 */
public class PopupItemAdapter extends RecyclerView.Adapter<PopupItemAdapter.Holder> {
    /**
     * labels and rows must stay the same length and in the same order; add is the only place where
     * either grows.
     */
    private final List<Integer> labels = new ArrayList<>();
    private final List<Runnable> rows = new ArrayList<>();
    private final int rowHeight;
    private final int textColor;

    public PopupItemAdapter(Activity activity, Item item, AppItemActions actions, boolean onHome) {
        rowHeight = DisplayUtils.dpToPx(activity, 44);
        // The text color is chosen once from the dark-mode setting; a later change does not
        // recolor an adapter that already exists.
        textColor = ContextCompat.getColor(activity, SettingsManager.getInstance().isDarkMode() ? R.color.Dark_TextColor : R.color.Light_TextColor);
        switch (item.getType()) {
            case APP:
                // An app on Home gets six rows: edit home, edit, app info, share, remove and
                // delete app. Elsewhere it gets five: add to home, hide app, app info, share and
                // delete app.
                if (onHome) {
                    add(R.string.popup_edit_home, actions::onEditHome);
                    add(R.string.popup_edit, actions::onEdit);
                } else {
                    add(R.string.popup_add_to_home, actions::onAddToHome);
                    add(R.string.popup_hide_app, actions::onHideApp);
                }
                add(R.string.popup_app_info, actions::onAppInfo);
                add(R.string.popup_share, actions::onShare);
                if (onHome) add(R.string.popup_remove, actions::onRemove);
                add(R.string.popup_delete_app, actions::onUninstall);
                break;
            case SHORTCUT:
            case ACTION:
                add(R.string.popup_edit, actions::onEdit);
                // Deleting a shortcut or action also goes through onUninstall.
                add(R.string.popup_delete, actions::onUninstall);
                add(R.string.popup_cancel, actions::onCancel);
                break;
            case GROUP:
                add(R.string.popup_edit, actions::onEdit);
                add(R.string.popup_remove_item, actions::onRemoveItem);
                add(R.string.popup_cancel, actions::onCancel);
                break;
            case WIDGET:
                add(R.string.popup_widget_settings, actions::onWidgetSettings);
                add(R.string.popup_edit, actions::onEdit);
                add(R.string.popup_delete_widget, actions::onUninstall);
                add(R.string.popup_edit_home, actions::onEditHome);
                break;
            // Any other type gets no rows, so getPopupHeight returns 0.
            default:
                break;
        }
    }

    private void add(int label, Runnable action) {
        labels.add(label);
        rows.add(action);
    }

    public int getPopupHeight() {
        // Every row is rowHeight tall, so an app's six-row popup on Home is 6 × 44dp, or 264dp.
        return rows.size() * rowHeight;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // The row height equals rowHeight, so getPopupHeight matches the laid-out list.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dpToPx(parent.getContext(), 16);
        row.setPadding(padding, 0, padding, 0);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(textColor);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(labels.get(position));
    }

    class Holder extends RecyclerView.ViewHolder {
        Holder(TextView row) {
            super(row);
            // The listener is set once per holder and reads the position when tapped, so a
            // recycled holder runs its current row.
            row.setOnClickListener(v -> rows.get(getBindingAdapterPosition()).run());
        }
    }
}

/*
 * Shows a one-line text dialog prefilled with an item's label and passes the edited text to the
 * callback only when OK is pressed; Cancel closes it with no call.
 */
package app.dialog;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;

/**
 * Asks for a new label for an item, starting from its current one.
 */
public class LabelDialog {
    public interface Callback {
        void onLabel(String text);
    }

    public static void show(Item item, Activity activity, Callback callback) {
        EditText input = new EditText(activity);
        // Android saves and restores a view's state, such as its typed text, only for views that
        // have an id.
        input.setId(android.R.id.edit);
        input.setSingleLine();
        input.setText(item.getLabel());
        // The whole label is selected on focus, so typing replaces it instead of adding to it.
        input.setSelectAllOnFocus(true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.label_dialog_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onLabel(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

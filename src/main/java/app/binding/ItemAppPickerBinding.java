/*
 * Inflates one picker row and keeps its icon and label views, found once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_app_picker: a hidden app row, or the add row.
 */
public final class ItemAppPickerBinding {
  private final View rootView;

  public final ImageView icon;
  public final TextView label;

  /**
   * A field is null if the layout has no view with that id; nothing checks here.
   */
  private ItemAppPickerBinding(View rootView) {
    this.rootView = rootView;
    icon = rootView.findViewById(R.id.icon);
    label = rootView.findViewById(R.id.label);
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemAppPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; it is written to only when attachToParent is true, and then
    // must not be null.
    View root = inflater.inflate(R.layout.item_app_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemAppPickerBinding(root);
  }
}

/*
 * Inflates one hide-apps chooser cell and exposes its app icon, label and check icon.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_hide_app: a hide-apps chooser cell.
 */
public final class ItemHideAppBinding {
  private final View rootView;

  public final ImageView icon;
  public final TextView label;
  public final ImageView checkIcon;

  /**
   * Three lookups run once per cell; a missing id leaves its field null.
   */
  private ItemHideAppBinding(View rootView) {
    this.rootView = rootView;
    icon = rootView.findViewById(R.id.icon);
    label = rootView.findViewById(R.id.label);
    checkIcon = rootView.findViewById(R.id.checkIcon);
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemHideAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cell takes layout params from parent but is attached only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_hide_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemHideAppBinding(root);
  }
}

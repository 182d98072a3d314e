/*
 * Inflates one action row and exposes its name text, icon and divider view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_custom_action: a touch-panel action row.
 */
public final class ItemCustomActionBinding {
  private final View rootView;

  public final TextView nameText;
  public final ImageView icon;
  public final View divider;

  /**
   * The divider is held as a plain View reference; a missing id leaves any of these fields null.
   */
  private ItemCustomActionBinding(View rootView) {
    this.rootView = rootView;
    nameText = rootView.findViewById(R.id.nameText);
    icon = rootView.findViewById(R.id.icon);
    divider = rootView.findViewById(R.id.divider);
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemCustomActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives layout params without attaching; the addView below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemCustomActionBinding(root);
  }
}

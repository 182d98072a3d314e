/*
 * Inflates one app chooser row and exposes its background, icon and label for callers to fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_app: an app chooser row.
 */
public final class ItemAppBinding {
  private final View rootView;

  public final View background;
  public final ImageView icon;
  public final TextView label;

  /**
   * Each field comes from findViewById on the new row and is null if the layout lacks that id.
   */
  private ItemAppBinding(View rootView) {
    this.rootView = rootView;
    background = rootView.findViewById(R.id.background);
    icon = rootView.findViewById(R.id.icon);
    label = rootView.findViewById(R.id.label);
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row matching layout params; it is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemAppBinding(root);
  }
}

/*
 * Inflates one default-app slot row and exposes its background, icon, name and label views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_app_default: a default-app slot row.
 */
public final class ItemAppDefaultBinding {
  private final View rootView;

  public final View background;
  public final ImageView icon;
  public final TextView name;
  public final TextView label;

  /**
   * Lookups happen once here; a field is null if its id is not in the layout.
   */
  private ItemAppDefaultBinding(View rootView) {
    this.rootView = rootView;
    background = rootView.findViewById(R.id.background);
    icon = rootView.findViewById(R.id.icon);
    name = rootView.findViewById(R.id.name);
    label = rootView.findViewById(R.id.label);
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemAppDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; false leaves
    // attaching to the caller.
    View root = inflater.inflate(R.layout.item_app_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemAppDefaultBinding(root);
  }
}

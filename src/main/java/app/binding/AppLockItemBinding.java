/*
 * Inflates one App Lock row and exposes its container, icon, label, message, lock icon and lock
 * button for callers to fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.app_lock_item: an App Lock row.
 */
public final class AppLockItemBinding {
  private final View rootView;

  public final View itemLayout;
  public final ImageView appIcon;
  public final TextView labelText;
  public final TextView messageText;
  public final ImageView lockIcon;
  public final View lockButton;

  /**
   * Views are found by id in the new row; a missing id gives a null field rather than an error.
   */
  private AppLockItemBinding(View rootView) {
    this.rootView = rootView;
    itemLayout = rootView.findViewById(R.id.itemLayout);
    appIcon = rootView.findViewById(R.id.appIcon);
    labelText = rootView.findViewById(R.id.labelText);
    messageText = rootView.findViewById(R.id.messageText);
    lockIcon = rootView.findViewById(R.id.lockIcon);
    lockButton = rootView.findViewById(R.id.lockButton);
  }

  public View getRoot() {
    return rootView;
  }

  public static AppLockItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent; it is
    // added by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppLockItemBinding(root);
  }
}

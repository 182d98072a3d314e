/*
 * Inflates or wraps one A-Z row and looks up its five views once, so an adapter can reach them as
 * fields. inflate always inflates without attaching and adds the root itself when asked, then
 * hands it to bind, which checks each child view in turn.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.al_app_item, a row of the App Library's A-Z list.
 */
public final class AppItemBinding {
  private final LinearLayout rootView;

  public final TextView sectionLetter;

  public final View itemLayout;

  public final ImageView icon;

  public final TextView label;

  public final View divider;

  private AppItemBinding(LinearLayout rootView, TextView sectionLetter, View itemLayout, ImageView icon,
      TextView label, View divider) {
    this.rootView = rootView;
    this.sectionLetter = sectionLetter;
    this.itemLayout = itemLayout;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while leaving the attach
    // to the step below.
    View root = inflater.inflate(R.layout.al_app_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null result breaks out with id still naming the view that was missing; only when all
    // five are found does the block return.
    missingId: {
      id = R.id.sectionLetter;
      TextView sectionLetter = ViewBindings.findChildViewById(rootView, id);
      if (sectionLetter == null) break missingId;
      id = R.id.itemLayout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) break missingId;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) break missingId;
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      // The root must be a LinearLayout, or this cast throws.
      return new AppItemBinding((LinearLayout) rootView, sectionLetter, itemLayout, icon, label, divider);
    }
    // Reached only through a break, so id is always the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

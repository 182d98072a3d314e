/*
 * Binds the home bar layout: a LinearLayout root with three numbered RelativeLayouts rl0 to rl2,
 * and three content views and three shadow views numbered the same way. inflate builds the layout
 * and hands it to bind. bind looks up the nine children in order and throws, naming the first one
 * missing. llBar is not looked up but is the root itself, so llBar and getRoot return the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class HomeBarBinding {
  private final LinearLayout rootView;

  public final View ivContent0;

  public final View ivContent1;

  public final View ivContent2;

  public final View ivShadow0;

  public final View ivShadow1;

  public final View ivShadow2;

  public final LinearLayout llBar;

  public final RelativeLayout rl0;

  public final RelativeLayout rl1;

  public final RelativeLayout rl2;

  /**
   * Private, so bind is the only source of instances; rootView and llBar arrive as the same
   * object.
   */
  private HomeBarBinding(LinearLayout rootView, View ivContent0, View ivContent1, View ivContent2,
      View ivShadow0, View ivShadow1, View ivShadow2, LinearLayout llBar, RelativeLayout rl0,
      RelativeLayout rl1, RelativeLayout rl2) {
    this.rootView = rootView;
    this.ivContent0 = ivContent0;
    this.ivContent1 = ivContent1;
    this.ivContent2 = ivContent2;
    this.ivShadow0 = ivShadow0;
    this.ivShadow1 = ivShadow1;
    this.ivShadow2 = ivShadow2;
    this.llBar = llBar;
    this.rl0 = rl0;
    this.rl1 = rl1;
    this.rl2 = rl2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout parameters from a parent.
   */
  public static HomeBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  public static HomeBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_home_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeBarBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup so that after a break it names the failed view.
    missingId: {
      id = R.id.ivContent0;
      View ivContent0 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent0 == null) {
        break missingId;
      }

      id = R.id.ivContent1;
      View ivContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent1 == null) {
        break missingId;
      }

      id = R.id.ivContent2;
      View ivContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent2 == null) {
        break missingId;
      }

      id = R.id.ivShadow0;
      View ivShadow0 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow0 == null) {
        break missingId;
      }

      id = R.id.ivShadow1;
      View ivShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow1 == null) {
        break missingId;
      }

      id = R.id.ivShadow2;
      View ivShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow2 == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the bar is taken by casting rootView;
      // unlike the lookups around it, this fails with ClassCastException rather than the
      // missing-view error if the root is not a LinearLayout.
      LinearLayout llBar = (LinearLayout) rootView;

      id = R.id.rl0;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // Passes the same object twice, once as rootView and once as llBar.
      return new HomeBarBinding((LinearLayout) rootView, ivContent0, ivContent1, ivContent2,
          ivShadow0, ivShadow1, ivShadow2, llBar, rl0, rl1, rl2);
    }
    // Names the ID the failed lookup left in id; for example, a missing rl1 reports a resource
    // name ending in rl1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

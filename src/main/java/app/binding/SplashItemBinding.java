/*
 * Binds the splash item layout, a RelativeLayout root with one ImageView, ivPreview. inflate
 * inflates without attaching, adds the root to parent if asked, and then calls bind. bind returns
 * a binding only if ivPreview is found below the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SplashItemBinding {
  private final RelativeLayout rootView;

  public final ImageView ivPreview;

  private SplashItemBinding(RelativeLayout rootView, ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  public static SplashItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If ivPreview is absent, id still holds its ID, so the exception names it; a root that is not a
   * RelativeLayout fails the cast instead.
   */
  public static SplashItemBinding bind(View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      return new SplashItemBinding((RelativeLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a single ImageView; image and the root are the same object, so bind
 * has no children to find and only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

public final class HomeRotationBinding {
  private final ImageView rootView;

  public final ImageView image;

  private HomeRotationBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public ImageView getRoot() {
    return rootView;
  }

  public static HomeRotationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeRotationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching so the returned view is the ImageView itself; attaching,
    // if asked, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.view_home_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException with message rootView; a view that is not an ImageView
   * fails the cast with ClassCastException.
   */
  public static HomeRotationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;

    return new HomeRotationBinding((ImageView) rootView, image);
  }
}

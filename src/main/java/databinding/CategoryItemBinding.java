package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.al.CategoryFolder;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.al_category_item, a category of the App Library: its folder, its name below.
 */
public final class CategoryItemBinding {
  private final LinearLayout rootView;

  public final CategoryFolder categoryFolder;

  public final TextView title;

  private CategoryItemBinding(LinearLayout rootView, CategoryFolder categoryFolder, TextView title) {
    this.rootView = rootView;
    this.categoryFolder = categoryFolder;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.categoryFolder;
      CategoryFolder categoryFolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryFolder == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      return new CategoryItemBinding((LinearLayout) rootView, categoryFolder, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one application row of the search results: a RelativeLayout root, an AppItemViewTiny, the
 * rlIcon container and the tvLabel text. Only the three-argument inflate exists, so callers always
 * pass a parent, which may be null when not attaching. inflate hands the new root to bind, which
 * throws naming the first of the three children that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SearchAppItemBinding {
  private final RelativeLayout rootView;

  public final AppItemViewTiny appItemViewTiny;

  public final RelativeLayout rlIcon;

  public final TextViewExt tvLabel;

  private SearchAppItemBinding(RelativeLayout rootView, AppItemViewTiny appItemViewTiny,
      RelativeLayout rlIcon, TextViewExt tvLabel) {
    this.rootView = rootView;
    this.appItemViewTiny = appItemViewTiny;
    this.rlIcon = rlIcon;
    this.tvLabel = tvLabel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added here, so parent
   * must then be non-null.
   */
  public static SearchAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_applications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchAppItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed.
    missingId: {
      id = R.id.appItemViewTiny;
      AppItemViewTiny appItemViewTiny = ViewBindings.findChildViewById(rootView, id);
      if (appItemViewTiny == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new SearchAppItemBinding((RelativeLayout) rootView, appItemViewTiny, rlIcon, tvLabel);
    }
    // For example, a missing tvLabel leaves R.id.tvLabel in id, and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

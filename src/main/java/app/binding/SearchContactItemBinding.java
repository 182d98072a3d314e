/*
 * Binds one contact row of the search results. Its root is a RelativeLayout holding the ivCall and
 * ivSms icons, an image thumbnail and a text thumbnail, the name and phone-number texts, and a
 * plain View named line. The three-argument inflate inflates without attaching, adds the root to
 * parent if asked, then calls bind. bind finds the seven children in a fixed order and throws,
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SearchContactItemBinding {
  private final RelativeLayout rootView;

  public final ImageView ivCall;

  public final ImageView ivSms;

  public final ImageView ivThumbnail;

  public final View line;

  public final TextViewExt tvName;

  public final TextViewExt tvPhoneNumber;

  public final TextViewExt tvThumbnail;

  /**
   * Private; stores the views as given, so bind is the only place they are checked for null.
   * ivCall, ivSms and ivThumbnail share a type, so argument order matters.
   */
  private SearchContactItemBinding(RelativeLayout rootView, ImageView ivCall, ImageView ivSms,
      ImageView ivThumbnail, View line, TextViewExt tvName, TextViewExt tvPhoneNumber,
      TextViewExt tvThumbnail) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivSms = ivSms;
    this.ivThumbnail = ivThumbnail;
    this.line = line;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvThumbnail = tvThumbnail;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  public static SearchContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.home_search_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchContactItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so the block can be left by break with the failing ID
    // in hand.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivSms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so any view type carrying this ID passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextViewExt tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvThumbnail;
      TextViewExt tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      // Runs only after all seven lookups found views; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new SearchContactItemBinding((RelativeLayout) rootView, ivCall, ivSms, ivThumbnail,
          line, tvName, tvPhoneNumber, tvThumbnail);
    }
    // For example, a missing tvPhoneNumber reports the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

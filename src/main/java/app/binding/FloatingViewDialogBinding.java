/*
 * Wraps the floating_view_dialog layout by giving typed access to a card and five text views.
 * inflate builds the view tree and passes its root to bind, which looks up each child under that
 * root and hands them to the private constructor. Callers either call inflate, or call bind on a
 * view already inflated from this layout. Either way, a missing child ends in a
 * NullPointerException naming the absent ID, not in a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class FloatingViewDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final TextViewExt tvDisable;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvNo;

  @NonNull
  public final TextViewExt tvTitle;

  @NonNull
  public final TextViewExt tvYes;

  /**
   * Only bind calls this constructor, and only after checking every argument for null, so each
   * field is set once and is never null afterwards.
   */
  private FloatingViewDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvContent,
      @NonNull TextViewExt tvDisable, @NonNull TextViewExt tvMsg, @NonNull TextViewExt tvNo,
      @NonNull TextViewExt tvTitle, @NonNull TextViewExt tvYes) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.tvDisable = tvDisable;
    this.tvMsg = tvMsg;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view yet. When attachToParent is true, the parent must be non-null or the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.floating_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. For example, if tvDisable is absent, id still
    // holds R.id.tvDisable and the lookups for tvMsg onward never run.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextViewExt tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextViewExt tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextViewExt tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new FloatingViewDialogBinding((RelativeLayout) rootView, cvContent, tvDisable, tvMsg,
          tvNo, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

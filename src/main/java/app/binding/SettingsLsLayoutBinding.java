/*
 * Binds the activity_settings_ls_layout layout, which combines an included header, an edit panel
 * with a color picker and brightness slider, cancel and done texts, and eight font sample text
 * views. bind walks the child IDs in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first missing view. inflate just creates the tree and forwards
 * its root to bind. The header is kept as a nested binding from HeaderBinding.bind rather than as
 * a view. The root appears both behind getRoot and as contentRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class SettingsLsLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextViewExt editTvTitle;

  @NonNull
  public final View line0;

  /**
   * Holds a nested binding, not a view. bind builds it from the view with ID llHeader, so that
   * view's children are reached through this object's own fields.
   */
  @NonNull
  public final HeaderBinding llHeader;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvDone;

  /**
   * tvFont0 through tvFont7 are eight separate fields in ID order, not an array. bind fails on the
   * first one absent, so a layout with fewer than eight font views cannot be bound.
   */
  @NonNull
  public final TextView tvFont0;

  @NonNull
  public final TextView tvFont1;

  @NonNull
  public final TextView tvFont2;

  @NonNull
  public final TextView tvFont3;

  @NonNull
  public final TextView tvFont4;

  @NonNull
  public final TextView tvFont5;

  @NonNull
  public final TextView tvFont6;

  @NonNull
  public final TextView tvFont7;

  /**
   * Parameters follow the same order as the lookups in bind. llHeader arrives already converted to
   * its binding, and contentRoot equals rootView.
   */
  private SettingsLsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BrightnessSlideBar brightnessSlide, @NonNull ConstraintLayout clEdit,
      @NonNull ColorPickerView colorPickerView, @NonNull TextViewExt editTvTitle,
      @NonNull View line0, @NonNull HeaderBinding llHeader, @NonNull RelativeLayout contentRoot,
      @NonNull View statusBar, @NonNull TextViewExt tvCancel, @NonNull TextViewExt tvDone,
      @NonNull TextView tvFont0, @NonNull TextView tvFont1, @NonNull TextView tvFont2,
      @NonNull TextView tvFont3, @NonNull TextView tvFont4, @NonNull TextView tvFont5,
      @NonNull TextView tvFont6, @NonNull TextView tvFont7) {
    this.rootView = rootView;
    this.brightnessSlide = brightnessSlide;
    this.clEdit = clEdit;
    this.colorPickerView = colorPickerView;
    this.editTvTitle = editTvTitle;
    this.line0 = line0;
    this.llHeader = llHeader;
    this.contentRoot = contentRoot;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvFont0 = tvFont0;
    this.tvFont1 = tvFont1;
    this.tvFont2 = tvFont2;
    this.tvFont3 = tvFont3;
    this.tvFont4 = tvFont4;
    this.tvFont5 = tvFont5;
    this.tvFont6 = tvFont6;
    this.tvFont7 = tvFont7;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view rather than the parent, so
    // bind searches the right subtree. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_settings_ls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id on the
    // view that failed. For example, with statusBar absent, the checks through llHeader pass, the
    // header is bound, and id ends as R.id.statusBar.
    missingId: {
      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.clEdit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.editTvTitle;
      TextViewExt editTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTvTitle == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // The header is looked up as a plain View. The null check here covers only the header's own
      // ID; everything past that is left to HeaderBinding.bind.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      HeaderBinding llHeaderBinding = HeaderBinding.bind(llHeader);

      // contentRoot is the root cast directly, with no ID lookup, so it is the same object later
      // passed as rootView.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextViewExt tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvFont0;
      TextView tvFont0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont0 == null) {
        break missingId;
      }

      id = R.id.tvFont1;
      TextView tvFont1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont1 == null) {
        break missingId;
      }

      id = R.id.tvFont2;
      TextView tvFont2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont2 == null) {
        break missingId;
      }

      id = R.id.tvFont3;
      TextView tvFont3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont3 == null) {
        break missingId;
      }

      id = R.id.tvFont4;
      TextView tvFont4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont4 == null) {
        break missingId;
      }

      id = R.id.tvFont5;
      TextView tvFont5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont5 == null) {
        break missingId;
      }

      id = R.id.tvFont6;
      TextView tvFont6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont6 == null) {
        break missingId;
      }

      id = R.id.tvFont7;
      TextView tvFont7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont7 == null) {
        break missingId;
      }

      return new SettingsLsLayoutBinding((RelativeLayout) rootView, brightnessSlide, clEdit,
          colorPickerView, editTvTitle, line0, llHeaderBinding, contentRoot, statusBar, tvCancel,
          tvDone, tvFont0, tvFont1, tvFont2, tvFont3, tvFont4, tvFont5, tvFont6, tvFont7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the control-center settings screen layout and holds a typed, final reference to the root
 * and to each of its twenty named child views. Both inflate overloads end in bind, and a view
 * inflated elsewhere can also be passed to bind directly. bind looks every child up in a fixed
 * order and builds the object only when all of them are present. Otherwise it throws and names the
 * first view that is absent. The fields never change once set, so a binding stays tied to the one
 * view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.ads.Banner;
import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ControlCenterSettingsBinding {
  /**
   * Kept private and exposed through getRoot; it is the view that was passed to bind, cast to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView accessibilityIvIcon;

  public final TextViewExt accessibilityTvAgree;

  public final TextViewExt accessibilityTvMsg;

  public final Banner banner;

  public final RelativeLayout bannerBottom;

  public final CardView cardView;

  public final LinearLayout llBack;

  public final RecyclerView rcMore;

  public final RecyclerView rcView;

  public final RelativeLayout rlAccessibility;

  public final RelativeLayout rlActionbar;

  public final RelativeLayout rlCCExtHome;

  public final AppCompatCheckBox rlCCExtHomeCb;

  public final RelativeLayout rlEnableCCExt;

  public final AppCompatCheckBox rlEnableCCExtCb;

  public final RelativeLayout rlEnableCenterExtAcc;

  public final AppCompatCheckBox rlEnableCenterExtAccCb;

  public final BannerAdsLayout rootAdBanner;

  public final Switch swEnable;

  public final TextViewExt tvMore;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing, relying on bind to pass only non-null views.
   */
  private ControlCenterSettingsBinding(RelativeLayout rootView, ImageView accessibilityIvIcon,
      TextViewExt accessibilityTvAgree, TextViewExt accessibilityTvMsg, Banner banner,
      RelativeLayout bannerBottom, CardView cardView, LinearLayout llBack, RecyclerView rcMore,
      RecyclerView rcView, RelativeLayout rlAccessibility, RelativeLayout rlActionbar,
      RelativeLayout rlCCExtHome, AppCompatCheckBox rlCCExtHomeCb, RelativeLayout rlEnableCCExt,
      AppCompatCheckBox rlEnableCCExtCb, RelativeLayout rlEnableCenterExtAcc,
      AppCompatCheckBox rlEnableCenterExtAccCb, BannerAdsLayout rootAdBanner, Switch swEnable,
      TextViewExt tvMore) {
    this.rootView = rootView;
    this.accessibilityIvIcon = accessibilityIvIcon;
    this.accessibilityTvAgree = accessibilityTvAgree;
    this.accessibilityTvMsg = accessibilityTvMsg;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.cardView = cardView;
    this.llBack = llBack;
    this.rcMore = rcMore;
    this.rcView = rcView;
    this.rlAccessibility = rlAccessibility;
    this.rlActionbar = rlActionbar;
    this.rlCCExtHome = rlCCExtHome;
    this.rlCCExtHomeCb = rlCCExtHomeCb;
    this.rlEnableCCExt = rlEnableCCExt;
    this.rlEnableCCExtCb = rlEnableCCExtCb;
    this.rlEnableCenterExtAcc = rlEnableCenterExtAcc;
    this.rlEnableCenterExtAccCb = rlEnableCenterExtAccCb;
    this.rootAdBanner = rootAdBanner;
    this.swEnable = swEnable;
    this.tvMore = tvMore;
  }

  /**
   * Returns the same root object on every call; adding it to a parent or window is the caller's
   * job unless inflate already attached it.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no parent to build its layout
   * parameters from and is never attached.
   */
  public static ControlCenterSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it; a null parent with false behaves like the one-argument overload.
   */
  public static ControlCenterSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_settings_control_center, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a child is missing the exception is thrown after
      // the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below the root, and the final cast requires the root itself to be a
   * RelativeLayout, or a ClassCastException follows instead of the missing-view error.
   */
  public static ControlCenterSettingsBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed. The
    // code after this block runs only after a break, because the block ends in return.
    missingId: {
      id = R.id.accessibility_ivIcon;
      ImageView accessibilityIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityIvIcon == null) {
        break missingId;
      }

      id = R.id.accessibilityTvAgree;
      TextViewExt accessibilityTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTvAgree == null) {
        break missingId;
      }

      id = R.id.accessibility_tvMsg;
      TextViewExt accessibilityTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTvMsg == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rcMore;
      RecyclerView rcMore = ViewBindings.findChildViewById(rootView, id);
      if (rcMore == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlAccessibility;
      RelativeLayout rlAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessibility == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rlCCExtHome;
      RelativeLayout rlCCExtHome = ViewBindings.findChildViewById(rootView, id);
      if (rlCCExtHome == null) {
        break missingId;
      }

      id = R.id.rlCCExtHomeCb;
      AppCompatCheckBox rlCCExtHomeCb = ViewBindings.findChildViewById(rootView, id);
      if (rlCCExtHomeCb == null) {
        break missingId;
      }

      id = R.id.rlEnableCCExt;
      RelativeLayout rlEnableCCExt = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableCCExt == null) {
        break missingId;
      }

      id = R.id.rlEnableCCExtCb;
      AppCompatCheckBox rlEnableCCExtCb = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableCCExtCb == null) {
        break missingId;
      }

      id = R.id.rlEnableCenterExtAcc;
      RelativeLayout rlEnableCenterExtAcc = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableCenterExtAcc == null) {
        break missingId;
      }

      id = R.id.rlEnableCenterExtAccCb;
      AppCompatCheckBox rlEnableCenterExtAccCb = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableCenterExtAccCb == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextViewExt tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. Arguments must follow the constructor's
      // parameter order exactly, since several share a type, such as the two RecyclerViews and
      // three checkboxes, and a swap would still compile.
      return new ControlCenterSettingsBinding((RelativeLayout) rootView, accessibilityIvIcon,
          accessibilityTvAgree, accessibilityTvMsg, banner, bannerBottom, cardView, llBack, rcMore,
          rcView, rlAccessibility, rlActionbar, rlCCExtHome, rlCCExtHomeCb, rlEnableCCExt,
          rlEnableCCExtCb, rlEnableCenterExtAcc, rlEnableCenterExtAccCb, rootAdBanner, swEnable,
          tvMore);
    }
    // getResourceName turns the failing ID into its full package:type/entry form; for example, a
    // missing rcMore gives a name ending in id/rcMore, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

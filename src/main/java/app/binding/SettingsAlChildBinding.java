/*
 * Binds the activity_settings_al_child layout: an action bar with a back row and title, a progress
 * bar, a recycler list and banner ad containers. bind checks the child IDs in order, stops at the
 * first absent one and reports it by resource name. inflate is a convenience that creates the view
 * tree and then delegates to bind. The root view is stored twice, once privately behind getRoot
 * and once as the public contentRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.Banner;
import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsAlChildBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlActionbar;

  /**
   * This is the same object as rootView and getRoot(), since bind passes the root for both. It is
   * not looked up by ID and so can never be reported missing.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final TextViewExt tvTitle;

  private SettingsAlChildBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout bannerBottom, @NonNull LinearLayout llBack, @NonNull ProgressBar pb,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout contentRoot, @NonNull BannerAdsLayout rootAdBanner,
      @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.llBack = llBack;
    this.pb = pb;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.contentRoot = contentRoot;
    this.rootAdBanner = rootAdBanner;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAlChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAlChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which is what bind
    // expects. The parent only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_settings_al_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAlChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, each assigning id first. On a null result, the break skips
      // to the code after the block with id still holding that view's ID.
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

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The root itself needs no ID lookup, but this cast throws ClassCastException if bind is
      // handed a view that is not a RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingsAlChildBinding((RelativeLayout) rootView, banner, bannerBottom, llBack, pb,
          rcView, rlActionbar, contentRoot, rootAdBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

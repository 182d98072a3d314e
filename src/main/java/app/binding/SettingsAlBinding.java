/*
 * Holds typed references to the views of the activity_settings_al layout: an action bar with a
 * back row and save text, a message text, a recycler list and banner ad containers. inflate
 * creates the tree and passes its root to bind. bind finds each of the eight children by ID in a
 * fixed order and fails on the first one missing. Otherwise it builds the object, whose root is
 * returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.Banner;
import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsAlBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvSave;

  private SettingsAlBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout bannerBottom, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlActionbar,
      @NonNull BannerAdsLayout rootAdBanner, @NonNull TextViewExt tvMsg,
      @NonNull TextViewExt tvSave) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.llBack = llBack;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rootAdBanner = rootAdBanner;
    this.tvMsg = tvMsg;
    this.tvSave = tvSave;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAlBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout parameters from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_al, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than inflating with attachToRoot true, keeps root as the
      // layout's own top view so bind searches under it. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextViewExt tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all eight children were found.
      return new SettingsAlBinding((RelativeLayout) rootView, banner, bannerBottom, llBack, rcView,
          rlActionbar, rootAdBanner, tvMsg, tvSave);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name, so the
    // message names the view; when only tvSave is missing, the name ends in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

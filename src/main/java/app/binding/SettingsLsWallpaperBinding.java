/*
 * Binds the activity_settings_ls_wallpaper layout. Its fields cover an action bar with a back row
 * and title, three DemoLS views with matching text views, a progress bar, banner ad containers,
 * two linear layouts named llDialog and llDialogContent, and the tvBoth, tvHS, tvLS and
 * dialogTvCancel texts. inflate creates the tree and delegates to bind. bind resolves nineteen
 * child IDs in alphabetical order of their names, then either builds the object or throws a
 * NullPointerException carrying the name of the first ID it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.view.DemoLS;
import com.huyanh.base.ads.Banner;
import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsLsWallpaperBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerBottom;

  @NonNull
  public final TextViewExt dialogTvCancel;

  /**
   * dmDevice, dmShuffle and dmWallpaper are each matched by ID only, so the layout must contain
   * all three for bind to succeed.
   */
  @NonNull
  public final DemoLS dmDevice;

  @NonNull
  public final DemoLS dmShuffle;

  @NonNull
  public final DemoLS dmWallpaper;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final TextViewExt tvBoth;

  @NonNull
  public final TextViewExt tvDevice;

  @NonNull
  public final TextViewExt tvHS;

  @NonNull
  public final TextViewExt tvLS;

  @NonNull
  public final TextViewExt tvShuffle;

  @NonNull
  public final TextViewExt tvTitle;

  @NonNull
  public final TextViewExt tvWallpaper;

  /**
   * Takes the root plus nineteen views in the order bind finds them. Since only bind calls it,
   * every field is non-null once construction finishes.
   */
  private SettingsLsWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout bannerBottom, @NonNull TextViewExt dialogTvCancel,
      @NonNull DemoLS dmDevice, @NonNull DemoLS dmShuffle, @NonNull DemoLS dmWallpaper,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llDialogContent, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlActionbar, @NonNull BannerAdsLayout rootAdBanner,
      @NonNull TextViewExt tvBoth, @NonNull TextViewExt tvDevice, @NonNull TextViewExt tvHS,
      @NonNull TextViewExt tvLS, @NonNull TextViewExt tvShuffle, @NonNull TextViewExt tvTitle,
      @NonNull TextViewExt tvWallpaper) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.dialogTvCancel = dialogTvCancel;
    this.dmDevice = dmDevice;
    this.dmShuffle = dmShuffle;
    this.dmWallpaper = dmWallpaper;
    this.llBack = llBack;
    this.llDialog = llDialog;
    this.llDialogContent = llDialogContent;
    this.pb = pb;
    this.rlActionbar = rlActionbar;
    this.rootAdBanner = rootAdBanner;
    this.tvBoth = tvBoth;
    this.tvDevice = tvDevice;
    this.tvHS = tvHS;
    this.tvLS = tvLS;
    this.tvShuffle = tvShuffle;
    this.tvTitle = tvTitle;
    this.tvWallpaper = tvWallpaper;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLsWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLsWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. When
    // attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_settings_ls_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLsWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so whichever check breaks leaves id
    // pointing at that view. If both tvHS and tvLS were missing, the block would stop at tvHS and
    // never look up tvLS.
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

      id = R.id.dialogTvCancel;
      TextViewExt dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCancel == null) {
        break missingId;
      }

      id = R.id.dmDevice;
      DemoLS dmDevice = ViewBindings.findChildViewById(rootView, id);
      if (dmDevice == null) {
        break missingId;
      }

      id = R.id.dmShuffle;
      DemoLS dmShuffle = ViewBindings.findChildViewById(rootView, id);
      if (dmShuffle == null) {
        break missingId;
      }

      id = R.id.dmWallpaper;
      DemoLS dmWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (dmWallpaper == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llDialogContent;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      // Lookups go through ViewBindings.findChildViewById on this rootView, so a view with the
      // same ID in another layout is not picked up.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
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

      id = R.id.tvBoth;
      TextViewExt tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextViewExt tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvHS;
      TextViewExt tvHS = ViewBindings.findChildViewById(rootView, id);
      if (tvHS == null) {
        break missingId;
      }

      id = R.id.tvLS;
      TextViewExt tvLS = ViewBindings.findChildViewById(rootView, id);
      if (tvLS == null) {
        break missingId;
      }

      id = R.id.tvShuffle;
      TextViewExt tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWallpaper;
      TextViewExt tvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaper == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a view that is not a
      // RelativeLayout, even after all nineteen lookups succeeded.
      return new SettingsLsWallpaperBinding((RelativeLayout) rootView, banner, bannerBottom,
          dialogTvCancel, dmDevice, dmShuffle, dmWallpaper, llBack, llDialog, llDialogContent, pb,
          rlActionbar, rootAdBanner, tvBoth, tvDevice, tvHS, tvLS, tvShuffle, tvTitle, tvWallpaper);
    }
    // getResourceName converts the stored integer ID into a package:type/entry string, such as one
    // ending in id/dmShuffle, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

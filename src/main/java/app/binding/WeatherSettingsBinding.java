/*
 * Binds the weather settings screen, a RelativeLayout root with fifteen named children held in
 * final fields. Among them are llBack and rlActionbar, the svAll ScrollView, cardView0 and
 * cardView1, the llDelayTime and llUnits layouts with their text views, and the banner views. Both
 * inflate overloads end in bind, which looks the children up in a fixed order. It builds the
 * binding only when every child exists and otherwise throws with the resource name of the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.huyanh.base.ads.Banner;
import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherSettingsBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextViewExt activitySettingsWeatherDelayTimeTv;

  public final TextViewExt activitySettingsWeatherUnitsTv;

  public final Banner banner;

  public final RelativeLayout bannerBottom;

  /**
   * cardView0 and cardView1 share a type, as do the three LinearLayouts and the five text views,
   * so only the argument order in bind keeps them apart.
   */
  public final CardView cardView0;

  public final CardView cardView1;

  public final LinearLayout llBack;

  public final LinearLayout llDelayTime;

  public final LinearLayout llUnits;

  public final RelativeLayout rlActionbar;

  public final BannerAdsLayout rootAdBanner;

  public final ScrollView svAll;

  public final TextViewExt tvDelayTimeMsg;

  public final TextViewExt tvTitle;

  public final TextViewExt tvUnitsMsg;

  /**
   * Private, so bind is the only way to build an instance; it stores the fifteen views unchanged
   * and performs no checks of its own.
   */
  private WeatherSettingsBinding(RelativeLayout rootView,
      TextViewExt activitySettingsWeatherDelayTimeTv, TextViewExt activitySettingsWeatherUnitsTv,
      Banner banner, RelativeLayout bannerBottom, CardView cardView0, CardView cardView1,
      LinearLayout llBack, LinearLayout llDelayTime, LinearLayout llUnits,
      RelativeLayout rlActionbar, BannerAdsLayout rootAdBanner, ScrollView svAll,
      TextViewExt tvDelayTimeMsg, TextViewExt tvTitle, TextViewExt tvUnitsMsg) {
    this.rootView = rootView;
    this.activitySettingsWeatherDelayTimeTv = activitySettingsWeatherDelayTimeTv;
    this.activitySettingsWeatherUnitsTv = activitySettingsWeatherUnitsTv;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.llBack = llBack;
    this.llDelayTime = llDelayTime;
    this.llUnits = llUnits;
    this.rlActionbar = rlActionbar;
    this.rootAdBanner = rootAdBanner;
    this.svAll = svAll;
    this.tvDelayTimeMsg = tvDelayTimeMsg;
    this.tvTitle = tvTitle;
    this.tvUnitsMsg = tvUnitsMsg;
  }

  /**
   * Returns the same root on every call; the caller adds it to a window or parent unless inflate
   * already attached it.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no layout parameters come from a parent and nothing is
   * attached.
   */
  public static WeatherSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  public static WeatherSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself rather than the
    // parent; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_settings_weather, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; findChildViewById searches only below the root, and the
   * root must itself be a RelativeLayout for the final cast.
   */
  public static WeatherSettingsBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the failing ID; the
    // statements after the block run only after a break, because the block ends in return.
    missingId: {
      id = R.id.activity_settings_weather_delay_time_tv;
      TextViewExt activitySettingsWeatherDelayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherDelayTimeTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather_units_tv;
      TextViewExt activitySettingsWeatherUnitsTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherUnitsTv == null) {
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

      id = R.id.cardView0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDelayTime;
      LinearLayout llDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTime == null) {
        break missingId;
      }

      id = R.id.llUnits;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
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

      id = R.id.svAll;
      ScrollView svAll = ViewBindings.findChildViewById(rootView, id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeMsg;
      TextViewExt tvDelayTimeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitsMsg;
      TextViewExt tvUnitsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsMsg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a swap of two same-typed arguments here
      // would still compile but bind the wrong views.
      return new WeatherSettingsBinding((RelativeLayout) rootView,
          activitySettingsWeatherDelayTimeTv, activitySettingsWeatherUnitsTv, banner, bannerBottom,
          cardView0, cardView1, llBack, llDelayTime, llUnits, rlActionbar, rootAdBanner, svAll,
          tvDelayTimeMsg, tvTitle, tvUnitsMsg);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing svAll leaves
    // R.id.svAll in id and yields a name ending in id/svAll.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

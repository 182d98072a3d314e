/*
 * Shows the launcher's theme and widget store. On creation it sets up the ad SDKs and either waits
 * on a splash overlay for an open-app ad or goes straight on. It then loads both catalogs on a
 * worker thread and fills two pager adapters that share one ViewPager and TabLayout. The theme and
 * widget lists are replaced only on the UI thread, and the two tab headers choose which adapter
 * the pager shows. Selecting an item may show a full-screen ad before opening a detail screen, a
 * search field filters the theme adapter, and a gift badge counts the configured more-apps and
 * tools entries.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.AdmobManager;
import app.ads.AdsManager;
import app.ads.ApplovinManager;
import app.ads.BannerManager;
import app.base.BaseActivity;
import app.binding.ThemeBinding;
import app.connect.ThemeLinkListener;
import app.connect.ThemeLinkManager;
import app.popup.InputUtils;
import app.popup.PopupUtils;
import app.popup.SettingsManager;
import app.ui.ThemePagerAdapter;
import app.ui.ThemeSelectListener;
import app.ui.WidgetPagerAdapter;
import app.util.BaseConfig;
import app.util.DisplayUtils;
import app.util.Logger;
import app.util.TaskRunner;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeActivity extends BaseActivity {
    ThemeBinding binding;
    /**
     * Replaced as a whole by fetchThemeData's UI-thread callback rather than edited in place.
     * switchCategoryTab copies these lists into the adapters, and the widget click handler reads
     * widgetCategories to find links and backgrounds.
     */
    private ArrayList<ThemeCategory> themeCategories = new ArrayList<>();
    private ArrayList<WidgetCategory> widgetCategories = new ArrayList<>();
    private ThemePagerAdapter themeAdapter;
    private WidgetPagerAdapter widgetAdapter;

    /**
     * Reloads the more-apps config and counts more_apps plus more_tool entries; with 3 apps and 2
     * tools the badge reads 5. Scale is reset to 1 before the optional delayed pulse, since
     * animateMoreApps scales the frame to 1.6, and a total of 0 hides the badge.
     */
    private void updateMoreAppsBadge(boolean animate) {
        Application.getInstance().getConfig().initMoreApps(this);
        int total = Application.getInstance().getConfig().getMore_apps().size() + Application.getInstance().getConfig().getMore_tool().size();

        if (total > 0) {
            binding.giftNumberText.setText("" + total);
            binding.giftFrame.setVisibility(View.VISIBLE);
            binding.giftFrame.setScaleX(1);
            binding.giftFrame.setScaleY(1);
            if (animate)
                binding.giftFrame.postDelayed(this::animateMoreApps, 100);
            binding.giftFrame.setOnClickListener(this::onGiftClick);
        } else {
            binding.giftFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Points the single ViewPager at the theme or widget adapter after refreshing that adapter's
     * list from the activity's latest copy, and recolors the two tab headers to mark the choice.
     * Page and tab listeners are cleared before setupWithViewPager, so listeners from earlier
     * switches do not pile up; the added tab listener has empty callbacks. Any exception is
     * swallowed, leaving the pager as it was.
     */
    private void switchCategoryTab(boolean isThemeSelected) {
        try {
            if (isThemeSelected) {
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme_select);
                binding.themeTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget);
                binding.widgetTabText.setTextColor(Color.parseColor("#666666"));
                // Clear then addAll keeps the adapter's own list object and copies the contents,
                // so later replacement of themeCategories does not reach the adapter until the
                // next switch.
                themeAdapter.themeCategories.clear();
                themeAdapter.themeCategories.addAll(themeCategories);
                themeAdapter.notifyDataSetChanged();
                binding.viewPager.setAdapter(themeAdapter);
                binding.viewPager.clearOnPageChangeListeners();
                binding.tabLayout.clearOnTabSelectedListeners();
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            } else {
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme);
                binding.themeTabText.setTextColor(Color.parseColor("#666666"));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget_select);
                binding.widgetTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                widgetAdapter.widgetCategories.clear();
                widgetAdapter.widgetCategories.addAll(widgetCategories);
                widgetAdapter.notifyDataSetChanged();
                binding.viewPager.setAdapter(widgetAdapter);
                binding.viewPager.clearOnPageChangeListeners();
                binding.tabLayout.clearOnTabSelectedListeners();
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the loading overlay, asks AdsManager to start its splash and hands off to the polling
     * thread. The overlay stays visible until nextMainActivity hides it, and onStart checks that
     * visibility.
     */
    private void showSplashAds() {
        binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.VISIBLE);
        AdsManager.startSplash();
        waitForAds(100);
    }

    /**
     * Can be reached from the polling thread or an ad-close callback, so the view and ad work is
     * posted to the UI thread. AdmobManager.onSplashDone runs on whichever thread called, so from
     * a worker thread it can run before the overlay is hidden.
     */
    private void nextMainActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.GONE);
                AdsManager.loadFullAds(ThemeActivity.this);
                BannerManager.show(ThemeActivity.this);
            }
        });
        AdmobManager.onSplashDone();
    }

    /**
     * Polls every 50 ms, at most tries times, so waitForAds(100) waits about 5 seconds. It ends when
     * an open-app ad is shown, with nextMainActivity deferred to the ad's close, or when the ad
     * conditions fail, or when the tries run out. If the conditions hold but no ad has loaded yet,
     * it keeps polling.
     */
    private void waitForAds(int tries) {
        // A plain thread, so the 50 ms sleeps never block the UI thread.
        new Thread() {
            @Override
            public void run() {
                // Polls every 50 ms until an open-app ad can be shown or the tries run out
                int i;
                for (i = 0; i < tries; i++) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }
                    // Admob is checked first, so the Applovin branch below is reached only on
                    // tries where Admob is disabled or not ready. Inside this branch an Applovin
                    // open-app ad is still used when no Admob one has loaded.
                    if (AdmobManager.isEnabled() && AdsManager.isAdmobReady()) {
                        if (AdsManager.isConditionOpenAppAds(ThemeActivity.this)) {
                            if (AdmobManager.isOpenAppLoaded()) {
                                AdsManager.showOpenAppAds(ThemeActivity.this, new AdsManager.AdsCallback() {
                                    @Override
                                    public void onClosed() {
                                        nextMainActivity();
                                    }
                                });
                                return;
                            } else if (ApplovinManager.isOpenAppLoaded()) {
                                ApplovinManager.showOpenAppAds(ThemeActivity.this, new AdsManager.AdsCallback() {
                                    @Override
                                    public void onClosed() {
                                        nextMainActivity();
                                    }
                                });
                                return;
                            }
                        } else {
                            // When the open-app conditions fail, polling longer cannot help, so
                            // the flow moves on at once. If nextMainActivity throws, the loop goes
                            // on polling instead.
                            Log.e("Admob Applovin Ads", "Admob nextMainActivity    NOT  ConditionOpenAppAds");
                            try {
                                nextMainActivity();
                                return;
                            } catch (Exception unused) {
                            }
                        }
                    } else if (ApplovinManager.isEnabled() && AdsManager.isApplovinReady()) {
                        if (AdsManager.isConditionOpenAppAds(ThemeActivity.this)) {
                            if (ApplovinManager.isOpenAppLoaded()) {
                                AdsManager.showOpenAppAds(ThemeActivity.this, new AdsManager.AdsCallback() {
                                    @Override
                                    public void onClosed() {
                                        nextMainActivity();
                                    }
                                });
                                return;
                            }
                        } else {
                            // Same early exit as the Admob branch when the open-app conditions
                            // fail for Applovin.
                            Log.e("Admob Applovin Ads", "Applovin nextMainActivity    NOT  ConditionOpenAppAds");
                            try {
                                nextMainActivity();
                                return;
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                // Reached only after every try is used, so i equals tries here. The log text says 100
                // but the limit is the parameter.
                if (i >= tries) {
                    Log.e("Admob Applovin Ads", "nextMainActivity    i >= 100");
                    try {
                        nextMainActivity();
                    } catch (Exception unused) {
                    }
                }
            }
        }.start();
    }

    /**
     * Hides the spinner and shows the retry controls when either list came back empty, so a loaded
     * theme list alone still counts as a failure. The theme tab is selected in every case, so
     * whatever did load is still displayed.
     */
    private void onDataLoaded() {
        binding.progressBar.setVisibility(View.GONE);
        if (themeCategories.size() == 0 || widgetCategories.size() == 0) {
            binding.tryAgainButton.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.VISIBLE);
        } else {
            binding.tryAgainButton.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.GONE);
            if (SettingsManager.getInstance().isTutorialShown("tutorial_id_theme_widget")) {
                Drawable image = getResources().getDrawable(R.drawable.theme_ic_widget);
                // The tutorial points at the widget tab icon in a 20 dp square. Only y is made
                // relative to contentLayout: if contentLayout starts at y=80 and the icon at
                // y=1500 on screen, the tutorial gets y=1420, while x stays in screen coordinates.
                int[] imageSize = {DisplayUtils.dpToPx(this, 20), DisplayUtils.dpToPx(this, 20)};
                int[] imageLocation = new int[2];
                binding.contentLayout.getLocationOnScreen(imageLocation);
                int startY = imageLocation[1];
                binding.widgetTabIcon.getLocationOnScreen(imageLocation);
                imageLocation[1] -= startY;
                binding.tutorialView.showTutorial(image, getString(R.string.help_tutorial_theme_widget), "tutorial_id_theme_widget", imageSize, imageLocation, new TutorialDismissListener(this));
            }
        }
        switchCategoryTab(true);
    }

    /**
     * Runs on a worker thread, into new lists that the UI thread takes over when they are done. Each
     * request fails on its own and is only logged, so one list can load while the other stays
     * empty. showSplash adds a one-second wait first.
     */
    private void fetchThemeData(boolean showSplash) {
        if (showSplash) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
        ArrayList<ThemeCategory> themes = new ArrayList<>();
        ArrayList<WidgetCategory> widgets = new ArrayList<>();
        try {
            // New lists, so a failure leaves the list empty rather than stale. A parse error
            // partway through keeps the items already added.
            String url = "https://api.themestore.example/android/apps/launcher_themes.php";
            Logger.debug("url theme: " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = Application.getInstance().getHttpClient().newCall(request).execute();
            // A non-success status leaves the theme list empty without an exception, which
            // onDataLoaded treats the same as a failure.
            if (response.isSuccessful()) {
                String body = response.body().string();
                // The theme endpoint answers with a bare JSON array.
                JSONArray arrCategory = new JSONArray(body);
                for (int i = 0; i < arrCategory.length(); i++) {
                    JSONObject category = arrCategory.getJSONObject(i);
                    // Each element's category field is itself a JSON string, which Gson parses a
                    // second time into a ThemeCategory.
                    ThemeCategory themeCategory = new Gson().fromJson(category.getString("category"), ThemeCategory.class);
                    themes.add(themeCategory);
                }
            }
            response.close();
        } catch (Exception e) {
            Logger.error("theme api", e);
        }
        try {
            String url = "https://api.themestore.example/android/apps/launcher_themes_plus.php?os=2&type=3";
            Logger.debug("url widget: " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = Application.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONObject obj = new JSONObject(body);
                // Unlike the theme call, this body is an object whose list_all_widgets array holds
                // the entries, each again carrying a category JSON string.
                JSONArray arrCategory = obj.getJSONArray("list_all_widgets");
                for (int i = 0; i < arrCategory.length(); i++) {
                    JSONObject category = arrCategory.getJSONObject(i);
                    WidgetCategory widgetCategory = new Gson().fromJson(category.getString("category"), WidgetCategory.class);
                    widgets.add(widgetCategory);
                }
            }
            response.close();
        } catch (Exception e) {
            Logger.error("widget api", e);
        }
        // The swap happens on the UI thread, so the adapters and click handlers never see lists
        // that are still being filled.
        runOnUiThread(() -> {
            themeCategories = themes;
            widgetCategories = widgets;
            onDataLoaded();
        });
    }

    /**
     * A retry runs the same load as the first one, but with the one-second wait turned on.
     */
    private void onLoadClick(View v) {
        loadData(true);
    }

    private void onThemeTabClick(View v) {
        switchCategoryTab(true);
    }

    private void onWidgetTabClick(View v) {
        switchCategoryTab(false);
    }

    private void animateMoreApps() {
        // Scales the badge to 1.6 times; GiftAnimationListener receives the animation's events.
        binding.giftFrame.animate().scaleX(1.6f).scaleY(1.6f).setListener(new GiftAnimationListener(this)).start();
    }

    private void onGiftClick(View v) {
        startActivity(new Intent(this, ThemeGiftActivity.class));
    }

    /**
     * Resets the spinner and error controls before the background fetch, so a retry does not show
     * stale error text while loading. fetchThemeData ends by posting onDataLoaded back to the UI
     * thread.
     */
    private void loadData(boolean showSplash) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tryAgainButton.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        TaskRunner.execute(() -> fetchThemeData(showSplash));
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Light mode fixes the status bar color. Dark mode instead tints the tab strip with the
        // theme color and leaves the status bar to the base class.
        if (!SettingsManager.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        } else {
            binding.tabLayout.setBackgroundColor(getThemeColor());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1221 is forwarded, and neither the result code nor the data goes with
        // it.
        if (requestCode == 1221) {
            ThemeLinkManager.getInstance().onResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three ad managers are initialized before the splash decision, because showSplashAds
        // and the polling thread query them.
        AdsManager.init();
        AdmobManager.init(this);
        ApplovinManager.init(this);
        binding = ThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With ads removed or not allowed, nextMainActivity runs now on the UI thread, hiding the
        // overlay and loading full and banner ads at once. Otherwise the splash overlay waits for
        // an open-app ad.
        if (BaseConfig.getInstance().isRemoveAds() || PopupUtils.canShowAds(getApplicationContext()) == false) {
            nextMainActivity();
        } else {
            showSplashAds();
        }

        // The adapters are built before any data arrives; switchCategoryTab fills them later from
        // the fetched lists.
        themeAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        themeAdapter.setListener(new ThemeSelectListener() {
            @Override
            public void onScrollStarted() {
                InputUtils.hideKeyboard(ThemeActivity.this, binding.searchEdit);
            }

            @Override
            public void onThemeSelected(int id) {
                InputUtils.hideKeyboard(ThemeActivity.this, binding.searchEdit);
                // When openTheme returns true nothing more happens here. Otherwise a full-screen
                // ad plays, and its close opens ThemeDetailActivity with the id.
                if (!ThemeLinkManager.getInstance().openTheme(ThemeActivity.this, id))
                    AdsManager.showFullAds(ThemeActivity.this, new AdsManager.AdsCallback() {
                        @Override
                        public void onClosed() {
                            Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
            }
        });
        widgetAdapter = new WidgetPagerAdapter(getSupportFragmentManager());
        widgetAdapter.setListener(new ThemeSelectListener() {
            @Override
            public void onScrollStarted() {
                InputUtils.hideKeyboard(ThemeActivity.this, binding.searchEdit);
            }

            @Override
            public void onThemeSelected(int id) {
                InputUtils.hideKeyboard(ThemeActivity.this, binding.searchEdit);
                AdsManager.showFullAds(ThemeActivity.this, new AdsManager.AdsCallback() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(ThemeActivity.this, WidgetDetailActivity.class);
                        String link = "";
                        // Searches every category for widgets with the selected id. The link comes
                        // from the first match with a non-empty link, and each matching category's
                        // background goes under its category index, so matches in categories 0 and
                        // 3 give extras bg0 and bg3. Two matches in one category leave the later
                        // background under that index.
                        for (int i = 0; i < widgetCategories.size(); i++) {
                            for (WidgetCategory.WidgetItem widget : widgetCategories.get(i).getList_widgets()) {
                                if (widget.getId_theme() == id) {
                                    if (TextUtils.isEmpty(link)) {
                                        link = widget.getLink_dl();
                                    }
                                    intent.putExtra("bg" + i, widget.getBg());
                                }
                            }
                        }
                        intent.putExtra("link", link);
                        startActivity(intent);
                    }
                });
            }
        });
        // Toggles between the title and the search field. With text entered, the close tap only
        // clears the text, so a second tap is needed to close the field and bring back the gift
        // badge through updateMoreAppsBadge(false).
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (binding.titleText.getVisibility() == View.VISIBLE) {
                    binding.searchEdit.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.giftFrame.setVisibility(View.GONE);
                    InputUtils.showKeyboard(ThemeActivity.this, binding.searchEdit);
                    binding.searchIcon.setImageResource(R.drawable.ic_close_white_48dp);
                } else {
                    if (TextUtils.isEmpty(binding.searchEdit.getText())) {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.searchEdit.setVisibility(View.GONE);
                        updateMoreAppsBadge(false);
                        binding.searchIcon.setImageResource(R.drawable.ic_search_white_48dp);
                        InputUtils.hideKeyboard(ThemeActivity.this, binding.searchEdit);
                    } else {
                        binding.searchEdit.setText("");
                    }
                }
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                String query = binding.searchEdit.getText().toString();
                // Only the theme adapter is filtered; the widget pager ignores the query.
                themeAdapter.filter(query);
            }
        });

        binding.tryAgainButton.setOnClickListener(this::onLoadClick);
        // A link delivered as an Integer opens that theme's detail screen directly, with no ad.
        // Other object types are ignored.
        ThemeLinkManager.getInstance().register(this, new ThemeLinkListener() {
            @Override
            public void onReceive(Object object) {
                if (object instanceof Integer) {
                    Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                    intent.putExtra("id", (int) object);
                    startActivity(intent);
                }
            }
        });
        binding.themeLayout.setOnClickListener(this::onThemeTabClick);
        binding.widgetLayout.setOnClickListener(this::onWidgetTabClick);
    }

    @Override
    protected void onDestroy() {
        BannerManager.destroy();
        super.onDestroy();
        // Clearing the link listener keeps ThemeLinkManager from calling back into this destroyed
        // activity.
        ThemeLinkManager.getInstance().setListener(null);
    }

    @Override
    protected void onPause() {
        // Exceptions from hiding the keyboard are swallowed, so they cannot stop super.onPause
        // from running.
        try {
            InputUtils.hideKeyboard(this, binding.searchEdit);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load runs here, without the one-second wait, once the view hierarchy exists.
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Computes the same total that updateMoreAppsBadge computes again, so the badge pulses
        // only when there is something to show.
        Application.getInstance().getConfig().initMoreApps(this);
        int total = Application.getInstance().getConfig().getMore_apps().size() + Application.getInstance().getConfig().getMore_tool().size();
        if (total > 0) {
            updateMoreAppsBadge(true);
        } else {
            binding.giftFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While the splash overlay is visible, full-screen and banner ads are left to
        // nextMainActivity. Once it is hidden, each start loads them again.
        if (binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).getVisibility() == View.GONE) {
            AdsManager.loadFullAds(this);
            BannerManager.show(this);
        }
    }
}

/*
 * Builds two SelectThemeItems, index 0 iOS and 1 Android, each with a label, a typeface and four
 * drawables, and shows them as ViewPager pages. Pages get their click handling from fragment
 * lifecycle callbacks. As each page view is created, its index is found by its item, and a tap
 * stores that index as the theme and applies the selection. The page of the stored theme is marked
 * selected, and the fullscreen switch stores its flag and updates the selection with it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.SelectThemeItem;

import app.fragment.SelectThemeFragment;
import app.popup.SettingsManager;
import app.ui.ThemeItemPagerAdapter;

/**
 * The launcher style picker: one page a style (0 iOS, 1 Android); a tap on a page picks that style,
 * and the switch makes the desktop fullscreen.
 */
public class SelectThemeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        SettingsManager settings = SettingsManager.getInstance();
        ThemeItemPagerAdapter adapter = new ThemeItemPagerAdapter(getSupportFragmentManager());
        adapter.getThemeItems().add(item(R.string.select_theme_ios, Typeface.create("sans-serif-light", Typeface.NORMAL),
                R.drawable.select_theme_ios, R.drawable.select_theme_ios_selected,
                R.drawable.select_theme_ios_full, R.drawable.select_theme_ios_full_selected));
        adapter.getThemeItems().add(item(R.string.select_theme_android, Typeface.DEFAULT,
                R.drawable.select_theme_android, R.drawable.select_theme_android_selected,
                R.drawable.select_theme_android_full, R.drawable.select_theme_android_full_selected));
        adapter.notifyDataSetChanged();
        // Registered before pager.setAdapter, so the callbacks see every page, including the first
        // ones created then. The false argument limits them to this manager's own fragments, not
        // nested ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                SelectThemeFragment page = (SelectThemeFragment) f;
                // The page's item must be found in the list; a -1 index matches no stored theme.
                int position = adapter.getThemeItems().indexOf(page.getItem());
                v.setOnClickListener(view -> {
                    settings.setTheme(position);
                    adapter.applySelection(position);
                });
                // A page recreated after scrolling back is marked again if it holds the stored
                // theme.
                if (position == settings.getTheme()) page.select();
            }
        }, false);
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        // Opens on the stored theme's page, for example page 1 for Android.
        pager.setCurrentItem(settings.getTheme());
        Switch fullscreen = findViewById(R.id.swFullscreen);
        fullscreen.setChecked(settings.isDesktopFullscreen());
        fullscreen.setOnCheckedChangeListener((b, checked) -> {
            settings.setDesktopFullscreen(checked);
            adapter.updateSelection(settings.getTheme(), checked);
        });
    }

    /**
     * Each drawable resource is resolved once, when the item is built.
     */
    private SelectThemeItem item(int label, Typeface typeface, int preview, int previewSelected, int full, int fullSelected) {
        return new SelectThemeItem(getString(label), typeface, ContextCompat.getDrawable(this, preview),
                ContextCompat.getDrawable(this, previewSelected), ContextCompat.getDrawable(this, full),
                ContextCompat.getDrawable(this, fullSelected));
    }
}

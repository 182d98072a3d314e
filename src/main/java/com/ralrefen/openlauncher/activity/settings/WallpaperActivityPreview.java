/*
 * Pages through the shipped wallpapers, starting from the "position" extra, and tells the adapter
 * the selected page whenever it changes, plus once after the pager's first layout. Apply lists
 * home, lock and both, turns the choice into a WallpaperManager flag mask and applies the current
 * page's wallpaper, closing the screen only when that succeeds.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;

import java.io.IOException;

import app.popup.WallpaperList;
import app.ui.WallpaperPagerAdapter;
import app.util.Logger;

/**
 * Pages through the wallpapers, starting at the "position" extra; Apply sets the page's wallpaper
 * for the home screen, the lock screen or both.
 */
public class WallpaperActivityPreview extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_preview);
        ViewPager pager = findViewById(R.id.viewPager);
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Jumps straight to the page without animating the scroll; with no extra the first page is
        // shown.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setSelectedPosition(position);
            }
        });
        // The pages are made at the pager's first layout, which comes after this.
        pager.post(() -> adapter.setSelectedPosition(pager.getCurrentItem()));
        findViewById(R.id.tvApply).setOnClickListener(v -> new AlertDialog.Builder(this)
                // The targets are listed home, lock, both: FLAG_SYSTEM 1, FLAG_LOCK 2, both 3.
                .setItems(R.array.wallpaper_apply_targets, (d, which) -> apply(pager.getCurrentItem(), which + 1))
                .show());
    }

    private void apply(int position, int which) {
        try {
            // The pager's page index is used directly as the index into WallpaperList.wallpapers;
            // on an IOException the screen stays open and the error is only logged.
            WallpaperList.apply(this, WallpaperList.wallpapers[position], which);
            finish();
        } catch (IOException e) {
            Logger.error("apply wallpaper", e);
        }
    }
}

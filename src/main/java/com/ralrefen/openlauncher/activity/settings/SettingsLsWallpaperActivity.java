/*
 * Offers three sources for the lock screen wallpaper; pick stores the chosen type at once and dims
 * the other two choices to 0.4 alpha. Choosing the launcher's wallpaper also shows a dialog whose
 * buttons apply the first shipped wallpaper with a WallpaperManager flag mask. Cancelling the
 * dialog only hides it; the WALLPAPER type is already stored by then.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import app.binding.SettingsLsWallpaperBinding;
import app.popup.LockScreenWallpaper;
import app.popup.SettingsManager;
import app.popup.WallpaperList;
import app.util.Logger;

/**
 * Where the lock screen takes its wallpaper from: the device's, the launcher's wallpaper or a
 * shuffle of them. Picking the launcher's wallpaper asks whether to set it for the home screen, the
 * lock screen or both.
 */
public class SettingsLsWallpaperActivity extends AppCompatActivity {
    private SettingsLsWallpaperBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsLsWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llBack.setOnClickListener(v -> finish());
        binding.dmDevice.setOnClickListener(v -> pick(LockScreenWallpaper.Type.DEVICE));
        binding.dmShuffle.setOnClickListener(v -> pick(LockScreenWallpaper.Type.SHUFFLE));
        binding.dmWallpaper.setOnClickListener(v -> {
            pick(LockScreenWallpaper.Type.WALLPAPER);
            binding.llDialog.setVisibility(View.VISIBLE);
        });
        binding.tvHS.setOnClickListener(v -> apply(WallpaperManager.FLAG_SYSTEM));
        binding.tvLS.setOnClickListener(v -> apply(WallpaperManager.FLAG_LOCK));
        // Both bits set, so WallpaperManager sets the wallpaper for the home screen and the lock
        // screen at once.
        binding.tvBoth.setOnClickListener(v -> apply(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK));
        binding.dialogTvCancel.setOnClickListener(v -> binding.llDialog.setVisibility(View.GONE));
        // Highlights the stored type on opening; storing it again leaves it unchanged.
        pick(SettingsManager.getInstance().getLsWallpaperType());
    }

    private void pick(LockScreenWallpaper.Type type) {
        SettingsManager.getInstance().setLsWallpaperType(type);
        binding.dmDevice.setAlpha(type == LockScreenWallpaper.Type.DEVICE ? 1f : 0.4f);
        binding.dmWallpaper.setAlpha(type == LockScreenWallpaper.Type.WALLPAPER ? 1f : 0.4f);
        binding.dmShuffle.setAlpha(type == LockScreenWallpaper.Type.SHUFFLE ? 1f : 0.4f);
    }

    /** Sets the wallpaper that the WALLPAPER preview shows. */
    private void apply(int which) {
        binding.llDialog.setVisibility(View.GONE);
        try {
            // Always the first entry of WallpaperList.wallpapers; an IOException is only logged,
            // and the dialog is already hidden.
            WallpaperList.apply(this, WallpaperList.wallpapers[0], which);
        } catch (IOException e) {
            Logger.error("apply lock screen wallpaper", e);
        }
    }
}

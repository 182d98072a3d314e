/*
 * Builds one preview page showing the bundled wallpaper at the position passed in its arguments,
 * and lets the pager dim or undim that page. select and unselect only change the alpha once the
 * view has been created.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.ItemWallpaperBinding;
import app.popup.WallpaperList;

/**
 * One page of the wallpaper preview: the wallpaper at its position, dimmed while it is not the
 * selected page.
 */
public class WallpaperFragment extends Fragment {
    private ItemWallpaperBinding binding;

    public static WallpaperFragment newInstance(int position) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        // The position is kept in the arguments so that a fragment the system recreates gets the
        // same page.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemWallpaperBinding.inflate(inflater, container, false);
        // The position indexes WallpaperList.wallpapers, so it must be below that array's length.
        binding.image.setImageResource(WallpaperList.wallpapers[requireArguments().getInt("position")]);
        return binding.getRoot();
    }

    public void select() {
        // binding is null until onCreateView runs, so an early select or unselect does nothing.
        if (binding != null) binding.image.setAlpha(1f);
    }

    public void unselect() {
        if (binding != null) binding.image.setAlpha(0.5f);
    }
}

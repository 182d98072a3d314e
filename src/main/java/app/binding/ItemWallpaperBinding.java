/*
 * Inflates one wallpaper cell and exposes its image, failing at once if the layout lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_wallpaper: one wallpaper image.
 */
public final class ItemWallpaperBinding {
    private final FrameLayout rootView;

    public final ImageView image;

    private ItemWallpaperBinding(FrameLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup runs after the optional addView, so a failure throws with the cell already
        // attached to parent.
        ImageView image = root.findViewById(R.id.image);
        if (image == null) {
            // The message gives the full resource name of the id, in package:id/image form.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.image));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ItemWallpaperBinding((FrameLayout) root, image);
    }
}

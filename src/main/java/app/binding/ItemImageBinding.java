/*
 * Inflates a single image whose root view is the ImageView itself, so image and getRoot return the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_image: one ImageView, which is also the root.
 */
public final class ItemImageBinding {
    public final ImageView image;

    private ItemImageBinding(ImageView image) {
        this.image = image;
    }

    public ImageView getRoot() {
        return image;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Throws ClassCastException if the layout root is not an ImageView; parent must be
        // non-null when attaching.
        ImageView root = (ImageView) inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemImageBinding(root);
    }
}

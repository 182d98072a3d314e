/*
 * Inflates one theme category cell and keeps its LinearLayout root, thumbnail image and name text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_theme_category: a theme's thumbnail (id thumbnail) above its name
 * (id name).
 */
public final class ItemThemeCategoryBinding {
    public final ImageView thumbnail;
    public final TextView name;
    private final LinearLayout root;

    private ItemThemeCategoryBinding(LinearLayout root, ImageView thumbnail, TextView name) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.name = name;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemThemeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cell takes layout params from parent; addView below runs only on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_theme_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The LinearLayout cast throws ClassCastException on another root type; thumbnail and name
        // are not checked and are null if their ids are absent.
        return new ItemThemeCategoryBinding((LinearLayout) root, root.findViewById(R.id.thumbnail), root.findViewById(R.id.name));
    }
}

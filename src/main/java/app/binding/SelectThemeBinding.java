/*
 * Inflates one page of the style picker and exposes its preview image, status icon and label. All
 * three views are required: inflate throws rather than return a binding with a missing view, so
 * callers never null-check the fields.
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
 * Binding for R.layout.item_select_theme: one page of the launcher style picker.
 */
public final class SelectThemeBinding {
    private final LinearLayout rootView;

    public final ImageView previewImage;

    public final ImageView statusIcon;

    public final TextView label;

    private SelectThemeBinding(LinearLayout rootView, ImageView previewImage, ImageView statusIcon, TextView label) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.statusIcon = statusIcon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after the optional addView, so a failure leaves the page attached to parent
        // when attachToParent is true.
        ImageView previewImage = root.findViewById(R.id.previewImage);
        ImageView statusIcon = root.findViewById(R.id.statusIcon);
        TextView label = root.findViewById(R.id.label);
        // One check covers all three views, so the message does not say which one was missing.
        if (previewImage == null || statusIcon == null || label == null) {
            throw new NullPointerException("Missing required view in item_select_theme");
        }
        return new SelectThemeBinding((LinearLayout) root, previewImage, statusIcon, label);
    }
}

/*
 * Inflates one widget preview page for the chooser and exposes its preview image and label,
 * throwing if either is missing from the layout.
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
 * Binding for R.layout.item_widget_preview: one widget's preview page in the chooser.
 */
public final class WidgetPreviewBinding {
    private final LinearLayout rootView;

    public final ImageView preview;

    public final TextView label;

    private WidgetPreviewBinding(LinearLayout rootView, ImageView preview, TextView label) {
        this.rootView = rootView;
        this.preview = preview;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params, then attached only on request, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_widget_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView preview = root.findViewById(R.id.preview);
        TextView label = root.findViewById(R.id.label);
        // The check runs after attaching, and its message does not say which of the two views was
        // absent; the LinearLayout cast below throws ClassCastException on another root type.
        if (preview == null || label == null) {
            throw new NullPointerException("Missing required view in item_widget_preview");
        }
        return new WidgetPreviewBinding((LinearLayout) root, preview, label);
    }
}

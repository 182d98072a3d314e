/*
 * Inflates the widget chooser's header row and exposes its cancel, launch and settings buttons as
 * plain Views. inflate checks all three and throws before building a binding with a missing
 * button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_widget_header: the widget chooser's header row.
 */
public final class WidgetHeaderBinding {
    private final LinearLayout rootView;

    public final View cancelButton;

    public final View launchButton;

    public final View settingsButton;

    private WidgetHeaderBinding(LinearLayout rootView, View cancelButton, View launchButton, View settingsButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.launchButton = launchButton;
        this.settingsButton = settingsButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row takes layout params from parent; it is attached only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_widget_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View cancelButton = root.findViewById(R.id.cancelButton);
        View launchButton = root.findViewById(R.id.launchButton);
        View settingsButton = root.findViewById(R.id.settingsButton);
        // The lookups run after any addView, so on failure the row is already in parent; the
        // single message does not name the missing button.
        if (cancelButton == null || launchButton == null || settingsButton == null) {
            throw new NullPointerException("Missing required view in item_widget_header");
        }
        return new WidgetHeaderBinding((LinearLayout) root, cancelButton, launchButton, settingsButton);
    }
}

/*
 * Binds one widget-chooser row: a header line, an icon and a label inside a RelativeLayout root.
 * inflate builds the layout and calls bind. bind looks up headerLine, ivIcon and tvLabel in that
 * order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class WidgetChooseItemBinding {
    public final View headerLine;
    public final ImageView iconImage;
    public final TextViewExt labelText;
    private final RelativeLayout root;

    /**
     * bind passes the views in its lookup order. headerLine is typed only as View, so a view of
     * any class with that id is accepted.
     */
    private WidgetChooseItemBinding(RelativeLayout rootView, View headerLine, ImageView ivIcon, TextViewExt tvLabel) {
        this.root = rootView;
        this.headerLine = headerLine;
        this.iconImage = ivIcon;
        this.labelText = tvLabel;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The inflater gets parent only for layout params, and attaching happens through addView when
     * attachToParent is true. That case requires a non-null parent.
     */
    public static WidgetChooseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widget_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetChooseItemBinding bind(View rootView) {
        int missingId;
        View headerLine = ViewBindings.findChildViewById(rootView, R.id.headerLine);
        if (headerLine == null) {
            missingId = R.id.headerLine;
        } else {
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (ivIcon == null) {
                missingId = R.id.ivIcon;
            } else {
                TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
                if (tvLabel == null) {
                    missingId = R.id.tvLabel;
                } else {
                    return new WidgetChooseItemBinding((RelativeLayout) rootView, headerLine, ivIcon, tvLabel);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

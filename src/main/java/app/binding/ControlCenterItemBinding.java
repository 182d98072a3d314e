/*
 * Holds typed references to the views of one control-center settings row: three icons, a divider
 * and a name label under a RelativeLayout root. inflate creates the layout and hands it to bind.
 * bind looks up each child by id and either builds the holder or throws, naming the first id it
 * could not find. Callers reach the row's views through the public final fields and the root
 * through getRoot.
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

public final class ControlCenterItemBinding {
    public final ImageView actionIcon;
    public final View dividerLine;
    public final ImageView iconImage;
    public final TextViewExt nameText;
    public final ImageView moveIcon;
    private final RelativeLayout root;

    /**
     * Each parameter receives the view with the same id. Three parameters are ImageViews, so their
     * order matters.
     */
    private ControlCenterItemBinding(RelativeLayout rootView, ImageView ivAction, ImageView ivIcon, ImageView ivMove, View line0, TextViewExt tvName) {
        this.root = rootView;
        this.actionIcon = ivAction;
        this.iconImage = ivIcon;
        this.moveIcon = ivMove;
        this.dividerLine = line0;
        this.nameText = tvName;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The inflater always gets false for attaching, but still receives parent so the root gets
     * layout params generated from it. The view is then added by hand when requested, and passing
     * true with a null parent fails at addView.
     */
    public static ControlCenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_control_center_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order (ivAction, ivIcon, ivMove, line0, tvName) and stop at the first
     * null, so only that id is reported. A root that is not a RelativeLayout fails with
     * ClassCastException at the cast.
     */
    public static ControlCenterItemBinding bind(View rootView) {
        int missingId;
        ImageView ivAction = ViewBindings.findChildViewById(rootView, R.id.ivAction);
        if (ivAction == null) {
            missingId = R.id.ivAction;
        } else {
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (ivIcon == null) {
                missingId = R.id.ivIcon;
            } else {
                ImageView ivMove = ViewBindings.findChildViewById(rootView, R.id.ivMove);
                if (ivMove == null) {
                    missingId = R.id.ivMove;
                } else {
                    View line0 = ViewBindings.findChildViewById(rootView, R.id.line0);
                    if (line0 == null) {
                        missingId = R.id.line0;
                    } else {
                        TextViewExt tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                        if (tvName == null) {
                            missingId = R.id.tvName;
                        } else {
                            return new ControlCenterItemBinding((RelativeLayout) rootView, ivAction, ivIcon, ivMove, line0, tvName);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the numeric id is turned into its resource
        // name so the message is readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the views of a single item layout, a rounded image and a text label inside a
 * RelativeLayout root. inflate builds the layout and passes it to bind, which resolves the two
 * children and fails fast with a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class IgItemBinding {
    public final RelativeLayout container;
    public final RoundedImageView iconImage;
    public final TextViewExt textView;
    private final RelativeLayout root;

    private IgItemBinding(RelativeLayout rootView, RoundedImageView iv, RelativeLayout container, TextViewExt tv) {
        this.root = rootView;
        this.iconImage = iv;
        this.container = container;
        this.textView = tv;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and is not
     * attached.
     */
    public static IgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ig_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IgItemBinding bind(View rootView) {
        int missingId;
        RoundedImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
        if (iv == null) {
            missingId = R.id.iv;
        } else {
            // The root itself serves as the container with no child lookup, so root and container
            // always refer to the same view.
            RelativeLayout rlItem = (RelativeLayout) rootView;
            TextViewExt tv = ViewBindings.findChildViewById(rootView, R.id.tv);
            if (tv == null) {
                missingId = R.id.tv;
            } else {
                return new IgItemBinding(rlItem, iv, rlItem, tv);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

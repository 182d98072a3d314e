/*
 * Wraps one search-location result row, exposing its name and description labels and its
 * RelativeLayout root. bind looks up tvDes first, then tvName, and throws a NullPointerException
 * naming whichever is missing first. inflate creates the row from its layout and attaches it to
 * parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SearchLocationItemBinding {
    public final TextViewExt nameText;
    public final TextViewExt descriptionText;
    private final RelativeLayout root;

    private SearchLocationItemBinding(RelativeLayout rootView, TextViewExt tvDes, TextViewExt tvName) {
        this.root = rootView;
        this.descriptionText = tvDes;
        this.nameText = tvName;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The inflater uses parent only for layout params, since attaching is done here by addView; a
     * true flag with a null parent throws.
     */
    public static SearchLocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchLocationItemBinding bind(View rootView) {
        int missingId;
        TextViewExt tvDes = ViewBindings.findChildViewById(rootView, R.id.tvDes);
        if (tvDes == null) {
            missingId = R.id.tvDes;
        } else {
            TextViewExt tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                missingId = R.id.tvName;
            } else {
                return new SearchLocationItemBinding((RelativeLayout) rootView, tvDes, tvName);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Inflates the theme list layout, whose root view is itself the RecyclerView, so getRoot and
 * recyclerView return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.fragment_theme: one RecyclerView, which is also the root.
 */
public final class FragmentThemeBinding {
    public final RecyclerView recyclerView;

    private FragmentThemeBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return recyclerView;
    }

    public static FragmentThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout root is not a RecyclerView; a parent is
        // required only when attaching.
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.fragment_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentThemeBinding(root);
    }
}

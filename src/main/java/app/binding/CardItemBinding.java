/*
 * Inflates one card and keeps its image view, with the card itself as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.item_card: a card holding one image (id imageView).
 */
public final class CardItemBinding {
    public final ImageView imageView;
    private final CardView root;

    private CardItemBinding(CardView root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public CardView getRoot() {
        return root;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a CardView, after any
        // addView has run; imageView is null if its id is absent.
        return new CardItemBinding((CardView) root, root.findViewById(R.id.imageView));
    }
}

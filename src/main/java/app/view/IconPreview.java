package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.popup.SettingsManager;

/**
 * The lifted copy of an icon that the long-press popup animates over the home screen.
 */
public class IconPreview extends ImageView {
    public IconPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppItemView(AppItemView view) {
        Drawable icon = view.getCompoundDrawables()[1];
        setImageDrawable(icon.getConstantState() != null ? icon.getConstantState().newDrawable() : icon);
        getLayoutParams().width = getLayoutParams().height = SettingsManager.getInstance().getIconBoxSize();
        requestLayout();
    }
}

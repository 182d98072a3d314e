package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.popup.AppItemPopup;
import app.popup.InputUtils;
import app.popup.SettingsManager;
import app.util.DisplayUtils;

/**
 * An item's icon with its label below (none in the dock, or when the desktop hides labels).
 * A tap starts it; a long press opens its popup, with the home screen's rows when onHome.
 */
public class AppItemView extends TextView {
    /** The icon's distance from the view's top. */
    public int iconTopOffset;

    public AppItemView(Context context, Item item, boolean onHome) {
        super(context);
        SettingsManager settings = SettingsManager.getInstance();
        iconTopOffset = DisplayUtils.dpToPx(context, 8);
        setPadding(0, iconTopOffset, 0, 0);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.app_item_view_label_margin_top));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getLabelTextSize());
        setTextColor(settings.getLabelColor());
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            Item it = (Item) getTag();
            InputUtils.launchApp(context, new App(it.getPackageName(), it.getClassName(), it.getLabel()), v);
        });
        setOnLongClickListener(v -> {
            AppItemPopup.show(Home.launcher, v, (Item) getTag(), null, !onHome, onHome);
            return true;
        });
        bind(item);
    }

    public void bind(Item item) {
        setTag(item);
        Drawable icon = item.getIcon();
        int size = SettingsManager.getInstance().getIconSize();
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
        setText(!item.dock && SettingsManager.getInstance().isDesktopShowLabel() ? item.getLabel() : null);
    }
}

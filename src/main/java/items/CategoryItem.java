package items;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;

import java.util.List;

/**
 * A category of the App Library: its name and its apps, in the list's order.
 */
public class CategoryItem {
    private final String name;
    private final List<App> apps;

    public CategoryItem(String name, List<App> apps) {
        this.name = name;
        this.apps = apps;
    }

    public String getName() {
        return name;
    }

    public List<App> getApps() {
        return apps;
    }

    /** The fourth slot's icon when the category holds more apps than its folder shows. */
    public Drawable getMoreIcon() {
        return ContextCompat.getDrawable(Application.getInstance(), R.drawable.al_category_more);
    }
}

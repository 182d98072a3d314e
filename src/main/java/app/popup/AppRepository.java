/*
 * Builds and caches the list of launchable apps. loadApps collects the ids of items stored as
 * Gone, asks the package manager for MAIN/LAUNCHER activities, drops those whose app item id is
 * hidden and sorts the rest by label, ignoring case. getApps fills the cache on first use, and
 * notifyAppsChanged clears it so the next getApps loads again. A single shared instance holds the
 * application context.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The launcher's list of apps: the package manager's MAIN/LAUNCHER activities that are not hidden,
 * sorted by label, loaded once and again after notifyAppsChanged().
 */
public class AppRepository {
    public static AppRepository instance;

    private final Context context;
    private List<App> apps;

    private AppRepository(Context context) {
        // The application context is kept instead of the caller's, so this long-lived object does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static AppRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AppRepository(context);
        }
        return instance;
    }

    public List<App> getApps() {
        if (apps == null) {
            apps = loadApps();
        }
        return apps;
    }

    /** The apps or their states changed: the list is loaded again. */
    public void notifyAppsChanged() {
        apps = null;
    }

    private List<App> loadApps() {
        Set<Integer> hidden = new HashSet<>();
        for (Item item : ItemDatabase.getInstance().getItems()) {
            // Hidden apps are matched by item id, the same id that Item.newAppItem gives each app
            // in the loop below.
            if (item.state == LauncherConstants.ItemState.Gone) hidden.add(item.getId());
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<App> list = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            App app = new App(info.activityInfo.packageName, info.activityInfo.name, info.loadLabel(pm).toString());
            // An app is left out only when a stored item with its id is Gone; apps with no stored
            // item are always listed.
            if (!hidden.contains(Item.newAppItem(app).getId())) list.add(app);
        }
        list.sort((a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
        return list;
    }
}

/*
 * Builds the App Library from one layout that holds three pages, only one shown at a time: the
 * category grid, the A-Z list and one category's apps. refreshApps is the one place data comes in:
 * it reads the apps from AppRepository, groups them by category name, and feeds both adapters and
 * the letter strip. showPage switches pages and the header text, and clears openCategory whenever
 * the category page is left, so refreshApps rebuilds that page only while it is showing.
 * reloadApps first asks the repository to read the package manager again, then refreshes.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.al.AppListAdapter;
import com.ralrefen.openlauncher.al.CategoryAdapter;
import com.ralrefen.openlauncher.al.CellContainerScroll;
import com.ralrefen.openlauncher.al.FastScrollView;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.popup.AppRepository;
import app.popup.SettingsManager;
import app.view.AppItemView;
import items.AppItem;
import items.CategoryItem;

/**
 * The App Library: every installed, not hidden app, in category folders (by App.getCategoryId())
 * or in the A-Z list with its letter strip; a folder's "more" slot shows all of its category.
 */
public class AppLibrary extends LinearLayout {
    private final TextView header;
    private final View categoriesPage, azPage, categoryPage;
    private final RecyclerView appsList;
    private final FastScrollView letters;
    private final CellContainerScroll categoryApps;
    private final CategoryAdapter categoryAdapter;
    private final AppListAdapter appListAdapter;
    /** The category whose apps categoryPage shows. */
    private String openCategory;

    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.app_library, this);
        header = findViewById(R.id.alHeader);
        categoriesPage = findViewById(R.id.alCategories);
        azPage = findViewById(R.id.alAz);
        categoryPage = findViewById(R.id.alCategory);
        appsList = findViewById(R.id.alApps);
        letters = findViewById(R.id.alLetters);
        categoryApps = findViewById(R.id.alCategoryApps);

        categoryAdapter = new CategoryAdapter(context);
        // Tapping a folder opens its category page rather than launching an app.
        categoryAdapter.setFolderListener((v, categoryItem) -> showCategory(categoryItem));
        // The alCategories view is itself the RecyclerView, so categoriesPage is cast rather than
        // looked up a second time.
        RecyclerView categories = (RecyclerView) categoriesPage;
        categories.setLayoutManager(new GridLayoutManager(context, 2));
        categories.setAdapter(categoryAdapter);
        appListAdapter = new AppListAdapter(context);
        appsList.setLayoutManager(new LinearLayoutManager(context));
        appsList.setAdapter(appListAdapter);
        letters.setFastScrollViewListener(this::scrollToSection);
        // From the categories page the header opens A-Z; from A-Z or a category page it goes back
        // to categories, which matches the label that showPage sets.
        header.setOnClickListener(v -> showPage(categoriesPage.getVisibility() == VISIBLE ? azPage : categoriesPage));
    }

    /** Opens the library on its categories. */
    public void open() {
        showPage(categoriesPage);
        setVisibility(VISIBLE);
    }

    private void showPage(View page) {
        // GONE rather than INVISIBLE, so the hidden pages take no layout space.
        for (View p : new View[]{categoriesPage, azPage, categoryPage}) p.setVisibility(p == page ? VISIBLE : GONE);
        header.setText(page == categoriesPage ? R.string.al_az : R.string.al_back);
        // Leaving the category page forgets it, so a later refresh does not jump back into it.
        if (page != categoryPage) openCategory = null;
    }

    /** Loads the apps from the package manager again and shows them. */
    public void reloadApps() {
        AppRepository.getInstance(getContext()).notifyAppsChanged();
        refreshApps(false);
    }

    /** Shows the loaded apps again, fading them in when animate. */
    public void refreshApps(boolean animate) {
        List<App> apps = AppRepository.getInstance(getContext()).getApps();
        // Category ids index this array; ids outside it, such as
        // ApplicationInfo.CATEGORY_UNDEFINED (-1), go to the "other" group.
        String[] names = getResources().getStringArray(R.array.al_categories);
        // TreeMap orders the folders by category name; different ids that map to the same name
        // share one folder, and apps keep their repository order within it.
        Map<String, List<App>> groups = new TreeMap<>();
        for (App app : apps) {
            int id = app.getCategoryId();
            String name = id >= 0 && id < names.length ? names[id] : getContext().getString(R.string.al_category_other);
            groups.computeIfAbsent(name, k -> new ArrayList<>()).add(app);
        }
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object.
        categoryAdapter.getItems().clear();
        for (Map.Entry<String, List<App>> group : groups.entrySet()) {
            categoryAdapter.getItems().add(new CategoryItem(group.getKey(), group.getValue()));
        }
        categoryAdapter.notifyDataSetChanged();
        appListAdapter.setApps(apps);
        appListAdapter.notifyDataSetChanged();
        letters.refreshSections();
        // If the open category still exists it is rebuilt with the fresh apps; if its last app is
        // gone, the group is gone too and the library falls back to the categories page.
        if (openCategory != null) {
            if (groups.containsKey(openCategory)) showCategory(new CategoryItem(openCategory, groups.get(openCategory)));
            else showPage(categoriesPage);
        }
        if (animate) {
            // Starts fully transparent and animates to opaque with the default duration.
            setAlpha(0);
            animate().alpha(1);
        }
    }

    /** Shows all the category's apps, as library icons in a scrolling grid as wide as the desktop's. */
    private void showCategory(CategoryItem categoryItem) {
        int columns = SettingsManager.getInstance().getDesktopRows();
        List<App> apps = categoryItem.getApps();
        // Old icons are removed before setGrid, so the grid never holds views from the previous
        // category.
        categoryApps.removeAllViews();
        // Ceiling division gives the row count: 10 apps in 4 columns need (10 + 3) / 4 = 3 rows.
        categoryApps.setGrid(columns, (apps.size() + columns - 1) / columns);
        for (int i = 0; i < apps.size(); i++) {
            // A fresh Item that is never saved; its cell is simply the app's index in the
            // category.
            Item item = Item.newAppItem(apps.get(i));
            item.cell = i;
            categoryApps.addView(new AppItemView(getContext(), item, false));
        }
        showPage(categoryPage);
        // Kept by name, so refreshApps can find the group again.
        openCategory = categoryItem.getName();
    }

    /** Scrolls the A-Z list so that the first app under the letter is at its top. */
    private void scrollToSection(String letter) {
        // Compares with getFirstChar, so the "#" section matches the first label that does not
        // start with a letter; a letter with no apps leaves the list where it is.
        List<AppItem> items = appListAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getApp().getFirstChar().equals(letter)) {
                ((LinearLayoutManager) appsList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}

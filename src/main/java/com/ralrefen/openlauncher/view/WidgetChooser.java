/*
 * Walks the user through picking a widget in two steps inside one overlay. open collects the
 * installed widget providers grouped by app into the list adapter and shows the list; the list
 * adapter calls onWidgetChosen, which fills a new preview pager with that app's providers and
 * swaps the list for the previews. The add button passes the provider on the current preview page,
 * and the target given to open, to Home.launcher.addWidget and then closes. close empties the
 * pager and hides the overlay.
 */
package com.ralrefen.openlauncher.view;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.WidgetChooseItem;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.WidgetChooseAdapter;
import app.ui.WidgetChooseListener;
import app.ui.WidgetPreviewPagerAdapter;

/**
 * The widget chooser over the home screen: the apps that offer widgets, then the chosen app's
 * widget previews, one a page, with a button that adds the shown one. Back closes it.
 */
public class WidgetChooser extends FrameLayout implements WidgetChooseListener {
    private final WidgetChooseAdapter adapter;
    private final View list;
    private final View previews;
    private final ViewPager pager;
    /**
     * Rebuilt on every choice; the add button reads the provider list from it.
     */
    private WidgetPreviewPagerAdapter pagerAdapter;
    /**
     * Set by open and read only when the add button is pressed.
     */
    private boolean toSideMenu;

    public WidgetChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_widget_chooser, this);
        RecyclerView recyclerView = findViewById(R.id.widgetList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WidgetChooseAdapter(context);
        // The header's launch and settings have no use here; back closes the chooser.
        adapter.setHideHeader(true);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        list = recyclerView;
        previews = findViewById(R.id.widgetPreviews);
        pager = findViewById(R.id.widgetPager);
        findViewById(R.id.addWidgetButton).setOnClickListener(v -> {
            // The current page index picks the provider, since the pager's pages follow the order
            // of getWidgetInfos.
            Home.launcher.addWidget(pagerAdapter.getWidgetInfos().get(pager.getCurrentItem()), toSideMenu);
            close();
        });
    }

    /** Lists the installed widgets by app; the one added goes to the side menu or the desktop. */
    public void open(boolean toSideMenu) {
        this.toSideMenu = toSideMenu;
        PackageManager pm = getContext().getPackageManager();
        Map<String, WidgetChooseItem> groups = new LinkedHashMap<>();
        // A LinkedHashMap keeps the apps in the order their first provider appears in the
        // installed list. The app's label is loaded only for that first provider; later ones just
        // join the group. For example, providers A1, B1, A2 give two items: A with A1 and A2, then
        // B with B1.
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(getContext()).getInstalledProviders()) {
            groups.computeIfAbsent(info.provider.getPackageName(),
                    pkg -> new WidgetChooseItem(info.providerInfo.applicationInfo.loadLabel(pm))).getList().add(info);
        }
        // The adapter's list is replaced in place, so groups from an earlier opening do not
        // remain.
        adapter.getItems().clear();
        adapter.getItems().addAll(groups.values());
        adapter.notifyDataSetChanged();
        // Each opening starts on the app list, even if the last one ended on the previews.
        list.setVisibility(VISIBLE);
        previews.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void close() {
        // Dropping the adapter removes the preview pages; the next choice sets a new one.
        pager.setAdapter(null);
        setVisibility(GONE);
    }

    @Override
    public void onWidgetChosen(WidgetChooseItem item) {
        // The pages come from the activity's fragment manager, so the context must be a
        // FragmentActivity.
        pagerAdapter = new WidgetPreviewPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager());
        pagerAdapter.getWidgetInfos().addAll(item.getList());
        pager.setAdapter(pagerAdapter);
        list.setVisibility(GONE);
        previews.setVisibility(VISIBLE);
    }

    @Override
    public void onCancel() {
        close();
    }

    @Override
    public void onLaunch() {
    }

    @Override
    public void onSettings() {
    }
}

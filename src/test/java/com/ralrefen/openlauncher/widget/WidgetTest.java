/*
 * Robolectric tests that drive the launcher's Home activity through adding, showing, pressing,
 * configuring, renaming and deleting app widgets. A shadowed AppWidgetManager holds one installed
 * provider, and a shadowed AppWidgetHost hands out ids 1, 2, … and records every id it is told to
 * delete. start() resets that static state before each test, then starts Home through Host.
 * Helpers long-press a view and click a popup row by its text, open the widget chooser from the
 * edit state, and find the single WidgetContainer on the current desktop page or in the side menu.
 * restart() takes a fresh Home from Host.start(), so the asserts after it read what was kept
 * rather than what the old activity showed.
 */
package com.ralrefen.openlauncher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Host;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.popup.AppItemPopup;
import app.popup.ItemDatabase;

/** Widgets from the start, on a host whose AppWidgetManager offers one widget: a clock app's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.SystemWidgetHost.class)
public class WidgetTest {
    /**
     * Set as the provider's configure activity in start(); the tests compare the component of
     * started intents against it.
     */
    private static final ComponentName CONFIGURE = new ComponentName("com.example.clock", "com.example.clock.ClockSettings");
    private Home home;

    /** The system's side of the launcher's widget host: ids from 1 on, and the ids it is told to free. */
    @Implements(AppWidgetHost.class)
    public static class SystemWidgetHost extends ShadowAppWidgetHost {
        /**
         * Static, so it is shared by every shadowed host and outlives a test unless start() resets
         * it; pre-increment makes the first id 1 (0 → 1), the second 2.
         */
        static int lastId;
        static final List<Integer> freed = new ArrayList<>();

        /**
         * Replaces the platform's id allocation for every AppWidgetHost in these tests, so ids are
         * predictable and depend only on call order.
         */
        @Implementation
        protected int allocateAppWidgetId() {
            return ++lastId;
        }

        @Implementation
        protected void deleteAppWidgetId(int id) {
            // Records only, in call order; the delete test expects [1, 2] for a desktop delete
            // followed by a side-menu delete.
            freed.add(id);
        }
    }

    @Before
    public void start() throws Exception {
        // Without this reset, ids would continue from the previous test and freed would pile up,
        // breaking every assert that expects id 1 or 2.
        SystemWidgetHost.lastId = 0;
        SystemWidgetHost.freed.clear();
        Host.installSampleApps();
        Context context = RuntimeEnvironment.getApplication();
        // The provider is registered by hand: its class name is what shownId checks, and its label
        // "World Clock" is what the chooser and the stored item show.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        info.configure = CONFIGURE;
        info.previewImage = android.R.drawable.sym_def_app_icon;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.nonLocalizedLabel = "World Clock";
        // getApplicationInfo throws NameNotFoundException for a package the package manager
        // doesn't know, so this line must come after installSampleApps.
        info.providerInfo.applicationInfo = context.getPackageManager().getApplicationInfo("com.example.clock", 0);
        widgets().addInstalledProvider(info);
        // With binding allowed, the widget binds without asking the user; the refused-bind test
        // switches this to false before adding.
        widgets().setAllowedToBindAppWidgets(true);
        // Started last, so Home comes up with the provider and the bind permission already in
        // place.
        home = (Home) Host.start().get();
    }

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static void idle() {
        // Runs the main looper's queued tasks and any delayed ones due within one second, such as
        // showing the popup after a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Long-presses the view and picks the popup's row. */
    private static void choose(View view, String row) {
        view.performLongClick();
        idle();
        // The popup is reached through AppItemPopup's static popupWindow, so this reads whichever
        // popup was shown last.
        ViewGroup list = AppItemPopup.popupWindow.getContentView().findViewById(R.id.popup_window_app_item_rcView);
        List<String> rows = new ArrayList<>();
        // Each row is assumed to be a TextView; its text is the label that the caller matches.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        // An absent label gives index -1, and getChildAt(-1) returns null, so the click throws a
        // NullPointerException instead of clicking the wrong row.
        list.getChildAt(rows.indexOf(row)).performClick();
        idle();
    }

    /** The edit state's Add Widget on the side menu or the desktop, then the chooser's first group. */
    private RecyclerView openChooser(boolean sideMenu) {
        // Long-pressing the first cell of the current desktop page and picking "Edit Home Screen"
        // enters the edit state that shows addWidget.
        choose(home.binding.desktop.getCurrentPage().getChildAt(0), "Edit Home Screen");
        // Page 0 is the side menu and page 1 the desktop, and the new widget lands on whichever
        // page is current.
        home.binding.homePager.setCurrentItem(sideMenu ? 0 : 1);
        home.binding.addWidget.performClick();
        idle();
        return home.binding.widgetChooser.findViewById(R.id.widgetList);
    }

    private void addWidget(boolean sideMenu) {
        // Clicking the first group opens the pager of that group's widgets (see
        // addWidgetListsTheGroupsAndTheirPreviews), and addWidgetButton then places the widget
        // shown there.
        openChooser(sideMenu).getChildAt(0).performClick();
        idle();
        home.binding.widgetChooser.findViewById(R.id.addWidgetButton).performClick();
        idle();
    }

    /** The one widget in the group. */
    private static WidgetContainer widgetIn(ViewGroup group) {
        List<WidgetContainer> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WidgetContainer) found.add((WidgetContainer) group.getChildAt(i));
        }
        // Exactly one container is required, so a widget that was duplicated or lost on reload
        // fails here and not later.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private WidgetContainer onDesktop() {
        return widgetIn(home.binding.desktop.getCurrentPage());
    }

    private WidgetContainer inSideMenu() {
        return widgetIn(home.binding.sideMenu.getSmChild());
    }

    private static int shownId(WidgetContainer widget) {
        // The host view is expected as the container's first child; its id is the allocation
        // order, 1 for the first widget added in a test.
        AppWidgetHostView view = (AppWidgetHostView) widget.getChildAt(0);
        assertEquals("com.example.clock.ClockWidget", view.getAppWidgetInfo().provider.getClassName());
        return view.getAppWidgetId();
    }

    private void restart() throws Exception {
        home = (Home) Host.start().get();
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    private List<Item> storedWidgets() {
        List<Item> widgets = new ArrayList<>();
        for (Item item : ItemDatabase.getInstance().getItems()) if (item.getType() == Item.Type.WIDGET) widgets.add(item);
        return widgets;
    }

    @Test
    public void addWidgetListsTheGroupsAndTheirPreviews() {
        RecyclerView list = openChooser(false);
        // One installed provider gives exactly one group row.
        assertEquals(1, list.getChildCount());
        assertEquals("Clock", ((TextView) list.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        list.getChildAt(0).performClick();
        idle();
        View pager = home.binding.widgetChooser.findViewById(R.id.widgetPager);
        assertEquals("World Clock", ((TextView) pager.findViewById(R.id.label)).getText().toString());
        assertNotNull(((ImageView) pager.findViewById(R.id.preview)).getDrawable());
    }

    @Test
    public void addedWidgetsStayOnTheDesktopAndInTheSideMenu() throws Exception {
        // The desktop widget is added first and gets id 1; the side-menu widget gets id 2.
        addWidget(false);
        addWidget(true);
        // Two passes: the first checks the live Home and the second the Home after one restart, so
        // both the shown and the reloaded state must keep the ids and the label.
        for (int start = 0; start < 2; start++) {
            assertEquals(1, shownId(onDesktop()));
            assertEquals(2, shownId(inSideMenu()));
            assertEquals("World Clock", ((Item) onDesktop().getTag()).getLabel());
            restart();
        }
    }

    @Test
    public void aTapOnAWidgetLeavesItAndAHeldPressOpensItsPopup() {
        addWidget(false);
        // 50 ms stays under the platform's long-press timeout and 1000 ms passes it, so only the
        // 1000 ms press should leave a popup showing.
        for (long held : new long[]{50, 1000}) {
            long t = SystemClock.uptimeMillis();
            // Point (5, 5) lies inside the widget; the down and up events share one downTime, and
            // the up event's time is shifted by the hold.
            onDesktop().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
            onDesktop().dispatchTouchEvent(MotionEvent.obtain(t, t + held, MotionEvent.ACTION_UP, 5, 5, 0));
            idle();
            // popupWindow may still be null when no popup was ever created, hence the null check
            // before isShowing.
            assertEquals(held > 50, AppItemPopup.popupWindow != null && AppItemPopup.popupWindow.isShowing());
        }
    }

    @Test
    public void widgetSettingsStartsTheConfigureActivity() {
        addWidget(false);
        // Adding the widget starts its configure activity at once; getNextStartedActivity consumes
        // that intent, so the next call returns the one from the menu.
        assertEquals(CONFIGURE, started().getComponent());
        choose(onDesktop(), "Widget Settings");
        Intent intent = started();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, intent.getAction());
        assertEquals(CONFIGURE, intent.getComponent());
        // The default 0 would only be returned if the extra were missing; 1 is the id allocated
        // for the only widget.
        assertEquals(1, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void editRenamesTheWidgetAndKeepsTheLabel() throws Exception {
        addWidget(false);
        choose(onDesktop(), "Edit");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("Time");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The label is read after a restart, so it must come from what was stored, not from the
        // old view.
        restart();
        assertEquals("Time", ((Item) onDesktop().getTag()).getLabel());
    }

    @Test
    public void deleteRemovesTheWidgetAndFreesItsId() throws Exception {
        addWidget(false);
        addWidget(true);
        choose(onDesktop(), "Delete Widget");
        assertEquals(home.getString(R.string.widget_delete_success), ShadowToast.getTextOfLatestToast());
        choose(inSideMenu(), "Delete Widget");
        // Ids are freed in deletion order: desktop widget 1, then side-menu widget 2.
        assertEquals(Arrays.asList(1, 2), SystemWidgetHost.freed);
        assertTrue(storedWidgets().isEmpty());
        restart();
        assertEquals(0, home.binding.sideMenu.getSmChild().getChildCount());
        // Every desktop cell left after reload must hold an APP item, so no widget cell was
        // reloaded either.
        for (View view : home.binding.desktop.getCurrentPage().getAllCells()) assertTrue(view.getTag() instanceof Item && ((Item) view.getTag()).getType() == Item.Type.APP);
    }

    @Test
    public void aRefusedBindAsksTheSystemAndFreesTheIdWhenTheUserSaysNo() {
        // With binding refused, Home has to ask the system through an ACTION_APPWIDGET_BIND
        // activity carrying the new id.
        widgets().setAllowedToBindAppWidgets(false);
        addWidget(false);
        Intent bind = started();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        assertEquals(1, bind.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // receiveResult delivers RESULT_CANCELED to Home as the bind activity's result, which must
        // free id 1 and store nothing.
        shadowOf(home).receiveResult(bind, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.singletonList(1), SystemWidgetHost.freed);
        assertTrue(storedWidgets().isEmpty());
        // lastId isn't reset within a test, so the second attempt gets id 2, and RESULT_OK must
        // show it on the desktop.
        addWidget(false);
        shadowOf(home).receiveResult(started(), Activity.RESULT_OK, null);
        assertEquals(2, shownId(onDesktop()));
    }
}

/*
 * Drives the launcher's Home activity under Robolectric on a host seeded with sample apps. It
 * checks which icons land in the dock and the desktop, what the long-press popup offers, and what
 * each popup row does to the views, the stored items and the intents started. Helpers read icon
 * labels from the Item tags on the current page's children, long-press a view and read the popup's
 * rows, and open the App Library to find an app's row. Most steps are followed by idle() because
 * the popup and its effects run through the paused main looper. restart() starts Home again over
 * the same stored state to show that changes persist.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Host;
import com.ralrefen.openlauncher.al.AppListAdapter;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.popup.AppItemPopup;
import app.popup.AppRepository;
import app.popup.ItemDatabase;
import app.popup.LauncherConstants;
import app.popup.SettingsManager;
import app.ui.SearchAppAdapter;
import items.AppItem;

/** The home screen and its long-press popup, from the start, on a host with a few apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The activity under test. restart() replaces it, so views must always be looked up through
     * this field and never through one kept from before.
     */
    private Home home;

    @Before
    public void start() throws Exception {
        // The sample apps are installed before Host.start(), so the first start already sees them
        // when it fills the dock and the desktop.
        Host.installSampleApps();
        home = (Home) Host.start().get();
    }

    static void idle() {
        // Robolectric's paused looper runs posted tasks only when told to. Running everything due
        // within one second lets popups, dialogs and fades settle before the assertions read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The labels of the group's icons, less the launcher's own entries other than Home when not ownToo. */
    static List<String> labels(ViewGroup group) {
        return labels(group, true);
    }

    private static List<String> labels(ViewGroup group, boolean ownToo) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Children without an Item tag add no label, so only icons count.
            if (!(group.getChildAt(i).getTag() instanceof Item)) continue;
            Item item = (Item) group.getChildAt(i).getTag();
            // With ownToo true every item is kept. Otherwise an item is kept if it belongs to
            // another package, or if it is the Home entry itself; any other entry from the
            // launcher's own package is dropped.
            if (ownToo || !item.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()) || item.getClassName().equals(Home.class.getName())) {
                labels.add(item.getLabel());
            }
        }
        return labels;
    }

    private List<String> desktop() {
        // Only the page now shown is read, so icons that spill onto other pages never appear in
        // this list.
        return labels(home.binding.desktop.getCurrentPage(), false);
    }

    private List<String> dock() {
        return labels(home.binding.dock.getCurrentPage(), true);
    }

    private static View find(ViewGroup group, String label) {
        // Returns the first child whose Item label matches exactly, or null. A renamed icon is
        // found only by its new label.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view.getTag() instanceof Item && ((Item) view.getTag()).getLabel().equals(label)) return view;
        }
        return null;
    }

    private View icon(String label) {
        View view = find(home.binding.desktop.getCurrentPage(), label);
        // The desktop is searched first, so a label present on both pages resolves to the desktop
        // icon. The result is null if neither page has it.
        return view != null ? view : find(home.binding.dock.getCurrentPage(), label);
    }

    /** Long-presses the view and returns the popup's row labels. */
    static List<String> rows(View view) {
        // The popup opens through the looper, so it must be idled before the static popupWindow is
        // read; the assertion stops the test if nothing opened.
        view.performLongClick();
        idle();
        assertTrue(AppItemPopup.popupWindow.isShowing());
        ViewGroup list = AppItemPopup.popupWindow.getContentView().findViewById(R.id.popup_window_app_item_rcView);
        List<String> rows = new ArrayList<>();
        // Only the children already laid out are read, each taken as a TextView, so the result is
        // the visible rows in their shown order.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    static void choose(View view, String row) {
        // rows() long-presses again, so the index refers to the popup just opened. A missing row
        // gives -1, getChildAt returns null for it, and the click throws.
        int i = rows(view).indexOf(row);
        ((ViewGroup) AppItemPopup.popupWindow.getContentView().findViewById(R.id.popup_window_app_item_rcView)).getChildAt(i).performClick();
        // Idle after the click so that the row's action, and any dialog it opens, have run before
        // the caller checks them.
        idle();
    }

    /** The app's row in the App Library's A-Z list, the library opened on it. */
    public static View libraryRow(Home home, String label) {
        home.binding.appList.open();
        // Opening the library and then clicking its header brings up the alApps list whose adapter
        // items are searched below.
        home.binding.appList.findViewById(R.id.alHeader).performClick();
        RecyclerView list = home.binding.appList.findViewById(R.id.alApps);
        List<AppItem> items = ((AppListAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).getApp().getLabel().equals(label)) continue;
            // A RecyclerView only makes holders near what is shown, so the row is scrolled into
            // place and the looper idled before its holder is asked for.
            list.scrollToPosition(i);
            idle();
            return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemLayout);
        }
        // Null when no item has the label; the hide and removal tests rely on this to show the app
        // is gone.
        return null;
    }

    private void restart() throws Exception {
        // A new Home over whatever is stored, so the checks that follow show what was persisted,
        // not what the old views held.
        home = (Home) Host.start().get();
    }

    private Intent started() {
        // Takes the next started intent off the shadow's queue, or null if there is none, so each
        // call uses up one intent.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void firstStartFillsDockThenDesktopAndKeepsThem() throws Exception {
        // The first four apps fill the dock and the next four the desktop. After a restart the
        // same lists must come back, which shows the first layout was stored.
        assertEquals(Arrays.asList("Camera", "Clock", "Launcher", "Launcher Settings"), dock());
        assertEquals(Arrays.asList("Mail", "Maps", "Music", "Notes"), desktop());
        restart();
        assertEquals(Arrays.asList("Camera", "Clock", "Launcher", "Launcher Settings"), dock());
        assertEquals(Arrays.asList("Mail", "Maps", "Music", "Notes"), desktop());
    }

    @Test
    public void tapStartsTheApp() {
        icon("Music").performClick();
        // A tap starts the app's main activity by explicit component.
        assertEquals(new ComponentName("com.example.music", "com.example.music.MainActivity"), started().getComponent());
    }

    @Test
    public void longPressShowsHomeRowsOverTheFadedScreen() {
        // A desktop icon's popup lists these rows in this order. While the popup is open the
        // overlay shows and homeContent sits at alpha 0; dismissing it must restore both and leave
        // the pressed icon visible.
        assertEquals(Arrays.asList("Edit Home Screen", "Edit", "App Info", "Share", "Remove from Home", "Delete App"), rows(icon("Maps")));
        assertEquals(View.VISIBLE, home.binding.popupOverlay.getVisibility());
        assertEquals(0f, home.binding.homeContent.getAlpha(), 0);
        AppItemPopup.popupWindow.dismiss();
        idle();
        assertEquals(View.GONE, home.binding.popupOverlay.getVisibility());
        assertEquals(1f, home.binding.homeContent.getAlpha(), 0);
        assertEquals(View.VISIBLE, icon("Maps").getVisibility());
    }

    @Test
    public void removeFromHomeClosesUpAndIsStored() throws Exception {
        // Launcher Settings is taken from the dock and Maps and Mail from the desktop. After a
        // restart the desktop has closed up, so Music sits at cell 0, and the dock has lost only
        // that one entry.
        choose(icon("Maps"), "Remove from Home");
        choose(icon("Mail"), "Remove from Home");
        choose(icon("Launcher Settings"), "Remove from Home");
        assertEquals(Arrays.asList("Music", "Notes"), desktop());
        restart();
        assertEquals(Arrays.asList("Music", "Notes"), desktop());
        assertEquals(0, ((Item) icon("Music").getTag()).cell);
        assertEquals(Arrays.asList("Camera", "Clock", "Launcher"), dock());
    }

    @Test
    public void deleteAppUninstallsOrRemovesFromHome() {
        choose(icon("Maps"), "Delete App");
        // In the Delete App dialog, the delete choice sends ACTION_DELETE with a package: URI for
        // the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals(Uri.parse("package:com.example.maps"), intent.getData());
        choose(icon("Music"), "Delete App");
        // The remove choice only takes the icon off the desktop and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        assertEquals(Arrays.asList("Mail", "Maps", "Notes"), desktop());
        assertNull(started());
        // From a library row, Delete App goes straight to the uninstall intent with no dialog in
        // between.
        choose(libraryRow(home, "Notes"), "Delete App");
        assertEquals(Uri.parse("package:com.example.notes"), started().getData());
    }

    @Test
    public void deleteIsRefusedForSystemAppsAndTheLauncher() {
        // Camera and the launcher itself both get the same refusal toast and no intent. The toast
        // is reset after each round so the next check reads a fresh one.
        for (String label : Arrays.asList("Camera", "Launcher")) {
            choose(icon(label), "Delete App");
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
            assertEquals(home.getString(R.string.do_not_uninstall_launcher_app), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        assertNull(started());
    }

    @Test
    public void editRenamesAndKeepsTheLabel() throws Exception {
        choose(icon("Notes"), "Edit");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("Memo");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Memo", ((TextView) find(home.binding.desktop.getCurrentPage(), "Memo")).getText().toString());
        restart();
        assertEquals(Arrays.asList("Mail", "Maps", "Music", "Memo"), desktop());
    }

    @Test
    public void editHomeScreenLastsUntilOverlaysClose() {
        choose(icon("Maps"), "Edit Home Screen");
        // Edit Home Screen scales the desktop to 0.9; a back press closes it and brings the scale
        // back to 1.
        assertEquals(0.9f, home.binding.desktop.getScaleX(), 0.001);
        home.onBackPressed();
        idle();
        assertEquals(1f, home.binding.desktop.getScaleX(), 0.001);
    }

    @Test
    public void appInfoOpensTheDetailsWhenSomethingHandlesThem() {
        choose(icon("Maps"), "App Info");
        // With nothing to handle the details action, the row starts nothing.
        assertNull(started());
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        // Once an activity is registered with a matching filter (the action, the default category
        // and the package scheme), the same row starts it for the app's package URI.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(settings, filter);
        choose(icon("Maps"), "App Info");
        Intent intent = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.example.maps"), intent.getData());
    }

    @Test
    public void shareOffersTheStoreLink() {
        choose(icon("Maps"), "Share");
        // Share starts a chooser. The intent wrapped under EXTRA_INTENT carries, as its text, a
        // store link built from the package name.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addToHomeFromTheLibraryBringsBackTheOneItem() {
        // Music is removed from home first, so the library's Add to Home has something to bring
        // back. The library popup has its own rows, with Add to Home and Hide App in place of the
        // home-only rows.
        choose(icon("Music"), "Remove from Home");
        View music = libraryRow(home, "Music");
        assertEquals(Arrays.asList("Add to Home", "Hide App", "App Info", "Share", "Delete App"), rows(music));
        choose(music, "Add to Home");
        assertEquals(Arrays.asList("Mail", "Maps", "Notes", "Music"), desktop());
        assertEquals(home.getString(R.string.home_search_popup_add_to_home_done), ShadowToast.getTextOfLatestToast());
        // Exactly one Visible item may be stored for the package, so adding it back must not leave
        // a second copy.
        int stored = 0;
        for (Item item : ItemDatabase.getInstance().getItems()) {
            if (item.getPackageName().equals("com.example.music")) {
                stored++;
                assertEquals(LauncherConstants.ItemState.Visible, item.state);
            }
        }
        assertEquals(1, stored);
    }

    @Test
    public void hideAppLeavesTheDesktopAndTheLibrary() throws Exception {
        // The repository's app count is taken before hiding. Hiding Maps from the library,
        // confirmed in the dialog, must drop it from the desktop and the library at once and after
        // a restart, and leave one app fewer.
        int apps = AppRepository.getInstance(home).getApps().size();
        choose(libraryRow(home, "Maps"), "Hide App");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("Mail", "Music", "Notes"), desktop());
        assertNull(libraryRow(home, "Maps"));
        restart();
        assertFalse(desktop().contains("Maps"));
        assertEquals(apps - 1, AppRepository.getInstance(home).getApps().size());
    }

    @Test
    public void addToHomeOfADockAppKeepsItInTheDock() throws Exception {
        // Adding an app that is already in the dock leaves both the desktop and the dock
        // unchanged, even after a restart.
        choose(libraryRow(home, "Camera"), "Add to Home");
        assertEquals(Arrays.asList("Mail", "Maps", "Music", "Notes"), desktop());
        restart();
        assertEquals(Arrays.asList("Mail", "Maps", "Music", "Notes"), desktop());
        assertEquals(Arrays.asList("Camera", "Clock", "Launcher", "Launcher Settings"), dock());
    }

    @Test
    public void hideAppFromTheLibraryRemovesTheIconFromAnotherPage() throws Exception {
        SettingsManager.getInstance().setDesktopRows(2);
        SettingsManager.getInstance().setDesktopColumns(1);
        // With a two-row, one-column desktop and every stored item deleted, the restart lays the
        // apps out again two per page.
        for (Item item : ItemDatabase.getInstance().getItems()) ItemDatabase.getInstance().deleteItem(item, false);
        restart();
        Item maps = (Item) icon("Maps").getTag();
        // The Maps item is caught while its page is shown, then another page is shown before
        // hiding. findItemViews must therefore come back empty for a page that is not current.
        home.binding.desktop.setCurrentItem(1);
        choose(libraryRow(home, "Maps"), "Hide App");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(), home.binding.desktop.findItemViews(maps));
    }

    /** The system's broadcast that the package was removed or installed. */
    private void packageChanged(String action, String pkg) {
        // Sends the broadcast with a package: URI, as the system does, and idles so the receiver's
        // work has run.
        home.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        idle();
    }

    @Test
    public void aRemovedAppLeavesTheHomeScreenTheStoreTheLibraryAndTheSearch() {
        ((EditText) home.binding.searchPanel.findViewById(R.id.searchInput)).setText("ma");
        for (String pkg : Arrays.asList("com.example.maps", "com.example.clock")) {
            // The package manager drops each package before its broadcast, so the launcher already
            // sees it gone when it reacts.
            shadowOf(home.getPackageManager()).removeActivity(new ComponentName(pkg, pkg + ".MainActivity"));
            shadowOf(home.getPackageManager()).removePackage(pkg);
            packageChanged(Intent.ACTION_PACKAGE_REMOVED, pkg);
        }
        // Maps leaves the desktop, Clock leaves the dock, no stored item remains for Maps, and of
        // the remaining apps only Mail still matches 'ma'.
        assertEquals(Arrays.asList("Mail", "Music", "Notes"), desktop());
        assertEquals(Arrays.asList("Camera", "Launcher", "Launcher Settings"), dock());
        for (Item item : ItemDatabase.getInstance().getItems()) assertFalse(item.getPackageName().equals("com.example.maps"));
        assertNull(libraryRow(home, "Maps"));
        List<String> found = new ArrayList<>();
        for (App app : ((SearchAppAdapter) ((RecyclerView) home.binding.searchPanel.findViewById(R.id.searchApps)).getAdapter()).getApps()) {
            found.add(app.getLabel());
        }
        assertEquals(Arrays.asList("Mail"), found);
    }

    @Test
    public void anInstalledAppIsListedInTheLibrary() {
        // A new app installed on the host and announced by ACTION_PACKAGE_ADDED must show up in
        // the library without a restart.
        Host.installApp("com.example.zoo", "Zoo", ApplicationInfo.CATEGORY_VIDEO, false);
        packageChanged(Intent.ACTION_PACKAGE_ADDED, "com.example.zoo");
        assertTrue(libraryRow(home, "Zoo") != null);
    }

    @Test
    public void fullPagesSpillOverAndEmptyPagesDrop() throws Exception {
        // Two icons per page after the relayout, so the last page holds one or two.
        for (Item item : ItemDatabase.getInstance().getItems()) ItemDatabase.getInstance().deleteItem(item, false);
        SettingsManager.getInstance().setDesktopRows(2);
        SettingsManager.getInstance().setDesktopColumns(1);
        restart();
        int pages = home.binding.desktop.getAdapter().getCount();
        assertTrue(pages > 1);
        home.binding.desktop.setCurrentItem(pages - 1);
        List<String> last = labels(home.binding.desktop.getCurrentPage(), true);
        assertTrue(last.size() <= 2);
        // Removing every icon on the last page must drop that page. Adding the first of them back
        // from the library must make a new last page that holds only that icon.
        for (String label : last) choose(icon(label), "Remove from Home");
        assertEquals(pages - 1, home.binding.desktop.getAdapter().getCount());
        choose(libraryRow(home, last.get(0)), "Add to Home");
        assertEquals(pages, home.binding.desktop.getAdapter().getCount());
        home.binding.desktop.setCurrentItem(pages - 1);
        assertEquals(last.subList(0, 1), labels(home.binding.desktop.getCurrentPage(), true));
    }
}

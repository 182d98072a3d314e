/*
 * Walks Launcher Settings the way a user does. settings() starts the launcher through Host, taps
 * Launcher Settings in the App Library and opens the activity that click started; screen() then
 * taps a named row and opens its screen. Robolectric records started activities instead of
 * launching them, so open() reads the next started intent and builds that class itself. Dialog
 * lists are found by searching the latest dialog's view tree for a RecyclerView, and rows are
 * matched by their exact text. "After a restart" is checked by going through screen again, which
 * starts the launcher anew.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Host;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.tmp.AccessibilityServiceSettingsActivity;
import com.ralrefen.openlauncher.activity.tmp.ActivitySetDefaultLauncher;
import com.ralrefen.openlauncher.al.CategoryAdapter;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.popup.SettingsManager;
import items.CategoryItem;

/** Launcher Settings and its screens, reached from the launcher's start as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SettingsTest {
    /**
     * Runs before every test, so each one starts with the same installed sample apps.
     */
    @Before
    public void install() {
        Host.installSampleApps();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Class.forName loads the started component by name; asSubclass throws if it is not an
        // Activity, and a missing intent throws before that.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    /** The child of the group that shows the text. */
    private static View withText(ViewGroup group, String text) {
        // findViewsWithText matches case-insensitive substrings, so the exact equals check keeps
        // "Maps" from matching a longer label. The direct child of the group holding the text is
        // returned, not the text view. The first match wins, and null means none.
        for (int i = 0; i < group.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            group.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) if (((TextView) view).getText().toString().equals(text)) return group.getChildAt(i);
        }
        return null;
    }

    private static List<String> labels(ViewGroup group) {
        List<String> labels = new ArrayList<>();
        // Each desktop item view is taken to carry its Item as its tag.
        for (int i = 0; i < group.getChildCount(); i++) labels.add(((Item) group.getChildAt(i).getTag()).getLabel());
        return labels;
    }

    private static String label(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.label)).getText().toString();
    }

    /** Starts the launcher and taps Launcher Settings in the App Library. */
    private static Activity settings() throws Exception {
        Home home = (Home) Host.start().get();
        // Uses HomeTest's lookup of the App Library row with that label.
        com.ralrefen.openlauncher.activity.HomeTest.libraryRow(home, "Launcher Settings").performClick();
        return open(home);
    }

    /**
     * Package-private so SettingsScreensTest can reach its screens the same way; fails if no row
     * shows the text.
     */
    static Activity screen(String row) throws Exception {
        Activity settings = settings();
        withText(settings.findViewById(R.id.llRows), row).performClick();
        return open(settings);
    }

    /** Taps the row of the latest dialog's list that shows the text. */
    private static void pick(String text) {
        // Idles before, so the dialog and its list are laid out, and after, so the click's effects
        // have run.
        idle();
        withText(find(ShadowDialog.getLatestDialog().getWindow().getDecorView()), text).performClick();
        idle();
    }

    /**
     * A depth-first search in child order that returns the first RecyclerView, or null; views that
     * are not groups end the loop at once.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void launcherSettingsIsAnAppAndEachRowOpensItsScreen() throws Exception {
        Activity settings = settings();
        ViewGroup rows = settings.findViewById(R.id.llRows);
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            // The regex strips everything up to the last dot, leaving the simple class name.
            screens.add(shadowOf(settings).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        // The order follows the rows of Launcher Settings from top to bottom.
        assertEquals(Arrays.asList("HideAppsActivity", "AppLockActivity", "DefaultAppsActivity", "TouchPanelActivity",
                "SettingsAlActivity", "ControlCenterSettingsActivity", "WallpaperActivity", "SettingsLsLayoutActivity",
                "SettingsLsWallpaperActivity", "SelectThemeActivity", "ThemeActivity", "WeatherSettingsActivity",
                "ActivitySetDefaultLauncher"), screens);
    }

    @Test
    public void hiddenAppsLeaveHomeAndTheLibraryAndComeBack() throws Exception {
        RecyclerView hidden = screen("Hide Apps").findViewById(R.id.rcView);
        // With nothing hidden, row 0 opens the app picker; each pick hides one app.
        hidden.getChildAt(0).performClick();
        pick("Maps");
        pick("Mail");
        // The dialog is dismissed and the looper idled before Home is checked, so the changes have
        // reached the desktop and the App Library.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        Home home = Home.launcher;
        assertFalse(labels(home.binding.desktop.getCurrentPage()).contains("Maps"));
        assertFalse(labels(home.binding.desktop.getCurrentPage()).contains("Mail"));
        assertNull(withText(home.binding.appList, "Maps"));
        assertNull(withText(home.binding.appList, "Mail"));
        // With two apps hidden the list holds their two rows plus the row that opens the picker,
        // last at index 2.
        assertEquals("Mail", label(hidden, 0));
        assertEquals(3, hidden.getChildCount());
        hidden.getChildAt(2).performClick();
        // Picking a hidden app again shows it once more, leaving one hidden row and the picker
        // row.
        pick("Maps");
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(labels(home.binding.desktop.getCurrentPage()).contains("Maps"));
        assertNotNull(withText(home.binding.appList, "Maps"));
        assertNull(withText(home.binding.appList, "Mail"));
        assertEquals(2, hidden.getChildCount());
    }

    @Test
    public void aLockedAppStaysLockedAfterARestart() throws Exception {
        RecyclerView apps = screen("App Lock").findViewById(R.id.rcView);
        // The lock button sits on the App Lock row that shows Maps.
        withText(apps, "Maps").findViewById(R.id.lockButton).performClick();
        apps = screen("App Lock").findViewById(R.id.rcView);
        // A newly opened screen must show Maps locked and leave Music unlocked.
        assertEquals("Locked", ((TextView) withText(apps, "Maps").findViewById(R.id.messageText)).getText().toString());
        assertEquals("Not locked", ((TextView) withText(apps, "Music").findViewById(R.id.messageText)).getText().toString());
    }

    @Test
    public void aDefaultAppOncePickedIsShownAfterARestart() throws Exception {
        RecyclerView slots = screen("Default Apps").findViewById(R.id.rcView);
        // Row 1's slot gets Maps, while row 0 stays unset.
        slots.getChildAt(1).performClick();
        pick("Maps");
        assertEquals("Maps", label(slots, 1));
        slots = screen("Default Apps").findViewById(R.id.rcView);
        assertEquals("Maps", label(slots, 1));
        assertEquals("Not set", label(slots, 0));
    }

    @Test
    public void touchPanelActionAndAppOncePickedAreShownAfterARestart() throws Exception {
        ViewGroup slots = screen("Touch Panel").findViewById(R.id.llRows);
        // Row 1 is an action slot set to Recents.
        slots.getChildAt(1).performClick();
        pick("Recents");
        slots.getChildAt(2).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        pick("Maps");
        slots = screen("Touch Panel").findViewById(R.id.llRows);
        assertNotNull(withText(slots, "Recents"));
        // The Maps text must sit in row 2, the slot it was picked for.
        assertEquals(slots.getChildAt(2), withText(slots, "Maps"));
        slots.getChildAt(1).performClick();
        idle();
        RecyclerView actions = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // In the action dialog only the chosen action shows an icon; others such as Home have
        // none.
        assertNotNull(((ImageView) withText(actions, "Recents").findViewById(R.id.icon)).getDrawable());
        assertNull(((ImageView) withText(actions, "Home").findViewById(R.id.icon)).getDrawable());
    }

    /** Opens the category in App Library settings, taps each app, then goes back and saves. */
    private static RecyclerView moveApps(String category, String... apps) throws Exception {
        Activity al = screen("App Library");
        withText(al.findViewById(R.id.rcView), category).performClick();
        Activity child = open(al);
        RecyclerView list = child.findViewById(R.id.rcView);
        for (String app : apps) withText(list, app).performClick();
        idle();
        child.findViewById(R.id.llBack).performClick();
        al.findViewById(R.id.tvSave).performClick();
        return list;
    }

    /** The App Library's categories with their apps. */
    private static List<String> categories() {
        List<String> groups = new ArrayList<>();
        RecyclerView list = Home.launcher.binding.appList.findViewById(R.id.alCategories);
        // Each entry reads as the category name then its apps in List.toString form, e.g. "Games
        // [Maps, Notes]"; the group holding Launcher Settings is skipped.
        for (CategoryItem item : ((CategoryAdapter) list.getAdapter()).getItems()) {
            List<String> apps = new ArrayList<>();
            for (Object app : item.getApps()) apps.add(((App) app).getLabel());
            if (!apps.contains("Launcher Settings")) groups.add(item.getName() + " " + apps);
        }
        return groups;
    }

    @Test
    public void appsMovedIntoAndOutOfACategoryAreGroupedSoAfterARestart() throws Exception {
        RecyclerView games = moveApps("Games", "Notes", "Maps");
        assertEquals(View.VISIBLE, withText(games, "Notes").findViewById(R.id.checkIcon).getVisibility());
        assertEquals(Arrays.asList("Audio [Music]", "Games [Maps, Notes]", "Images [Camera]", "Productivity [Clock]", "Social [Mail]"),
                categories());
        // Tapping Maps again takes it out of Games, while Notes stays checked.
        games = moveApps("Games", "Maps");
        assertEquals(View.VISIBLE, withText(games, "Notes").findViewById(R.id.checkIcon).getVisibility());
        assertEquals(View.GONE, withText(games, "Maps").findViewById(R.id.checkIcon).getVisibility());
        // Social is emptied by taking Mail out.
        moveApps("Social", "Mail");
        Host.start();
        // After the new start, Maps has its own group, Social is gone, and Mail is in no listed
        // group.
        assertEquals(Arrays.asList("Audio [Music]", "Games [Notes]", "Images [Camera]", "Maps [Maps]", "Productivity [Clock]"),
                categories());
    }

    @Test
    public void setAsDefaultLauncherStoresWhatTheRoleManagerAnswers() throws Exception {
        Activity settings = settings();
        withText(settings.findViewById(R.id.llRows), "Set as Default Launcher").performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The same intent is run twice, refused and then granted, each time with a fresh
        // ActivitySetDefaultLauncher.
        for (boolean granted : new boolean[]{false, true}) {
            Activity request = Robolectric.buildActivity(ActivitySetDefaultLauncher.class, intent).setup().get();
            idle();
            Intent ask = shadowOf(request).getNextStartedActivityForResult().intent;
            assertEquals(RoleManager.ACTION_REQUEST_ROLE, ask.getAction());
            // On a grant, the shadow RoleManager is made to hold the home role before the result
            // arrives, since the screen checks the role manager.
            if (granted) shadowOf(request.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_HOME);
            shadowOf(request).receiveResult(ask, granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            assertTrue(request.isFinishing());
            // The fallback is the opposite of the expected value, so the check fails if the key
            // was never written.
            assertEquals(granted, SettingsManager.getInstance().getBoolean(R.string.pref_key__default_launcher, !granted));
        }
    }

    @Test
    public void accessibilitySettingsBackButtonClosesIt() {
        Activity screen = Robolectric.buildActivity(AccessibilityServiceSettingsActivity.class).setup().get();
        // The back button must finish the screen.
        screen.findViewById(R.id.backButton).performClick();
        assertTrue(screen.isFinishing());
    }
}

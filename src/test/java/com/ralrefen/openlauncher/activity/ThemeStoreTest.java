/*
 * Opens the theme and widget store from its own launcher entry and checks what it loads from the
 * store server: category tabs, theme and widget lists, search, detail screens and the error state.
 * Loading happens away from the main thread, so waitFor alternates idling the paused main looper
 * with real sleeps until a condition holds, and fails the test if it never does. Each test calls
 * Host.start first. openStore then finds the activity labelled Themes and waits for its progress
 * bar to go away before returning it.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Host;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.popup.SettingsManager;
import app.ui.PreviewAdapter;

/** The theme and widget store, opened from its launcher entry with the stand-in store server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds, each of 50 ms of looper time and 10 ms of real sleep (about ten
        // seconds of wall time), let background loads post back. The final assertion fails the
        // test if the condition is still false.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The store, from its entry among the launcher's apps, loaded. */
    private static ThemeActivity openStore() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent entry = null;
        // Searches the app's own MAIN/LAUNCHER activities for the one labelled Themes. If several
        // match, the last one wins; if none match, entry stays null and the build below throws.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            if ("Themes".contentEquals(info.loadLabel(pm))) {
                entry = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        // The class comes from the entry itself, so the cast fails if the Themes entry does not
        // lead to ThemeActivity.
        ThemeActivity store = (ThemeActivity) Robolectric.buildActivity(Class.forName(entry.getComponent().getClassName()).asSubclass(Activity.class), entry).setup().get();
        waitFor(() -> store.binding.progressBar.getVisibility() == View.GONE);
        return store;
    }

    private static RecyclerView page(ThemeActivity store, int position) throws InterruptedException {
        store.binding.viewPager.setCurrentItem(position);
        // The fragment's view is read once and waited on until it is laid out; its first child is
        // taken to be the list.
        View view = ((FragmentStatePagerAdapter) store.binding.viewPager.getAdapter()).getItem(position).getView();
        waitFor(() -> view != null && view.isLaidOut());
        return (RecyclerView) ((ViewGroup) view).getChildAt(0);
    }

    private static String tabs(ThemeActivity store) {
        StringBuilder titles = new StringBuilder();
        // Every title is followed by ';', so two tabs read as "A;B;".
        for (int i = 0; i < store.binding.tabLayout.getTabCount(); i++) {
            titles.append(store.binding.tabLayout.getTabAt(i).getText()).append(';');
        }
        return titles.toString();
    }

    private static Intent open(Activity from, RecyclerView list, int row) throws InterruptedException {
        // Rows are bound only after the data arrives, so the list must hold more than row children
        // before that row is clicked.
        waitFor(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void storeShowsTheServedCategoriesInTabs() throws Exception {
        Host.start();
        ThemeActivity store = openStore();
        // The served categories become tabs, the first page lists three themes, and the error and
        // gift frames stay hidden. Tapping the widget section replaces them with the widget
        // categories.
        assertEquals("Popular;Minimal;", tabs(store));
        assertEquals(3, page(store, 0).getAdapter().getItemCount());
        assertEquals(View.GONE, store.binding.errorText.getVisibility());
        assertEquals(View.GONE, store.binding.giftFrame.getVisibility());
        store.binding.widgetLayout.performClick();
        assertEquals("Clock;Weather;", tabs(store));
    }

    @Test
    public void widgetTutorialShowsUntilDismissed() throws Exception {
        Host.start();
        ThemeActivity store = openStore();
        // The tutorial shows on the first open and hides when tapped; a second store opened
        // afterwards keeps it hidden.
        assertEquals(View.VISIBLE, store.binding.tutorialView.getVisibility());
        store.binding.tutorialView.performClick();
        assertEquals(View.GONE, store.binding.tutorialView.getVisibility());
        assertFalse(SettingsManager.getInstance().isTutorialShown("tutorial_id_theme_widget"));
        assertEquals(View.GONE, openStore().binding.tutorialView.getVisibility());
    }

    @Test
    public void searchNarrowsThemesAndEmptySearchShowsAll() throws Exception {
        Host.start();
        ThemeActivity store = openStore();
        RecyclerView popular = page(store, 0);
        store.binding.searchIcon.performClick();
        assertEquals(View.VISIBLE, store.binding.searchEdit.getVisibility());
        // Typing and then clearing, followed by twenty rounds of idling and sleep, must leave all
        // three themes: an empty search shows everything, not the last result.
        store.binding.searchEdit.setText("CAFE");
        store.binding.searchEdit.setText("");
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(3, popular.getAdapter().getItemCount());
        // Matching ignores case, since 'CAFE' finds one theme. 'ocean' finds one on each of the
        // two pages. Pressing the icon once restores the full lists of 3 and 2, and pressing it
        // again shows the title.
        store.binding.searchEdit.setText("CAFE");
        waitFor(() -> popular.getAdapter().getItemCount() == 1);
        store.binding.searchEdit.setText("ocean");
        waitFor(() -> popular.getAdapter().getItemCount() == 1);
        RecyclerView minimal = page(store, 1);
        waitFor(() -> minimal.getAdapter().getItemCount() == 1);
        store.binding.searchIcon.performClick();
        waitFor(() -> popular.getAdapter().getItemCount() == 3 && minimal.getAdapter().getItemCount() == 2);
        store.binding.searchIcon.performClick();
        assertEquals(View.VISIBLE, store.binding.titleText.getVisibility());
    }

    @Test
    public void themeOpensItsDetailWithServedNameAndImages() throws Exception {
        Host.start();
        ThemeActivity store = openStore();
        // The third theme on the first page opens ThemeDetailActivity. Its name, single screenshot
        // and icon come from the server, and Download starts a view of the store page for the
        // theme's package.
        Intent intent = open(store, page(store, 0), 2);
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.getWindow().getDecorView().findViewById(com.launcher.launcher2022.R.id.pb).getVisibility() == View.GONE);
        View root = detail.getWindow().getDecorView();
        assertEquals("Café Noir", ((android.widget.TextView) root.findViewById(com.launcher.launcher2022.R.id.tvName)).getText().toString());
        RecyclerView shots = root.findViewById(com.launcher.launcher2022.R.id.rcView);
        assertEquals(1, shots.getAdapter().getItemCount());
        waitFor(() -> ((ImageView) root.findViewById(com.launcher.launcher2022.R.id.ivIcon)).getDrawable() != null);
        root.findViewById(com.launcher.launcher2022.R.id.llDownload).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.theme.cafenoir",
                shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void widgetOpensItsDetailWithItsImagesAndLink() throws Exception {
        Host.start();
        ThemeActivity store = openStore();
        store.binding.widgetLayout.performClick();
        // The first widget on the first widget tab opens WidgetDetailActivity. Its preview list
        // gets two image URLs ending in the served paths, the first image loads, and Download
        // opens the widget's store page.
        Intent intent = open(store, page(store, 0), 0);
        assertEquals(WidgetDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(WidgetDetailActivity.class, intent).setup().get();
        RecyclerView previews = detail.findViewById(com.launcher.launcher2022.R.id.rcPreview);
        PreviewAdapter adapter = (PreviewAdapter) previews.getAdapter();
        assertEquals(2, adapter.imageUrls.size());
        assertTrue(adapter.imageUrls.get(0).endsWith("/images/widget1.png"));
        assertTrue(adapter.imageUrls.get(1).endsWith("/images/widget3.png"));
        waitFor(() -> previews.getChildCount() > 0
                && ((ImageView) previews.getChildAt(0).findViewById(com.launcher.launcher2022.R.id.imageView)).getDrawable() != null);
        detail.findViewById(com.launcher.launcher2022.R.id.btDownload).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.widget.round",
                shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeDownShowsErrorAndTryAgainLoadsOnceBack() throws Exception {
        Host.start();
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so pointing store.server at it makes the first load fail.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            System.setProperty("store.server", "http://localhost:" + free.getLocalPort());
        }
        ThemeActivity store = openStore();
        assertEquals(View.VISIBLE, store.binding.errorText.getVisibility());
        assertEquals(View.VISIBLE, store.binding.tryAgainButton.getVisibility());
        // Host.startStore brings a server up; Try Again must then clear the error and load the
        // same tabs as a normal open.
        Host.startStore();
        store.binding.tryAgainButton.performClick();
        waitFor(() -> store.binding.errorText.getVisibility() == View.GONE && store.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Popular;Minimal;", tabs(store));
    }
}

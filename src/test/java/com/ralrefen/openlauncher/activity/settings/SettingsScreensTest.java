/*
 * Exercises four settings screens, each reached through SettingsTest.screen, which starts the
 * launcher and taps the named row. Each test changes settings with clicks or synthesized
 * MotionEvents. It then checks the effect in SettingsManager, in Robolectric's WallpaperManager
 * shadow or in the views, and reopens the screen the same way to show the values were kept. Native
 * graphics mode and a fixed 360 by 800 dp screen give views real sizes and pixels, which the
 * colour-picker taps, the drag by handle and the wallpaper pixel comparison depend on. The main
 * looper is idled after each interaction so posted work has run before any assertion.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import app.fragment.SelectThemeFragment;
import app.popup.LockScreenWallpaper;
import app.popup.SettingsManager;
import app.ui.ThemeItemPagerAdapter;

/** The Control Center, wallpaper, lock-screen and launcher-style settings screens, each opened from its row in Launcher Settings after the launcher's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class SettingsScreensTest {
    /**
     * Idles after setup so work the screen posts while starting has run before the test reads it.
     */
    private static <T extends AppCompatActivity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Returns null or throws if the position has no laid-out holder, so only rows on screen
        // can be read.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position, R.id.tvName)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0, event time now and meta state 0; the coordinates are in the receiving
        // view's own space.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Taps the colour picker at a share of its width, halfway down: red is at its right edge. */
    private static void pick(AppCompatActivity activity, float share) {
        View picker = activity.findViewById(R.id.colorPickerView);
        // A down and an up at the same point count as a tap; the looper is idled so the chosen
        // colour reaches the preview.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() * share, picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() * share, picker.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void controlCenterTilesRemovedAndMovedStayAfterRestart() throws Exception {
        ControlCenterSettingsActivity cc = (ControlCenterSettingsActivity) SettingsTest.screen("Control Center");
        // Both clicks switch off, so neither Control Center nor its extension remains enabled.
        cc.findViewById(R.id.swEnable).performClick();
        cc.findViewById(R.id.rlEnableCCExt).performClick();
        assertFalse(SettingsManager.getInstance().isEnableControlCenter() || SettingsManager.getInstance().isEnableCcExt());
        RecyclerView list = cc.findViewById(R.id.rcView);
        assertEquals("Flashlight", name(list, 0));
        // Tapping the action icon on Flashlight moves it out of the list into the "more" list, as
        // checked after reopening; Camera then sits in row 0.
        row(list, 0, R.id.ivAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drags Camera by its handle straight past two rows, in one quick move, onto the third row.
        List<String> shown = Arrays.asList(name(list, 1), name(list, 2), name(list, 0));
        View camera = list.findViewHolderForAdapterPosition(0).itemView, handle = camera.findViewById(R.id.ivMove);
        // x is the handle's centre, taking the row's left edge as the list's; y is the middle of
        // row 0.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = camera.getTop() + camera.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x, y + 1);
        // 2.2 row heights down from the middle of row 0 is 2.7 heights from the list's top, inside
        // the third row, which spans 2 to 3 heights.
        touch(list, MotionEvent.ACTION_MOVE, x, y + camera.getHeight() * 2.2f);
        touch(list, MotionEvent.ACTION_UP, x, y + camera.getHeight() * 2.2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
        // Reopening through Launcher Settings must show the same order, so the move was stored.
        cc = (ControlCenterSettingsActivity) SettingsTest.screen("Control Center");
        list = cc.findViewById(R.id.rcView);
        assertEquals(shown, Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
        assertEquals("Flashlight", name(cc.findViewById(R.id.rcMore), 0));
        cc.findViewById(R.id.rlAccessibility).performClick();
        // The accessibility row must open the system accessibility settings.
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(cc).getNextStartedActivity().getAction());
    }

    @Test
    public void wallpaperAppliedToHomeReachesWallpaperManager() throws Exception {
        WallpaperActivity grid = (WallpaperActivity) SettingsTest.screen("Wallpapers");
        // The wallpaper grid is the first child of the activity's content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WallpaperActivityPreview preview = open(WallpaperActivityPreview.class, shadowOf(grid).getNextStartedActivity());
        // Tapping cell 1 must open the preview already on page 1.
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.viewPager)).getCurrentItem());
        preview.findViewById(R.id.tvApply).performClick();
        // Choosing the dialog's first item applies the wallpaper to the home screen only.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(preview));
        // The top-left pixel of the picked resource must match the system wallpaper's, while no
        // lock-screen bitmap is set.
        int color = BitmapFactory.decodeResource(preview.getResources(), R.drawable.wallpaper_1).getPixel(0, 0);
        assertEquals(color, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void lockScreenHeaderSavedWithDoneAndKeptOnCancel() throws Exception {
        SettingsLsLayoutActivity ls = (SettingsLsLayoutActivity) SettingsTest.screen("Clock colour and font");
        SettingsManager settings = SettingsManager.getInstance();
        // Tapping at 95% of the width lands near the red right edge.
        pick(ls, 0.95f);
        int red = ((TextView) ls.findViewById(R.id.tvTime)).getCurrentTextColor();
        // Loose bounds accept the near-red that the picker gives at that point rather than one
        // exact colour.
        assertTrue(Color.red(red) > 200 && Color.green(red) < 80 && Color.blue(red) < 80);
        // The third font option is expected to be stored as BaseTypeface.STYLE.values()[3].
        ls.findViewById(R.id.tvFont3).performClick();
        // Done must save both the previewed colour and the font.
        ls.findViewById(R.id.tvDone).performClick();
        assertEquals(red, settings.getLsCustomHeaderColor());
        assertEquals(BaseTypeface.STYLE.values()[3], settings.getLsCustomHeaderTypefaceStyle());

        ls = (SettingsLsLayoutActivity) SettingsTest.screen("Clock colour and font");
        // The instance is fetched again after the restart rather than reusing the earlier one.
        settings = SettingsManager.getInstance();
        assertEquals(red, ((TextView) ls.findViewById(R.id.tvTime)).getCurrentTextColor());
        // A tap near the left edge must change the previewed colour.
        pick(ls, 0.05f);
        assertNotEquals(red, ((TextView) ls.findViewById(R.id.tvTime)).getCurrentTextColor());
        ls.findViewById(R.id.tvFont5).performClick();
        // Cancel must finish the screen and discard the new colour and font, so the stored values
        // stay red and style 3.
        ls.findViewById(R.id.tvCancel).performClick();
        assertTrue(ls.isFinishing());
        assertEquals(red, settings.getLsCustomHeaderColor());
        assertEquals(BaseTypeface.STYLE.values()[3], settings.getLsCustomHeaderTypefaceStyle());

        SettingsLsWallpaperActivity wallpaper = (SettingsLsWallpaperActivity) SettingsTest.screen("Lock screen wallpaper");
        settings = SettingsManager.getInstance();
        // Selecting shuffle is stored at once.
        wallpaper.findViewById(R.id.dmShuffle).performClick();
        assertEquals(LockScreenWallpaper.Type.SHUFFLE, settings.getLsWallpaperType());
        wallpaper.findViewById(R.id.dmWallpaper).performClick();
        // Choosing the wallpaper option and applying it must set the lock-screen bitmap and leave
        // the system one unset.
        wallpaper.findViewById(R.id.tvLS).performClick();
        assertEquals(LockScreenWallpaper.Type.WALLPAPER, settings.getLsWallpaperType());
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(wallpaper));
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    private static SelectThemeFragment page(AppCompatActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The cast takes each pager item to be a SelectThemeFragment.
        return (SelectThemeFragment) ((ThemeItemPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static int status(SelectThemeFragment page) {
        // Robolectric's drawable shadow gives the resource id the status icon was created from,
        // which shows whether a page is marked selected.
        return shadowOf(((ImageView) page.getView().findViewById(R.id.statusIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickedStyleAndFullscreenStoredAndShownSelected() throws Exception {
        SelectThemeActivity picker = (SelectThemeActivity) SettingsTest.screen("Launcher Style");
        // The iOS style is the default, and its page 0 carries the check icon.
        assertTrue(Application.getInstance().isIosStyle());
        assertEquals(R.drawable.splash_v3_ic_check, status(page(picker, 0)));
        // Clicking page 1 selects the other style.
        page(picker, 1).getView().performClick();
        picker.findViewById(R.id.swFullscreen).performClick();
        assertFalse(Application.getInstance().isIosStyle());
        assertTrue(SettingsManager.getInstance().isDesktopFullscreen());
        ImageView preview = page(picker, 1).getView().findViewById(R.id.previewImage);
        // With fullscreen on, page 1's preview must show the very drawable its item gives for a
        // selected fullscreen preview.
        assertSame(page(picker, 1).getItem().getPreviewSelectedFullScreen(), preview.getDrawable());
        // The page no longer chosen shows the unselected icon.
        assertEquals(R.drawable.select_theme_ic_unselect, status(page(picker, 0)));

        picker = (SelectThemeActivity) SettingsTest.screen("Launcher Style");
        // After reopening, page 1 is marked and the fullscreen switch is on, so both choices were
        // stored.
        assertEquals(R.drawable.splash_v3_ic_check, status(page(picker, 1)));
        assertTrue(((android.widget.Switch) picker.findViewById(R.id.swFullscreen)).isChecked());
    }
}

package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.ralrefen.openlauncher.Host;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {
    @Before
    public void setUp() {
        Host.freshProcess();
    }

    @Test
    public void rowsAndColumnsSwapWithOrientation() throws Exception {
        Home home = (Home) Host.start().get();
        SettingsManager settings = SettingsManager.getInstance();
        settings.setDesktopRows(6);
        settings.setDesktopColumns(4);
        home.orientation = Configuration.ORIENTATION_PORTRAIT;
        int portraitRows = settings.getDesktopRows();
        int portraitColumns = settings.getDesktopColumns();
        home.orientation = Configuration.ORIENTATION_LANDSCAPE;
        assertEquals(portraitRows, settings.getDesktopColumns());
        assertEquals(portraitColumns, settings.getDesktopRows());
    }

    @Test
    public void tutorialShowsUntilResetAndFirstResizeIsConsumedOnce() {
        SettingsManager settings = SettingsManager.getInstance();
        assertTrue(settings.isTutorialShown("theme"));
        settings.resetTutorial("theme");
        assertFalse(settings.isTutorialShown("theme"));
        assertTrue(settings.isTutorialShown("other"));
        assertTrue(settings.consumeFirstResizeWidget(7));
        assertFalse(settings.consumeFirstResizeWidget(7));
    }

    @Test
    public void darkModeZeroAndOneAreFixedAndTwoFollowsTheSystem() {
        SettingsManager settings = SettingsManager.getInstance();
        settings.setDarkMode(1);
        assertTrue(settings.isDarkMode());
        settings.setDarkMode(0);
        assertFalse(settings.isDarkMode());
        settings.setDarkMode(2);
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(settings.isDarkMode());
        RuntimeEnvironment.setQualifiers("+notnight");
        assertFalse(settings.isDarkMode());
    }
}

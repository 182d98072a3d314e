package com.ralrefen.openlauncher;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher's start under Robolectric: `mvn -B test -Dtest=StartTest` starts the manifest's
 * launcher activity on a host with a few apps and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startLaunchesHome() throws Exception {
        Host.installSampleApps();
        Activity activity = Host.start().get();
        assertTrue(activity instanceof Home);
        assertSame(activity, Home.instance);
        assertSame(Home.instance, Home.launcher);
        assertTrue(Host.screenshot(activity, "start").length() > 0);
    }
}

package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import themestore.StoreServer;

/**
 * The host's part of a start under Robolectric: what a device gives the launcher (apps in the
 * package manager), and the launcher's own start, taken from its manifest.
 */
public final class Host {
    private Host() {
    }

    /** Installs an app with one launcher activity, as a device's package manager lists it. */
    public static void installApp(String packageName, String label, int category, boolean system) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.name = label;
        appInfo.nonLocalizedLabel = label;
        appInfo.category = category;
        appInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = appInfo;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".MainActivity";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = appInfo;
        activity.exported = true;
        pm.installPackage(packageInfo);
        pm.addOrUpdateActivity(activity);
        ComponentName component = new ComponentName(packageName, activity.name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** A few apps, as on a new phone. */
    public static void installSampleApps() {
        installApp("com.example.mail", "Mail", ApplicationInfo.CATEGORY_SOCIAL, false);
        installApp("com.example.maps", "Maps", ApplicationInfo.CATEGORY_MAPS, false);
        installApp("com.example.music", "Music", ApplicationInfo.CATEGORY_AUDIO, false);
        installApp("com.example.notes", "Notes", ApplicationInfo.CATEGORY_PRODUCTIVITY, false);
        installApp("com.example.camera", "Camera", ApplicationInfo.CATEGORY_IMAGE, true);
        installApp("com.example.clock", "Clock", ApplicationInfo.CATEGORY_PRODUCTIVITY, true);
    }

    /** The activity that the manifest names for MAIN and LAUNCHER in the launcher's own package. */
    public static Intent launchIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        ActivityInfo info = found.get(0).activityInfo;
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setClassName(info.packageName, info.name);
    }

    /** Drops the singletons that an earlier test's application left behind. */
    public static void freshProcess() {
        app.popup.SettingsManager.instance = null;
        app.popup.AppRepository.instance = null;
    }

    private static int weatherPort;

    /** The weather server (the stand-in of stubs/, one a sandbox) and the device's last known position. */
    private static void weatherHost() throws Exception {
        if (!weatherserver.WeatherServer.isRunning()) weatherPort = weatherserver.WeatherServer.start(0);
        System.setProperty("weather.server", "http://localhost:" + weatherPort + "/");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(51.52);
        here.setLongitude(-0.11);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
    }

    /**
     * Starts the stand-in store server unless one answers at the address that the system property
     * store.server names; with no address, on a free port, and sets the property.
     */
    public static void startStore() throws IOException {
        URI address = URI.create(System.getProperty("store.server", "http://localhost:0"));
        if (address.getPort() > 0) {
            try (Socket socket = new Socket(address.getHost(), address.getPort())) {
                return;
            } catch (IOException notRunning) {
                // started below
            }
        }
        System.setProperty("store.server", StoreServer.start(address.getPort()));
    }

    /** Starts the launcher from its manifest, with the services it reaches. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start() throws Exception {
        freshProcess();
        weatherHost();
        startStore();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent intent = launchIntent();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Draws the activity's window into a PNG under target/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

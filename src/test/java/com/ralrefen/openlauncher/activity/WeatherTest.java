/*
 * Drives the weather screens end to end under Robolectric. Each test starts the launcher through
 * Host and builds each activity itself from the intent the previous screen started. It hands a
 * finished screen back to its caller by replaying that intent, with the result code and intent,
 * into the caller's receiveResult. Background work is waited on with await, which alternates real
 * sleeps with main-looper time until a condition holds. Weather pages are read through
 * WeatherActivity's pager adapter. The location list's drag and swipe callback is pulled out by
 * reflection so moves and swipes can be invoked directly, and saved places are added straight into
 * the Application's DbHelper before a screen opens.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.Host;
import com.ralrefen.openlauncher.activity.settings.WeatherSettingsActivity;
import com.ralrefen.openlauncher.db.DbHelper;
import com.ralrefen.openlauncher.model.LocationWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.popup.SettingsManager;
import app.ui.ForecastPagerAdapter;
import app.ui.WeatherLocationAdapter;
import app.ui.WeatherPagerAdapter;
import app.weather.WeatherRepository;
import weatherserver.WeatherServer;

/** The weather screens from the launcher's start, with the stand-in server and the host's position (London). */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Polls up to 300 times. Each round sleeps 20 ms of real time so other threads can progress,
     * then advances the main looper by 20 ms so posted and delayed callbacks run, giving about 6 s
     * in all. Sleeping alone would never run main-thread callbacks, and idling alone would give
     * other threads no wall-clock time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so running out of rounds fails the
        // test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * are attached when returned; a null intent lets Robolectric supply a default one.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The weather page shown at a position, once its current weather and forecast are shown. */
    private static View page(WeatherActivity weather, int position) throws InterruptedException {
        // A one-element array lets the lambda keep the view it found, since a lambda can only
        // write to a captured local through a holder.
        View[] page = new View[1];
        // A page counts as ready only when its fragment has a view, the city name is filled in and
        // the daily list has an adapter; getView stays null until the pager has created the
        // fragment's view.
        await(() -> (page[0] = ((WeatherPagerAdapter) weather.binding.viewPager.getAdapter()).getItem(position).getView()) != null && !text(page[0], R.id.cityName).isEmpty()
                && ((RecyclerView) page[0].findViewById(R.id.dailyList)).getAdapter() != null);
        return page[0];
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's model rather than visible rows, so places scrolled off screen are
        // still listed.
        for (LocationWeather location : ((WeatherLocationAdapter) rows.getAdapter()).getLocations()) names.add(location.getName());
        return names;
    }

    /** The drag and swipe callback that the list's ItemTouchHelper calls. */
    private static ItemTouchHelper.Callback touch(RecyclerView rows) throws ReflectiveOperationException {
        // ItemTouchHelper keeps its callback in the private field mCallback; reading it lets the
        // tests call onMove and onSwiped without faking touch gestures.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        // The helper is taken to be the list's first item decoration, which is how
        // attachToRecyclerView registers it.
        return (ItemTouchHelper.Callback) field.get(rows.getItemDecorationAt(0));
    }

    @Test
    public void pagesThroughTheDevicesPlaceAndOneFoundBySearch() throws Exception {
        Host.start();
        WeatherActivity weather = open(WeatherActivity.class, null);
        // Robolectric records started activities instead of launching them, so the test collects
        // the intent and builds WeatherLocationActivity from it.
        weather.binding.tvLocations.performClick();
        Intent toLocations = shadowOf(weather).getNextStartedActivity();
        WeatherLocationActivity locations = open(WeatherLocationActivity.class, toLocations);
        locations.findViewById(R.id.tvAdd).performClick();
        Intent toSearch = shadowOf(locations).getNextStartedActivity();
        WeatherSearchLocation search = open(WeatherSearchLocation.class, toSearch);
        EditText input = search.findViewById(R.id.searchInput);
        // A partial name is typed and the search is fired through the keyboard's search action
        // rather than a button.
        input.setText("pari");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        await(() -> results.findViewHolderForAdapterPosition(0) != null);
        // The first result's description must carry the region and country of the Paris match.
        assertEquals(" - Ile-de-France, FR", text(results.getChildAt(0), R.id.tvDes));
        results.getChildAt(0).performClick();
        // The search screen's result is fed back into the locations screen as if it had returned,
        // keyed by the same intent that started it.
        shadowOf(locations).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView rows = locations.findViewById(R.id.recyclerView);
        // Waiting for row 1 means the added place is listed after row 0, which holds the device's
        // place.
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("My location - Auto detect", text(rows.getChildAt(0), R.id.nameText));
        rows.getChildAt(1).performClick();
        // Choosing row 1 and replaying its result must leave the weather pager on its second page.
        shadowOf(weather).receiveResult(toLocations, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());

        assertEquals(1, weather.binding.viewPager.getCurrentItem());
        // Pages follow the stored order, so page i shows saved place i: London (the device's
        // place) first, then Paris.
        List<LocationWeather> saved = Application.getInstance().getDbHelper().getLocationWeathers();
        for (int i = 0; i < 2; i++) {
            View page = page(weather, i);
            assertEquals(i == 0 ? "London" : "Paris", text(page, R.id.cityName));
            // The expected temperature is read from the repository's stored current weather for
            // that place's id, so the check holds whatever values the server returns.
            long temperature = WeatherRepository.getCurrentWeather(weather, saved.get(i).getId()).getMain().getTemp();
            assertEquals(temperature + "°", text(page, R.id.temperature));
            RecyclerView hourly = page.findViewById(R.id.hourlyList), daily = page.findViewById(R.id.dailyList);
            // Each page shows 25 hourly entries and 7 daily ones.
            assertEquals(25, hourly.getAdapter().getItemCount());
            assertEquals(7, daily.getAdapter().getItemCount());
            // Hourly rows are laid out after the adapter is set, so the test waits for children
            // before reading the first label.
            await(() -> hourly.getChildCount() > 0);
            assertEquals("Now", text(hourly.getChildAt(0), R.id.timeText));
        }
    }

    @Test
    public void switchingUnitsChangesTheShownTemperatures() throws Exception {
        // Host.start() returns the activity controller, and its activity is the Home screen.
        Home home = (Home) Host.start().get();
        // the server's values follow the clock: let Home's weather card store its answer, which both pages then show
        View today = ((ForecastPagerAdapter) home.binding.sideMenu.weatherCard.getAdapter()).getTodayView();
        await(() -> !text(today, R.id.temperatureText).isEmpty());
        // Read before the units change, this value is treated as Celsius by the conversion below.
        String celsius = text(page(open(WeatherActivity.class, null), 0), R.id.temperature);
        WeatherSettingsActivity settings = open(WeatherSettingsActivity.class, null);
        // One click on the units row switches it to Fahrenheit, as its message then shows.
        settings.findViewById(R.id.llUnits).performClick();
        assertEquals("Fahrenheit (°F)", text(settings.getWindow().getDecorView(), R.id.tvUnitsMsg));
        settings.findViewById(R.id.llDelayTime).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("15 minutes", text(settings.getWindow().getDecorView(), R.id.tvDelayTimeMsg));

        // A freshly opened weather screen must show the temperature in the new unit.
        String fahrenheit = text(page(open(WeatherActivity.class, null), 0), R.id.temperature);
        double c = Double.parseDouble(celsius.replace("°", "")), f = Double.parseDouble(fahrenheit.replace("°", ""));
        // both are shown rounded to whole degrees: 0.5 °C (0.9 °F) and 0.5 °F apart at most
        assertEquals(c * 9 / 5 + 32, f, 1.4);
    }

    @Test
    public void theDevicesPlaceFollowsItsMoveAndKeepsItsWeatherWhileUnmoved() throws Exception {
        Home home = (Home) Host.start().get();
        View today = ((ForecastPagerAdapter) home.binding.sideMenu.weatherCard.getAdapter()).getTodayView();
        // The card's answer for London is stored before the device is moved.
        await(() -> !text(today, R.id.temperatureText).isEmpty());
        // A network-provider fix at Paris's coordinates, stamped with the current wall-clock time.
        Location paris = new Location(LocationManager.NETWORK_PROVIDER);
        paris.setLatitude(48.86);
        paris.setLongitude(2.35);
        paris.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager shadow reports this fix to the app.
        shadowOf(home.getSystemService(LocationManager.class)).simulateLocation(paris);
        // The first page is the device's place, so its name changing to Paris shows the place
        // followed the move.
        assertEquals("Paris", text(page(open(WeatherActivity.class, null), 0), R.id.cityName));
        // unmoved, within the interval: the stored weather is shown, no request made (none could be answered)
        WeatherServer.stop();
        // A second open with the server stopped still shows Paris, so this page could not have
        // needed a request.
        assertEquals("Paris", text(page(open(WeatherActivity.class, null), 0), R.id.cityName));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void reorderingAndRemovingAreKeptAfterARestart() throws Exception {
        Host.start();
        DbHelper db = Application.getInstance().getDbHelper();
        // Three places are added after the device's row, which leaves the order My location,
        // Paris, Tokyo, Oslo.
        for (String name : new String[]{"Paris", "Tokyo", "Oslo"}) db.addLocationWeather(new LocationWeather(0, name, "", 0, 0), false);
        RecyclerView rows = open(WeatherLocationActivity.class, null).findViewById(R.id.recyclerView);
        ItemTouchHelper.Callback touch = touch(rows);
        // row 0 is the device's position, which Home's weather card stored at the start; Paris goes straight onto Oslo's row
        touch.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(3));
        // Position 2 now holds Oslo, so the swipe removes it and leaves My location, Tokyo, Paris.
        touch.onSwiped(rows.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT);
        assertEquals(Arrays.asList("My location", "Tokyo", "Paris"), names(rows));

        // After Host.freshProcess the list is read anew, so the order and the removal must have
        // been stored and not only held in the adapter.
        Host.freshProcess();
        assertEquals(Arrays.asList("My location", "Tokyo", "Paris"), names(open(WeatherLocationActivity.class, null).findViewById(R.id.recyclerView)));
    }

    @Test
    public void theAutoDetectMarkStaysOnTheDevicesRowWhereverItSits() throws Exception {
        Host.start();
        // Hanoi is stored after the device's place, so it starts in row 1.
        Application.getInstance().getDbHelper().addLocationWeather(new LocationWeather(0, "Hanoi", "", 21.03, 105.85), false);
        RecyclerView rows = open(WeatherLocationActivity.class, null).findViewById(R.id.recyclerView);
        ItemTouchHelper.Callback touch = touch(rows);
        // Moving row 1 to row 0 puts Hanoi first.
        touch.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));
        // A newly opened screen shows the mark on row 1, so the mark follows the device's row and
        // not position 0.
        RecyclerView again = open(WeatherLocationActivity.class, null).findViewById(R.id.recyclerView);
        assertEquals("Hanoi", text(again.getChildAt(0), R.id.nameText));
        assertEquals("My location - Auto detect", text(again.getChildAt(1), R.id.nameText));
        // with the device's row swiped away, no row is marked
        touch.onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        again = open(WeatherLocationActivity.class, null).findViewById(R.id.recyclerView);
        // Only Hanoi is left, and it shows without the mark.
        assertEquals(1, again.getChildCount());
        assertEquals("Hanoi", text(again.getChildAt(0), R.id.nameText));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyViewAndBackCancels() throws Exception {
        Host.start();
        WeatherSearchLocation search = open(WeatherSearchLocation.class, null);
        EditText input = search.findViewById(R.id.searchInput);
        // A name expected to match nothing, so the empty view must appear.
        input.setText("atlantis");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // The progress bar must be hidden once the empty result is shown.
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());
        search.findViewById(R.id.ivBack).performClick();
        // The back button must finish the screen with RESULT_CANCELED, so a caller adds no place.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
    }

    @Test
    public void withTheServerStoppedThePageShowsItsError() throws Exception {
        Host.start();
        // The server is stopped right after the start, so fetches made from here on can't be
        // answered.
        WeatherServer.stop();
        // a place whose weather was never fetched (Home's card may have fetched the first one's)
        Application.getInstance().getDbHelper().addLocationWeather(new LocationWeather(0, "Oslo", "", 59.91, 10.75), false);
        WeatherActivity weather = open(WeatherActivity.class, null);
        // Opening page 1 asks for Oslo's weather; the failed fetch must end in a toast with the
        // weather_error text.
        weather.binding.viewPager.setCurrentItem(1);
        await(() -> weather.getString(R.string.weather_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHomeCardShowsTheFirstPlaceAndOpensTheWeather() throws Exception {
        Home home = (Home) Host.start().get();
        // Moves the home pager to its first page before the card is read.
        home.binding.homePager.setCurrentItem(0);
        ForecastPagerAdapter card = (ForecastPagerAdapter) home.binding.sideMenu.weatherCard.getAdapter();
        // The list is taken as the hourly view's first child.
        RecyclerView hours = (RecyclerView) card.getHourlyView().getChildAt(0);
        await(() -> !text(card.getTodayView(), R.id.temperatureText).isEmpty() && hours.getAdapter() != null);
        assertEquals("London", text(card.getTodayView(), R.id.nameText));
        // The summary kept in SettingsManager must be the name, a comma, the temperature and the
        // description, the same texts the card shows.
        assertEquals("London, " + text(card.getTodayView(), R.id.temperatureText) + " " + text(card.getTodayView(), R.id.descriptionText),
                SettingsManager.getInstance().getWeatherSummary());
        // The card lists 24 hourly entries, one fewer than a weather page shows.
        assertEquals(24, hours.getAdapter().getItemCount());
        card.getHourlyView().performClick();
        // Tapping the hourly view must start WeatherActivity.
        assertEquals(WeatherActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

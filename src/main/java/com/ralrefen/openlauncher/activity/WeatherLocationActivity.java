/*
 * Edits the saved weather locations through DbHelper. The list is filled from getLocationWeathers,
 * and a tap answers WeatherActivity with the tapped position and closes. The ItemTouchHelper lets
 * rows be dragged up and down and swiped sideways. A place picked in WeatherSearchLocation is
 * added to the database, and then the whole list is read back.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.db.DbHelper;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;

import app.ui.WeatherListener;
import app.ui.WeatherLocationAdapter;

/**
 * The saved weather locations: a tap answers with that page, a drag reorders and a swipe removes (both
 * stored), and the add button searches a place to add.
 */
public class WeatherLocationActivity extends AppCompatActivity {
    /**
     * Taken from the Application once, when the activity is constructed.
     */
    private final DbHelper db = Application.getInstance().getDbHelper();
    private WeatherLocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_location);
        RecyclerView list = findViewById(R.id.recyclerView);
        adapter = new WeatherLocationAdapter(this);
        adapter.getLocations().addAll(db.getLocationWeathers());
        adapter.setListener(new WeatherListener() {
            @Override
            public void onLocationClicked(int position) {
                // Answers with the row index only; WeatherActivity opens the page at that index.
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            }

            @Override
            public void onLocationRemoved(LocationWeather location) {
                db.removeLocationWeather(location);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView view, @NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ViewHolder target) {
                adapter.moveItem(holder, target);
                // The whole order is written after every step of a drag, so a drag across three
                // rows stores three times.
                db.setLocationWeathersOrder(adapter.getLocations());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                // A swipe left or right removes the row.
                adapter.removeItem(holder);
            }
        }).attachToRecyclerView(list);
        findViewById(R.id.tvAdd).setOnClickListener(v -> startActivityForResult(new Intent(this, WeatherSearchLocation.class), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back or cancel from the search returns with no change.
        if (resultCode != RESULT_OK) return;
        SearchLocation found = (SearchLocation) data.getSerializableExtra("data");
        // The list is then read back from the database instead of appending found, so the rows
        // shown are exactly what getLocationWeathers returns.
        db.addLocationWeather(new LocationWeather(0, found.getName(), found.getAddress(), found.getLat(), found.getLon()), false);
        adapter.getLocations().clear();
        adapter.getLocations().addAll(db.getLocationWeathers());
        adapter.notifyDataSetChanged();
    }
}

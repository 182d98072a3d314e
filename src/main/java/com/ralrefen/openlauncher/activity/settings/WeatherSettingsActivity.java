/*
 * Both rows write their setting straight to SettingsManager and then call show, which rereads both
 * values, so the texts always show what is stored. Units flip between two values; the update
 * interval is picked from a dialog built from weather_delay_times.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.launcher.launcher2022.R;

import app.binding.WeatherSettingsBinding;
import app.popup.SettingsManager;

/**
 * The weather settings: the units row switches between Celsius and Fahrenheit, the update row picks how many
 * minutes the weather is kept before it is fetched again.
 */
public class WeatherSettingsActivity extends AppCompatActivity {
    private final SettingsManager settings = SettingsManager.getInstance();
    private WeatherSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WeatherSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llBack.setOnClickListener(v -> finish());
        binding.llUnits.setOnClickListener(v -> {
            // Subtracting from 1 swaps 0 and 1, and the result is used as the index into
            // weather_units.
            settings.setWeatherUnits(1 - settings.getWeatherUnits());
            show();
        });
        // The labels are built in the same order as the minutes, so the dialog's index which picks
        // the matching minutes value.
        int[] minutes = getResources().getIntArray(R.array.weather_delay_times);
        String[] labels = new String[minutes.length];
        for (int i = 0; i < minutes.length; i++) labels[i] = getString(R.string.weather_minutes, minutes[i]);
        binding.llDelayTime.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.weather_update_interval)
                .setItems(labels, (dialog, which) -> {
                    settings.setWeatherDelayTime(minutes[which]);
                    show();
                }).show());
        // Fills both texts on opening, before any change is made.
        show();
    }

    private void show() {
        binding.tvUnitsMsg.setText(getResources().getStringArray(R.array.weather_units)[settings.getWeatherUnits()]);
        binding.tvDelayTimeMsg.setText(getString(R.string.weather_minutes, settings.getWeatherDelayTime()));
    }
}

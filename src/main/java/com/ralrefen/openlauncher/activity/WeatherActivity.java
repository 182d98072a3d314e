/*
 * Shows weather pages in a ViewPager whose adapter reads the saved locations each time showPages
 * builds it. Every page change goes through updatePage, which sets the screen background from the
 * adapter and refreshes the indicator. showPages runs on create, after WeatherLocationActivity
 * answers and after the location permission answer. On create and after the permission answer it
 * runs after detectLocation.
 */
package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;

import app.binding.ActivityWeatherBinding;
import app.ui.WeatherPagerAdapter;
import app.weather.WeatherRepository;

/**
 * The weather of the saved locations, a page each, the device's own position first. The locations button
 * opens WeatherLocationActivity, which answers with the page to show.
 */
public class WeatherActivity extends AppCompatActivity {
    public ActivityWeatherBinding binding;
    private WeatherPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        // Request code 0; onActivityResult doesn't check it.
        binding.tvLocations.setOnClickListener(v -> startActivityForResult(new Intent(this, WeatherLocationActivity.class), 0));
        WeatherRepository.detectLocation(this);
        showPages(0);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }

    /** The saved locations, read again, from the given page on. */
    private void showPages(int position) {
        // A fresh adapter each time, so additions, removals and reorders made in
        // WeatherLocationActivity appear.
        adapter = new WeatherPagerAdapter(getSupportFragmentManager(), this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);
        binding.indicator.setViewPager(binding.viewPager);
        // Called directly so the background and indicator match the page even when no page-change
        // event fires.
        updatePage(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, such as after back is pressed there, the current page is kept. Example:
        // tapping the third location answers position 2, and the pager opens on that page.
        showPages(data != null ? data.getIntExtra("position", 0) : binding.viewPager.getCurrentItem());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the answer was, so the location is detected again and the pages restart at
        // the first.
        WeatherRepository.detectLocation(this);
        showPages(0);
    }

    /** The background of the page's weather. */
    public void updatePage(int position) {
        // Needs the adapter set by showPages; on create, showPages sets it before the first call.
        binding.getRoot().setBackgroundResource(adapter.getBackgroundRes(position));
        binding.indicator.update();
    }

    public void onWeatherError() {
        Toast.makeText(this, R.string.weather_error, Toast.LENGTH_SHORT).show();
    }
}

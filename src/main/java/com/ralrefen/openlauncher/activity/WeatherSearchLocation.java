/*
 * Lets the user type a place name, search for it through WeatherRepository, and hand the chosen
 * SearchLocation back to the calling activity. onCreate wires everything up: the keyboard opens at
 * once, and the keyboard's search action starts a query. The repository callbacks post onto the UI
 * thread, where they replace the adapter's locations list and switch between the progress bar and
 * the empty view. Picking a row returns RESULT_OK with the location under the "data" extra;
 * tapping rlAll or ivBack leaves with RESULT_CANCELED.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityWeatherSearchLocationBinding;
import app.popup.InputUtils;
import app.ui.SearchLocationAdapter;
import app.ui.SearchLocationListener;

import com.ralrefen.openlauncher.model.SearchLocation;
import com.launcher.launcher2022.R;

import app.weather.WeatherRepository;

import java.util.ArrayList;

public class WeatherSearchLocation extends AppCompatActivity {
    private SearchLocationAdapter searchAdapter;
    private ActivityWeatherSearchLocationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWeatherSearchLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tapping rlAll cancels exactly like the back icon, and hides the keyboard before the
        // screen is left.
        findViewById(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });

        InputUtils.showKeyboard(this, binding.searchInput);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        binding.recyclerView.setHasFixedSize(true);

        searchAdapter = new SearchLocationAdapter(this);
        // Selecting a row ends the activity with a result, while touching the list only dismisses
        // the keyboard and keeps the search open.
        searchAdapter.setListener(new SearchLocationListener() {
            @Override
            public void onLocationSelected(final SearchLocation location) {
                InputUtils.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
                Intent intent = new Intent();
                // putExtra only accepts the location because SearchLocation is Parcelable or
                // Serializable, and the caller must read it back under the same "data" key.
                intent.putExtra("data", location);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onListTouched() {
                InputUtils.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
            }
        });

        binding.recyclerView.setAdapter(searchAdapter);

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                // Only the search action is handled; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Spaces are escaped so the query can be placed in a URL
                    String key = binding.searchInput.getText().toString().replaceAll(" ", "%20");
                    // Only a truly empty field stops here: a field holding two spaces becomes
                    // "%20%20", which is not empty and is still searched.
                    if (key.isEmpty())
                        return false;

                    // The progress bar stays visible until one of the two callbacks below hides
                    // it.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);

                    // The callbacks may arrive off the main thread, so every view and adapter
                    // change is wrapped in runOnUiThread.
                    WeatherRepository.searchLocation(key, new WeatherRepository.SearchCallback() {
                        private void showResults(final ArrayList<SearchLocation> locations) {
                            runOnUiThread(() -> {
                                binding.progressBar.setVisibility(View.GONE);

                                // Earlier results are replaced rather than appended. A successful
                                // but empty list leaves the empty view hidden.
                                searchAdapter.locations.clear();
                                searchAdapter.locations.addAll(locations);
                                searchAdapter.notifyDataSetChanged();
                            });
                        }

                        private void showNoResults() {
                            runOnUiThread(() -> {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);

                                // The failure reason is not shown; the list is cleared so that
                                // results from an earlier search do not stay on screen.
                                searchAdapter.locations.clear();
                                searchAdapter.notifyDataSetChanged();
                            });
                        }

                        @Override
                        public void onSuccess(final ArrayList<SearchLocation> locations) {
                            showResults(locations);
                        }

                        @Override
                        public void onFailure(String reason) {
                            showNoResults();
                        }
                    });
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });
    }
}

/*
 * Loads one store theme from a web API on a worker thread and shows it. onCreate wires a
 * horizontal screenshot strip and starts fetchTheme through TaskRunner. fetchTheme makes a
 * blocking OkHttp call on the Application's shared client and hands the parsed JSON, or null, to
 * showTheme on the UI thread. showTheme is the only method that touches the views.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.binding.ThemeDetailBinding;
import app.ui.ImageUrlAdapter;
import app.util.Logger;
import app.util.TaskRunner;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One theme of the store, fetched by the "id" extra: name, description, icon, banner and
 * screenshots, and a button that opens the theme's download link.
 */
public class ThemeDetailActivity extends BaseActivity {
    private ThemeDetailBinding binding;
    private ImageUrlAdapter screenshots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        screenshots = new ImageUrlAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(screenshots);
        binding.backLayout.setOnClickListener(v -> finish());
        // A missing extra gives id 0, which is still sent to the API.
        int id = getIntent().getIntExtra("id", 0);
        TaskRunner.execute(() -> fetchTheme(id));
    }

    /** Runs on a worker thread. */
    private void fetchTheme(int id) {
        // Stays null after a network error, a non-success status or a body that is not JSON; all
        // three end in the same error message.
        JSONObject theme = null;
        try {
            Request request = new Request.Builder().url("https://api.themestore.example/android/apps/launcher_theme_detail.php?id=" + id).build();
            Response response = Application.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                theme = new JSONObject(response.body().string());
            }
        } catch (Exception e) {
            Logger.error("theme detail api", e);
        }
        // A second reference that is assigned only once is needed because the lambda can't capture
        // theme, which is assigned more than once.
        JSONObject loaded = theme;
        runOnUiThread(() -> showTheme(loaded));
    }

    private void showTheme(JSONObject theme) {
        // The spinner is hidden in both outcomes, before the null check.
        binding.progressBar.setVisibility(View.GONE);
        if (theme == null) {
            binding.descriptionText.setText(R.string.theme_detail_error);
            return;
        }
        binding.nameText.setText(theme.optString("name"));
        binding.descriptionText.setText(theme.optString("description"));
        Picasso.get().load(theme.optString("icon")).into(binding.iconImage);
        Picasso.get().load(theme.optString("banner")).into(binding.bannerImage);
        // optJSONArray gives null when "screenshots" is missing or not an array; the loop's null
        // check then adds nothing. The urls are appended to the adapter's list, and a single
        // notifyDataSetChanged redraws after all of them.
        JSONArray images = theme.optJSONArray("screenshots");
        for (int i = 0; images != null && i < images.length(); i++) {
            screenshots.urls.add(images.optString(i));
        }
        screenshots.notifyDataSetChanged();
        // The download button gets its listener only once a theme has loaded; after an error it
        // has none.
        binding.downloadLayout.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(theme.optString("link_dl")))));
    }
}

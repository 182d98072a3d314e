/*
 * Collects the preview image urls passed as "bg" extras and shows them in a vertical list; the
 * download button opens the "link" extra.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import java.util.TreeMap;

import app.base.BaseActivity;
import app.ui.PreviewAdapter;

/**
 * A widget style: its images (the "bg<category index>" extras, in category order) and a button
 * that opens its download link (the "link" extra).
 */
public class WidgetDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_detail);
        Bundle extras = getIntent().getExtras();
        // Keyed by the number after "bg", so images sort numerically: bg2 comes before bg10, where
        // string order would put bg10 first.
        TreeMap<Integer, String> images = new TreeMap<>();
        for (String key : extras.keySet()) {
            if (key.startsWith("bg")) {
                // Every key starting with "bg" must end in an integer. Keys with the same number,
                // such as bg1 and bg01, keep only the later one read.
                images.put(Integer.valueOf(key.substring(2)), extras.getString(key));
            }
        }
        PreviewAdapter adapter = new PreviewAdapter();
        adapter.imageUrls.addAll(images.values());
        RecyclerView previews = findViewById(R.id.rcPreview);
        previews.setLayoutManager(new LinearLayoutManager(this));
        previews.setAdapter(adapter);
        // The link is read from the same extras when the button is clicked.
        findViewById(R.id.btDownload).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("link")))));
    }
}

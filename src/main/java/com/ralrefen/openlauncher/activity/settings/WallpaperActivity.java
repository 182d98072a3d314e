/*
 * Shows WallpaperAdapter's shipped wallpapers in a two-column grid built in code, without a layout
 * file.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.WallpaperAdapter;

/**
 * The wallpapers that the app ships, two a row; a tap opens WallpaperActivityPreview.
 */
public class WallpaperActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new WallpaperAdapter(this));
        setContentView(list);
    }
}

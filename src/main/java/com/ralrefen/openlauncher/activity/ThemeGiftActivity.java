/*
 * Lists, in a scrolling column built in code, the config's more_apps entries followed by its
 * more_tool entries, each as an inflated row with its name and a Glide-loaded icon.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.Application;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.binding.IgItemBinding;
import app.util.BaseConfig;

/**
 * The maker's other apps and tools, one row each.
 */
public class ThemeGiftActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        BaseConfig config = Application.getInstance().getConfig();
        // Copied into a new list, so adding the tools doesn't change the config's own list.
        ArrayList<BaseConfig.MoreApp> apps = new ArrayList<>(config.getMore_apps());
        apps.addAll(config.getMore_tool());
        for (BaseConfig.MoreApp app : apps) {
            // attachToRoot true puts each row into the column as it is inflated, in list order.
            IgItemBinding row = IgItemBinding.inflate(getLayoutInflater(), list, true);
            row.textView.setText(app.getName());
            Glide.with(this).load(app.getIcon()).into(row.iconImage);
        }
    }
}

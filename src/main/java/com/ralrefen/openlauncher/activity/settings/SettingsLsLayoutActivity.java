/*
 * Loads the stored header colour and font style into fields that hold the unsaved picks. Every
 * pick, from the colour picker or a font label, updates a field and calls showHeader, which
 * repaints the preview's time and date and highlights the chosen font label. Done writes both
 * fields to SettingsManager; Cancel just closes, leaving them unstored.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import com.skydoves.colorpickerview.listeners.ColorListener;

import app.binding.SettingsLsLayoutBinding;
import app.popup.SettingsManager;

/**
 * The lock screen header's colour and font, shown on the header's preview as they are picked;
 * Done stores them, Cancel leaves the stored ones.
 */
public class SettingsLsLayoutActivity extends AppCompatActivity {
    private SettingsLsLayoutBinding binding;
    private TextView[] fonts;
    /**
     * The colour being previewed; written to settings only on Done.
     */
    private int color;
    private BaseTypeface.STYLE style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsLsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SettingsManager settings = SettingsManager.getInstance();
        color = settings.getLsCustomHeaderColor();
        style = settings.getLsCustomHeaderTypefaceStyle();
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);
        // The picker also reports its own starting point: only the user's picks count.
        binding.colorPickerView.setColorListener((ColorListener) (picked, fromUser) -> {
            if (fromUser) {
                color = picked;
                showHeader();
            }
        });
        fonts = new TextView[]{binding.tvFont0, binding.tvFont1, binding.tvFont2, binding.tvFont3,
                binding.tvFont4, binding.tvFont5, binding.tvFont6, binding.tvFont7};
        for (int i = 0; i < fonts.length; i++) {
            // Label i shows and picks STYLE constant i, so the eight labels follow the first eight
            // constants in declaration order, and showHeader finds the highlighted label by the
            // style's ordinal.
            BaseTypeface.STYLE font = BaseTypeface.STYLE.values()[i];
            fonts[i].setTypeface(font.getRegular());
            fonts[i].setOnClickListener(v -> {
                style = font;
                showHeader();
            });
        }
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvDone.setOnClickListener(v -> {
            settings.setLsCustomHeaderColor(color);
            settings.setLsCustomHeaderTypeface(style, 0);
            finish();
        });
        // Draws the stored colour and font before any pick is made.
        showHeader();
    }

    private void showHeader() {
        Typeface typeface = style.getRegular();
        for (TextView text : new TextView[]{binding.llHeader.tvTime, binding.llHeader.tvDate}) {
            text.setTextColor(color);
            text.setTypeface(typeface);
        }
        for (int i = 0; i < fonts.length; i++) {
            // Only the label whose index equals the chosen style's ordinal gets colorPrimary; for
            // example, with the fourth constant chosen, tvFont3 is highlighted and the other seven
            // use Light_TextColor.
            fonts[i].setTextColor(ContextCompat.getColor(this, i == style.ordinal() ? R.color.colorPrimary : R.color.Light_TextColor));
        }
    }
}

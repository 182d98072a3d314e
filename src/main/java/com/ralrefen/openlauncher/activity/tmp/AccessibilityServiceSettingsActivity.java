/*
 * Shows the accessibility settings screen from its generated view binding; the back button in that
 * layout hands off to the activity's normal back handling.
 */
package com.ralrefen.openlauncher.activity.tmp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import databinding.AccessibilitySettingsBinding;

public class AccessibilityServiceSettingsActivity extends AppCompatActivity {
    private AccessibilitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate before setContentView, because the binding's root view becomes the whole screen.
        binding = AccessibilitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

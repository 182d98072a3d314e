package com.ralrefen.openlauncher.activity.settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher's settings entry (issue "Settings screen" gives it its screen).
 */
public class SettingsActivity extends AppCompatActivity {
}

/*
 * Colors each screen's status bar from the dark-mode setting after creation; applyTheme can be
 * called again to pick up a changed setting.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;

import app.popup.SettingsManager;

/**
 * The app's screens: each takes the light or dark theme once its content is set.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate follows onCreate, so the window exists and subclass setup is done before
        // the color is set.
        applyTheme();
    }

    public void applyTheme() {
        getWindow().setStatusBarColor(getThemeColor());
    }

    public int getThemeColor() {
        return ContextCompat.getColor(this, SettingsManager.getInstance().isDarkMode() ? R.color.theme_dark : R.color.colorPrimaryDark);
    }
}

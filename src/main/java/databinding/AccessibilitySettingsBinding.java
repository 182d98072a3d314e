/*
 * Inflates the accessibility settings layout with no parent and keeps its root and back button for
 * the screen that shows it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.accessibility_settings, the launcher's accessibility settings screen.
 */
public final class AccessibilitySettingsBinding {
  private final View rootView;

  public final View backButton;

  private AccessibilitySettingsBinding(View rootView) {
    this.rootView = rootView;
    // findViewById returns null when the layout has no such view, and that null is kept as is.
    backButton = rootView.findViewById(R.id.backButton);
  }

  public View getRoot() {
    return rootView;
  }

  public static AccessibilitySettingsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until it is added
    // somewhere.
    return new AccessibilitySettingsBinding(inflater.inflate(R.layout.accessibility_settings, null, false));
  }
}

/*
 * Callback that receives the App object a user tapped in a list of apps.
 */
package app.ui;

import com.ralrefen.openlauncher.model.App;

public interface OnAppSelectedListener {
    void onAppSelected(App app);
}

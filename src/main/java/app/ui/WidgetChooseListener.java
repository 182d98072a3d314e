/*
 * Callbacks for the widget chooser's header buttons and widget selection.
 */
package app.ui;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

public interface WidgetChooseListener {
    void onLaunch();
    void onCancel();
    void onWidgetChosen(WidgetChooseItem item);
    void onSettings();
}

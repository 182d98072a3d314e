/*
 * Eleven actions with no arguments, one for each kind of popup row. PopupItemAdapter decides which
 * ones appear for each item type and for Home.
 */
package app.ui;

/**
 * What the long-press popup's rows do; PopupItemAdapter's rows each call one.
 */
public interface AppItemActions {
    void onEditHome();

    void onRemove();

    void onWidgetSettings();

    void onCancel();

    void onEdit();

    void onAppInfo();

    void onUninstall();

    void onRemoveItem();

    void onAddToHome();

    void onHideApp();

    void onShare();
}

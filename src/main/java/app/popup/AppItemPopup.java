/*
 * Shows the long-press action popup for a launcher item and carries out the chosen action on the
 * item store and on the home screen views. show inflates a PopupWindow holding a RecyclerView that
 * PopupItemAdapter fills; each row calls back into an AppItemActions object built here, which
 * edits, removes, hides, uninstalls or shares the item and then notifies an optional
 * AppItemListener. show also works out where the popup goes and stores the result in the static
 * offsetX, offsetY, anchorMode and anchorView fields. With doAnimation set, it plays a short press
 * animation on a preview copy of the icon or widget before showAtAnchor displays the popup;
 * without it, the popup is shown at once. The dismiss listener clears that shared static state,
 * turns desktop swiping back on and fades the preview copy away.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widget.WidgetPageView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.ui.AppItemActions;
import app.ui.PopupItemAdapter;

import app.util.DateFormatter;
import app.util.DisplayUtils;
import app.util.Logger;
import app.util.SystemBars;

import app.dialog.LabelDialog;

import app.view.AppItemView;

public class AppItemPopup {

    /**
     * Only one popup exists at a time. All state is static and shared between show, showAtAnchor
     * and the dismiss listener.
     */
    public static PopupWindow popupWindow;
    /**
     * The view the popup is placed against: the side menu or the home content for absolute
     * placement, or the pressed view itself for drop-down placement. While it is null,
     * showAtAnchor shows nothing.
     */
    private static View anchorView;
    /**
     * Selects the placement call in showAtAnchor: 0 is a plain drop-down, 1 is an absolute
     * position at offsetX/offsetY from the top-left, and 2 is a drop-down shifted by
     * offsetX/offsetY. show assigns 1 or 2 depending on the parent of the pressed view.
     */
    private static int anchorMode;

    /**
     * Computed in show and read later by showAtAnchor, possibly from an animation callback.
     */
    private static int offsetX;
    /**
     * For mode 1 this is an absolute screen y. For mode 2 it is a shift from the anchor's bottom
     * edge, and a negative value moves the popup above the anchor.
     */
    private static int offsetY;
    /**
     * Wall-clock milliseconds of the most recent dismiss, written only by the dismiss listener
     * that show installs.
     */
    public static long lastDismissTime;

    /**
     * Closing the window also runs the OnDismissListener that show installed, so the preview fade
     * and the swipe re-enable happen here too. Both fields are cleared afterwards, so a later
     * showAtAnchor call finds no popup and does nothing.
     */
    public static void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        anchorView = null;
    }

    /**
     * Shows the popup using the anchorMode and offsets prepared by show. It returns silently if
     * the popup was dismissed, or no anchor was set, before a deferred animation callback got
     * here.
     */
    private static void showAtAnchor(final View view) {
        if (anchorView == null || popupWindow == null) {
            return;
        }

        // A non-null view means show ran the press animation first. The popup overlay fades in,
        // the home content fades out, and the pressed view is made visible again once the overlay
        // is fully shown.
        if (view != null) {
            // The listener is cleared before cancel because a cancelled animator still calls its
            // listener's end callback. Without this, an earlier fade's end callback could run in
            // the middle of this new fade.
            Home.launcher.binding.popupOverlay.animate().setListener(null).cancel();
            Home.launcher.binding.popupOverlay.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    Home.launcher.binding.popupOverlay.setVisibility(View.VISIBLE);
                }
            }).start();

            // The home content's animation is cancelled the same way, so a leftover fade cannot
            // work against the fade to alpha 0.
            Home.launcher.binding.homeContent.animate().setListener(null).cancel();
            Home.launcher.binding.homeContent.animate().alpha(0).start();
        }

        // No case matches an anchorMode outside 0 to 2, and then the popup stays hidden.
        switch (anchorMode) {
            case 0:
                popupWindow.showAsDropDown(anchorView);
                break;
            case 1:
                // Both offsets are screen coordinates, already corrected by the application's
                // screen offsets where show added them.
                popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, offsetX, offsetY);
                break;
            case 2:
                // Example: with offsetY 0 the popup hangs under the view. With offsetY equal to
                // minus the view height minus the popup height, its bottom lines up with the
                // view's top.
                popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
                break;
        }
    }

    /**
     * Called from the press animation callbacks and passes the pressed view on, which makes
     * showAtAnchor run the overlay fade.
     */
    static void revealView(final View view) {
        showAtAnchor(view);
    }

    /**
     * focusable decides whether the popup takes input focus. doAnimation turns on the preview
     * press animation and the overlay fade, and in the action callbacks it also enables edit mode
     * and the in-popup uninstall dialog. view is the pressed view: its parent type picks the
     * placement branch and its screen location drives the offsets.
     */
    public static void show(final Activity activity, final View view, final Item item,
                             final AppItemListener listener,
                             final boolean focusable, final boolean doAnimation) {
        // Overlays are closed and any earlier popup dismissed first, because the static fields can
        // hold only one popup at a time. The old popup's dismiss listener runs before its fields
        // are reused here.
        if (Home.launcher != null) Home.launcher.closeOverlays();
        dismissPopup();

        popupWindow = new PopupWindow(activity);
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_window_app_item, null);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        // The popup only takes focus when focusable is set.
        if (focusable)
            popupWindow.setFocusable(true);
        // Outside touches can dismiss a PopupWindow only when it has a non-null background on some
        // platform versions, so an empty drawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The right padding is twice the icon margin from SettingsManager.
        contentView.findViewById(R.id.popup_window_app_item_all)
                .setPadding(0, 0, 2 * SettingsManager.getInstance().getIconMargin(), 0);
        RecyclerView rclView = contentView.findViewById(R.id.popup_window_app_item_rcView);
        rclView.setLayoutManager(new LinearLayoutManager(activity));
        // Only a custom icon pack supplies popup padding. Otherwise the list keeps its layout
        // padding.
        if (IconPackManager.get().customIconPack()) {
            ThemeConfig.Padding padding = IconPackManager.get().themeConfig.popup_touch.getPadding();
            rclView.setPadding(padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
        }

        // Every callback reads popupWindow from the static field when it runs, and most dismiss
        // the popup before or after doing their work. Callbacks with an AppItemListener hook call
        // it only after the dismiss.
        AppItemActions itemActions = new AppItemActions() {
            @Override
            public void onEditHome() {
                // Edit mode is entered only for animated popups. The popup closes in every case.
                if (doAnimation && Home.launcher != null) {
                    Home.launcher.enterEditMode();
                }
                popupWindow.dismiss();
            }

            @Override
            public void onRemove() {
                popupWindow.dismiss();
                // The item is marked deleted in storage before the views go. Only views on the
                // current desktop page and the current dock page whose tag Item has the same id
                // are removed.
                ItemDatabase.getInstance().setItemState(item, LauncherConstants.ItemState.Delete);
                if (Home.launcher != null) {
                    // Views are matched by the id of the Item in their tag, not by object
                    // identity, so a different Item object for the same record still matches.
                    for (View view : Home.launcher.binding.desktop.getCurrentPage().getAllCells()) {
                        if (view instanceof AppItemView
                                && view.getTag() != null
                                && view.getTag() instanceof Item) {
                            if (item.getId().equals(((Item) view.getTag()).getId())) {
                                Home.launcher.binding.desktop.getCurrentPage().removeView(view);
                            }
                        }
                    }
                    // Compacting the current page closes the gaps left by the removed views.
                    // updatePages then refreshes the desktop pages.
                    Home.launcher.binding.desktop.getCurrentPage().compactPage(Home.launcher.binding.desktop.getCurrentItem());
                    Home.launcher.binding.desktop.updatePages();
                    // The dock is scanned the same way as the desktop, and updateDock lays out
                    // what remains.
                    for (View view : Home.launcher.binding.dock.getCurrentPage().getAllCells()) {
                        if (view instanceof AppItemView
                                && view.getTag() != null
                                && view.getTag() instanceof Item) {
                            if (item.getId().equals(((Item) view.getTag()).getId())) {
                                Home.launcher.binding.dock.getCurrentPage().removeView(view);
                            }
                        }
                    }
                    Home.launcher.binding.dock.updateDock();
                }
            }

            @Override
            public void onWidgetSettings() {
                popupWindow.dismiss();
                if (Home.launcher != null) {
                    // intValue of a widget item is passed as the widget's id, the same value
                    // onUninstall gives to removeWidgetHost.
                    Home.launcher.configureWidget(item.intValue);
                }
            }

            @Override
            public void onCancel() {
                popupWindow.dismiss();
            }

            @Override
            public void onEdit() {
                // Apps and shortcuts open the launcher's item editor. Groups and widgets only get
                // a label dialog. Any other type changes nothing here, but the popup is still
                // dismissed and the listener still notified.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (Home.launcher != null) {
                        Home.launcher.editItem(item);
                    }
                } else if (item.getType() == Item.Type.GROUP) {
                    // The lambda runs only when the dialog returns text. It saves the new label
                    // with saveItem(item, 0) and redraws the item's view.
                    LabelDialog.show(item, activity, text -> {
                        item.setLabel(text);
                        ItemDatabase.getInstance().saveItem(item, 0);
                        if (Home.launcher != null) {
                            Home.launcher.updateItemView(item);
                        }
                    });
                } else if (item.getType() == Item.Type.WIDGET) {
                    LabelDialog.show(item, activity, text -> {
                        item.setLabel(text);
                        ItemDatabase.getInstance().saveItem(item, 0);
                        if (Home.launcher != null) {
                            Home.launcher.updateItemView(item);
                        }
                    });
                }
                // The dismiss and onItemAction run right after the dialog opens, so the listener
                // is called before any new label has been entered.
                popupWindow.dismiss();
                if (listener != null) listener.onItemAction(item);
            }

            @Override
            public void onAppInfo() {
                // Only apps and shortcuts with a package name open the system app-details screen.
                // Other types just dismiss the popup.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (!TextUtils.isEmpty(item.getPackageName())) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", item.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The activity is started only if the system can resolve it, so a device
                        // without this settings screen does not throw ActivityNotFoundException.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    }
                }
                popupWindow.dismiss();
                if (listener != null) listener.onAppInfo();
            }

            @Override
            public void onUninstall() {
                try {
                    // Every branch below runs inside one try. A failure, for example
                    // getApplicationInfo throwing for a package that is not installed, is logged
                    // and the popup is still dismissed.
                    if (item.getType() == Item.Type.APP) {
                        if (!TextUtils.isEmpty(item.getPackageName())) {
                            // Animated popups ask first, with a dialog that offers uninstalling,
                            // removing from the home screen only, or cancelling. Non-animated
                            // popups go straight to the uninstall check.
                            if (doAnimation) {
                                //remove app popup
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                View dialogView = activity.getLayoutInflater().inflate(R.layout.activity_home_dialog_remove_app, null);
                                builder.setView(dialogView);

                                // In dark mode the dialog gets the dark background and the dark
                                // text color for title and message.
                                if (SettingsManager.getInstance().isDarkMode()){
                                    dialogView.findViewById(R.id.llContent).setBackgroundResource(R.drawable.home_dialog_remove_app_dark);
                                    ((TextViewExt) dialogView.findViewById(R.id.tvTitle)).setTextColor(ContextCompat.getColor(activity, R.color.Dark_TextColor));
                                    ((TextViewExt) dialogView.findViewById(R.id.tvMsg)).setTextColor(ContextCompat.getColor(activity, R.color.Dark_TextColor));
                                }

                                final AlertDialog alertDialog = builder.create();

                                // A transparent window background lets the layout's own rounded
                                // background show instead of the dialog frame.
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                alertDialog.show();

                                ((TextViewExt) dialogView.findViewById(R.id.tvTitle)).setText(activity.getString(R.string.home_dialog_remove_app_title).replace("xxxxxx", item.getLabel()));

                                // System apps and this launcher's own package are refused with a
                                // toast. One class in the launcher's package, SettingsActivity, is
                                // allowed to go through to the uninstall intent. The dialog closes
                                // in every case, including after a logged failure.
                                dialogView.findViewById(R.id.tvDelete).setOnClickListener(v -> {
                                    try {
                                        ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0);
                                        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                            Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app),
                                                    Toast.LENGTH_SHORT).show();
                                        } else if (item.getPackageName().equals(activity.getPackageName()) && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                            Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            // ACTION_DELETE with a package URI asks the system to
                                            // uninstall that package. NEW_TASK is added as the
                                            // flag for starting it from this context.
                                            Intent intent = new Intent(Intent.ACTION_DELETE);
                                            intent.setData(Uri.parse("package:" + item.getPackageName()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        Logger.error("ivDelete", e);
                                    }
                                    alertDialog.dismiss();
                                });

                                // Removes the item from the home screen only: it is marked deleted
                                // and its views are taken off the current desktop and dock pages,
                                // the same steps as onRemove, while the app stays installed.
                                dialogView.findViewById(R.id.tvRemove).setOnClickListener(v -> {
                                    ItemDatabase.getInstance().setItemState(item, LauncherConstants.ItemState.Delete);
                                    if (Home.launcher != null) {
                                        for (View view : Home.launcher.binding.desktop.getCurrentPage().getAllCells()) {
                                            if (view instanceof AppItemView
                                                    && view.getTag() != null
                                                    && view.getTag() instanceof Item) {
                                                if (item.getId().equals(((Item) view.getTag()).getId())) {
                                                    Home.launcher.binding.desktop.getCurrentPage().removeView(view);
                                                }
                                            }
                                        }
                                        Home.launcher.binding.desktop.getCurrentPage().compactPage(Home.launcher.binding.desktop.getCurrentItem());
                                        Home.launcher.binding.desktop.updatePages();

                                        for (View view : Home.launcher.binding.dock.getCurrentPage().getAllCells()) {
                                            if (view instanceof AppItemView
                                                    && view.getTag() != null
                                                    && view.getTag() instanceof Item) {
                                                if (item.getId().equals(((Item) view.getTag()).getId())) {
                                                    Home.launcher.binding.dock.getCurrentPage().removeView(view);
                                                }
                                            }
                                        }
                                        Home.launcher.binding.dock.updateDock();
                                    }
                                    alertDialog.dismiss();
                                });

                                dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                                    alertDialog.dismiss();
                                });
                            } else {
                                // The same guard as the dialog's delete button, without asking
                                // first.
                                ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0);
                                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                    Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app),
                                            Toast.LENGTH_SHORT).show();
                                } else if (item.getPackageName().equals(activity.getPackageName()) && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                    Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DELETE);
                                    intent.setData(Uri.parse("package:" + item.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);

                                    // The search results and the app list are refreshed right
                                    // after the uninstall screen is started, before the user has
                                    // confirmed the uninstall there.
                                    if (Home.launcher.binding.searchPanel.getVisibility() == View.VISIBLE)
                                        Home.launcher.binding.searchPanel.refreshResults();
                                    Home.launcher.binding.appList.reloadApps();
                                }
                            }
                        }
                    } else if (item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.ACTION) {
                        // Shortcuts and actions have no package to uninstall, so this path removes
                        // them from the desktop and dock, deletes the stored record, and shows a
                        // success toast before doing so.
                        Toast.makeText(activity, R.string.shortcut_dialog_delete_success,
                                Toast.LENGTH_SHORT).show();
                        if (Home.launcher != null) {
                            if (Home.launcher.binding != null) {
                                // The desktop and the dock are each refreshed after their removal
                                // so both layouts update at once.
                                Home.launcher.binding.desktop.removeShortcut(item);
                                Home.launcher.binding.desktop.updatePages();
                            }
                            if (Home.launcher.binding != null) {
                                Home.launcher.binding.dock.removeDockItem(item);
                                Home.launcher.binding.dock.updateDock();
                            }
                        }
                        // deleteItem removes the stored record, unlike the setItemState calls
                        // elsewhere, which keep it and only change its state.
                        ItemDatabase.getInstance().deleteItem(item, false);
                        if (Home.launcher.binding.searchPanel.getVisibility() == View.VISIBLE)
                            Home.launcher.binding.searchPanel.refreshResults();
                    } else if (item.getType() == Item.Type.WIDGET) {
                        Toast.makeText(activity, R.string.widget_delete_success,
                                Toast.LENGTH_SHORT).show();
                        if (Home.launcher != null) {
                            // The widget is removed from the side menu or from the desktop,
                            // depending on where the pressed view sits. Its widget host entry is
                            // released on both paths.
                            if (view.getParent() instanceof SMChild) {
                                if (Home.launcher.binding != null && Home.launcher.binding.sideMenu.getSmChild() != null) {
                                    Home.launcher.binding.sideMenu.getSmChild().removeWidget(item);
                                }
                                Home.launcher.removeWidgetHost(item.intValue);
                            } else {
                                if (Home.launcher.binding != null) {
                                    Home.launcher.binding.desktop.removeWidgetItem(item);
                                }
                                Home.launcher.removeWidgetHost(item.intValue);
                            }
                        }
                        // The record is deleted even when Home.launcher is null and no view was
                        // touched.
                        ItemDatabase.getInstance().deleteItem(item, false);
                    }
                } catch (Exception e) {
                    Logger.error("onClickUninstall", e);
                }
                // This dismiss and the onUninstall hook run on every path: after the dialog opens,
                // after the uninstall screen starts, after a refused uninstall and after a logged
                // failure.
                popupWindow.dismiss();
                if (listener != null) listener.onUninstall();
            }

            @Override
            public void onRemoveItem() {
                // No item data changes here. Removing the item is left to the listener's
                // onItemRemoved.
                popupWindow.dismiss();
                if (listener != null) listener.onItemRemoved(item);
            }

            @Override
            public void onAddToHome() {
                popupWindow.dismiss();
                // The state becomes Visible first. A view is added only if neither the desktop nor
                // the current dock page already shows the item, so repeated taps do not make
                // duplicates.
                ItemDatabase.getInstance().setItemState(item, LauncherConstants.ItemState.Visible);
                if (Home.launcher != null && Home.launcher.binding != null && Home.launcher.binding.desktop.findItemViews(item).isEmpty()
                        && Home.launcher.binding.dock.getCurrentPage().findItemViews(item).isEmpty()) {
                    Home.launcher.binding.desktop.addItemToPage(item);
                }
                // The done toast shows even when no view was added because one already existed.
                Toast.makeText(activity, R.string.home_search_popup_add_to_home_done,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHideApp() {
                // The popup closes before the confirmation dialog opens, so the two never show
                // together. The negative button does nothing beyond closing the dialog.
                popupWindow.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.home_search_popup_hide_app_dialog_title);
                builder.setMessage(activity.getString(R.string.home_search_popup_hide_app_dialog_msg)
                        .replace("xxxxxx", item.getLabel()));
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Gone hides the app instead of deleting it. Matching views on the current
                        // desktop and dock pages are removed the same way as in onRemove.
                        ItemDatabase.getInstance().setItemState(item, LauncherConstants.ItemState.Gone);
                        if (Home.launcher != null) {
                            for (View view : Home.launcher.binding.desktop.getCurrentPage().getAllCells()) {
                                if (view instanceof AppItemView
                                        && view.getTag() != null
                                        && view.getTag() instanceof Item) {
                                    if (item.getId().equals(((Item) view.getTag()).getId())) {
                                        Home.launcher.binding.desktop.getCurrentPage().removeView(view);
                                    }
                                }
                            }
                            Home.launcher.binding.desktop.getCurrentPage().compactPage(Home.launcher.binding.desktop.getCurrentItem());
                            Home.launcher.binding.desktop.updatePages();
                            for (View view : Home.launcher.binding.dock.getCurrentPage().getAllCells()) {
                                if (view instanceof AppItemView
                                        && view.getTag() != null
                                        && view.getTag() instanceof Item) {
                                    if (item.getId().equals(((Item) view.getTag()).getId())) {
                                        Home.launcher.binding.dock.getCurrentPage().removeView(view);
                                    }
                                }
                            }
                            Home.launcher.binding.dock.updateDock();
                            // The toast text's placeholder is filled with the launcher's own
                            // app_name string, not the hidden item's label.
                            Toast.makeText(Home.launcher, Home.launcher.getString(R.string.toast_hide_app)
                                            .replace("xxxxxx", Home.launcher.getString(R.string.app_name)),
                                    Toast.LENGTH_SHORT).show();
                            // After the repository is told the app set changed, the app list
                            // refreshes and the launcher's onAppHidden hook runs.
                            AppRepository.getInstance(activity).notifyAppsChanged();
                            if (Home.launcher.binding != null) {
                                Home.launcher.binding.appList.refreshApps(false);
                            }
                            Home.launcher.onAppHidden();
                        }
                    }
                });
                builder.setCancelable(true);
                AlertDialog dlg = builder.create();
                dlg.show();
            }

            @Override
            public void onShare() {
                // Apps and shortcuts with a package name share a link built from that package name
                // through DateFormatter.share. Other items only dismiss the popup.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (!TextUtils.isEmpty(item.getPackageName())) {
                        DateFormatter.share(activity,
                                "https://play.google.com/store/apps/details?id=" + item.getPackageName(),
                                "", "Choosen Application");
                    }
                }
                popupWindow.dismiss();
                if (listener != null) listener.onShare();
            }
        };

        // The adapter decides which action rows appear for this item and doAnimation. Its row
        // count picks the themed background, and its height drives the placement below.
        PopupItemAdapter adapter = new PopupItemAdapter(activity, item, itemActions, doAnimation);
        rclView.setAdapter(adapter);

        ThemeBackground themeBackground = contentView.findViewById(R.id.themeBg);
        themeBackground.setBg(IconPackManager.get().themeConfig.popup_touch.getBackground(adapter.getItemCount()));

        // This height is used both to test whether the popup fits below the view and to move it
        // above the view when it does not.
        int popupHeight = adapter.getPopupHeight();

        try {
            // Side-menu children are placed only when they are widgets. For other side-menu
            // children anchorView stays null after dismissPopup, so showAtAnchor shows nothing.
            if (view.getParent() instanceof SMChild) {
                if (item.getType() == Item.Type.WIDGET) {
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    offsetX = loc[0] + Application.getInstance().screenOffsetX;
                    int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_ext_width);
                    // The slot picks which corner the popup's animation grows from: 0 left, 1
                    // centre, 2 right. Any other value falls back to the centre style.
                    int anchorStart = getHorizontalSlot(offsetX, view.getWidth(), width);

                    // Example: a view top of 1200, height 200 and popup height 500 gives 1900.
                    // Against a side menu height of 1800 it does not fit, so the popup goes above
                    // the view.
                    if (view.getHeight() + loc[1] + popupHeight > Home.launcher.binding.sideMenu.getHeight()) { //nếu đổ bóng bị lố
                        // Above: the popup's top is the view top minus the popup height, plus the
                        // screen y offset, minus a 5 dp gap. The Bottom animation styles are used
                        // here.
                        offsetY = loc[1] - popupHeight + Application.getInstance().screenOffsetY;
                        offsetY -= DisplayUtils.dpToPx(activity, 5);

                        switch (anchorStart) {
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                                break;
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomLeft);
                                break;
                            case 2:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomRight);
                                break;
                            default:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                                break;
                        }
                    } else {
                        // Below: the popup starts at the view's bottom edge and uses the Top
                        // animation styles. Unlike the branch above, no screen y offset is added.
                        offsetY = loc[1] + view.getHeight();
                        switch (anchorStart) {
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                                break;
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopLeft);
                                break;
                            case 2:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopRight);
                                break;
                            default:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                                break;
                        }
                    }

                    // Absolute placement against the side menu, so showAtAnchor uses
                    // showAtLocation with these screen coordinates.
                    anchorMode = 1;
                    anchorView = Home.launcher.binding.sideMenu;
                }
            } else if (view.getParent() instanceof WidgetPageView) {
                int[] loc = new int[2];
                view.getLocationOnScreen(loc);
                // Tìm tọa độ bắt đầu popup
                offsetX = loc[0] + Application.getInstance().screenOffsetX;
                // The start x is moved left by the view width times 0.08000004f over 2: about 8 px
                // for a 200 px view. The compound assignment drops the fraction when it converts
                // back to int.
                offsetX -= (view.getWidth() * 0.08000004f / 2);
                int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_ext_width);
                int anchorStart = getHorizontalSlot(offsetX, view.getWidth(), width);

                // Unlike the side-menu branch, the test uses >= against the home content height,
                // so a popup that would end exactly at the bottom edge also goes above.
                if (view.getHeight() + loc[1] + popupHeight >= Home.launcher.binding.homeContent.getHeight()) { //nếu đổ bóng bị lố
                    offsetY = loc[1] - popupHeight + Application.getInstance().screenOffsetY;
                    offsetY -= (view.getHeight() * 0.08000004f / 2);
                    offsetY -= DisplayUtils.dpToPx(activity, 5);

                    switch (anchorStart) {
                        case 1:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                            break;
                        case 0:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomLeft);
                            break;
                        case 2:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomRight);
                            break;
                        default:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                            break;
                    }
                } else {
                    offsetY = loc[1] + view.getHeight();
                    // The same width-based fraction of the view height is added below the view,
                    // mirroring the shift subtracted in the branch above.
                    offsetY += (view.getHeight() * 0.08000004f / 2);

                    // For apps only, the top inset is subtracted and 5 dp added.
                    if (item.getType() == Item.Type.APP) {
                        offsetY -= Application.getInstance().topInset;
                        offsetY += DisplayUtils.dpToPx(activity, 5);
                    }

                    switch (anchorStart) {
                        case 1:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                            break;
                        case 0:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopLeft);
                            break;
                        case 2:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopRight);
                            break;
                        default:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                            break;
                    }
                }
                // Desktop items are also placed absolutely, but against the home content view.
                anchorMode = 1;
                anchorView = Home.launcher.binding.homeContent;
            }
            // Các turường hợp khác hiện popup
            else {
                int[] loc = new int[2];
                // Tìm tọa độ bắt đầu popup
                view.getLocationOnScreen(loc);
                // For other parents, the popup drops down from the view itself. offsetY = -height
                // - popupHeight flips it above the view. Example: view top 1400, height 100, popup
                // 400, screen 2000, nav bar 100 gives 1900 <= 1900, so it fits below. A top of 1500
                // gives 2000 > 1900, so it goes above.
                anchorMode = 2;
                anchorView = view;
                offsetX = 0;
                // The popup's projected bottom edge if it hangs under the view, compared with the
                // screen height minus the navigation bar.
                int y = (loc[1] + view.getHeight() + popupHeight);
                if (y <= Application.getInstance().getScreenHeight() - SystemBars.getInstance().getNavigationBarHeight()) {
                    offsetY = 0;
                } else {
                    offsetY = -view.getHeight() - popupHeight;
                }
            }

            // If Home.launcher is null, no branch below calls showAtAnchor, so the popup is built
            // but never shown.
            if (Home.launcher != null) {
                // Desktop paging is turned off while the popup is up. The dismiss listener turns
                // it back on.
                if (Home.launcher.binding != null) Home.launcher.binding.desktop.setSwipeEnable(false);
                if (doAnimation) {
                    try {
                        // App icons get a preview copy placed exactly over the real icon, which is
                        // then hidden so only the preview animates.
                        if (view instanceof AppItemView) {
                            AppItemView appItemView = ((AppItemView) view);
                            Home.launcher.binding.iconPreview.setAppItemView(appItemView);

                            // The view's grandparent tells dock icons from desktop icons. Each
                            // uses its own container's offsets to turn the view's local position
                            // into overlay coordinates.
                            if (view.getParent().getParent() instanceof DockNew) {
                                // The preview is centred horizontally: half of the cell width
                                // minus the icon box size is added to the cell x.
                                Home.launcher.binding.iconPreview.setX(view.getX() + (appItemView.getWidth() - SettingsManager.getInstance().getIconBoxSize()) / 2 + Home.launcher.binding.dock.getX());
                                // On tablets the dock icon's vertical offset comes from the dock
                                // padding dimension instead of the view's iconTopOffset.
                                if (activity.getResources().getBoolean(R.bool.isTablet)) {
                                    Home.launcher.binding.iconPreview.setY(view.getY() + Home.launcher.binding.homeContent.getY() + Home.launcher.binding.dock.getY() + activity.getResources().getDimensionPixelSize(R.dimen.dock_padding));
                                } else {
                                    Home.launcher.binding.iconPreview.setY(view.getY() + appItemView.iconTopOffset + Home.launcher.binding.homeContent.getY() + Home.launcher.binding.dock.getY());
                                }
                            } else {
                                Home.launcher.binding.iconPreview.setX(view.getX() + (appItemView.getWidth() - SettingsManager.getInstance().getIconBoxSize()) / 2 + Home.launcher.binding.desktop.getX());
                                Home.launcher.binding.iconPreview.setY(view.getY() + appItemView.iconTopOffset + Home.launcher.binding.homeContent.getY());
                            }
                            Home.launcher.binding.iconPreview.setAlpha(1f);
                            Home.launcher.binding.iconPreview.setVisibility(View.VISIBLE);

                            // The real icon is hidden while the preview plays. It becomes visible
                            // again when the overlay fade ends in showAtAnchor, or when the
                            // dismiss fade starts.
                            view.setVisibility(View.GONE);

                            // Two steps: a 120 ms shrink to 0.94, then a 160 ms grow to 1.08. The
                            // popup is revealed when the second step starts, so it appears during
                            // the grow.
                            Home.launcher.binding.iconPreview.animate().scaleX(0.94f).scaleY(0.94f).setDuration(120).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    super.onAnimationEnd(animator);

                                    Home.launcher.binding.iconPreview.animate().scaleX(1.08f).scaleY(1.08f).setDuration(160).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animator2) {
                                            super.onAnimationStart(animator2);
                                            revealView(view);
                                        }
                                    }).start();
                                }
                            }).start();
                        } else if (view instanceof WidgetContainer) {
                            // Side-menu widgets get no preview and are shown at once, without the
                            // overlay fade.
                            if (view.getParent() instanceof SMChild) {
                                showAtAnchor(null);
                            } else {
                                try {
                                    view.setDrawingCacheEnabled(true);
                                    // The bitmap is copied before the drawing cache is switched
                                    // off, because switching it off discards the cached bitmap.
                                    Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                                    view.setDrawingCacheEnabled(false);
                                    Home.launcher.binding.widgetPreview.setImageBitmap(bitmap);
                                    Home.launcher.binding.widgetPreview.setX(view.getX() + Home.launcher.binding.desktop.getX());
                                    Home.launcher.binding.widgetPreview.setY(view.getY() + Home.launcher.binding.homeContent.getY());
                                    Home.launcher.binding.widgetPreview.setAlpha(1);
                                    Home.launcher.binding.widgetPreview.setVisibility(View.VISIBLE);
                                    view.setVisibility(View.GONE);
                                    // The widget snapshot plays the same two-step scale as the
                                    // icon preview and reveals the popup at the start of the
                                    // second step.
                                    Home.launcher.binding.widgetPreview.animate().scaleX(0.94f).scaleY(0.94f).setDuration(120).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            super.onAnimationEnd(animator);

                                            Home.launcher.binding.widgetPreview.animate().scaleX(1.08f).scaleY(1.08f).setDuration(160).setListener(new AnimatorListenerAdapter() {

                                                @Override
                                                public void onAnimationStart(Animator animation) {
                                                    super.onAnimationStart(animation);
                                                    revealView(view);
                                                }
                                            }).start();
                                        }
                                    }).start();
                                } catch (Throwable t) {
                                    // If the snapshot fails, the preview image is cleared and the
                                    // popup is shown without the press animation or the overlay
                                    // fade.
                                    Logger.warn("show widgetivTmp", t);
                                    Home.launcher.binding.widgetPreview.setImageDrawable(null);
                                    showAtAnchor(null);
                                }
                            }
                        } else {
                            // Views of other types, and any error while building the preview, fall
                            // back to showing the popup without the overlay fade.
                            showAtAnchor(null);
                        }
                    } catch (Exception e) {
                        Logger.info("hiện icTmp " + e.getMessage());
                        showAtAnchor(null);
                    }
                } else {
                    showAtAnchor(null);
                }
            }

        } catch (Exception e) {
            // A failure anywhere in placement or preview setup is logged. The dismiss listener
            // below is installed anyway.
            Logger.error("show popup window", e);
        }

        // Runs for every dismissal: outside touch, an action callback, or dismissPopup from the
        // next show.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Records the dismiss time and clears the shared popup state, so the next show
                // starts fresh.
                lastDismissTime = System.currentTimeMillis();

                if (popupWindow != null) {
                    popupWindow = null;
                }
                anchorView = null;
                if (Home.launcher != null) {
                    if (Home.launcher.binding != null) Home.launcher.binding.desktop.setSwipeEnable(true);
                    // Only animated popups created a preview, so only they fade one out. Each
                    // visible preview fades to alpha 0 and scales back to 1.
                    if (doAnimation) {
                        if (Home.launcher.binding.iconPreview.getVisibility() == View.VISIBLE) {
                            Home.launcher.binding.iconPreview.animate().alpha(0f).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Home.launcher.binding.iconPreview.setVisibility(View.GONE);
                                    Home.launcher.restoreAfterPopup();
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // The real view returns as soon as the fade-out starts, so it
                                    // is already in place beneath the fading preview.
                                    view.setVisibility(View.VISIBLE);
                                }
                            }).start();
                        }

                        // Checked separately from the icon preview, so whichever preview was used
                        // is the one that fades. Each fade ends with restoreAfterPopup.
                        if (Home.launcher.binding.widgetPreview.getVisibility() == View.VISIBLE) {
                            Home.launcher.binding.widgetPreview.animate().alpha(0f).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Home.launcher.binding.widgetPreview.setVisibility(View.GONE);
                                    Home.launcher.restoreAfterPopup();
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    view.setVisibility(View.VISIBLE);
                                }
                            }).start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns which third of the popup the pressed view's centre falls under when the popup is
     * pushed against the right screen edge. width is the view width and actualWidth the popup
     * width.
     */
    private static int getHorizontalSlot(int xOffset, int width, int actualWidth) {
        // A popup that fits to the right of xOffset keeps its left start. Example: screen 1080,
        // popup 600, xOffset 300 gives 900 <= 1080, so the result is 0.
        if (xOffset + actualWidth <= Application.getInstance().getScreenWidth()) {
            return 0;
        }

        // Example: screen 1080, popup 600 and xOffset 600 do not fit. xAlignToRight is 480 and
        // area is 200. A 200 px view has its centre at 700, which is over 680 but at most 880, so
        // the result is 1.
        int xAlignToRight = Application.getInstance().getScreenWidth() - actualWidth;
        int area = actualWidth / 3;
        int viewXCenter = xOffset + width / 2;

        if (viewXCenter <= xAlignToRight + area) {
            return 0;
        }

        if (viewXCenter <= xAlignToRight + (2 * area)) {
            return 1;
        }

        return 2;
    }

    /**
     * Every hook has an empty default, so callers override only the ones they need. onItemAction
     * follows onEdit, onItemRemoved follows onRemoveItem, and the other three follow the action
     * with the same name.
     */
    public abstract static class AppItemListener {
        public void onItemAction(Item item) {
        }

        public void onAppInfo() {
        }

        public void onItemRemoved(Item item) {
        }

        public void onShare() {
        }

        public void onUninstall() {
        }
    }
}

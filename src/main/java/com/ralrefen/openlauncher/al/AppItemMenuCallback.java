/*
 * Popup listener for a long press in the app list, holding the view holder that opened it.
 */
package com.ralrefen.openlauncher.al;

import app.popup.AppItemPopup;

class AppItemMenuCallback extends AppItemPopup.AppItemListener {
    final AppListAdapter.AppViewHolder viewHolder;

    AppItemMenuCallback(AppListAdapter.AppViewHolder appViewHolder) {
        this.viewHolder = appViewHolder;
    }
}

/*
 * Popup listener for the folder's first icon slot, holding the folder that opened it.
 */
package com.ralrefen.openlauncher.al;

import app.popup.AppItemPopup;

class FirstIconMenuCallback extends AppItemPopup.AppItemListener {
    final CategoryFolder categoryFolder;

    FirstIconMenuCallback(CategoryFolder categoryFolder) {
        this.categoryFolder = categoryFolder;
    }
}

/*
 * Popup listener for the folder's second icon slot, holding the folder that opened it.
 */
package com.ralrefen.openlauncher.al;

import app.popup.AppItemPopup;

class SecondIconMenuCallback extends AppItemPopup.AppItemListener {
    final CategoryFolder categoryFolder;

    SecondIconMenuCallback(CategoryFolder categoryFolder) {
        this.categoryFolder = categoryFolder;
    }
}

/*
 * Popup listener for the folder's fourth icon slot, holding the folder that opened it.
 */
package com.ralrefen.openlauncher.al;

import app.popup.AppItemPopup;

class FourthIconMenuCallback extends AppItemPopup.AppItemListener {
    final CategoryFolder categoryFolder;

    FourthIconMenuCallback(CategoryFolder categoryFolder) {
        this.categoryFolder = categoryFolder;
    }
}

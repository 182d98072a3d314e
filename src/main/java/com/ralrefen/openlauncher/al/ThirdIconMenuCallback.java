/*
 * Popup listener for the folder's third icon slot, holding the folder that opened it.
 */
package com.ralrefen.openlauncher.al;

import app.popup.AppItemPopup;

class ThirdIconMenuCallback extends AppItemPopup.AppItemListener {
    final CategoryFolder categoryFolder;

    ThirdIconMenuCallback(CategoryFolder categoryFolder) {
        this.categoryFolder = categoryFolder;
    }
}

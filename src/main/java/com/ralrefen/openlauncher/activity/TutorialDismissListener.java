/*
 * Ignores the dismissal of the widget-tab tutorial that ThemeActivity shows; the held activity
 * goes unused.
 */
package com.ralrefen.openlauncher.activity;

import app.tutorial.TutorialListener;

class TutorialDismissListener implements TutorialListener {
    final ThemeActivity activity;

    TutorialDismissListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}

package com.ralrefen.openlauncher.activity;

import android.animation.Animator;

/**
 * Ends the "more apps" badge's pulse: once grown, the badge shrinks back to its size.
 */
class GiftAnimationListener implements Animator.AnimatorListener {
    private final ThemeActivity activity;

    GiftAnimationListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.giftFrame.animate().scaleX(1).scaleY(1).setListener(null).start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

/*
 * Callback that hands a ViewPager.PageTransformer to its receiver.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerCallback {
    void onCallback(ViewPager.PageTransformer value);
}

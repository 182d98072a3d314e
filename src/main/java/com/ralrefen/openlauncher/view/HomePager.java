/*
 * Turns the views declared inside this pager in its layout into its pages, without building any of
 * its own. Once inflation is done, an adapter hands back each existing child by position, and the
 * pager then jumps to page 1.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pages side by side: its children in layout order, the side menu and then the
 * desktop with the dock, which it starts on.
 */
public class HomePager extends ViewPager {
    public HomePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The count is read once, after inflation; children added later are not pages.
        int count = getChildCount();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // No view is created or added: the child is already in the pager, and the child
                // itself serves as the page's key.
                return getChildAt(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // Page 1 is the desktop; false skips the scroll animation.
        setCurrentItem(1, false);
    }
}

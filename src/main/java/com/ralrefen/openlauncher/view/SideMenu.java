/*
 * Stacks the side page vertically: a full-width weather pager of fixed height on top, fed by
 * ForecastPagerAdapter, and the SMChild widget list below it. Callers reach the widget list
 * through getSmChild to add or remove widgets, and the pager directly through the public
 * weatherCard field.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.SMChild;

import app.ui.ForecastPagerAdapter;
import app.util.DisplayUtils;

/**
 * The page beside the desktop: the weather card (current weather and the next hours), then the
 * side menu's widgets (SMChild), one view under another.
 */
public class SideMenu extends LinearLayout {
    private final SMChild smChild;
    public final ViewPager weatherCard;

    public SideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weatherCard = new ViewPager(context);
        weatherCard.setAdapter(new ForecastPagerAdapter(context));
        // 160 dp is turned into pixels for this screen's density; the SMChild below takes
        // LinearLayout's default params.
        addView(weatherCard, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 160)));
        smChild = new SMChild(context);
        addView(smChild);
    }

    public SMChild getSmChild() {
        return smChild;
    }
}

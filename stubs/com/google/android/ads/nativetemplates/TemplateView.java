/* Stand-in for Google's native-ad template view: ad networks are not rebuilt, so no ad ever fills it. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only a (Context, AttributeSet) constructor that inflates nothing, so the view stays empty;
 * Google's TemplateView also inflates the template layout named by its XML attributes and has
 * setNativeAd and setStyles, which this stub lacks.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

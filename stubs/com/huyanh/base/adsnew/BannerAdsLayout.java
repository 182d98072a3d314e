/* Stand-in for the vendor base library's banner ad slot: ad networks are not rebuilt, so it stays an empty view. */
package com.huyanh.base.adsnew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BannerAdsLayout extends RelativeLayout {
    public BannerAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

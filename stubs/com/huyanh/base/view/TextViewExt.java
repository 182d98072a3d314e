/* Stand-in for the vendor base library's TextViewExt (not served by any registry): a plain TextView. */
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewExt extends AppCompatTextView {
    public TextViewExt(Context context) {
        super(context);
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/* Stand-in for the vendor base library's EditTextExt (not served by any registry): a plain EditText. */
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextExt extends AppCompatEditText {
    public EditTextExt(Context context) {
        super(context);
    }

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

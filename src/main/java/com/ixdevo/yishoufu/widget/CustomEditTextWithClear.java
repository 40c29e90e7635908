/*
 * Behaves exactly as EditText: it adds no clear button or other behaviour, only the two
 * constructors that layouts need to inflate it.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, used in its layouts.
 */
public class CustomEditTextWithClear extends EditText {

    public CustomEditTextWithClear(Context context) {
        super(context);
    }

    public CustomEditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

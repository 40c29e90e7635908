/*
 * A plain EditText subclass that adds nothing, with the code and XML constructors so layouts can
 * inflate it by name.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, used in its layouts.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

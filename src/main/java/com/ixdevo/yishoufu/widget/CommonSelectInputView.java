/*
 * A row of title, content field and right icon inflated from layout_common_select_input.
 * Attributes set the title, hint and icon; callers fill or read the content through the getters
 * and react to taps on the whole row.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.StyleableAttrs;

/**
 * Description:公用选择输入View，整行点击后选择或跳转输入，内容只用于显示
 */
public class CommonSelectInputView extends RelativeLayout {
    private CustomTextView mTextViewTitle;
    private EditText mEditTextContent;
    private ImageView mImageViewRight;

    public CommonSelectInputView(Context context) {
        this(context, null);
    }

    /**
     * Reads the same attributes as CommonInputView: 1 title, 4 hint, 5 right icon.
     */
    public CommonSelectInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with this as parent, so the layout's views become children of the row and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_select_input, this);
        mTextViewTitle = (CustomTextView) findViewById(R.id.tvTitle);
        mEditTextContent = (EditText) findViewById(R.id.etContent);
        mImageViewRight = (ImageView) findViewById(R.id.ivRight);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CommonInputStyleables.CommonInputView);
            mTextViewTitle.setText(a.getString(1));
            mEditTextContent.setHint(a.getString(4));
            // 0 means no icon attribute was given, and the layout's own image is kept.
            int resId = a.getResourceId(5, 0);
            if (resId != 0) {
                mImageViewRight.setImageResource(resId);
            }
            a.recycle();
        }
    }

    public EditText getEditTextContent() {
        return mEditTextContent;
    }

    public ImageView getImageViewRight() {
        return mImageViewRight;
    }

    public CustomTextView getTextViewTitle() {
        return mTextViewTitle;
    }

    public void setLayoutEnable(boolean enable) {
        // Enables or disables the row and its field together, so a disabled row does not perform
        // its click.
        setEnabled(enable);
        mEditTextContent.setEnabled(enable);
    }

    public void setLayoutClickListener(OnClickListener listener) {
        // The listener goes on the row itself, the click target callers use to start a selection.
        setOnClickListener(listener);
    }
}

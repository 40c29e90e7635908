/*
 * Builds an input row from layout_common_input, with a title, a single-line edit field, two
 * right-hand labels and a right-hand icon. XML attributes set the initial texts, the hint and the
 * icon. The text setters show or hide each label depending on whether the text is empty. The
 * getters hand the child views to callers for further wiring.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.StyleableAttrs;

/**
 * Description:公用输入View
 */
public class CommonInputView extends RelativeLayout {
    private CustomTextView mTextViewTitle;
    private CustomTextView mTextViewRight;
    private CustomTextView mTextViewRight2;
    private EditText mEditTextContent;
    private ImageView mImageViewRight2;

    public CommonInputView(Context context) {
        this(context, null);
    }

    public CommonInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_common_input, this);
        mTextViewTitle = (CustomTextView) findViewById(R.id.tvTitle);
        mTextViewRight = (CustomTextView) findViewById(R.id.tvRight);
        mTextViewRight2 = (CustomTextView) findViewById(R.id.tvRight2);
        mEditTextContent = (EditText) findViewById(R.id.etContent);
        mImageViewRight2 = (ImageView) findViewById(R.id.ivRight2);

        // Keeps the field to one line, and together with onKeyDown stops Enter from adding a line.
        mEditTextContent.setMaxLines(1);
        mEditTextContent.setSingleLine();

        if (attrs != null) {
            // The indices are positions in the CommonInputView styleable array: 1 title, 2 right,
            // 3 right2, 4 hint, 5 icon. Index 0 is not read here.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CommonInputStyleables.CommonInputView);
            setTitleText(a.getString(1));
            setRightText(a.getString(2));
            setRight2Text(a.getString(3));
            mEditTextContent.setHint(a.getString(4));
            // 0 means the attribute is absent, so the icon keeps its visibility from the layout.
            int resId = a.getResourceId(5, 0);
            if (resId != 0) {
                mImageViewRight2.setImageResource(resId);
                mImageViewRight2.setVisibility(View.VISIBLE);
            }
            // Returns the TypedArray to the framework's pool; it must not be read after this.
            a.recycle();
        }
    }

    public EditText getEditTextContent() {
        return mEditTextContent;
    }

    public ImageView getImageViewRight2() {
        return mImageViewRight2;
    }

    public CustomTextView getTextViewRight() {
        return mTextViewRight;
    }

    public CustomTextView getTextViewRight2() {
        return mTextViewRight2;
    }

    public CustomTextView getTextViewTitle() {
        return mTextViewTitle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter key-downs delivered to this view are consumed instead of being passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setRight2Text(String text) {
        if (mTextViewRight2 != null) {
            // Null or empty text hides the label. A missing XML attribute gives null, so that
            // label starts GONE.
            if (!TextUtils.isEmpty(text)) {
                mTextViewRight2.setText(text);
                mTextViewRight2.setVisibility(View.VISIBLE);
            } else {
                mTextViewRight2.setVisibility(View.GONE);
            }
        }
    }

    public void setRightText(String text) {
        if (mTextViewRight != null) {
            if (!TextUtils.isEmpty(text)) {
                mTextViewRight.setText(text);
                mTextViewRight.setVisibility(View.VISIBLE);
            } else {
                mTextViewRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the right-hand setters, this never sets VISIBLE. Once empty text has hidden the
     * title, later non-empty text is stored but stays GONE.
     */
    public void setTitleText(String text) {
        if (mTextViewTitle != null) {
            if (!TextUtils.isEmpty(text)) {
                mTextViewTitle.setText(text);
            } else {
                mTextViewTitle.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Makes RadioButtons nested at any depth act as one group. After inflation every button found gets
 * a listener; checking one runs uncheckOthers over the whole tree, then reports the checked id to
 * the group's listener.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside rows at any depth: checking one unchecks the
 * others and reports its id.
 */
public class CustomRadioGroup extends LinearLayout {

    private OnCheckedChangeListener listener;

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation are wired, so buttons added later are not part of the
        // group.
        watch(this);
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // This replaces any listener the button already had. A listener set on the button
            // later replaces this one and takes the button out of the group.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Unchecks made by uncheckOthers call back here with false and are
                        // ignored, so there is no recursion and the listener hears only the newly
                        // checked button.
                        if (isChecked) {
                            uncheckOthers(CustomRadioGroup.this, button);
                            if (listener != null) {
                                listener.onCheckedChanged(CustomRadioGroup.this, button.getId());
                            }
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A RadioButton is not a ViewGroup, so the else branch descends only into containers.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }
}

/*
 * A title bar with tappable left and right areas, icons, a right text label, a red-dot image and a
 * TabLayout, inflated from layout_top_action_bar_with_tab. The attrs constructor inflates and
 * looks up the views and registers this bar as click listener on both side areas. onClick maps the
 * clicked id to the left or right callback of an OnTopClickListener. Getters expose the views so
 * callers can set them up directly. The setters do nothing when their view is missing.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdevo.yishoufu.R;

public class TopBarWithTab extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout mLayoutLeft;
    private RelativeLayout mLayoutRight;
    private ImageView mImageViewLeft;
    private CustomTextView mTextViewRight;
    private ImageView mImageViewRight;
    private ImageView mImageViewLeftRedPoint;
    private TabLayout mTabLayout;

    /**
     * May stay null; onClick then ignores taps.
     */
    private OnTopClickListener mOnTopClickListener;

    /**
     * Inflates nothing, so every view field stays null. Getters return null and the setters' null
     * checks turn them into no-ops.
     */
    public TopBarWithTab(Context context) {
        super(context);
    }

    public TopBarWithTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as root attaches the inflated views as children of the bar, so the
        // findViewById calls below can find them.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_top_action_bar_with_tab, this);

        mLayoutLeft = findViewById(R.id.layoutLeft);
        mLayoutRight = findViewById(R.id.layoutRight);
        mImageViewLeft = findViewById(R.id.ivLeft);
        mTextViewRight = findViewById(R.id.tvRight);
        mImageViewRight = findViewById(R.id.ivRight);
        mImageViewLeftRedPoint = findViewById(R.id.ivLeftRedPoint);
        mTabLayout = findViewById(R.id.tabLayout);

        // Listeners go on the side containers, so a tap anywhere in each area reaches onClick, not
        // only on the icon or text.
        mLayoutLeft.setOnClickListener(this);
        mLayoutRight.setOnClickListener(this);
    }

    public interface OnTopClickListener {
        void onLeftClick(View view);
        void onRightClick(View view);
    }

    public void setOnTopClickListener(OnTopClickListener onTopClickListener) {
        this.mOnTopClickListener = onTopClickListener;
    }


    public ImageView getImageViewLeft() {
        return mImageViewLeft;
    }

    public ImageView getImageViewLeftRedPoint() {
        return mImageViewLeftRedPoint;
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * The null check lets this be called on a bar built with the single-argument constructor; the
     * call then has no effect.
     */
    public void setImageViewLeft(Drawable drawable) {
        if (mImageViewLeft != null)
            mImageViewLeft.setImageDrawable(drawable);
    }

    public void setImageViewLeft(int resId) {
        if (mImageViewLeft != null)
            mImageViewLeft.setImageResource(resId);
    }

    public CustomTextView getTextViewRight() {
        return mTextViewRight;
    }

    public ImageView getImageViewRight() {
        return mImageViewRight;
    }

    public void setTextViewRight(String msg) {
        if (this.mTextViewRight != null) {
            this.mTextViewRight.setText(msg);
        }
    }

    /**
     * Only the two container ids are registered, so other ids never arrive here. With no listener
     * set, both cases do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutLeft:
                if (mOnTopClickListener != null)
                    mOnTopClickListener.onLeftClick(v);
                break;

            case R.id.layoutRight:
                if (mOnTopClickListener != null)
                    mOnTopClickListener.onRightClick(v);
                break;
        }
    }


}

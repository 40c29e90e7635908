/*
 * A title bar built from view_top_bar. Its left icon, message icon, centre and right text, right
 * icon, bottom line colour and side margins come from XML attributes, with setters to change them
 * later. The attrs constructor inflates the layout, binds the views with ButterKnife and applies
 * the styled attributes. Clicks on the left and right areas go to a TopBarListener. The text,
 * size, colour and image setters store the value and also apply it to the matching view.
 */
package com.ixdevo.yishoufu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.StyleableAttrs;

public class TopBar extends ConstraintLayout  {

    /**
     * These views are filled only by ButterKnife.bind in init, so they exist only when the bar is
     * built through the attrs constructor.
     */
    @BindView(R.id.top_bar_view_bottom)
    View viewBottom;

    @BindView(R.id.top_bar_img_left)
    ImageView imgLeft;

    @BindView(R.id.top_bar_img_mesg)
    ImageView imgMesg;

    @BindView(R.id.top_bar_text_center)
    TextView textCenter;

    @BindView(R.id.top_bar_img_right)
    ImageView imgRight;

    @BindView(R.id.top_bar_text_right)
    TextView textRight;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private Drawable mLeftImgRes;
    private Drawable mMesgImgRes;

    private String mCenterText;
    private float mCenterTextSize;
    private int mCenterTextColor;

    private Drawable mRightImgRes;
    private String mRightText;
    private float mRightTextSize;
    private int mRightTextColor;
    private int mBottomViewColor;

    private TopBarListener topBarListener;
    private float mLeftMaginLeft;
    private float mRightMaginRight;

    /**
     * Neither inflates nor binds, so every bound view stays null. Setters that touch a view then
     * throw NullPointerException, and a click listener has nothing to attach to.
     */
    public TopBar(Context context) {
        super(context);

    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_top_bar, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            try {
                // Values are read by position in this array, not by attribute id, so each index
                // used below must match that attribute's place in top_bar_styleable. The right
                // image is read at index 8 while right text uses 5 to 7. The left margin is read
                // at index 11 and the right margin at 10.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CommonInputStyleables.top_bar_styleable);


                mLeftImgRes = typedArray.getDrawable(0);
                mMesgImgRes = typedArray.getDrawable(1);
                mCenterText = typedArray.getString(2);
                // getDimension returns pixels. The default 0 means unset, and the checks below
                // then keep the layout's own size.
                mCenterTextSize = typedArray.getDimension(3, 0);
                mCenterTextColor = typedArray.getColor(4, getResources().getColor(R.color.black));
                mRightImgRes = typedArray.getDrawable(8);
                mRightText = typedArray.getString(5);
                mRightTextSize = typedArray.getDimension(6, 0);
                mRightTextColor = typedArray.getColor(7, getResources().getColor(R.color.black));
                mBottomViewColor = typedArray.getColor(9, getResources().getColor(R.color.gray));
                mLeftMaginLeft=typedArray.getDimension(11, 0);
                mRightMaginRight=typedArray.getDimension(10, 0);


                // All reads are done before recycle, since a recycled TypedArray must not be used
                // again.
                typedArray.recycle();

                if (mLeftImgRes != null) {
                    this.imgLeft.setBackground(mLeftImgRes);

                }
                // A float margin is added to the existing int margin, and the compound assignment
                // cuts the fraction. For example, a layout margin of 16 px plus 10.7 px becomes 26
                // px.
                if (mLeftMaginLeft!=0) {
                    // The cast needs imgLeft's parent in view_top_bar to be a RelativeLayout.
                    // Otherwise a ClassCastException jumps to the catch, and the remaining
                    // attributes are not applied.
                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) this.imgLeft.getLayoutParams();
                    layoutParams.leftMargin+=mLeftMaginLeft;
                    this.imgLeft.setLayoutParams(layoutParams);
                }

                if (mMesgImgRes != null) {
                    this.imgMesg.setBackground(mMesgImgRes);

                }
                if (mCenterText != null) {
                    this.textCenter.setText(mCenterText);
                }
                if (mCenterTextSize != 0) {
                    this.textCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCenterTextSize);
                }
                // Applied unconditionally, so without the attribute the centre text becomes black
                // even if the layout sets another colour. The same holds for the right text below,
                // and for the bottom line, which defaults to gray.
                this.textCenter.setTextColor(mCenterTextColor);
                if (mRightImgRes != null) {
                    this.imgRight.setBackground(mRightImgRes);
                }
                if (mRightText != null) {
                    this.textRight.setText(mRightText);
                }
                if (mRightTextSize != 0) {
                    this.textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
                }
                this.textRight.setTextColor(mRightTextColor);

                this.viewBottom.setBackgroundColor(mBottomViewColor);

                // One right-margin attribute is added to both the right text and the right image,
                // so they shift together.
                if (mRightMaginRight!=0) {
                    RelativeLayout.LayoutParams rightTextLayoutParams=(RelativeLayout.LayoutParams) this.textRight.getLayoutParams();
                    rightTextLayoutParams.rightMargin+=mRightMaginRight;
                    this.textRight.setLayoutParams(rightTextLayoutParams);
                }

                if (mRightMaginRight!=0){
                    RelativeLayout.LayoutParams rightImgLayoutparams=(RelativeLayout.LayoutParams) this.imgRight.getLayoutParams();
                    rightImgLayoutparams.rightMargin+=mRightMaginRight;
                    this.imgRight.setLayoutParams(rightImgLayoutparams);
                }

            } catch (Exception e) {
                // Any failure while applying attributes is printed and also shown to the user as a
                // long toast with the exception text. Steps after the failing one are skipped.
                e.printStackTrace();
                Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();
            }

        }

    }


    /**
     * Clicks are bound to the left and right container views rather than the images, so the whole
     * side area responds. With no listener set, clicks are ignored.
     */
    @OnClick({R.id.top_bar_rel_left, R.id.top_bar_rel_right})
    public void onTopBarClicks(View view) {
        switch (view.getId()) {
            case R.id.top_bar_rel_left:
                if (this.topBarListener != null) {
                    this.topBarListener.onLeftClick();
                }
                break;
            case R.id.top_bar_rel_right:
                if (this.topBarListener != null) {
                    this.topBarListener.onRightClick();
                }
                break;
        }
    }

    public void setTopBarListener(TopBarListener topBarListener) {
        this.topBarListener = topBarListener;
    }

    public ImageView getImgMesg() {
        return imgMesg;
    }

    /**
     * Only replaces the field, so getImgMesg returns the new view. The view inside the bar's
     * layout is unchanged.
     */
    public void setImgMesg(ImageView imgMesg) {
        this.imgMesg = imgMesg;
    }

    public String getmCenterText() {
        return mCenterText;
    }

    public void setmCenterText(String mCenterText) {
        this.mCenterText = mCenterText;
        textCenter.setText(mCenterText);
    }

    public float getmCenterTextSize() {
        return mCenterTextSize;
    }

    /**
     * Unlike init, which applies the attribute in pixels, this uses one-argument setTextSize,
     * which reads the value as sp. Passing a value from getmCenterTextSize back in therefore
     * changes the size on screen.
     */
    public void setmCenterTextSize(float mCenterTextSize) {
        this.mCenterTextSize = mCenterTextSize;
        textCenter.setTextSize(mCenterTextSize);
    }

    public int getmCenterTextColor() {
        return mCenterTextColor;
    }

    public void setmCenterTextColor(int mCenterTextColor) {
        this.mCenterTextColor = mCenterTextColor;
        textCenter.setTextColor(mCenterTextColor);
    }

    public Drawable getmLeftImgRes() {
        return mLeftImgRes;
    }

    /**
     * setBackground needs API 16; the lint check for that is suppressed here and on the other
     * image setters.
     */
    @SuppressLint("NewApi")
    public void setmLeftImgRes(Drawable mLeftImgRes) {
        this.mLeftImgRes = mLeftImgRes;
        imgLeft.setBackground(mLeftImgRes);
    }

    public Drawable getmRightImgRes() {
        return mRightImgRes;
    }

    @SuppressLint("NewApi")
    public void setmRightImgRes(Drawable mRightImgRes) {
        this.mRightImgRes = mRightImgRes;
        imgRight.setBackground(mRightImgRes);
    }

    @SuppressLint("NewApi")
    public void setmMesgImgRes(Drawable mMesgImgRes) {
        this.mMesgImgRes = mMesgImgRes;
        imgMesg.setBackground(mMesgImgRes);
    }

    public Drawable getmMesgImgRes() {
        return mMesgImgRes;
    }

    public String getmRightText() {
        return mRightText;
    }

    public void setmRightText(String mRightText) {
        this.mRightText = mRightText;
        textRight.setText(mRightText);
    }

    public float getmRightTextSize() {
        return mRightTextSize;
    }

    /**
     * Like the centre setter, this reads the value as sp, while init applied the attribute in px.
     */
    public void setmRightTextSize(float mRightTextSize) {
        this.mRightTextSize = mRightTextSize;
        textRight.setTextSize(mRightTextSize);
    }

    public int getmRightTextColor() {
        return mRightTextColor;
    }

    public void setmRightTextColor(int mRightTextColor) {
        this.mRightTextColor = mRightTextColor;
        textRight.setTextColor(mRightTextColor);
    }

    /**
     * Callbacks for the left and right areas; they receive no arguments, so the view that was
     * clicked is not passed on.
     */
    public interface TopBarListener {

        void onLeftClick();

        void onRightClick();
    }

}

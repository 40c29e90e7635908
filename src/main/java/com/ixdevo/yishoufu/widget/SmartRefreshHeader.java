/*
 * A pull-to-refresh header for SmartRefreshLayout that spins one image while refreshing. initView
 * inflates the shared refresh layout into this view and finds the outline image. When refreshing
 * starts, onStartAnimator builds and starts a repeating rotation on that image. onFinish logs,
 * cancels the rotation and returns 500. The pulling, releasing, state and colour callbacks are
 * left empty, so the header does not react to drag distance.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ixdevo.yishoufu.R;

public class SmartRefreshHeader extends  RelativeLayout implements RefreshHeader  {
    private LayoutInflater inflater;
    private ViewGroup headView;

    private ImageView iv_out_line;
    /**
     * Reassigned by each onStartAnimator call and cancelled in onFinish; it is null before the
     * first refresh starts.
     */
    RotateAnimation animation;

    public SmartRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        inflater = LayoutInflater.from(context);
        // The inflated views become children of this header because it is passed as root with
        // attachToRoot true. That call returns this view, so the lookup below searches the header
        // itself.
        headView = (ViewGroup) inflater.inflate(R.layout.layout_refresh_header_view, this, true);
        iv_out_line = (ImageView)headView.findViewById(R.id.iv_loadmore_outline);
    }


    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // The pivot is taken from the image's current pivot in pixels, its centre once laid out.
        // If the image has not been measured yet, both values are 0 and the image turns about its
        // top-left corner.
        animation = new RotateAnimation(0, 360, iv_out_line.getPivotX(), iv_out_line.getPivotY());
        // After a cancel the image returns to 0 degrees, because the final rotation is not kept.
        animation.setFillAfter(false);
        animation.setDuration(1000L);   //设置动画持续时间
        // Each refresh keeps turning in 1000 ms turns until onFinish cancels it.
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setRepeatMode(RotateAnimation.RESTART);
        iv_out_line.startAnimation(animation);
    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Log.d("RefreshLayout", "onFinish " );
        // onFinish needs onStartAnimator to have run, since the animation field is only assigned
        // there.
        animation.cancel();
        // The library waits this many milliseconds before closing the header, so the finished
        // state stays visible for half a second.
        return 500;
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate lets the header move in with the content as it is pulled, rather than sit
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false turns off horizontal drag, so onHorizontalDrag above does no work.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}

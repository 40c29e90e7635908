/*
 * A load-more footer for SmartRefreshLayout that spins an image while loading. initView inflates
 * the refresh layout and finds the outline image. onStartAnimator builds and starts an endlessly
 * repeating 0 to 360 degree rotation on that image, and onFinish cancels it and returns 500. The
 * drag, release, state and colour callbacks are empty, so pulling shows no progress effect.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ixdevo.yishoufu.R;

public class SmartRefreshFooter extends  RelativeLayout implements RefreshFooter {
    private LayoutInflater inflater;
    private ViewGroup headView;

    private ImageView iv_out_line;
    /**
     * Replaced by a new animation on every onStartAnimator call; it stays null until the first
     * call.
     */
    RotateAnimation animation;

    public SmartRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        inflater = LayoutInflater.from(context);
        // With a root and attachToRoot true, inflate adds the layout's views as children of this
        // footer and returns the root, so headView is this same view. The footer reuses the
        // header's layout file.
        headView = (ViewGroup) inflater.inflate(R.layout.layout_refresh_header_view, this, true);
        iv_out_line = (ImageView)headView.findViewById(R.id.iv_loadmore_outline);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onLoadmoreReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // The pivot is read from the image when loading starts. Those are absolute pixel
        // coordinates, by default the centre of the laid-out image, so the spin turns the image
        // about its middle.
        animation = new RotateAnimation(0, 360, iv_out_line.getPivotX(), iv_out_line.getPivotY());
        // With fillAfter false, cancelling leaves the image in its unrotated pose rather than at
        // the angle where it stopped.
        animation.setFillAfter(false);
        animation.setDuration(1000L);   //设置动画持续时间
        // The animation repeats, turning 360 degrees every 1000 ms until it is cancelled.
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setRepeatMode(RotateAnimation.RESTART);
        iv_out_line.startAnimation(animation);
    }

    public boolean setLoadmoreFinished(boolean success) {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // onStartAnimator must have run first, because the animation is created there and is null
        // before that.
        animation.cancel();
        // SmartRefreshLayout treats the returned value as milliseconds to wait before closing the
        // footer, so it stays visible for 500 ms after loading ends.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer slide into view along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }


    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false turns off horizontal drag for this footer, so onHorizontalDrag does no
        // work.
        return false;
    }
}

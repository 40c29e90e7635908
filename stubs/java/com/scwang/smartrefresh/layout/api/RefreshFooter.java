/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * the footer contract the app's own SmartRefreshFooter implements.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);
    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);
    int onFinish(RefreshLayout layout, boolean success);
    View getView();
    SpinnerStyle getSpinnerStyle();
    void setPrimaryColors(int... colors);
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
    boolean isSupportHorizontalDrag();
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}

/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * the header contract the app's own SmartRefreshHeader implements.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);
    int onFinish(RefreshLayout layout, boolean success);
    View getView();
    SpinnerStyle getSpinnerStyle();
    void setPrimaryColors(int... colors);
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
    boolean isSupportHorizontalDrag();
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}

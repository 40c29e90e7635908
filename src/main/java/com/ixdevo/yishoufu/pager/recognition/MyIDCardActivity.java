/*
 * Puts a custom overlay on the inherited ID-card scanning screen: a full-screen frame holding a
 * MyDrawView. Before the view is added, it is given the guide frame rectangle and the display's
 * width and height through public fields.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sensetime.idcard.IDCardActivity;
import com.ixdevo.yishoufu.widget.MyDrawView;

public class MyIDCardActivity extends IDCardActivity {
    private static final String TAG = IDCardActivity.class.getSimpleName();

    @Override
    protected View createOverlayView() {
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WindowManager windowManager = this.getWindowManager();
        MyDrawView customView = new MyDrawView(this);
        // getGuideFrame is inherited, so the drawn view gets the parent activity's own guide
        // rectangle rather than one computed here.
        customView.guideRect = getGuideFrame();
        // The size comes from the default display in pixels, not from the overlay's laid-out size.
        customView.screenWidth = windowManager.getDefaultDisplay().getWidth();
        customView.screenHeight = windowManager.getDefaultDisplay().getHeight();
        layout.addView(customView);
        return layout;
    }
}

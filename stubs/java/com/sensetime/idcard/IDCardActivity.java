/*
 * Stand-in for the SenseTime ID-card screen (com.sensetime.idcard), a licensed service that is
 * not rebuilt: it shows the overlay the app supplies over an empty preview and the guide frame,
 * an ID-card-shaped rectangle in the middle of the window. Nothing is scanned.
 */
package com.sensetime.idcard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public abstract class IDCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View overlay = createOverlayView();
        if (overlay != null) {
            root.addView(overlay);
        }
        setContentView(root);
    }

    /** The view drawn over the camera preview. */
    protected View createOverlayView() {
        return null;
    }

    /** Where the card should sit: 85.6 by 54 mm, 80% of the window's width, centred. */
    protected Rect getGuideFrame() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int frameWidth = width * 4 / 5;
        int frameHeight = frameWidth * 54 / 86;
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }
}

/*
 * Draws nothing until the screen sets guideRect and the screen size. After that, each onDraw
 * shades four bands around the frame, strokes the frame green and writes the prompt centred below
 * it.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Overlay of the ID-card scan screen: darkens the preview outside the guide frame, outlines the
 * frame and asks the user to put the card inside it.
 */
public class MyDrawView extends View {

    public Rect guideRect;
    public int screenWidth;
    public int screenHeight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyDrawView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guideRect == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The top and bottom bands span the full width, while the left and right bands fill only
        // the frame's height, so the shaded areas do not overlap.
        canvas.drawRect(0, 0, screenWidth, guideRect.top, paint);
        canvas.drawRect(0, guideRect.bottom, screenWidth, screenHeight, paint);
        canvas.drawRect(0, guideRect.top, guideRect.left, guideRect.bottom, paint);
        canvas.drawRect(guideRect.right, guideRect.top, screenWidth, guideRect.bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(guideRect, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Text scales with the frame: a 400 px high frame gives 40 px text, with its baseline
        // about 67 px below the frame.
        paint.setTextSize(guideRect.height() / 10f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("请将身份证放入框内", guideRect.centerX(), guideRect.bottom + guideRect.height() / 6f, paint);
    }
}

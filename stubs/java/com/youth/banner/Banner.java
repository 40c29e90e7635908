/*
 * Stand-in for the youth Banner library (com.youth.banner), which no registry serves: only the
 * members the app calls, under the names it calls them. It shows its items one at a time through
 * the given image loader, turns to the next every few seconds and reports taps.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.a.b_2;
import com.youth.banner.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY = 3000;

    private a_2 imageLoader;
    private b_2 listener;
    private final List<Object> images = new ArrayList<>();
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner a(a_2 loader) {
        imageLoader = loader;
        return this;
    }

    public Banner a(List<?> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    /** Where the page indicator sits; this stand-in draws none. */
    public Banner c(int gravity) {
        return this;
    }

    public Banner a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one picture per item and shows the first. */
    public Banner a() {
        removeCallbacks(turn);
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.a(position);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.a(getContext(), images.get(i), view);
            }
        }
        if (!images.isEmpty()) {
            show(0);
        }
        if (images.size() > 1) {
            postDelayed(turn, DELAY);
        }
        return this;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}

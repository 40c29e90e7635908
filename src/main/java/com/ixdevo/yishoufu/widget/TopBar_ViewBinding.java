/*
 * Binds a TopBar. The constructor looks up each required view in source, stores it in the target's
 * fields and hooks both side containers to onTopBarClicks. unbind reverses all of this and may run
 * only once.
 */
package com.ixdevo.yishoufu.widget;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;

/**
 * Wires the title bar. The views become fields, and the left and right containers route their
 * clicks to onTopBarClicks.
 */
public class TopBar_ViewBinding<T extends TopBar> implements Unbinder {
    protected T target;

    private View leftView;
    private View rightView;

    public TopBar_ViewBinding(T target) {
        // The bar is its own source, so the ids are searched inside its own layout.
        this(target, target);
    }

    public TopBar_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field description if the id is missing, so the layout
        // must contain every one of these ids.
        target.viewBottom = Utils.findRequiredView(source, R.id.top_bar_view_bottom, "field 'viewBottom'");
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.top_bar_img_left, "field 'imgLeft'", ImageView.class);
        target.imgMesg = Utils.findRequiredViewAsType(source, R.id.top_bar_img_mesg, "field 'imgMesg'", ImageView.class);
        target.textCenter = Utils.findRequiredViewAsType(source, R.id.top_bar_text_center, "field 'textCenter'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.top_bar_img_right, "field 'imgRight'", ImageView.class);
        target.textRight = Utils.findRequiredViewAsType(source, R.id.top_bar_text_right, "field 'textRight'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        View view;
        // The containers are kept in leftView and rightView only so that unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.top_bar_rel_left, "method 'onTopBarClicks'");
        leftView = view;
        // Clicks are debounced: rapid repeat taps are dropped until the main thread has handled
        // the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopBarClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_bar_rel_right, "method 'onTopBarClicks'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopBarClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewBottom = null;
        target.imgLeft = null;
        target.imgMesg = null;
        target.textCenter = null;
        target.imgRight = null;
        target.textRight = null;
        target.tabLayout = null;

        // Listeners are cleared as well as fields, so after unbind the views no longer reference
        // the target.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}

/*
 * Connects UploadAuthPicFragment's annotated fields to views in an inflated layout and routes six
 * click targets to its onClicks. The constructor finds each view by id and writes it into the
 * fragment field. It keeps its own references to the clickable views so unbind can later remove
 * their listeners. unbind nulls all thirteen fields, then the listeners, then the target, so a
 * second call throws IllegalStateException.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class UploadAuthPicFragment_ViewBinding<T extends UploadAuthPicFragment> implements Unbinder {

    /**
     * Set in the constructor and cleared last in unbind; a null here means the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * These are kept apart from the fragment's fields because unbind nulls those first and still
     * needs the views to drop their click listeners.
     */
    private View viewIdCardFront;
    private View viewIdCardBack;
    private View viewIdCardHand;
    private View viewBankFront;
    private View viewDone;
    private View viewCheckReason;

    /**
     * Lookup fails if a required id is missing or has the wrong type; the quoted text names the
     * field and method in that error.
     */
    public UploadAuthPicFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        // Each clickable view is found once and used both for its field and for its click
        // listener.
        View view1 = Utils.findRequiredView(source, R.id.ivIdCardFront, "field 'mViewIdCardFront' and method 'onClicks'");
        target.mViewIdCardFront = Utils.castView(view1, R.id.ivIdCardFront, "field 'mViewIdCardFront'", SimpleDraweeView.class);
        viewIdCardFront = view1;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClicks once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.ivIdCardBack, "field 'mViewIdCardBack' and method 'onClicks'");
        target.mViewIdCardBack = Utils.castView(view2, R.id.ivIdCardBack, "field 'mViewIdCardBack'", SimpleDraweeView.class);
        viewIdCardBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.ivIdCardHand, "field 'mViewIdCardHand' and method 'onClicks'");
        target.mViewIdCardHand = Utils.castView(view3, R.id.ivIdCardHand, "field 'mViewIdCardHand'", SimpleDraweeView.class);
        viewIdCardHand = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.ivBankFront, "field 'mViewBankFront' and method 'onClicks'");
        target.mViewBankFront = Utils.castView(view4, R.id.ivBankFront, "field 'mViewBankFront'", SimpleDraweeView.class);
        viewBankFront = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.tvDone, "field 'mTextViewDone' and method 'onClicks'");
        target.mTextViewDone = Utils.castView(view5, R.id.tvDone, "field 'mTextViewDone'", CustomTextView.class);
        viewDone = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        // These four views are display-only, so only their fields are set, with no listener.
        target.mLayoutCheckRoot = Utils.findRequiredViewAsType(source, R.id.layoutCheckRoot, "field 'mLayoutCheckRoot'", LinearLayout.class);
        target.mImageViewAuditStatus = Utils.findRequiredViewAsType(source, R.id.ivAuditStatus, "field 'mImageViewAuditStatus'", ImageView.class);
        target.mTextViewAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'mTextViewAuditStatus'", CustomTextView.class);
        target.mTextViewReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'mTextViewReason'", CustomTextView.class);
        // The reason row is clickable too; onClicks toggles the reason body when it is tapped.
        View view6 = Utils.findRequiredView(source, R.id.layoutCheckReason, "field 'mLayoutCheckReason' and method 'onClicks'");
        target.mLayoutCheckReason = Utils.castView(view6, R.id.layoutCheckReason, "field 'mLayoutCheckReason'", RelativeLayout.class);
        viewCheckReason = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        target.mLayoutReason = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'mLayoutReason'", RelativeLayout.class);
        target.mLayoutReasonTitle = Utils.findRequiredViewAsType(source, R.id.layoutReasonTitle, "field 'mLayoutReasonTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.mViewIdCardFront = null;
        target.mViewIdCardBack = null;
        target.mViewIdCardHand = null;
        target.mViewBankFront = null;
        target.mTextViewDone = null;
        target.mLayoutCheckRoot = null;
        target.mImageViewAuditStatus = null;
        target.mTextViewAuditStatus = null;
        target.mTextViewReason = null;
        target.mLayoutCheckReason = null;
        target.mLayoutReason = null;
        target.mLayoutReasonTitle = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        viewIdCardFront.setOnClickListener(null);
        viewIdCardFront = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewIdCardHand.setOnClickListener(null);
        viewIdCardHand = null;
        viewBankFront.setOnClickListener(null);
        viewBankFront = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewCheckReason.setOnClickListener(null);
        viewCheckReason = null;

        // Cleared last, so the guard above throws on any later call.
        this.target = null;
    }
}

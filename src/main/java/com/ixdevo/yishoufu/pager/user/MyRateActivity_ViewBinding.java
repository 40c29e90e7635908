/*
 * Connects a MyRateActivity to its layout by finding the top bar and the fourteen rate text views
 * by id and storing them in the activity's fields; unbind nulls all of them again. No click
 * listeners are attached, so unbinding only clears references. Each lookup is required, so a
 * missing id or a view of another class throws IllegalStateException naming the field.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * The type bound lets the binding write MyRateActivity's package-private fields on any subclass
 * instance.
 */
public class MyRateActivity_ViewBinding<T extends MyRateActivity> implements Unbinder {
    protected T target;

    /**
     * source must be the view hierarchy containing every id below, which for an activity bound
     * through ButterKnife.bind is its window's decor view after setContentView.
     */
    public MyRateActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);

        target.wechatT1 = Utils.findRequiredViewAsType(source, R.id.wechat_t1, "field 'wechatT1'", CustomTextView.class);
        target.wechatT0 = Utils.findRequiredViewAsType(source, R.id.wechat_t0, "field 'wechatT0'", CustomTextView.class);

        target.alipayT1 = Utils.findRequiredViewAsType(source, R.id.alipay_t1, "field 'alipayT1'", CustomTextView.class);
        target.alipayT0 = Utils.findRequiredViewAsType(source, R.id.alipay_t0, "field 'alipayT0'", CustomTextView.class);

        target.unionpay_t1 = Utils.findRequiredViewAsType(source, R.id.unionpay_t1, "field 'unionpay_t1'", CustomTextView.class);
        target.unionpay_t0 = Utils.findRequiredViewAsType(source, R.id.unionpay_t0, "field 'unionpay_t0'", CustomTextView.class);


        target.commonQpayT1 = Utils.findRequiredViewAsType(source, R.id.common_qpay_t1, "field 'commonQpayT1'", CustomTextView.class);
        target.commonQpayT0 = Utils.findRequiredViewAsType(source, R.id.common_qpay_t0, "field 'commonQpayT0'", CustomTextView.class);

        target.largeQpayT1 = Utils.findRequiredViewAsType(source, R.id.large_qpay_t1, "field 'largeQpayT1'", CustomTextView.class);
        target.largeQpayT0 = Utils.findRequiredViewAsType(source, R.id.large_qpay_t0, "field 'largeQpayT0'", CustomTextView.class);

        target.debit_card_t1 = Utils.findRequiredViewAsType(source, R.id.debit_card_t1, "field 'debit_card_t1'", CustomTextView.class);
        target.debit_card_t0 = Utils.findRequiredViewAsType(source, R.id.debit_card_t0, "field 'debit_card_t0'", CustomTextView.class);

        target.credit_card_t1 = Utils.findRequiredViewAsType(source, R.id.credit_card_t1, "field 'credit_card_t1'", CustomTextView.class);
        target.credit_card_t0 = Utils.findRequiredViewAsType(source, R.id.credit_card_t0, "field 'credit_card_t0'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        // A binding can be unbound once; after this.target is cleared below, a second call throws
        // instead of touching the activity again.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.topBar = null;
            target.wechatT1 = null;
            target.wechatT0 = null;
            target.alipayT1 = null;
            target.alipayT0 = null;
            target.unionpay_t1 = null;
            target.unionpay_t0 = null;
            target.commonQpayT1 =  null;
            target.commonQpayT0 =  null;
            target.largeQpayT1 =  null;
            target.largeQpayT0 =  null;
            target.debit_card_t1 =  null;
            target.debit_card_t0 =  null;
            target.credit_card_t1 =  null;
            target.credit_card_t0 =  null;
            // Clearing the reference also lets the activity be collected even if this binding
            // object is still held elsewhere.
            this.target = null;
        }
    }
}

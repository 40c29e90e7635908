/*
 * Connects a MyQuotaActivity to its inflated layout. The constructor finds the top bar, the arrow
 * image, the quota text views and the confirm button by resource id and stores them in the
 * activity's fields. It also attaches debounced click listeners that forward to the activity's
 * onViewClicked. unbind reverses this by nulling the stored fields and detaching both listeners. A
 * binding can be unbound once, and a second call throws IllegalStateException.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * T is bounded by MyQuotaActivity, so the binding can write the fields declared there on any
 * subclass instance.
 */
public class MyQuotaActivity_ViewBinding<T extends MyQuotaActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the confirm button's listener; the activity's own btnConfirm
     * field is nulled separately.
     */
    private View btnConfirmView;
    /**
     * The merchant-level row is never stored on the activity, so this reference is the only way
     * unbind can reach it to clear its listener.
     */
    private View merchantLevelView;

    public MyQuotaActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // missing from source or the view is not of the given class, so a layout change fails here
        // rather than later as a null field.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.debitSingleQuota = Utils.findRequiredViewAsType(source, R.id.debit_single_quota, "field 'debitSingleQuota'", CustomTextView.class);
        target.creditSingleQuota = Utils.findRequiredViewAsType(source, R.id.credit_single_quota, "field 'creditSingleQuota'", CustomTextView.class);
        target.debitDayQuota = Utils.findRequiredViewAsType(source, R.id.debit_day_quota, "field 'debitDayQuota'", CustomTextView.class);
        target.creditDayQuota = Utils.findRequiredViewAsType(source, R.id.credit_day_quota, "field 'creditDayQuota'", CustomTextView.class);
        target.debitMonQuota = Utils.findRequiredViewAsType(source, R.id.debit_mon_quota, "field 'debitMonQuota'", CustomTextView.class);
        target.creditMonQuota = Utils.findRequiredViewAsType(source, R.id.credit_mon_quota, "field 'creditMonQuota'", CustomTextView.class);
        target.quickpayDayLimit = Utils.findRequiredViewAsType(source, R.id.quickpay_day_number_limit, "field 'quickpayDayLimit'", CustomTextView.class);


        target.debit_card_total_single_quota = Utils.findRequiredViewAsType(source, R.id.debit_card_total_single_quota, "field 'debit_card_total_single_quota'", CustomTextView.class);
        target.debit_card_total_day_quota = Utils.findRequiredViewAsType(source, R.id.debit_card_total_day_quota, "field 'debit_card_total_day_quota'", CustomTextView.class);
        target.debit_card_total_mon_quota = Utils.findRequiredViewAsType(source, R.id.debit_card_total_mon_quota, "field 'debit_card_total_mon_quota'", CustomTextView.class);

        target.credit_card_total_single_quota = Utils.findRequiredViewAsType(source, R.id.credit_card_total_single_quota, "field 'credit_card_total_single_quota'", CustomTextView.class);
        target.credit_card_total_day_quota = Utils.findRequiredViewAsType(source, R.id.credit_card_total_day_quota, "field 'credit_card_total_day_quota'", CustomTextView.class);
        target.credit_card_total_mon_quota = Utils.findRequiredViewAsType(source, R.id.credit_card_total_mon_quota, "field 'credit_card_total_mon_quota'", CustomTextView.class);

        target.debit_card_t0_single_quota = Utils.findRequiredViewAsType(source, R.id.debit_card_t0_single_quota, "field 'debit_card_t0_single_quota'", CustomTextView.class);
        target.debit_card_t0_day_quota = Utils.findRequiredViewAsType(source, R.id.debit_card_t0_day_quota, "field 'debit_card_t0_day_quota'", CustomTextView.class);
        target.debit_card_t0_mon_quota = Utils.findRequiredViewAsType(source, R.id.debit_card_t0_mon_quota, "field 'debit_card_t0_mon_quota'", CustomTextView.class);

        target.credit_card_t0_single_quota = Utils.findRequiredViewAsType(source, R.id.credit_card_t0_single_quota, "field 'credit_card_t0_single_quota'", CustomTextView.class);
        target.credit_card_t0_day_quota = Utils.findRequiredViewAsType(source, R.id.credit_card_t0_day_quota, "field 'credit_card_t0_day_quota'", CustomTextView.class);
        target.credit_card_t0_mon_quota = Utils.findRequiredViewAsType(source, R.id.credit_card_t0_mon_quota, "field 'credit_card_t0_mon_quota'", CustomTextView.class);

        View view;
        // The confirm button is both a field and a click target, so it is found as a plain View,
        // then cast for the field, while the uncast reference receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // The listener captures target, which is why unbind must remove it;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvMerchantLevel = Utils.findRequiredViewAsType(source, R.id.tv_merchant_level, "field 'tvMerchantLevel'", CustomTextView.class);
        // Only a click handler is wanted for this row, so it is looked up without a cast and no
        // activity field is assigned; both clickable views call the same onViewClicked with the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.lin_merchant_level, "method 'onViewClicked'");
        merchantLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.topBar = null;
            target.ivArrow = null;
            target.debitSingleQuota = null;
            target.creditSingleQuota = null;
            target.debitDayQuota = null;
            target.creditDayQuota = null;
            target.debitMonQuota = null;
            target.creditMonQuota = null;

            target.quickpayDayLimit =  null;

            target.debit_card_total_single_quota =  null;
            target.debit_card_total_day_quota =  null;
            target.debit_card_total_mon_quota =  null;

            target.credit_card_total_single_quota =  null;
            target.credit_card_total_day_quota =  null;
            target.credit_card_total_mon_quota =  null;

            target.debit_card_t0_single_quota =  null;
            target.debit_card_t0_day_quota =  null;
            target.debit_card_t0_mon_quota =  null;

            target.credit_card_t0_single_quota =  null;
            target.credit_card_t0_day_quota =  null;
            target.credit_card_t0_mon_quota =  null;

            target.btnConfirm = null;
            target.tvMerchantLevel = null;
            // Detaching the listeners drops their hold on the activity, so views that outlive it
            // do not keep it reachable.
            btnConfirmView.setOnClickListener(null);
            btnConfirmView = null;
            merchantLevelView.setOnClickListener(null);
            merchantLevelView = null;
            // Clearing target last marks the binding as used, so a later unbind call hits the
            // exception above.
            this.target = null;
        }
    }
}

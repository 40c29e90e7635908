/*
 * Binds the views of a QuickPayFragment layout to the fragment's fields and routes clicks on nine
 * views to the fragment's single onClicks handler, following Butter Knife's Unbinder contract. The
 * constructor looks up each view by id and keeps references to the clickable ones. unbind later
 * uses those references to detach the listeners. It then clears the fragment fields and finally
 * the target, so a second call throws.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.TopBar;

public class QuickPayFragment_ViewBinding<T extends QuickPayFragment> implements Unbinder{
    /**
     * Set in the constructor and nulled at the end of unbind. unbind uses the null value to detect
     * a repeated call.
     */
    protected T target;

    /**
     * These references are kept so that unbind can remove each click listener. Five of them (unpay
     * type, normal type, product name, card, account type) are never stored in a fragment field.
     */
    private View nextStepView;
    private View tvHintView;
    private View linPayAmountView;
    private View openVipView;
    private View unpayTypeView;
    private View normalTypeView;
    private View productNameView;
    private View cardView;
    private View accountTypeView;

    public QuickPayFragment_ViewBinding(final T fragment, View source) {
        this.target = fragment;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The
        // quoted description names the field in that error.
        fragment.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        fragment.tvAmount = Utils.findRequiredViewAsType(source, R.id.quick_pay_amount, "field 'tvAmount'", EditText.class);
        fragment.rb_unpay = Utils.findRequiredViewAsType(source, R.id.rb_unpay, "field 'rb_unpay'", RadioButton.class);
        fragment.rb_normal_pay = Utils.findRequiredViewAsType(source, R.id.rb_normal_pay, "field 'rb_normal_pay'", RadioButton.class);
        fragment.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_procuct_name, "field 'tvGoodsName'", TextView.class);
        fragment.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_card, "field 'tvCard'", TextView.class);
        fragment.tvType = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay_account_type, "field 'tvType'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener refer to the same view instance.
        this.nextStepView = Utils.findRequiredView(source, R.id.btn_quick_pay_nextstep, "field 'btnNextStep' and method 'onClicks'");
        fragment.btnNextStep = Utils.castView(nextStepView, R.id.btn_quick_pay_nextstep, "field 'btnNextStep'", Button.class);
        // Each debounced listener passes the clicked view itself to onClicks, so that handler has
        // to tell the nine sources apart from the view it receives.
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });

        this.tvHintView = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onClicks'");
        fragment.tvHint = Utils.castView(tvHintView, R.id.tv_hint, "field 'tvHint'", TextView.class);
        tvHintView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });

        this.linPayAmountView = Utils.findRequiredView(source, R.id.lin_pay_amount, "field 'linPayAmount' and method 'onClicks'");
        fragment.linPayAmount = Utils.castView(linPayAmountView, R.id.lin_pay_amount, "field 'linPayAmount'", LinearLayout.class);
        linPayAmountView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });
        this.openVipView = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onClicks'");
        fragment.tv_open_vip = Utils.castView(openVipView, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
        openVipView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });
        // These five rows need only a click handler, so no fragment field receives them, and the
        // description mentions only the method.
        unpayTypeView=Utils.findRequiredView(source,R.id.lin_unpay_type,"method 'onClicks'");
        unpayTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });
        normalTypeView=Utils.findRequiredView(source,R.id.lin_normal_type,"method 'onClicks'");
        normalTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });
        productNameView=Utils.findRequiredView(source,R.id.lin_quick_pay_procuct_name,"method 'onClicks'");
        productNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });
        cardView=Utils.findRequiredView(source,R.id.lin_quick_pay_card,"method 'onClicks'");
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });

        accountTypeView=Utils.findRequiredView(source,R.id.lin_quick_pay_account_type,"method 'onClicks'");
        accountTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClicks(p0);
            }
        });

    }

    /**
     * Clears the fragment fields first, then removes each held view's listener and drops its
     * reference, and nulls target last. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.topBar = null;
            target.tvAmount = null;
            target.rb_unpay = null;
            target.rb_normal_pay = null;
            target.tvGoodsName = null;
            target.tvCard = null;
            target.tvType = null;
            target.btnNextStep = null;
            target.tvHint = null;
            target.linPayAmount = null;
            target.tv_open_vip = null;
            // Each anonymous listener captures the fragment, so removing the listeners stops the
            // views from keeping the fragment reachable.
            this.nextStepView.setOnClickListener(null);
            this.nextStepView = null;
            this.tvHintView.setOnClickListener(null);
            this.tvHintView = null;
            this.linPayAmountView.setOnClickListener(null);
            this.linPayAmountView = null;
            openVipView.setOnClickListener(null);
            openVipView=null;
            unpayTypeView.setOnClickListener(null);
            unpayTypeView=null;
            normalTypeView.setOnClickListener(null);
            normalTypeView=null;
            productNameView.setOnClickListener(null);
            productNameView=null;
            cardView.setOnClickListener(null);
            cardView=null;
            accountTypeView.setOnClickListener(null);
            accountTypeView=null;
            this.target=null;
        }
    }

}

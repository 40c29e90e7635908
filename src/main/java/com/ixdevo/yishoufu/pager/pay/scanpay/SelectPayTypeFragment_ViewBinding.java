/*
 * Binds SelectPayTypeFragment's annotated fields to views in the inflated layout and routes clicks
 * on seven views to its onClicks. The constructor looks up each required view by id and casts it
 * where a field is typed. It keeps the clickable views so that unbind can later detach their
 * listeners. unbind then nulls the fragment's fields and the stored views, and the binding allows
 * only one unbind call.
 */
package com.ixdevo.yishoufu.pager.pay.scanpay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomRadioGroup;
import com.ixdevo.yishoufu.widget.TopBar;

public class SelectPayTypeFragment_ViewBinding<T extends SelectPayTypeFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This and the following View fields are kept only so unbind can remove their click listeners.
   */
  private View viewTvHint;

  private View viewLinPayAmount;

  private View viewNextStep;

  private View viewRelAlipay;

  private View viewRelQq;

  private View viewRelWechart;

  private View viewRelUnionpay;

  public SelectPayTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each description string ends up in the exception ButterKnife raises when a required view is
    // missing or has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.scan_pay_amount, "field 'tvAmount'", EditText.class);
    target.customRadioGroup = Utils.findRequiredViewAsType(source, R.id.scan_pay_rgp, "field 'customRadioGroup'", CustomRadioGroup.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechrt = Utils.findRequiredViewAsType(source, R.id.rb_wechart, "field 'rbWechrt'", RadioButton.class);
    target.rbQQ = Utils.findRequiredViewAsType(source, R.id.rb_qq, "field 'rbQQ'", RadioButton.class);
    target.rbUnion = Utils.findRequiredViewAsType(source, R.id.rb_union, "field 'rbUnion'", RadioButton.class);
    // tv_hint and lin_pay_amount are both fields and click targets, so each is found once, cast
    // for its field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onClicks'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    viewTvHint = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pay_amount, "field 'linPayAmount' and method 'onClicks'");
    target.linPayAmount = Utils.castView(view, R.id.lin_pay_amount, "field 'linPayAmount'", LinearLayout.class);
    viewLinPayAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The next-step button and the four channel rows have no field, only a listener that forwards
    // to onClicks.
    view = Utils.findRequiredView(source, R.id.btn_scan_pay_nextstep, "method 'onClicks'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_alipay, "method 'onClicks'");
    viewRelAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wechart, "method 'onClicks'");
    viewRelWechart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qq, "method 'onClicks'");
    viewRelQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_unionpay, "method 'onClicks'");
    viewRelUnionpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are cleared so the fragment no longer holds these views.
    target.topBar = null;
    target.tvAmount = null;
    target.customRadioGroup = null;
    target.rbAlipay = null;
    target.rbWechrt = null;
    target.rbQQ = null;
    target.rbUnion = null;
    target.tvHint = null;
    target.linPayAmount = null;

    // Listeners are removed before the stored views are dropped, so those views no longer call
    // back into the fragment.
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewLinPayAmount.setOnClickListener(null);
    viewLinPayAmount = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewRelAlipay.setOnClickListener(null);
    viewRelAlipay = null;
    viewRelWechart.setOnClickListener(null);
    viewRelWechart = null;
    viewRelQq.setOnClickListener(null);
    viewRelQq = null;
    viewRelUnionpay.setOnClickListener(null);
    viewRelUnionpay = null;

    this.target = null;
  }
}

/*
 * Binds MerchantInfoActivity's fields to its layout and routes clicks on three views to
 * onViewClicked. Each listener is a ButterKnife DebouncingOnClickListener, which drops rapid
 * repeat clicks. References to the clickable views are kept so that unbind can remove their
 * listeners as well as null the fields.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class MerchantInfoActivity_ViewBinding<T extends MerchantInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the views that received listeners, so unbind can detach them after the activity's
   * own fields are cleared.
   */
  private View layoutLevelClickView;

  private View layoutAddressClickView;

  private View tvMyBankCardClickView;

  public MerchantInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", CustomTextView.class);
    target.tvMerchantId = Utils.findRequiredViewAsType(source, R.id.tv_merchant_id, "field 'tvMerchantId'", CustomTextView.class);
    target.tvMerchantLevel = Utils.findRequiredViewAsType(source, R.id.tv_merchant_level, "field 'tvMerchantLevel'", CustomTextView.class);
    View view;
    // One lookup serves both purposes: the view is cast into the field and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_level, "field 'layoutLevel' and method 'onViewClicked'");
    target.layoutLevel = Utils.castView(view, R.id.layout_level, "field 'layoutLevel'", RelativeLayout.class);
    layoutLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMerchantRealName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_real_name, "field 'tvMerchantRealName'", CustomTextView.class);
    target.tvMerchantMobile = Utils.findRequiredViewAsType(source, R.id.tv_merchant_mobile, "field 'tvMerchantMobile'", CustomTextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tvMerchantAddress'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only a listener and no field, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_my_bank_card, "method 'onViewClicked'");
    tvMyBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMerchantName = null;
    target.tvMerchantId = null;
    target.tvMerchantLevel = null;
    target.layoutLevel = null;
    target.tvMerchantRealName = null;
    target.tvMerchantMobile = null;
    target.tvMerchantAddress = null;
    target.layoutAddress = null;
    target.topBar = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    layoutLevelClickView.setOnClickListener(null);
    layoutLevelClickView = null;
    layoutAddressClickView.setOnClickListener(null);
    layoutAddressClickView = null;
    tvMyBankCardClickView.setOnClickListener(null);
    tvMyBankCardClickView = null;

    this.target = null;
  }
}

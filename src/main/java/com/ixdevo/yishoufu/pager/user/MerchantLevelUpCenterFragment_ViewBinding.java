/*
 * Binds and unbinds the four view fields of MerchantLevelUpCenterFragment in the ButterKnife way.
 * The constructor finds each view by id in the given root and assigns it, and unbind clears them.
 * The lookups are required, so a missing id or a wrong view type fails at bind time with the field
 * name in the message.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;
import com.ixdevo.yishoufu.widget.TopBar;

public class MerchantLevelUpCenterFragment_ViewBinding<T extends MerchantLevelUpCenterFragment> implements Unbinder {
  protected T target;

  public MerchantLevelUpCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.mViewBasicLevel = Utils.findRequiredViewAsType(source, R.id.viewBasicLevel, "field 'mViewBasicLevel'", CommonSelectInputView.class);
    target.mViewAuthLevel = Utils.findRequiredViewAsType(source, R.id.viewAuthLevel, "field 'mViewAuthLevel'", CommonSelectInputView.class);
    target.viewCompanyLevel = Utils.findRequiredViewAsType(source, R.id.viewCompanyLevel, "field 'viewCompanyLevel'", CommonSelectInputView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.mViewBasicLevel = null;
    target.mViewAuthLevel = null;
    target.viewCompanyLevel = null;

    this.target = null;
  }
}

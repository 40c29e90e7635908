/*
 * Links BankListActivity's annotated fields to the views in a source view and routes clicks on the
 * add icon and the bind button to onViewClicked. The required-view lookups fail with an exception
 * when an id is missing or has the wrong type. unbind reverses the work: it nulls each bound
 * field, removes both click listeners and drops the target. Because the target is dropped, a
 * second unbind throws IllegalStateException.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View addClickView;

  private View bindClickView;

  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recycleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    // The description string names both the field and the click method, for use in the lookup
    // failure message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = butterknife.internal.Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap starts BindBankActivity only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", CustomTextView.class);
    target.lin_bank_none = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lin_bank_none, "field 'lin_bank_none'", LinearLayout.class);
    target.rl_bank_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_bank_list, "field 'rl_bank_list'", RelativeLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.bind_new_card, "field 'bind_new_card' and method 'onViewClicked'");
    target.bind_new_card = butterknife.internal.Utils.castView(view, R.id.bind_new_card, "field 'bind_new_card'", Button.class);
    bindClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.recycleView = null;
    target.ivAdd = null;
    target.tvHint = null;
    target.lin_bank_none = null;
    target.rl_bank_list = null;
    target.bind_new_card = null;

    // The listeners are removed before the references to the views are dropped.
    addClickView.setOnClickListener(null);
    addClickView = null;
    bindClickView.setOnClickListener(null);
    bindClickView = null;

    this.target = null;
  }
}

/*
 * Binds and clears the layoutFragment field of a TransactionRecordActivity. The constructor looks
 * up the FrameLayout in the source view and fails if it is missing or of another type. unbind
 * nulls both the field and the target, so a second unbind throws IllegalStateException.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;

public class TransactionRecordActivity_ViewBinding<T extends TransactionRecordActivity> implements Unbinder {
  protected T target;

  public TransactionRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutFragment = Utils.findRequiredViewAsType(source, R.id.layoutFragment, "field 'layoutFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFragment = null;

    this.target = null;
  }
}

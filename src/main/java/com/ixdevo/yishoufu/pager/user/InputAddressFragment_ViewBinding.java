/*
 * Binds the top bar, the region picker view and the address field onto an InputAddressFragment,
 * and wires a debounced click on the picker view to its onClicks method. unbind clears the three
 * fields and that listener, and it throws if called again.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

public class InputAddressFragment_ViewBinding<T extends InputAddressFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener, which holds a reference to the fragment.
   */
  private View cityClickView;

  public InputAddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewSelectCity, "field 'mViewCity' and method 'onClicks'");
    target.mViewCity = Utils.castView(view, R.id.viewSelectCity, "field 'mViewCity'", CommonSelectInputView.class);
    cityClickView = view;
    // onClicks takes no argument, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEditTextAddress'", CustomEditText.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.mViewCity = null;
    target.mEditTextAddress = null;

    // This field was set in the constructor, so it is non-null until this first unbind clears it.
    cityClickView.setOnClickListener(null);
    cityClickView = null;

    this.target = null;
  }
}

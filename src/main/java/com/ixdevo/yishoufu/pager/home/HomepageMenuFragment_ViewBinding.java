/*
 * Looks up the menu group and its two radio buttons into HomepageMenuFragment's fields, throwing
 * if any is missing or of the wrong type. unbind nulls them and throws IllegalStateException on a
 * second call.
 */
package com.ixdevo.yishoufu.pager.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;

public class HomepageMenuFragment_ViewBinding<T extends HomepageMenuFragment> implements Unbinder {
  protected T target;

  public HomepageMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
    target.mHomeItem = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mHomeItem'", RadioButton.class);
    target.mUsertem = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'mUsertem'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenuGroup = null;
    target.mHomeItem = null;
    target.mUsertem = null;

    this.target = null;
  }
}

/*
 * Attaches LevelBasicFragment's view fields to the inflated layout and detaches them again. The
 * constructor looks up each id in the source view, checks its type and stores it in the matching
 * field. unbind nulls every field and then the target, so it can run only once.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * T is the fragment, or a subclass of it, whose fields are filled.
 */
public class LevelBasicFragment_ViewBinding<T extends LevelBasicFragment> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws when an id is absent or its view is of another type, and
   * uses the quoted field description in the error message.
   */
  public LevelBasicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.mViewName = Utils.findRequiredViewAsType(source, R.id.viewName, "field 'mViewName'", CommonSelectInputView.class);
    target.mViewIdCard = Utils.findRequiredViewAsType(source, R.id.viewIdCard, "field 'mViewIdCard'", CommonSelectInputView.class);
    target.mViewAddress = Utils.findRequiredViewAsType(source, R.id.viewAddress, "field 'mViewAddress'", CommonSelectInputView.class);
    target.mViewAccount = Utils.findRequiredViewAsType(source, R.id.viewAccount, "field 'mViewAccount'", CommonSelectInputView.class);
    target.mTextViewDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'mTextViewDone'", CustomTextView.class);
    target.mLayoutCheckRoot = Utils.findRequiredViewAsType(source, R.id.layoutCheckRoot, "field 'mLayoutCheckRoot'", LinearLayout.class);
    target.mImageViewAuditStatus = Utils.findRequiredViewAsType(source, R.id.ivAuditStatus, "field 'mImageViewAuditStatus'", ImageView.class);
    target.mTextViewAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'mTextViewAuditStatus'", CustomTextView.class);
    target.mTextViewReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'mTextViewReason'", CustomTextView.class);
    target.mLayoutCheckReason = Utils.findRequiredViewAsType(source, R.id.layoutCheckReason, "field 'mLayoutCheckReason'", RelativeLayout.class);
    target.mLayoutReason = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'mLayoutReason'", RelativeLayout.class);
    target.mLayoutReasonTitle = Utils.findRequiredViewAsType(source, R.id.layoutReasonTitle, "field 'mLayoutReasonTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.mViewName = null;
    target.mViewIdCard = null;
    target.mViewAddress = null;
    target.mViewAccount = null;
    target.mTextViewDone = null;
    target.mLayoutCheckRoot = null;
    target.mImageViewAuditStatus = null;
    target.mTextViewAuditStatus = null;
    target.mTextViewReason = null;
    target.mLayoutCheckReason = null;
    target.mLayoutReason = null;
    target.mLayoutReasonTitle = null;

    // Dropping the target reference lets the fragment be collected and marks the binding as
    // cleared.
    this.target = null;
  }
}

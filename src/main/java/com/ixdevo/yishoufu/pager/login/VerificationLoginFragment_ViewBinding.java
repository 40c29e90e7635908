/*
 * Wires the verification-login screen's views into a VerificationLoginFragment for ButterKnife.
 * The constructor finds each view by ID in the inflated source, casts it and stores it on the
 * target's fields. Seven clickable views all forward to the target's single onClicks handler,
 * which tells them apart by the View it receives. Those clickable views are also kept here so that
 * unbind can detach their listeners before it clears every target field. The constructor runs once
 * per inflated view, and unbind may run only once after it.
 */
package com.ixdevo.yishoufu.pager.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

public class VerificationLoginFragment_ViewBinding<T extends VerificationLoginFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind uses that null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners; the
   * forget-password and account text views are referenced nowhere else.
   */
  private View viewSendVerity;

  private View viewLogin;

  private View viewDeleteMobile;

  private View viewDeleteVerity;

  private View viewEditAccount;

  private View viewForgetPsw;

  private View viewAccount;

  /**
   * Each lookup throws if the layout lacks the ID or the view has another type, and the quoted
   * description names the field or method in the error. A layout change that drops or retypes one
   * of these IDs therefore fails at bind time.
   */
  public VerificationLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.login_edit_mobile, "field 'mEdtMobile'", CustomEditText.class);
    target.mEdtVerity = Utils.findRequiredViewAsType(source, R.id.login_edit_verification, "field 'mEdtVerity'", CustomEditText.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.login_btn_sendVerification, "field 'mBtnSendVerity' and method 'onClicks'");
    target.mBtnSendVerity = Utils.castView(view, R.id.login_btn_sendVerification, "field 'mBtnSendVerity'", Button.class);
    viewSendVerity = view;
    // ButterKnife's debouncing listener drops taps that arrive before its reset runs, so
    // near-simultaneous taps do not each reach onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin' and method 'onClicks'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img_delete_moibel, "field 'mImgDeleteMobile' and method 'onClicks'");
    target.mImgDeleteMobile = Utils.castView(view, R.id.login_img_delete_moibel, "field 'mImgDeleteMobile'", LinearLayout.class);
    viewDeleteMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img_delete_verity, "field 'mImgDeleteVerity' and method 'onClicks'");
    target.mImgDeleteVerity = Utils.castView(view, R.id.login_img_delete_verity, "field 'mImgDeleteVerity'", LinearLayout.class);
    viewDeleteVerity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // These views are bound as fields only, with no listener, so unbind just nulls them.
    target.mImgCheckVerity = Utils.findRequiredViewAsType(source, R.id.login_img_verification, "field 'mImgCheckVerity'", ImageView.class);
    target.mTextAccount = Utils.findRequiredViewAsType(source, R.id.textView_selectAccount, "field 'mTextAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_edit_selectAccount, "field 'mEditAccount' and method 'onClicks'");
    target.mEditAccount = Utils.castView(view, R.id.login_edit_selectAccount, "field 'mEditAccount'", CustomEditText.class);
    viewEditAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mRlAccount = Utils.findRequiredViewAsType(source, R.id.login_rl_selectAccount, "field 'mRlAccount'", LinearLayout.class);
    // Click-only binding: no target field is set, only the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.login_text_forgetpsw, "method 'onClicks'");
    viewForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_account, "method 'onClicks'");
    viewAccount = view;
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
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topBar = null;
    target.mEdtMobile = null;
    target.mEdtVerity = null;
    target.mBtnSendVerity = null;
    target.mBtnLogin = null;
    target.mImgDeleteMobile = null;
    target.mImgDeleteVerity = null;
    target.mImgCheckVerity = null;
    target.mTextAccount = null;
    target.mEditAccount = null;
    target.mRlAccount = null;

    // Each anonymous listener captures the target, so leaving one attached would keep the fragment
    // reachable from its view.
    viewSendVerity.setOnClickListener(null);
    viewSendVerity = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewDeleteMobile.setOnClickListener(null);
    viewDeleteMobile = null;
    viewDeleteVerity.setOnClickListener(null);
    viewDeleteVerity = null;
    viewEditAccount.setOnClickListener(null);
    viewEditAccount = null;
    viewForgetPsw.setOnClickListener(null);
    viewForgetPsw = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;

    this.target = null;
  }
}

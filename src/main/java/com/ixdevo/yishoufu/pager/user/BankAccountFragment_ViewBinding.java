/*
 * Binds the views of the bank account screen onto the fields of a BankAccountFragment and sends
 * clicks from seven of them to the fragment's single onViewClicked(View) handler through
 * debouncing listeners. The constructor looks up each view in the source view by id, and
 * ButterKnife's Utils throws if a view is absent or of the wrong type. The seven clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind clears the
 * fragment's view fields, the listeners and the target reference, and a second call throws.
 */
package com.ixdevo.yishoufu.pager.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.CustomEditTextWithClear;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class BankAccountFragment_ViewBinding<T extends BankAccountFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views that hold a click listener are kept here so unbind can remove it. Each anonymous
   * listener captures target, so while it stays attached the view keeps the fragment reachable.
   */
  private View bankNameClickView;

  private View bankLocationClickView;

  private View bankBranchClickView;

  private View bankMobileClickView;

  private View editClickView;

  private View sendCodeClickView;

  private View editOpenClickView;

  public BankAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", CustomEditText.class);
    target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'", CustomTextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", CustomTextView.class);
    // One shared local is reused for each clickable view: the view is found untyped, then cast to
    // the field's type, then stored and given a listener.
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both of them.
    view = Utils.findRequiredView(source, R.id.layout_bank_name, "field 'layoutBankName' and method 'onViewClicked'");
    target.layoutBankName = Utils.castView(view, R.id.layout_bank_name, "field 'layoutBankName'", RelativeLayout.class);
    bankNameClickView = view;
    // The clicked view is passed on, so onViewClicked must tell the seven sources apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankLocation = Utils.findRequiredViewAsType(source, R.id.tv_bank_location, "field 'tvBankLocation'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_location, "field 'layoutBankLocation' and method 'onViewClicked'");
    target.layoutBankLocation = Utils.castView(view, R.id.layout_bank_location, "field 'layoutBankLocation'", RelativeLayout.class);
    bankLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_branch, "field 'layoutBankBranch' and method 'onViewClicked'");
    target.layoutBankBranch = Utils.castView(view, R.id.layout_bank_branch, "field 'layoutBankBranch'", RelativeLayout.class);
    bankBranchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankMobile = Utils.findRequiredViewAsType(source, R.id.tv_bank_mobile, "field 'etBankMobile'", CustomEditTextWithClear.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_mobile, "field 'layoutBankMobile' and method 'onViewClicked'");
    target.layoutBankMobile = Utils.castView(view, R.id.layout_bank_mobile, "field 'layoutBankMobile'", RelativeLayout.class);
    bankMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", CustomEditTextWithClear.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", CustomTextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so they are not stored for unbind.
    target.layoutCheckCode = Utils.findRequiredViewAsType(source, R.id.layout_check_code, "field 'layoutCheckCode'", RelativeLayout.class);
    target.layoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'layoutTips'", RelativeLayout.class);
    target.linShowEdit = Utils.findRequiredViewAsType(source, R.id.lin_show_edit, "field 'linShowEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_open, "field 'btnEditOpen' and method 'onViewClicked'");
    target.btnEditOpen = Utils.castView(view, R.id.btn_edit_open, "field 'btnEditOpen'", Button.class);
    editOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // The first call cleared target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references into the view tree once those
    // views are gone.
    target.topBar = null;
    target.tvBankNumber = null;
    target.tvBankAccountName = null;
    target.tvBankName = null;
    target.layoutBankName = null;
    target.tvBankLocation = null;
    target.layoutBankLocation = null;
    target.tvBankBranch = null;
    target.layoutBankBranch = null;
    target.etBankMobile = null;
    target.layoutBankMobile = null;
    target.btnEdit = null;
    target.etCheckCode = null;
    target.tvSendCode = null;
    target.layoutCheckCode = null;
    target.layoutTips = null;
    target.linShowEdit = null;
    target.btnEditOpen = null;

    // Each stored view loses its listener before its field is nulled. These fields are non-null
    // here because the constructor sets all seven before it returns.
    bankNameClickView.setOnClickListener(null);
    bankNameClickView = null;
    bankLocationClickView.setOnClickListener(null);
    bankLocationClickView = null;
    bankBranchClickView.setOnClickListener(null);
    bankBranchClickView = null;
    bankMobileClickView.setOnClickListener(null);
    bankMobileClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    editOpenClickView.setOnClickListener(null);
    editOpenClickView = null;

    // This is cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}

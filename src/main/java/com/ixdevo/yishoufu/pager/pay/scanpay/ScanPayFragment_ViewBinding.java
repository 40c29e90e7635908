/*
 * ButterKnife view binding for ScanPayFragment. The constructor looks up every annotated view by
 * id and writes it into the fragment's fields. findRequiredViewAsType fails if a view is missing
 * or has another type, so every id must exist in fragment_scan_pay. unbind clears those fields and
 * the stored target.
 */
package com.ixdevo.yishoufu.pager.pay.scanpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.TopBar;

public class ScanPayFragment_ViewBinding<T extends ScanPayFragment> implements Unbinder {
  protected T target;

  /**
   * All nine lookups run eagerly, so any missing view stops the binding before onCreateView
   * returns.
   */
  public ScanPayFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.imgScanCode = Utils.findRequiredViewAsType(source, R.id.img_scan_code, "field 'imgScanCode'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rl_scanpay_qcode = Utils.findRequiredViewAsType(source, R.id.rl_scanpay_qcode, "field 'rl_scanpay_qcode'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.scan_pay_amount, "field 'tvAmount'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.scan_pay_hint, "field 'tvHint'", TextView.class);
    target.imgScanLog = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_logo, "field 'imgScanLog'", ImageView.class);
    target.rbScanPaySelect = Utils.findRequiredViewAsType(source, R.id.scan_pay_t0_select, "field 'rbScanPaySelect'", RadioGroup.class);
    target.rbScanPayT0 = Utils.findRequiredViewAsType(source, R.id.rb_scan_pay_T0, "field 'rbScanPayT0'", RadioButton.class);
    target.rbScanPayT1 = Utils.findRequiredViewAsType(source, R.id.rb_scan_pay_T1, "field 'rbScanPayT1'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently
    // succeeding.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.imgScanCode = null;
    target.topBar = null;
    target.rl_scanpay_qcode = null;
    target.tvAmount = null;
    target.tvHint = null;
    target.imgScanLog = null;
    target.rbScanPaySelect = null;
    target.rbScanPayT0 = null;
    target.rbScanPayT1 = null;
    // Dropping the target reference lets the fragment be collected independently of this binding
    // object.
    this.target = null;
  }
}

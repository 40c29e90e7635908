/*
 * Binds ModifyPasswordFragment's view fields to the views in the inflated layout and routes clicks
 * on its four buttons to onClicks. Each lookup is a required one that fails if the id is missing
 * or the view has the wrong type, so the layout must contain all eight ids. The clickable views
 * are also kept in private fields so unbind can detach their listeners. Calling unbind nulls the
 * target's view fields and all kept references, and a second call throws.
 */
package com.ixdevo.yishoufu.pager.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.TopBar;

public class ModifyPasswordFragment_ViewBinding<T extends ModifyPasswordFragment> implements Unbinder {
	/**
	 * Nulled by unbind, which is how a repeated unbind is detected.
	 */
	protected T target;

	/**
	 * These four fields keep their own references to the buttons so unbind can still detach
	 * listeners after the target's fields are cleared.
	 */
	private View oldPasswordClrView;
	private View newPasswordClrView;
	private View confirmPswdClrView;
	private View nextStepView;

	public ModifyPasswordFragment_ViewBinding(final T target, View source) {
		this.target = target;
		target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
		target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
		target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
		target.et_confirm_pswd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pswd, "field 'et_confirm_pswd'", EditText.class);
		View button1;
		// The description string names both the field and the onClicks method, and it appears in
		// the error if the view is missing.
		button1 = Utils.findRequiredView(source, R.id.bt_old_password_clr, "field 'bt_old_password_clr' and method 'onClicks'");
		target.bt_old_password_clr = Utils.castView(button1, R.id.bt_old_password_clr, "field 'bt_old_password_clr'", Button.class);
		oldPasswordClrView = button1;
		// The debouncing listener filters out clicks that arrive in quick succession, so a fast
		// double tap on submit does not send two requests. The same wiring is repeated for each
		// button below.
		button1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		View button2;
		button2 = Utils.findRequiredView(source, R.id.bt_new_password_clr, "field 'bt_new_password_clr' and method 'onClicks'");
		target.bt_new_password_clr = Utils.castView(button2, R.id.bt_new_password_clr, "field 'bt_new_password_clr'", Button.class);
		newPasswordClrView = button2;
		button2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		View button3;
		button3 = Utils.findRequiredView(source, R.id.bt_confirm_pswd_clr, "field 'bt_confirm_pswd_clr' and method 'onClicks'");
		target.bt_confirm_pswd_clr = Utils.castView(button3, R.id.bt_confirm_pswd_clr, "field 'bt_confirm_pswd_clr'", Button.class);
		confirmPswdClrView = button3;
		button3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		View button4;
		button4 = Utils.findRequiredView(source, R.id.bt_do_next_step, "field 'bt_do_next_step' and method 'onClicks'");
		target.bt_do_next_step = Utils.castView(button4, R.id.bt_do_next_step, "field 'bt_do_next_step'", Button.class);
		nextStepView = button4;
		button4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Rejects a second unbind, because the target has already been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.topBar = null;
		target.et_old_password = null;
		target.et_new_password = null;
		target.et_confirm_pswd = null;
		target.bt_old_password_clr = null;
		target.bt_new_password_clr = null;
		target.bt_confirm_pswd_clr = null;
		target.bt_do_next_step = null;

		// Removes the listeners so the views no longer reference the fragment through the
		// anonymous classes.
		oldPasswordClrView.setOnClickListener(null);
		oldPasswordClrView = null;
		newPasswordClrView.setOnClickListener(null);
		newPasswordClrView = null;
		confirmPswdClrView.setOnClickListener(null);
		confirmPswdClrView = null;
		nextStepView.setOnClickListener(null);
		nextStepView = null;

		this.target = null;
	}
}

/*
 * Binds SettingFragment's top bar and its two switches to views in the inflated layout, and routes
 * clicks on six rows and buttons to onClicks through debouncing listeners. Only the three fields
 * are set on the target. The six clickable views are kept in private fields here, so unbind can
 * remove their listeners. Every lookup is required, so the layout must contain all nine ids. A
 * second unbind throws.
 */
package com.ixdevo.yishoufu.pager.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.TopBar;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
	protected T target;

	private View updatePasswordView;
	private View aboutView;
	private View helpView;
	private View feedbackView;
	private View logoutView;
	private View t0DialogView;

	public SettingFragment_ViewBinding(final T target, View source) {
		this.target = target;
		target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
		target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb_switchbutton_voice, "field 'switchButton'", SwitchButton.class);
		target.switchButtonT0 = Utils.findRequiredViewAsType(source, R.id.sb_switchbutton_to, "field 'switchButtonT0'", SwitchButton.class);
		// One local is reused for each clickable view. Each view is saved to its own field before
		// the local is reassigned, or unbind could not reach it.
		View view;
		view = Utils.findRequiredView(source, R.id.rl_setting_update_password, "method 'onClicks'");
		updatePasswordView = view;
		// Each row gets the same debouncing listener, which filters out quick repeat taps before
		// calling onClicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_setting_about_leshua, "method 'onClicks'");
		aboutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_setting_help, "method 'onClicks'");
		helpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "method 'onClicks'");
		feedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_btn_loginout, "method 'onClicks'");
		logoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClicks(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.show_t0_dialog, "method 'onClicks'");
		t0DialogView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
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
		target.switchButton = null;
		target.switchButtonT0 = null;

		// Detaches the listeners before dropping the references, so the views stop holding the
		// fragment through the anonymous classes.
		updatePasswordView.setOnClickListener(null);
		updatePasswordView = null;
		aboutView.setOnClickListener(null);
		aboutView = null;
		helpView.setOnClickListener(null);
		helpView = null;
		feedbackView.setOnClickListener(null);
		feedbackView = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
		t0DialogView.setOnClickListener(null);
		t0DialogView = null;

		this.target = null;
	}
}

/*
 * Runs the change-password form: old, new and confirm fields, each with a clear button, and a
 * submit button. One text watcher and one focus listener, shared by all three fields, keep the
 * clear buttons and the submit button's enabled state in step with the input. Submitting checks
 * the input locally, then calls QpayApi2.changePassword. On success it blanks the stored login
 * password, resets the session headers and opens the login screen. Views are bound in onCreateView
 * before init() runs in onViewCreated, and userApi is only created in initListener, so
 * changePassword depends on that hook having run.
 */
package com.ixdevo.yishoufu.pager.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayApi2;
import com.ixdevo.yishoufu.util.SimpleTextWatcher;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.login.LoginActivity;
import com.ixdevo.yishoufu.widget.TopBar;

import retrofit2.Call;

public class ModifyPasswordFragment extends BaseFragment {

	@BindView(R.id.top_bar)
	TopBar topBar;
	@BindView(R.id.et_old_password)
	EditText et_old_password;
	@BindView(R.id.et_new_password)
	EditText et_new_password;
	@BindView(R.id.et_confirm_pswd)
	EditText et_confirm_pswd;

	@BindView(R.id.bt_old_password_clr)
	Button bt_old_password_clr;
	@BindView(R.id.bt_new_password_clr)
	Button bt_new_password_clr;
	@BindView(R.id.bt_confirm_pswd_clr)
	Button bt_confirm_pswd_clr;
	@BindView(R.id.bt_do_next_step)
	Button bt_do_next_step;

	/**
	 * Written into the fields by clearInputs and the clear buttons; each write fires the text
	 * watcher.
	 */
	private String emptyText = "";
	private View.OnFocusChangeListener focusListener;
	private TextWatcher textWatcher;

	/**
	 * Stays null until initListener creates it.
	 */
	QpayApi2 userApi;

	/**
	 * Set next button enable status
	 * @param enable
	 */
	private void setNextButtonEnabled(boolean enable){
		bt_do_next_step.setEnabled(enable);
	}

	public static ModifyPasswordFragment newInstance() {
		Bundle args = new Bundle();
		ModifyPasswordFragment fragment = new ModifyPasswordFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void clearInputs(){
		et_old_password.setText(emptyText);
		et_new_password.setText(emptyText);
		et_confirm_pswd.setText(emptyText);
	}

	/**
	 * A clear button is visible only when its field is focused and holds text that is not blank
	 * after trimming. Input of "  " counts as empty and keeps the button hidden. Buttons are set
	 * INVISIBLE, not GONE, so the layout does not shift.
	 */
	private void updateClearButtons(){
		if (!TextUtils.isEmpty(et_old_password.getText().toString().trim()) && et_old_password.isFocused()){
			bt_old_password_clr.setVisibility(View.VISIBLE);
		} else {
			bt_old_password_clr.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(et_new_password.getText().toString().trim()) && et_new_password.isFocused()){
			bt_new_password_clr.setVisibility(View.VISIBLE);
		} else {
			bt_new_password_clr.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(et_confirm_pswd.getText().toString().trim()) && et_confirm_pswd.isFocused()){
			bt_confirm_pswd_clr.setVisibility(View.VISIBLE);
		} else {
			bt_confirm_pswd_clr.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Runs on every keystroke in any field, so it also refreshes the clear buttons. Submit is
	 * enabled only when all three trimmed fields are non-empty.
	 */
	private void updateNextButtonState(){
		updateClearButtons();
		if (
		(!TextUtils.isEmpty(et_old_password.getText().toString().trim()) &&   !TextUtils.isEmpty(et_new_password.getText().toString().trim())  && !TextUtils.isEmpty(et_confirm_pswd.getText().toString().trim())))
		{
			setNextButtonEnabled(true);
		} else {
			setNextButtonEnabled(false);
		}
	}

	/**
	 * Checks run in a fixed order: old empty, new empty, confirm empty, then mismatch. The first
	 * failure shows a message, focuses a field and stops. A mismatch focuses the new-password
	 * field. Both values are trimmed before comparing, so "abc " and "abc" count as equal and
	 * "abc" is sent.
	 */
	private void submitNewPassword(){

		String oldPwd = et_old_password.getText().toString().trim();
		String newPwd = et_new_password.getText().toString().trim();
		String confirmPwd = et_confirm_pswd.getText().toString().trim();

		if (TextUtils.isEmpty(oldPwd)){
			showMessage("密码不能为空");
			et_old_password.requestFocus();
			return;
		}

		if (TextUtils.isEmpty(newPwd)){
			showMessage("密码不能为空");
			et_new_password.requestFocus();
			return;
		}

		if (TextUtils.isEmpty(confirmPwd)){
			showMessage("确认密码不能为空");
			et_confirm_pswd.requestFocus();
			return;
		}

		if (!newPwd.equals(confirmPwd)){
			showMessage("您两次输入的新密码不一致");
			et_new_password.requestFocus();
			return;
		}

		// The arguments go new first, then old, which matches this class's changePassword
		// signature.
		changePassword(newPwd,oldPwd);

	}

	/**
	 * Sends the request asynchronously. The LoadingCallback is given the activity and the
	 * process_editing message.
	 */
	public void changePassword(String newPassword,String oldPassword) {
		userApi.changePassword(newPassword,oldPassword)
				.enqueue(new LoadingCallback<BaseBeanYsf>(getActivity(), true, getActivity().getString(R.string.process_editing))
				{
					@Override
					protected void onSuccess (BaseBeanYsf data){
						// A null response does nothing. A non-null failed response shows the
						// server's error message and leaves the form as it is.
						if (data != null && data.isSucceed()) {

							showMessage(getString(R.string.set_new_password_success));
							// Blanks the saved password under the "userLoginPwd" key and resets
							// the session headers before showing the login screen, so the old
							// credentials are not reused.
							SettingPrefs.putString2(getActivity(), "userLoginPwd", "");
							SessionManager.getInstance().resetHeaders();

							LoginActivity.start(getActivity(),0);
						} else if (data != null) {
							showMessage(data.getErrorMessage());
						}
					}

					@Override
					protected void onFailed (Call < BaseBeanYsf > call) {
						// Reached when the call itself fails. The entered values stay in the
						// fields.
						showMessage("网络不给力，请稍后再试。");
					}
				})
		;
	}

	@Override
	public void initData() {
		super.initData();
		// A single watcher re-evaluates all three fields, whichever one changed.
		textWatcher = new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateNextButtonState();
			}
		};
		// A change of focus only moves the clear button's visibility. Submit state depends on text
		// alone.
		focusListener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				updateClearButtons();
			}
		};

		et_old_password.addTextChangedListener(textWatcher);
		et_new_password.addTextChangedListener(textWatcher);
		et_confirm_pswd.addTextChangedListener(textWatcher);

		et_old_password.setOnFocusChangeListener(focusListener);
		et_new_password.setOnFocusChangeListener(focusListener);
		et_confirm_pswd.setOnFocusChangeListener(focusListener);
	}

	@Override
	public void initListener() {
		super.initListener();
		userApi = new QpayApi2();
	}

	@Override
	public void initView() {
		super.initView();
		topBar.setTopBarListener(new TopBar.TopBarListener() {
			@Override
			public void onLeftClick() {
				LogUtil.debug("ModifyPasswordFragment", "onLeftClick");
				// Delegates to the activity's back handling rather than closing the activity.
				getActivity().onBackPressed();
			}

			@Override
			public void onRightClick() {
				LogUtil.debug("ModifyPasswordFragment", "onRightClick");
			}
		});
	}

	/**
	 * Each of the four bound buttons is dispatched by id. A clear button only empties its own
	 * field, and the watcher then updates the button states.
	 */
	@OnClick({R.id.bt_old_password_clr, R.id.bt_new_password_clr, R.id.bt_confirm_pswd_clr, R.id.bt_do_next_step})
	public void onClicks(View view) {
		switch (view.getId()) {
			case R.id.bt_old_password_clr:
				et_old_password.setText(emptyText);
				break;
			case R.id.bt_new_password_clr:
				et_new_password.setText(emptyText);
				break;
			case R.id.bt_confirm_pswd_clr:
				et_confirm_pswd.setText(emptyText);
				break;
			case R.id.bt_do_next_step:
				submitNewPassword();
				break;
		}
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_modify_password, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Wipes the fields every time the fragment starts, including a return from the background,
		// so partly typed passwords are discarded and submit is disabled again.
		clearInputs();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Called only after onCreateView has bound the views, since the init hooks use them.
		init();
	}

}

/*
 * Runs the settings screen. Two switches hold server-side flags, and their starting state is read
 * from the application's login info. Other rows open the password form or the about screen, show a
 * notice about T0, or log out after a confirm dialog. A toggle sends "1" or "0" to the server and,
 * on success, writes the value into the login info. If the server rejects the change or the call
 * fails, the switch is flipped back under the reverting flag. Logout calls checkSession, and any
 * successful reply clears stored credentials, application data and headers before the login screen
 * opens.
 */
package com.ixdevo.yishoufu.pager.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayApi2;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.login.LoginActivity;
import com.ixdevo.yishoufu.widget.TopBar;

import retrofit2.Call;

public class SettingFragment extends BaseFragment {
	@BindView(R.id.top_bar)
	TopBar topBar;
	@BindView(R.id.sb_switchbutton_voice)
	SwitchButton switchButton;
	@BindView(R.id.sb_switchbutton_to)
	SwitchButton switchButtonT0;
	// Set while a switch is put back to its previous position, so that no request is sent for it.
	private boolean reverting;

	/**
	 * Maps true to "1" and false to "0". A null response changes nothing, so the switch keeps the
	 * user's position.
	 */
	private void syncInsurance(final boolean state)
	{
		if (reverting) {
			return;
		}
		String stateValue="0";
		if(state == true){
			stateValue="1";
		}
		// A separate variable holds the value, because stateValue is reassigned and so cannot be
		// captured by the anonymous callback.
		String finalStateValue = stateValue;
		ApiFactory.createProxy(ApiConfig.posWebHost).setInsurance(stateValue)
				.enqueue(new LoadingCallback<BaseBeanYsf>(getActivity(), false, getString(R.string.process_sending)) {

					@Override
					protected void onSuccess(@Nullable BaseBeanYsf data) {
						if (data != null) {
							if (data.isSucceed()) {
								if(BaseApplication.getInstance().getLoginInfo() != null) {
									BaseApplication.getInstance().getLoginInfo().setInsurance(finalStateValue);
								}
							} else {
								// Flips the switch back to !state, its position before the tap,
								// and then shows the server's message.
								revertSwitch(switchButton, state);
								showMessage(data.getError_msg());
							}
						}
					}

					@Override
					protected void onFailed(Call<BaseBeanYsf> call) {
						revertSwitch(switchButton, state);
						showMessage("网络不给力，请稍后再试。");
					}
				});
	}

	public static SettingFragment newInstance() {
		Bundle args = new Bundle();
		SettingFragment fragment = new SettingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Follows the same send, store or revert pattern as syncInsurance, but for the T0 switch and
	 * the nocturnal_t0 field of the login info.
	 */
	private void syncNocturnalT0(final boolean state)
	{
		if (reverting) {
			return;
		}
		String stateValue="0";
		if(state == true){
			stateValue="1";
		}
		String finalStateValue = stateValue;
		ApiFactory.createProxy(ApiConfig.posWebHost).setNocturnalT0(stateValue)
				.enqueue(new LoadingCallback<BaseBeanYsf>(getActivity(), false, getString(R.string.process_sending)) {

					@Override
					protected void onSuccess(@Nullable BaseBeanYsf data) {
						if (data != null) {
							if (data.isSucceed()) {
								if(BaseApplication.getInstance().getLoginInfo() != null) {
									BaseApplication.getInstance().getLoginInfo().setNocturnal_t0(finalStateValue);
								}
							} else {
								revertSwitch(switchButtonT0, state);
								showMessage(data.getError_msg());
							}
						}
					}

					@Override
					protected void onFailed(Call<BaseBeanYsf> call) {
						revertSwitch(switchButtonT0, state);
						showMessage("网络不给力，请稍后再试。");
					}
				});
	}

	/**
	 * setChecked fires the switch's change listener, which calls the sync method. The flag makes
	 * that call return at once. It is cleared right after, so later taps are sent as usual.
	 */
	private void revertSwitch(SwitchButton button, boolean state)
	{
		reverting = true;
		button.setChecked(!state);
		reverting = false;
	}

	private void showT0Notice()
	{
		DialogUtil.showAlert(getActivity(), "提示", getString(R.string.t0_notice), "确定", null);
	}

	private void confirmLogout()
	{
		DialogUtil.showConfirm(getActivity(), "提示", "您确定要退出登录吗？", "确认", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logout();
			}
		}, null);
	}

	@Override
	public void initData() {
		super.initData();
		// Initial positions are set before the listeners are attached below, so loading the screen
		// sends no request. When the login info is null, the switches keep their layout default.
		if(BaseApplication.getInstance().getLoginInfo() != null) {
			boolean isInsure = BaseApplication.getInstance().getLoginInfo().getInsurance().equals("1");
			switchButton.setChecked(isInsure);
			boolean isT0=BaseApplication.getInstance().getLoginInfo().getNocturnal_t0().equals("1");
			switchButtonT0.setChecked(isT0);
		}
		switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				syncInsurance(isChecked);
			}
		});
		switchButtonT0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				syncNocturnalT0(isChecked);
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		topBar.setTopBarListener(new TopBar.TopBarListener() {
			@Override
			public void onLeftClick() {
				LogUtil.debug("SettingFragment", "onLeftClick");
				getActivity().finish();
			}

			@Override
			public void onRightClick() {
				LogUtil.debug("SettingFragment", "onRightClick");
			}
		});
	}

	@OnClick({R.id.rl_setting_update_password, R.id.rl_setting_about_leshua, R.id.rl_setting_help,
			R.id.rl_setting_feedback, R.id.setting_btn_loginout, R.id.show_t0_dialog})
	public void onClicks(View view) {
		switch (view.getId()) {
			case R.id.rl_setting_update_password:
				// If findFragment returns an existing ModifyPasswordFragment, that instance is
				// brought back with replaceFragment. Otherwise a new one is started.
				if(findFragment(ModifyPasswordFragment.class) != null){
					replaceFragment(findFragment(ModifyPasswordFragment.class), true);
				}else {
					start(ModifyPasswordFragment.newInstance());
				}
				break;

			case R.id.show_t0_dialog:
				showT0Notice();
				break;
			case R.id.rl_setting_about_leshua:
				startActivityClearTop(AboutUsActivity.class);
				break;

			case R.id.setting_btn_loginout:
				confirmLogout();
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	/**
	 * Any onSuccess reply clears the session, whatever the response body says. A failed call only
	 * shows a message, and the user stays logged in.
	 */
	public void logout() {
		QpayApi2 userApi2 = new QpayApi2();
		userApi2.checkSession()
				.enqueue(
						new LoadingCallback<BaseBeanYsf>(getActivity(), true, getActivity().getString(R.string.process_logout)) {
							@Override
							protected void onSuccess(BaseBeanYsf data) {
									// Blanks the saved password, session id, token and merchant
									// id, then clears the application's data and resets the
									// request headers.
									SettingPrefs.putString2(getActivity(), "userLoginPwd", "");

									SettingPrefs.putString2(getActivity(), "sessionId", "");
									SettingPrefs.putString2(getActivity(), "token", "");
									SettingPrefs.putString2(getActivity(), "merchantId", "");
							
									BaseApplication.getInstance().clearData();
									SessionManager.getInstance().resetHeaders();

								// finish() only schedules the close, so getActivity() on the next
								// line still returns this activity for starting the login screen.
								getActivity().finish();
								LoginActivity.start(getActivity(), 0);
							}

							@Override
							protected void onFailed(Call<BaseBeanYsf> call) {
								showMessage("网络不给力，请稍后再试。");
							}
						})
		;
	}
}

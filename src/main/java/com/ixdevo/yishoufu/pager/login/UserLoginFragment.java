/*
 * Password login screen: edits to the user name and password fields update their clear buttons,
 * the show-password toggle and whether the login button is enabled. doLogin opens a loading dialog
 * and hands the trimmed credentials to LoginPresenter. The presenter answers through the
 * MerchantsView callbacks: onLoadFinished opens MainActivity, showTip opens an audit-status web
 * page built from the stored loginName, and the message callbacks show text, some of them closing
 * the loading dialog first. initListener creates the presenter and prefills both fields from
 * SettingPrefs, so it must run before any click reaches doLogin. Two links switch to the SMS login
 * or password reset screens, reusing an instance already in the stack.
 */
package com.ixdevo.yishoufu.pager.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.presenter.LoginPresenter;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.contract.MerchantsView;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 用户密码登录模块
 */
public class UserLoginFragment extends BaseFragment implements MerchantsView {

    /**
     * Trimmed user name from the last login attempt or from saved preferences; showTip appends it
     * to the audit page URL, so it must be set before the presenter reports a status.
     */
    String loginName;
    /**
     * Created in initListener and null until then; doLogin calls it without a null check.
     */
    private LoginPresenter presenter;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.login_edit_user)
    CustomEditText mEdtUser;
    @BindView(R.id.login_edit_password)
    CustomEditText mEdtPassword;
    @BindView(R.id.login_btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_img_delete_user)
    LinearLayout mImgDeleteUser;
    @BindView(R.id.login_img_delete_psw)
    LinearLayout mImgDeletePsw;
    @BindView(R.id.login_img_password_look)
    ImageView mImgPasswordLook;
    @BindView(R.id.login_img_password_look_lin)
    LinearLayout mImgPasswordLookLin;

    /**
     * Switches the password field between plain and masked text and swaps the eye icon to match;
     * in both branches the cursor is put back at the end of the current text.
     */
    @SuppressLint("NewApi")
    private void setPasswordVisible(boolean password) {
        if (password) {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mEdtPassword.setSelection(mEdtPassword.getText().length());
            mImgPasswordLook.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_psw_look));
        } else {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEdtPassword.setSelection(mEdtPassword.getText().length());
            mImgPasswordLook.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_psw_cantlook));
        }
    }


    public static UserLoginFragment newInstance() {
        Bundle args = new Bundle();
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Progress callbacks and the merchant list are not used on this screen; doLogin shows the
     * loading dialog and the result callbacks close it.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onMerchantsLoaded(QueryMerchantsResponse Merchantslist) {

    }

    @Override
    public void showMessage2(String message) {
        showMessage(message);
    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    /**
     * Unlike showMessage2, showWarning and showError, this also closes the loading dialog that
     * doLogin opened.
     */
    @Override
    public void showNotice(String message) {
        DialogUtil.dismissLoadingDialog();
        showMessage(message);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void initData() {
        super.initData();

        mEdtUser.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Re-checks the login button on every edit, then shows the clear button only while
                // the field holds at least one character.
                updateLoginButton();
                int textLength = s.length();
                if (textLength >= 1) {
                    mImgDeleteUser.setVisibility(View.VISIBLE);
                } else {
                    mImgDeleteUser.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtPassword.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Same as the user field, except that the show-password toggle is hidden together
                // with the clear button when the field becomes empty.
                updateLoginButton();
                int textLength = s.length();
                if (textLength >= 1) {
                    mImgDeletePsw.setVisibility(View.VISIBLE);
                    mImgPasswordLookLin.setVisibility(View.VISIBLE);
                } else {
                    mImgDeletePsw.setVisibility(View.GONE);
                    mImgPasswordLookLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // only letters and digits are accepted; any other last character is removed
                try {
                    // Example: typing "ab#" leaves "ab#"; '#' fails all three range checks and is
                    // deleted, giving "ab". That deletion edits s again, so the watcher runs once
                    // more on the new last character. On empty text substring gets index -1 and
                    // throws, which the catch swallows.
                    String editable = s.toString();
                    String str = editable.substring(editable.length() - 1, editable.length());
                    char[] chars = str.toCharArray();
                    char aChar = chars[0];
                    if (((aChar >= '0') && (aChar <= '9'))
                            || ((aChar >= 'A') && (aChar <= 'Z'))
                            || ((aChar >= 'a') && (aChar <= 'z'))) {
                        return;
                    } else {
                        s.delete(editable.length() - 1, editable.length());
                    }
                } catch (Exception ignored) {

                }
            }
        });


    }

    /**
     * Login is enabled only when both fields are non-blank after trimming, so input made only of
     * spaces counts as empty.
     */
    private void updateLoginButton() {
        if (TextUtils.isEmpty(mEdtUser.getText().toString().trim()) || TextUtils.isEmpty(mEdtPassword.getText().toString().trim())) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }

    @Override
    public void showTip(String status) {
        DialogUtil.dismissLoadingDialog();
        // AUDITING and WAIT_AUDIT open the submitted-for-review page; any other status opens the
        // rejection page. Both pages take WebViewBackTarget.userlogin.
        if (status.equals("AUDITING") || status.equals("WAIT_AUDIT")) {
            startWebView(ApiConfig.customerInfoSuccessUrl + loginName, "提交审核", WebViewBackTarget.userlogin);
        } else {
            startWebView(ApiConfig.auditRejectUrl + loginName, "审核拒绝", WebViewBackTarget.userlogin);
        }
    }

    @Override
    public void onLoadFinished() {
        // Successful login: close the loading dialog, then open MainActivity with argument 0.
        DialogUtil.dismissLoadingDialog();
        MainActivity.start(getActivity(), 0);
    }

    @OnClick({R.id.login_img_delete_user, R.id.login_img_delete_psw, R.id.login_img_password_look_lin,
            R.id.login_btn_login, R.id.login_text_forgetpsw, R.id.login_text_sms})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.login_img_delete_user://删除用户名
                mEdtUser.setText("");
                break;
            case R.id.login_img_delete_psw://删除密码
                mEdtPassword.setText("");
                break;
            case R.id.login_img_password_look_lin://密码可见
                // The argument is true only when the field's current input type equals 129; any
                // other type makes setPasswordVisible apply the masked state.
                setPasswordVisible(mEdtPassword.getInputType() == 129);
                break;
            case R.id.login_btn_login://登录
                doLogin();
                break;
            case R.id.login_text_forgetpsw://忘记密码
                // Reuses an UpdatePasswordFragment already in the stack instead of creating a
                // second one.
                if (findFragment(UpdatePasswordFragment.class) != null) {
                    replaceFragment(findFragment(UpdatePasswordFragment.class), true);
                } else {
                    start(UpdatePasswordFragment.newInstance());
                }
                break;
            case R.id.login_text_sms://短信登录
                // Returns to an existing SMS login instance through popTo instead of stacking
                // another copy; a new one is started only when none is found.
                if (findFragment(VerificationLoginFragment.class) != null) {
                    popTo(VerificationLoginFragment.class, false);
                } else {
                    start(VerificationLoginFragment.newInstance());
                }
                break;

        }
    }

    /**
     * Checks the trimmed fields in order, user name first, and shows one message for the first
     * empty one. Only when both are present does it open the loading dialog and call the
     * presenter; showNotice, showErrorMessage, showTip and onLoadFinished close that dialog.
     */
    private void doLogin() {
        // Stored in the field rather than a local because showTip later builds the audit URL from
        // it.
        loginName = mEdtUser.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(loginName)) {
            showMessage(getString(R.string.error_msg_customerno_num_null));
        } else if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.error_msg_password_null));
        } else {
            DialogUtil.showLoading(getActivity(), getActivity().getString(R.string.process_logging));
            presenter.loginAndSaveSession(loginName, password);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The view passes itself, so login results come back through this fragment's MerchantsView
        // callbacks.
        presenter = new LoginPresenter(getActivity(), this);
        // Saved credentials prefill the form; an empty or missing value leaves that field
        // untouched.
        loginName = SettingPrefs.getString2(getActivity(), "userLoginName");
        String loginPwd = SettingPrefs.getString2(getActivity(), "userLoginPwd");
        if (!TextUtils.isEmpty(loginName))
            mEdtUser.setText(loginName);
        if (!TextUtils.isEmpty(loginPwd))
            mEdtPassword.setText(loginPwd);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        DialogUtil.dismissLoadingDialog();
        showMessage(errorMessage);
    }


    @Override
    public void initView() {
        super.initView();
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // The left top-bar button only logs; the right one opens the registration web
                // page.
                LogUtil.debug("VerificationLoginFragment", "onLeftClick");
            }

            @Override
            public void onRightClick() {
                startWebView(ApiConfig.customerInfoUrl, "快速注册", WebViewBackTarget.userlogin);
                LogUtil.debug("VerificationLoginFragment", "onRightClick");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_login, container, false);
        // Binds the @BindView fields to this layout; every callback that touches a view depends on
        // this having run.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

}

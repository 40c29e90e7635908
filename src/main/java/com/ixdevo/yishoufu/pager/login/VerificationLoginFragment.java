/*
 * SMS login screen, built as a chain of presenter round trips. sendVerity checks the phone number
 * and asks the presenter for a code; showProgress marks that a code was requested and runs a
 * 60-second resend countdown. Once six characters are typed into the code field, submitVerityLogin
 * sends phone and code for checking. onMerchantsLoaded receives an account list, auto-filling a
 * single account or letting the user pick one through selectAccount. The login button then calls
 * loginAndSaveSession with the chosen account's customer number and password, the same call the
 * password screen uses, and the result arrives through onLoadFinished or showTip.
 */
package com.ixdevo.yishoufu.pager.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.presenter.LoginPresenter;
import com.ixdevo.yishoufu.util.AccountSelector;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.NameValidator;
import com.ixdevo.yishoufu.util.countdown.CountDownTimerHelper;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.contract.MerchantsView;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 短信验证登录模块
 */
public class VerificationLoginFragment extends BaseFragment implements MerchantsView {


    /**
     * Account list from the last onMerchantsLoaded; the picker in selectAccount reads it.
     */
    QueryMerchantsResponse merchantsResponse;
    /**
     * Credentials of the selected account, filled by onMerchantsLoaded or the picker and sent by
     * the login button; customerNo also completes the audit URL in showTip.
     */
    String customerNo, password;
    @BindView(R.id.login_edit_mobile)
    CustomEditText mEdtMobile;
    @BindView(R.id.login_edit_verification)
    CustomEditText mEdtVerity;
    @BindView(R.id.login_img_verification)
    ImageView mImgCheckVerity;
    @BindView(R.id.login_btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_btn_sendVerification)
    Button mBtnSendVerity;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.login_img_delete_verity)
    LinearLayout mImgDeleteVerity;
    @BindView(R.id.login_img_delete_moibel)
    LinearLayout mImgDeleteMobile;
    @BindView(R.id.login_edit_selectAccount)
    CustomEditText mEditAccount;
    private LoginPresenter presenter;
    /**
     * Created on the first showProgress and reused after that; onDestroyView cancels it.
     */
    private CountDownTimerHelper countDownTimer;
    /**
     * Set by showProgress and cleared by showError; the code field auto-submits only while it is
     * true.
     */
    private boolean verityRequested = false;

    @BindView(R.id.login_rl_selectAccount)
    LinearLayout mRlAccount;

    @BindView(R.id.textView_selectAccount)
    TextView mTextAccount;

    public static VerificationLoginFragment newInstance() {
        Bundle args = new Bundle();
        VerificationLoginFragment fragment = new VerificationLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The enabled state uses the normal gray styles and the disabled state uses the faded ones.
     * Both branches empty the displayed account, while customerNo and password keep whatever they
     * held.
     */
    @SuppressLint("NewApi")
    private void setAccountEnabled(boolean isEnable) {

        if (isEnable) {
            mTextAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray));
            mEditAccount.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.edit_hint_gray));
            mEditAccount.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edit_gray_bac));
            mEditAccount.setText("");
            mEditAccount.setEnabled(true);
            mRlAccount.setEnabled(true);
        } else {
            mTextAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_none));
            mEditAccount.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_none));
            mEditAccount.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edit_gray_none_bac));

            mEditAccount.setText("");
            mRlAccount.setEnabled(false);
            mEditAccount.setEnabled(false);
        }
    }

    @Override
    public void showProgress() {
        verityRequested = true;
        if (countDownTimer == null) {
            // 60 000 ms in total with 1 000 ms ticks. Example: a tick with 42 300 ms left gives
            // 42300 / 1000 = 42 and shows "42s后重发" on a disabled button; code 0 re-enables it with
            // the send label.
            countDownTimer = new CountDownTimerHelper(60 * 1000, 1000, new CountDownTimerHelper.ProgressListener() {
                @Override
                public void onProgress(int code, long millisLeft) {//计时过程显示
                    if (code == 1) {
                        mBtnSendVerity.setEnabled(false);
                        mBtnSendVerity.setText(String.format("%ss", String.valueOf(millisLeft / 1000)) + "后重发");
                    } else if (code == 0) {//计时完毕的方法
                        mBtnSendVerity.setEnabled(true);
                        mBtnSendVerity.setText(R.string.send_code);
                    }
                }
            });
            countDownTimer.start();
        } else {
            // Later requests restart the existing timer instead of creating another one.
            countDownTimer.start();
        }
    }

    /**
     * Used here to flag a wrong code: the message text is ignored and only the cross icon is
     * shown.
     */
    @Override
    @SuppressLint("NewApi")
    public void showMessage2(String message) {
        //验证码不正确显示打叉
        mImgCheckVerity.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_send_fail));
        mImgCheckVerity.setVisibility(View.VISIBLE);
    }

    /**
     * Used here to flag a correct code with the check icon; it leaves the countdown that
     * showProgress started untouched.
     */
    @SuppressLint("NewApi")
    @Override
    public void hideProgress() {
        //验证码正确 显示对号
        mImgCheckVerity.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_send_success));
        mImgCheckVerity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    @Override
    public void showNotice(String message) {
        // Among the message callbacks, only this one and showErrorMessage close the loading dialog
        // that the login button opens.
        DialogUtil.dismissLoadingDialog();
        showMessage(message);
    }


    /**
     * Clears verityRequested, so a six-character code no longer triggers submitVerityLogin until
     * showProgress runs again; the countdown keeps running.
     */
    @Override
    public void showError(String message) {
        verityRequested = false;
        showMessage(message);
    }

    @Override
    public void initData() {
        super.initData();

        mEdtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Shows the mobile clear button only while the field is non-empty; editing this
                // field sends no request.
                int textLength = s.length();
                if (textLength >= 1) {
                    mImgDeleteMobile.setVisibility(View.VISIBLE);
                } else {
                    mImgDeleteMobile.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The check runs on every edit, so any edit that again leaves exactly six
                // characters submits again; for example, deleting and retyping the last digit
                // sends a second check.
                final int textLength = s.length();
                if (textLength >= 1) {
                    mImgDeleteVerity.setVisibility(View.VISIBLE);
                } else {
                    mImgDeleteVerity.setVisibility(View.GONE);
                }
                // a complete six-digit code submits the login once a code was requested
                if (verityRequested && s.length() == 6)
                    submitVerityLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * All three fields must be non-blank after trimming. This is called only after an account is
     * chosen or auto-filled, not from the text watchers.
     */
    private void updateLoginButton() {
        if (TextUtils.isEmpty(mEdtMobile.getText().toString().trim()) || TextUtils.isEmpty(mEdtVerity.getText().toString().trim()) || TextUtils.isEmpty(mEditAccount.getText().toString().trim())) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }

    @Override
    public void showTip(String status) {
        DialogUtil.dismissLoadingDialog();
        // customerNo here is the selected account's number, not the phone number.
        if (status.equals("AUDITING") || status.equals("WAIT_AUDIT")) {
            startWebView(ApiConfig.customerInfoSuccessUrl + customerNo, "提交审核", WebViewBackTarget.userlogin);
        } else {
            startWebView(ApiConfig.auditRejectUrl + customerNo, "审核拒绝", WebViewBackTarget.userlogin);
        }
    }

    @Override
    public void onLoadFinished() {
        DialogUtil.dismissLoadingDialog();
        MainActivity.start(getActivity(), 0);
    }


    /**
     * Opens a picker over the stored merchant list. A chosen entry fills the account field and the
     * login credentials, then re-checks the login button; picker errors are shown as messages.
     */
    private void selectAccount() {
        AccountSelector.showAccountPicker(getActivity(), merchantsResponse, new AccountSelector.AccountCallback() {
            @Override
            public void onAccountSelected(String fullName, String customerNo, String passWor) {
                mEditAccount.setText(fullName);
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly.
                VerificationLoginFragment.this.customerNo = customerNo;
                password = passWor;
                Log.d("VerificationLogin", String.format("customerno %s", customerNo));
                updateLoginButton();
            }

            @Override
            public void onError(String errorMessage) {
                showMessage(errorMessage);
            }
        });
    }


    @OnClick({R.id.login_img_delete_moibel, R.id.login_img_delete_verity, R.id.login_btn_sendVerification,
            R.id.login_btn_login, R.id.login_edit_selectAccount, R.id.login_text_account, R.id.login_text_forgetpsw})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.login_img_delete_moibel:
                mEdtMobile.setText("");
                break;
            case R.id.login_img_delete_verity:
                mEdtVerity.setText("");
                mImgCheckVerity.setVisibility(View.GONE);
                break;
            case R.id.login_btn_sendVerification:
                sendVerity();
                break;
            case R.id.login_btn_login:
                // Logs in with the account credentials, not the phone and code; customerNo and
                // password come from the picker or onMerchantsLoaded.
                DialogUtil.showLoading(getActivity(), getActivity().getString(R.string.process_logging));
                presenter.loginAndSaveSession(customerNo, password);
                break;
            case R.id.login_edit_selectAccount:
                selectAccount();
                break;
            case R.id.login_text_account://账户密码登录
                // Reuses a password login fragment already in the stack rather than starting a
                // duplicate; the forgot-password case below does the same.
                if (findFragment(UserLoginFragment.class) != null) {
                    replaceFragment(findFragment(UserLoginFragment.class), true);
                } else {
                    start(UserLoginFragment.newInstance());
                }
                break;
            case R.id.login_text_forgetpsw://忘记密码
                if (findFragment(UpdatePasswordFragment.class) != null) {
                    replaceFragment(findFragment(UpdatePasswordFragment.class), true);
                } else {
                    start(UpdatePasswordFragment.newInstance());
                }
                break;

        }
    }


    /**
     * Only a number that NameValidator.isPhoneNumber accepts is sent; the countdown is not started
     * here but in showProgress.
     */
    private void sendVerity() {
        String mobile = mEdtMobile.getText().toString().trim();
        if (!NameValidator.isPhoneNumber(mobile)) {
            showMessage(getString(R.string.error_msg_phone_num_format));
        } else {
            presenter.requestVerificationCode(mobile);
        }
    }


    /**
     * The account selector is disabled and cleared first, even when validation then fails; it
     * becomes usable again only through onMerchantsLoaded.
     */
    private void submitVerityLogin() {
        setAccountEnabled(false);

        String mobile = mEdtMobile.getText().toString().trim();
        String verity = mEdtVerity.getText().toString().trim();
        if (!NameValidator.isPhoneNumber(mobile)) {
            showMessage(getString(R.string.error_msg_phone_num_format));
        } else if (TextUtils.isEmpty(verity)) {
            showMessage(getString(R.string.error_msg_verify_code_null));
        } else {
            presenter.checkAccountPassword(mobile, verity);
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        presenter = new LoginPresenter(getActivity(), this);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        DialogUtil.dismissLoadingDialog();
        showMessage(errorMessage);
    }


    /**
     * A null list is ignored. Otherwise the selector is enabled; with exactly one account it is
     * filled in directly, while zero or several accounts leave the field empty for selectAccount.
     */
    @Override
    public void onMerchantsLoaded(QueryMerchantsResponse Merchantslist) {
        if (Merchantslist != null) {
            merchantsResponse = Merchantslist;
            setAccountEnabled(true);
            if (Merchantslist.getData().size() == 1) {
                mEditAccount.setText(Merchantslist.getData().get(0).getFULLNAME());
                customerNo = Merchantslist.getData().get(0).getCUSTOMERNO();
                password = Merchantslist.getData().get(0).getPASSWORD();
                updateLoginButton();
            }
        }

    }


    @Override
    public void initView() {
        super.initView();
        // The left top-bar button only logs; the right one opens the registration web page.
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                LogUtil.debug("VerificationLogin", "onLeftClick");
            }

            @Override
            public void onRightClick() {
                startWebView(ApiConfig.customerInfoUrl, "快速注册", WebViewBackTarget.userlogin);
                LogUtil.debug("VerificationLogin", "onRightClick");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancelling the timer stops its ticks from updating the send button after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

}

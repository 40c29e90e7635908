/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS code, types it,
 * picks a merchant account and then opens the set-new-password screen. Clicks come in through
 * onClicks and text changes through the watchers set in initData. Requests go through a
 * LoginPresenter, which is given this fragment as its view, and its replies arrive through the
 * MerchantsView callbacks below. codeSent, verifyCode, customerNo and merchantInfo are filled by
 * those callbacks and the picker, and goToSetNewPassword reads customerNo and verifyCode. The
 * submit button is enabled only while the mobile, code and account fields all hold text.
 */
package com.ixdevo.yishoufu.pager.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ixdevo.yishoufu.contract.MerchantsView;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.presenter.LoginPresenter;
import com.ixdevo.yishoufu.util.AccountSelector;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.NameValidator;
import com.ixdevo.yishoufu.util.countdown.CountDownTimerHelper;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

public class UpdatePasswordFragment extends BaseFragment implements MerchantsView {

    /**
     * Every id listed here is wired to this method by the generated binding, and the switch sends
     * each one to its action. Clearing the code also hides the pass/fail icon, so a stale result
     * is not shown next to an empty field.
     */
    @OnClick(value = {
            R.id.updatePassword_img_delete_moibel,
            R.id.updatePassword_img_delete_verity,
            R.id.updatePassword_btn_sendVerification,
            R.id.updatePassword_edit_selectAccount,
            R.id.updatePassword_btn
    })
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.updatePassword_img_delete_moibel:
                mEdtMobile.setText("");
                break;
            case R.id.updatePassword_img_delete_verity:
                mEdtVerity.setText("");
                mImgCheckVerity.setVisibility(View.GONE);
                break;
            case R.id.updatePassword_btn_sendVerification:
                sendVerifyCode();
                break;
            case R.id.updatePassword_edit_selectAccount:
                showAccountSelector();
                break;
            case R.id.updatePassword_btn:
                goToSetNewPassword();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.updatePassword_edit_mobile)
    CustomEditText mEdtMobile;
    @BindView(R.id.updatePassword_edit_verification)
    CustomEditText mEdtVerity;
    @BindView(R.id.updatePassword_btn_sendVerification)
    Button mBtnSendVerity;
    @BindView(R.id.updatePassword_btn)
    Button mBtnupdatePassword;


    @BindView(R.id.updatePassword_img_delete_moibel)
    LinearLayout mImgDeleteMobile;
    @BindView(R.id.updatePassword_img_delete_verity)
    LinearLayout mImgDeleteVerity;
    @BindView(R.id.updatePassword_img_verification)
    ImageView mImgCheckVerity;
    @BindView(R.id.textView_selectAccount)
    TextView mTextAccount;
    @BindView(R.id.updatePassword_edit_selectAccount)
    CustomEditText mEditAccount;
    @BindView(R.id.updatePassword_rl_selectAccount)
    LinearLayout mRlAccount;

    private LoginPresenter presenter;


    /**
     * Both branches clear the account text, so any earlier choice is dropped and updateSubmitState
     * then disables submit until an account is picked again. The enabled branch uses the normal
     * colours and background; the disabled branch greys the label and hint and blocks taps on the
     * field and its row.
     */
    @SuppressLint("NewApi")
    private void setAccountEnabled(boolean enabled) {

        if (enabled) {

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
        updateSubmitState();
    }



    /**
     * Set true when the send-code request succeeds (showProgress) and false on showError; the code
     * watcher auto-submits only while it is true.
     */
    private boolean codeSent = false;

    /**
     * Created on the first successful send and reused on later sends; cancelled in onDestroyView.
     */
    private CountDownTimerHelper countDown;


    /**
     * The arguments bundle is empty; this screen reads nothing from it.
     */
    public static UpdatePasswordFragment newInstance() {
        Bundle args = new Bundle();
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_update_password, container, false);

        ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Cancelling the timer stops its ticks from writing to the send button after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        init();
    }


    @Override
    public void initData() {

        super.initData();

        // Shows the clear button for the mobile field only while it holds at least one character.
        mEdtMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 1) {
                    mImgDeleteMobile.setVisibility(View.VISIBLE);
                } else {
                    mImgDeleteMobile.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 1) {
                    mImgDeleteVerity.setVisibility(View.VISIBLE);
                } else {
                    mImgDeleteVerity.setVisibility(View.GONE);
                }

                // Verify automatically once a six-digit code has been entered after sending
                if(codeSent && s.length() == 6) {
                    submitVerifyCode();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();

        // Passing this fragment as the view is what routes the presenter's results into the
        // callbacks further down.
        presenter = new LoginPresenter(getActivity(), this);
    }

    @Override
    public void initView() {

        super.initView();
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                getActivity().onBackPressed();
                LogUtil.debug(UpdatePasswordFragment.class.getSimpleName(),"onLeftClick");
            }

            @Override
            public void onRightClick() {
                startWebView(ApiConfig.customerInfoUrl, "快速注册", WebViewBackTarget.userlogin );
                LogUtil.debug(UpdatePasswordFragment.class.getSimpleName(),"onRightClick");
            }
        });

    }

    /**
     * The trimmed number must pass NameValidator before a code is requested; if it fails, only a
     * message is shown and no countdown starts.
     */
    private void sendVerifyCode(){
        String phone_num = mEdtMobile.getText().toString().trim();
        if (!NameValidator.isPhoneNumber(phone_num)) {
            showMessage(getString(R.string.error_msg_phone_num_format));
        } else {
            presenter.requestVerificationCode(phone_num);
        }
    }

    /**
     * The account field is cleared and disabled before validation, so a new check always starts
     * with no account chosen. It is enabled again only when onMerchantsLoaded receives a non-null
     * response.
     */
    private void submitVerifyCode() {
        setAccountEnabled(false);

        String phone_num = mEdtMobile.getText().toString().trim();
        String code = mEdtVerity.getText().toString().trim();
        if (!NameValidator.isPhoneNumber(phone_num)) {
            showMessage(getString(R.string.error_msg_phone_num_format));
        } else if (TextUtils.isEmpty(code)) {
            showMessage(getString(R.string.error_msg_verify_code_null));
        } else {
            // The code is stored only when validation passes, so verifyCode always holds the last
            // code actually sent for checking.
            verifyCode = code;
            presenter.checkAccountPassword(phone_num, code);
        }
    }

    /**
     * customerNo and password come from the account picker or the single-merchant autofill;
     * customerNo also completes the review URLs in showTip.
     */
    String customerNo, password;
    String verifyCode;

    QueryMerchantsResponse merchantInfo;


    /**
     * The new fragment gets customerNo and verifyCode under the keys shown. When a
     * SetNewPasswordFragment is already on the stack, that instance is shown again and this new
     * bundle is not used.
     */
    private void goToSetNewPassword(){
        SetNewPasswordFragment setNewPasswordFragment = SetNewPasswordFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("mCustomerno", customerNo);
        bundle.putString("mVentrity", verifyCode);
        setNewPasswordFragment.setArguments(bundle);

        if(findFragment(SetNewPasswordFragment.class) != null){
            this.replaceFragment(findFragment(SetNewPasswordFragment.class),true);
        } else {
            this.start(setNewPasswordFragment);

        }
    }

    /**
     * The picker works from merchantInfo, the last response stored by onMerchantsLoaded. Its error
     * path only shows the message, while a selection fills the field, stores the account's number
     * and password, and rechecks submit.
     */
    private void showAccountSelector() {
        AccountSelector.showAccountPicker(getActivity(), merchantInfo, new AccountSelector.AccountCallback() {
            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onAccountSelected(String name, String customerNo, String password) {
                mEditAccount.setText(name);
                UpdatePasswordFragment.this.customerNo = customerNo;
                UpdatePasswordFragment.this.password = password;
                updateSubmitState();
            }
        });
    }

    /**
     * Fields are trimmed first, so text made only of spaces counts as empty and keeps the button
     * disabled.
     */
    private void updateSubmitState() {
        boolean enable = !TextUtils.isEmpty(mEdtMobile.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtVerity.getText().toString().trim())
                && !TextUtils.isEmpty(mEditAccount.getText().toString().trim());
        mBtnupdatePassword.setEnabled(enable);
    }

    @Override
    public void onLoadFinished() {
        DialogUtil.dismissLoadingDialog();
        MainActivity.start(getActivity(), 0);
    }

    /**
     * Resetting codeSent stops a six-digit entry from auto-submitting until a later send succeeds.
     */
    @Override
    public void showError(String msg) {
        codeSent = false;
        showMessage(msg);
    }

    /**
     * Called once the code has been sent: it arms auto-verify and starts a 60-second countdown
     * ticking every second. For example, with 45000 ms left the button is disabled and reads "45s"
     * plus the resend suffix; at the end it is enabled and shows the send text again. Calling
     * start on the existing helper restarts the same timer.
     */
    @Override
    public void showProgress() {
        DialogUtil.dismissLoadingDialog();
        codeSent = true;

        if (countDown == null) {
            countDown = new CountDownTimerHelper(60 * 1000, 1 * 1000, new CountDownTimerHelper.ProgressListener() {
                @Override
                public void onProgress(int status, long remainTimeInterval) {
                    // 1: still counting down, 0: finished
                    if (status == 1) {
                        mBtnSendVerity.setEnabled(false);
                        mBtnSendVerity.setText(String.format("%ss", String.valueOf(remainTimeInterval / 1000)) + "后重发");
                    } else if (status == 0) {
                        mBtnSendVerity.setEnabled(true);
                        mBtnSendVerity.setText(R.string.send_code);
                    }
                }
            });
            countDown.start();
        } else {
            countDown.start();
        }
    }

    /**
     * Puts the failure icon on the verify indicator; the incoming text is not shown.
     */
    @SuppressLint("NewApi")
    @Override
    public void showMessage2(String string) {
        DialogUtil.dismissLoadingDialog();
        mImgCheckVerity.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_send_fail));
        mImgCheckVerity.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the success icon on the same indicator that showMessage2 uses for failure.
     */
    @SuppressLint("NewApi")
    @Override
    public void hideProgress() {

        DialogUtil.dismissLoadingDialog();
        mImgCheckVerity.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_send_success));
        mImgCheckVerity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarning(String msg) {
        DialogUtil.dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void showNotice(String msg) {
        DialogUtil.dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        DialogUtil.dismissLoadingDialog();
        showMessage(msg);
    }

    /**
     * "AUDITING" and "WAIT_AUDIT" open the submitted page; any other value opens the rejected
     * page. Both append customerNo, and a null style throws NullPointerException on equals.
     */
    @Override
    public void showTip(String style) {
        if (style.equals("AUDITING") || style.equals("WAIT_AUDIT")) {
            startWebView(ApiConfig.customerInfoSuccessUrl + customerNo, "提交审核", WebViewBackTarget.userlogin);
        } else {
            startWebView(ApiConfig.auditRejectUrl + customerNo, "审核拒绝", WebViewBackTarget.userlogin);
        }
    }

    /**
     * A null response changes nothing. Otherwise the response is stored for the picker and the
     * account field is enabled, which also clears it. With exactly one merchant that entry is
     * filled in straight away, after the clear, so it is not erased. With two or more, the user
     * must use the picker.
     */
    @Override
    public void onMerchantsLoaded(QueryMerchantsResponse response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null) {
            merchantInfo = response;
            setAccountEnabled(true);
            if (response.getData().size() == 1) {
                mEditAccount.setText(response.getData().get(0).getFULLNAME());
                customerNo = response.getData().get(0).getCUSTOMERNO();
                password = response.getData().get(0).getPASSWORD();
                updateSubmitState();
            }
        }
    }
}

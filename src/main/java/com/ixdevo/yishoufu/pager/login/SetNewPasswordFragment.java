/*
 * Screen for setting a new password. The customer number and verification code come from the
 * "mCustomerno" and "mVentrity" arguments. Input is limited to ASCII letters and digits, and
 * Complete is enabled only at six or more trimmed characters. Complete sends both values plus the
 * password to LoginPresenter.login. When the presenter reports success through onLoadFinished, the
 * fragment shows a message and returns to VerificationLoginFragment. onCreateView binds views and
 * runs initView; onViewCreated then calls the base init. Message callbacks from MerchantsView all
 * go to showMessage, while the progress, tip and merchants callbacks do nothing.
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
import com.ixdevo.yishoufu.contract.MerchantsView;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.presenter.LoginPresenter;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

public class SetNewPasswordFragment extends BaseFragment implements MerchantsView {

    @BindView(R.id.psw_btn_complete)
    Button mBtnComplete;
    @BindView(R.id.psw_edit_password)
    CustomEditText mEdtPassword;
    @BindView(R.id.psw_img_password_look)
    ImageView mImgPasswordLook;
    @BindView(R.id.psw_img_password_look_lin)
    LinearLayout mImgPasswordLookLin;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.psw_img_delete_psw)
    LinearLayout mImgDeletePsw;

    /**
     * Created in initListener, so that method must run before submitPassword can be used.
     */
    private LoginPresenter presenter;

    /**
     * Read from the "mCustomerno" and "mVentrity" arguments. Each stays null when its key is
     * absent and is passed to login as is.
     */
    String customerNo;
    String ventrity;


    /**
     * 设置密码可见与不可见
     */
    @SuppressLint("NewApi")
    private void setPasswordVisible(boolean isVisible) {
        // Both branches move the caret to the end after changing the input type, so typing
        // continues after the existing text. The eye icon shows the new state.
        if (isVisible) {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mEdtPassword.setSelection(mEdtPassword.getText().length());
            mImgPasswordLook.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_psw_look));
        } else {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEdtPassword.setSelection(mEdtPassword.getText().length());
            mImgPasswordLook.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_psw_cantlook));
        }
    }

    /**
     * The arguments bundle is empty here; customerNo and ventrity are filled only if a caller adds
     * "mCustomerno" and "mVentrity" before initListener runs.
     */
    public static SetNewPasswordFragment newInstance() {
        Bundle args = new Bundle();
        SetNewPasswordFragment fragment = new SetNewPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 密码长度不少于6位时启用完成按钮
     */
    private void updateCompleteButton() {
        // The length is checked after trimming: "abc12" (5) leaves the button disabled, and
        // "abc123" (6) enables it.
        if (TextUtils.isEmpty(mEdtPassword.getText().toString().trim())
                || mEdtPassword.getText().toString().trim().length() < 6) {
            mBtnComplete.setEnabled(false);
        } else {
            mBtnComplete.setEnabled(true);
        }
    }

    private void submitPassword() {
        // An empty password shows an error message. Otherwise the login request is sent, and its
        // success comes back through onLoadFinished.
        final String password = mEdtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.error_msg_password_null));
        } else {
            presenter.login(customerNo, password, ventrity);
        }
    }


    @Override
    public void onMerchantsLoaded(QueryMerchantsResponse obj) {

    }

    @Override
    public void showError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage2(String message) {
        showMessage(message);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    @Override
    public void showNotice(String message) {
        showMessage(message);
    }

    @Override
    public void initData() {
        super.initData();

        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs before the character filter in afterTextChanged. The delete and
                // show-password controls appear once there is at least one character and hide when
                // the field is empty.
                updateCompleteButton();
                if (charSequence.length() >= 1) {
                    mImgDeletePsw.setVisibility(View.VISIBLE);
                    mImgPasswordLookLin.setVisibility(View.VISIBLE);
                } else {
                    mImgDeletePsw.setVisibility(View.GONE);
                    mImgPasswordLookLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 只保留数字和字母
                try {
                    String str = editable.toString();
                    // Characters are checked from the end against ASCII 48–57 (digits), 65–90
                    // (upper case) and 97–122 (lower case). The first invalid one found is
                    // deleted; each deletion fires this watcher again, so all invalid characters
                    // are removed one by one.
                    for (int k = str.length() - 1; k >= 0; k--) {
                        char temp = str.charAt(k);
                        // For "a1-", the '-' at index 2 is deleted; the watcher then runs on "a1",
                        // finds nothing to delete and stops.
                        if (!(temp >= 48 && temp <= 57 || temp >= 65 && temp <= 90 || temp >= 97 && temp <= 122)) {
                            editable.delete(k, k + 1);
                            break;
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void onLoadFinished() {
        showMessage(getString(R.string.set_new_password_success));

        // popTo with false keeps the existing VerificationLoginFragment and removes the fragments
        // above it. When no such fragment is on the stack, a new one is started instead.
        if (findFragment(VerificationLoginFragment.class) != null) {
            popTo(VerificationLoginFragment.class, false);
        } else {
            start(VerificationLoginFragment.newInstance());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        presenter = new LoginPresenter(getActivity(), this);

        // Each value is set only when its key is present, so missing arguments leave the fields
        // null.
        if (getArguments() != null) {
            if (getArguments().containsKey("mCustomerno")) {
                customerNo = getArguments().getString("mCustomerno");
            }

            if (getArguments().containsKey("mVentrity")) {
                ventrity = getArguments().getString("mVentrity");
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    @Override
    public void initView() {
        super.initView();

        // Left routes through the activity's back handling. Right opens ApiConfig.customerInfoUrl
        // in a web view titled "快速注册", with userlogin as the back target.
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                getActivity().onBackPressed();
                LogUtil.debug("SetNewPasswordFragment", "onLeftClick");
            }

            @Override
            public void onRightClick() {
                startWebView(ApiConfig.customerInfoUrl, "快速注册", WebViewBackTarget.userlogin);
                LogUtil.debug("SetNewPasswordFragment", "onRightClick");
            }
        });
    }

    @OnClick({R.id.psw_img_delete_psw, R.id.psw_img_password_look_lin, R.id.psw_btn_complete})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.psw_img_delete_psw:
                mEdtPassword.setText("");
                break;
            case R.id.psw_img_password_look_lin:
                // An input type of 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, the
                // hidden state set by setPasswordVisible(false). From that state a tap shows the
                // password; from any other state it hides it.
                setPasswordVisible(mEdtPassword.getInputType() == 129);
                break;
            case R.id.psw_btn_complete:
                submitPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_new_password, container, false);

        // Binding comes before initView because initView uses topBar.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Base-class setup runs once the view exists, after the views were bound in onCreateView.
        init();
    }
}

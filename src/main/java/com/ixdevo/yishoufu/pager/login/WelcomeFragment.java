/*
 * Decides at startup whether the app can log in on its own. Each time the fragment becomes
 * visible, it reads the saved login name and password from SettingPrefs. If either is missing it
 * opens LoginActivity; otherwise it asks the LoginPresenter built in onViewCreated to log in. As
 * the presenter's view, it opens MainActivity on onLoadFinished. On showNotice or showErrorMessage
 * it offers a dialog to quit the app or go to login, and its other view callbacks do nothing.
 */
package com.ixdevo.yishoufu.pager.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract.MerchantsView;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.presenter.LoginPresenter;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

public class WelcomeFragment extends BaseFragment implements MerchantsView {
    private LoginPresenter presenter;

    /**
     * The arguments are an empty Bundle; this fragment reads nothing from them.
     */
    public static WelcomeFragment newInstance() {
        Bundle args = new Bundle();
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created only once the view exists. autoLogin dereferences it, so
        // onSupportVisible must not run before this.
        presenter = new LoginPresenter(getActivity(), this);
    }


    @Override
    public void showWarning(String message) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showTip(String message) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showMessage2(String message) {
    }

    @Override
    public void showNotice(String message) {
        // The message is the dialog body with no title. One listener finishes every activity held
        // by ActivityContainer, and the other calls goToLogin.
        DialogUtil.showConfirm(activity, null, message, "退出程序", "重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityContainer.finishAll();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToLogin();
            }
        });
    }

    @Override
    public void onLoadFinished() {
        // A finished load goes straight to the main screen, passing 0 as the second argument.
        MainActivity.start(getActivity(), 0);
    }

    /**
     * autoLogin runs on every visibility, not only the first, so coming back to this fragment
     * retries the saved-credential login.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        autoLogin();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Shows the same quit-or-relogin dialog as showNotice, with the error text as its body.
        DialogUtil.showConfirm(activity, null, errorMessage, "退出程序", "重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityContainer.finishAll();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToLogin();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_welcome, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMerchantsLoaded(QueryMerchantsResponse queryMerchantsResponse) {

    }

    /**
     * Both saved values must be non-empty. TextUtils.isEmpty counts null as empty, so when nothing
     * is saved the user goes to login without the presenter being touched.
     */
    private void autoLogin() {

        String loginName = SettingPrefs.getString2(getActivity(), "userLoginName");
        String loginPwd = SettingPrefs.getString2(getActivity(), "userLoginPwd");
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPwd)) {
            goToLogin();
        } else {
            presenter.loginAndSaveSession(loginName, loginPwd);
        }

    }

    /**
     * Opens LoginActivity with 0 as its second argument; autoLogin and both dialogs use it.
     */
    public void goToLogin() {
        LoginActivity.start(getActivity(), 0);
    }

}

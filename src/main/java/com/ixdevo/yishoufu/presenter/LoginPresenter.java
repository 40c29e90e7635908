/*
 * Drives the login screens' network calls and reports each outcome to a MerchantsView. Every
 * public method queues a QpayApi2 request, through a LoadingCallback or, in restoreSession, an
 * RxJava chain, and turns the reply into one view call. The LoadingCallback handlers check the
 * weakly held view for null before using it. checkAccountPassword moves on to queryMerchants when
 * it succeeds. loginAndSaveSession stores the login info and token, then starts restoreSession,
 * whose final reply goes to handleLoginResult; that method caches the result and starts the
 * merchant data and config loads.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.api.observer.DisposableController;
import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.api.observer.ResponseConsumer;
import com.ixdevo.android.qpayappdo.bean.UserLoginResultBean;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.android.qpayappdo.request.ResponseDecoder;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayApi2;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.contract.MerchantsView;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.home.advert.AdvertHelper;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.cache.CacheHelper;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoginPresenter {
    /**
     * Key used by dismissDialogAndCancel to clear DisposableController entries, and the tag handed
     * to the JsonObserver in restoreSession.
     */
    private static final String TAG = LoginPresenter.class.getName();

    /**
     * Held weakly so a pending request does not keep the view alive; get() returns null once the
     * view is collected.
     */
    private WeakReference<MerchantsView> viewRef;
    private QpayApi2 service;
    private Context context;


    public LoginPresenter(Context context, MerchantsView view) {
        this.viewRef = new WeakReference<>(view);
        this.service = new QpayApi2();
        this.context = context;
    }

    /**
     * Hides the shared loading dialog, then clears whatever DisposableController tracks under TAG.
     * restoreSession calls this from its middle step when it stops early.
     */
    private void dismissDialogAndCancel() {
        DialogUtil.dismissLoadingDialog();
        DisposableController.clearDisposables(TAG);
    }

    /**
     * A null result is ignored. On success the order is: cache the result, mark the application
     * ready, start the merchant loads, notify AdvertHelper, and only then tell the view loading
     * finished. A failed result shows its error_msg instead.
     */
    private void handleLoginResult(UserLoginResultBean result) {
        if (result != null) {
            if (result.isSucceed()) {
                CacheHelper.saveLoginResult(result);
                BaseApplication.getInstance().setReady(true);
                saveLoginCredentials(result.getMerchant_id(), result);
                AdvertHelper.onLoginSucceeded();
                viewRef.get().onLoadFinished();
            } else {
                viewRef.get().showErrorMessage(result.getError_msg());
            }
        }
    }

    /**
     * @param merchant_id 商户id
     */
    private void saveLoginCredentials(String merchant_id, UserLoginResultBean result) {
        // Starts two requests for the merchant in the login result: merchant data, which also gets
        // the result's user name and session id, and then the config.
        service.loadMerchantData(merchant_id, result.getUser_name(), result.getSession_id(), null);
        service.loadQpayConfig(merchant_id, null);
    }




    /**
     * Sends the mobile number through setOrderStatus. The callback is given the sending-progress
     * text. A succeeded reply calls showProgress and then a "code sent" message, and a failed
     * reply shows its error_msg. A null reply does nothing, and a transport failure shows the
     * network-failure text.
     */
    public void requestVerificationCode(String mobile) {
        Call<BaseBeanYsf> call = service.setOrderStatus(mobile);
        call.enqueue(new LoadingCallback<BaseBeanYsf>(context, true, context.getString(R.string.process_sending)) {

            @Override
            protected void onSuccess(BaseBeanYsf response) {

                if (viewRef.get() != null) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            viewRef.get().showProgress();
                            viewRef.get().showMessage("验证码发送成功");
                        } else {
                            viewRef.get().showError(response.getError_msg());
                        }
                    }
                }
            }

            @Override
            protected void onFailed(Call<BaseBeanYsf> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showError("网络不给力，请稍后再试。");
                }
            }
        });

    }

    /**
     * Checks the credentials through submitOfflineTrade. On success it hides progress and
     * immediately calls queryMerchants with the same name and password. A business failure, a null
     * reply or a transport failure all go to showMessage2.
     */
    public void checkAccountPassword(String loginName, String loginPsw) {
        Call<BaseBeanYsf> call = service.submitOfflineTrade(loginName, loginPsw);
        call.enqueue(new LoadingCallback<BaseBeanYsf>(context, false, "") {

            @Override
            protected void onSuccess(BaseBeanYsf response) {
                if (viewRef.get() != null) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            viewRef.get().hideProgress();
                            queryMerchants(loginName, loginPsw);
                        } else {
                            viewRef.get().showMessage2(response.getErrorMessage());
                        }
                    }else {
                        viewRef.get().showMessage2("网络不给力，请稍后再试。");
                    }

                }
            }

            @Override
            protected void onFailed(Call<BaseBeanYsf> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showMessage2("网络不给力，请稍后再试。");
                }
            }

        });

    }

    /**
     * Submits name, password and captcha through updatePrinterInfo. Success only calls
     * onLoadFinished and stores nothing, unlike loginAndSaveSession. Every failure goes to
     * showError.
     */
    public void login(String loginName, String loginPSSWD, String captcha) {

        Call<BaseBeanYsf> call = service.updatePrinterInfo(loginName, loginPSSWD, captcha);
        call.enqueue(new LoadingCallback<BaseBeanYsf>(context, true, context.getString(R.string.process_logging)) {
            @Override
            protected void onSuccess(BaseBeanYsf response) {
                if (viewRef.get() != null) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            viewRef.get().onLoadFinished();
                        } else {
                            viewRef.get().showError(response.getErrorMessage());
                        }
                    } else {
                        viewRef.get().showError("网络不给力，请稍后再试。");
                    }

                }
            }

            @Override
            protected void onFailed(Call<BaseBeanYsf> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showError("网络不给力，请稍后再试。");
                }
            }
        });

    }

    /**
     * Hands the whole reply to onMerchantsLoaded on success. Every failure here goes to
     * showWarning, which keeps this step's errors separate from the showMessage2 errors of
     * checkAccountPassword.
     */
    public void queryMerchants(String loginName, String loginPSSWD) {
        Call<QueryMerchantsResponse> call = service.queryMerchants(loginName, loginPSSWD);
        call.enqueue(new LoadingCallback<QueryMerchantsResponse>(context, false, "") {
            @Override
            protected void onSuccess(QueryMerchantsResponse response) {
                if (viewRef.get() != null) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            viewRef.get().onMerchantsLoaded(response);
                        } else {
                            viewRef.get().showWarning(response.getErrorMessage());
                        }
                    }else {
                        viewRef.get().showWarning("网络不给力，请稍后再试。");
                    }


                }
            }

            @Override
            protected void onFailed(Call<QueryMerchantsResponse> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showWarning("网络不给力，请稍后再试。");
                }
            }
        });
    }

    /**
     * Success needs three things: a reply with non-null data, isSucceed, and a status equal to
     * exactly "TRUE", compared case-sensitively. Only then does it save the info, start
     * restoreSession, and persist the token, the typed account, the real user name and the
     * password.
     */
    public void loginAndSaveSession(final String account, final String password) {
        service.login(account, password).enqueue(
                new LoadingCallback<UserLoginResponse>(context, false,
                        context.getString(R.string.process_logging)) {
                    @Override
                    protected void onSuccess(UserLoginResponse response) {
                        if (viewRef.get() != null) {
                            if (response != null && response.getData() != null) {
                                if (response.isSucceed()){
                                    final WebUserLoginInfoBean loginInfo = response.getData();
                                    // Any other status string is shown to the user as it is,
                                    // through showTip.
                                    if (loginInfo.getStatus().equals("TRUE")) {
                                        BaseApplication.getInstance().saveLoginInfo(loginInfo);
                                        // restoreSession gets the user name and password from the
                                        // reply's data, not the account and password typed by the
                                        // user.
                                        restoreSession(loginInfo.getF_user_name(), loginInfo.getF_password());
                                        // 保存session-token
                                        HashMap<String, String> headers = new HashMap<>();
                                        // The token is installed as a request header on
                                        // SessionManager and also written to SettingPrefs.
                                        headers.put("token", loginInfo.getToken());
                                        SessionManager.getInstance().setHeaders(headers);
                                        SettingPrefs.putString2(context, "token", loginInfo.getToken());
                                        SettingPrefs.putString2(context, "userLoginName", account);
                                        SettingPrefs.putString2(context, "realUserName", loginInfo.getF_user_name());
                                        SettingPrefs.putString2(context, "userLoginPwd", password);
                                    } else {
                                        viewRef.get().showTip(loginInfo.getStatus());
                                    }
                                }else {
                                    viewRef.get().showNotice(response.getErrorMessage());
                                }

                            }else {
                                // Reached when the reply or its data is null. The reply's own
                                // error message is used when a reply exists, otherwise the
                                // network-failure text.
                                viewRef.get().showNotice(response != null ? response.getErrorMessage() : "网络不给力，请稍后再试。");
                            }
                        }
                    }

                    @Override
                    protected void onFailed(Call<UserLoginResponse> call) {
                        if (viewRef.get() != null) {
                            viewRef.get().showNotice("网络不给力，请稍后再试。");
                        }
                    }
                });
    }

    /**
     * Runs four steps in sequence. uploadRequest for the account runs first, then
     * updateDeviceUserInfo, which ignores the previous reply. A decode check on that reply
     * follows, then submitFeedback with the credentials. The last reply is parsed into a
     * UserLoginResultBean and passed to handleLoginResult. The chain is bound to the view's
     * lifecycle until the PAUSE event.
     */
    public void restoreSession(String account, String password) {
        service.uploadRequest(account)
                .concatMap(new Function<Response<String>, ObservableSource<Response<String>>>() {
                    @Override
                    public ObservableSource<Response<String>> apply(@NonNull Response<String> response) throws Exception {
                        return service.updateDeviceUserInfo(context);
                    }
                }).doOnNext(new ResponseConsumer<String>() {
            @Override
            public void onSuccess(String s) {
                // Any nonzero value from sendEncodedData counts as failure. The view is told about
                // it and dismissDialogAndCancel runs.
                if (ResponseDecoder.getInstance().sendEncodedData(s) != 0) {
                    viewRef.get().showErrorMessage(context.getString(R.string.hint_network_fail));
                    dismissDialogAndCancel();
                } else if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    viewRef.get().onLoadFinished();
                    dismissDialogAndCancel();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        }).concatMap(new Function<Response<String>, ObservableSource<Response<String>>>() {
            @Override
            public ObservableSource<Response<String>> apply(Response<String> response) throws Exception {
                return service.submitFeedback(account, password);
            }
        }).compose(viewRef.get().getRxLifecycle().<Response<String>>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new JsonObserver<UserLoginResultBean>(TAG, context, null) {
                    public void handleResult(UserLoginResultBean bean) {
                        handleLoginResult(bean);
                    }


                    @Override
                    public void onParsed(UserLoginResultBean bean) {
                        // Forwards the parsed bean to handleResult, so it reaches
                        // handleLoginResult.
                        handleResult(bean);
                    }

                    @Override
                    public void onFailedDetail(String errorCode, String errorMessage) {
                        // Keeps the JsonObserver's own failure handling, then also shows the
                        // message on the view.
                        super.onFailedDetail(errorCode, errorMessage);
                        viewRef.get().showErrorMessage(errorMessage);
                    }
                });
    }
}

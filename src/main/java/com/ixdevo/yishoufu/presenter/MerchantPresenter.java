/*
 * Serves a merchant-data and image-upload screen: each public method enqueues one request on
 * QpayApi and reports to a PaymentView. A merchant-info response is split into limit, commission
 * and merchant data, and each part is saved in BaseApplication. The view's loadData is called
 * after the merchant data is saved, so it reads the fresh values. A successful image upload also
 * triggers refreshUserInfo, which fetches the login info again and saves it the same way;
 * uploadImage then reloads merchant data by the merchantId stored in SettingPrefs. The view is
 * held weakly and checked before every update, so a closed screen is neither kept in memory nor
 * updated.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;

import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.bean.BaseBean;
import com.ixdevo.android.qpayappdo.bean.LimitDetailBean;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.MyCommissionBean;
import com.ixdevo.android.qpayappdo.beanysf.ResponseMerchantDataLimitYsfBean;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgRequest;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgResponse;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.LoginApi;
import com.ixdevo.yishoufu.api.QpayApi;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.contract2.PaymentView;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class MerchantPresenter {
    private static final String TAG = MerchantPresenter.class.getName();
    /**
     * Weak so that requests still in flight do not keep a closed screen in memory; each callback
     * reads it again and skips the view once it has been cleared.
     */
    private WeakReference<PaymentView> viewRef;
    private LoginApi loginApi;
    private QpayApi merchantApi;
    /**
     * Held strongly; it is passed to every callback and used to read the progress string resource.
     */
    private Context context;

    public MerchantPresenter(Context context, PaymentView view){
        viewRef = new WeakReference<>(view);
        merchantApi = new QpayApi();
        loginApi = new LoginApi();
        this.context = context;
    }

    /**
     * Runs without feedback: the response is only saved into BaseApplication and is never reported
     * to the view. A failure is dropped, which leaves the previous login info in place.
     */
    private void refreshUserInfo(){
        loginApi.getLoginInfo().enqueue(new ApiCallback<UserLoginResponse>(context){
            @Override
            protected void onSuccess(UserLoginResponse response) {
                if (response.isSucceed()) {
                    WebUserLoginInfoBean userinfo = response.getData();
                    BaseApplication.getInstance().saveLoginInfo(userinfo);
                }
            }

            @Override
            protected void onFailed(Call<UserLoginResponse> call) {

            }
        });
    }

    /**
     * A private reload used after an image upload. It handles the response like
     * loadMerchantInfo(String), but goes through getMerchantLimit and passes different
     * LoadingCallback arguments.
     */
    private void loadMerchantData(String merchantId){
        merchantApi.getMerchantLimit(merchantId).enqueue(new LoadingCallback<ResponseMerchantDataLimitYsfBean>(context,false, true, context.getString(R.string.process_submitting)) {
            @Override
            protected void onSuccess(ResponseMerchantDataLimitYsfBean response) {
                if (viewRef.get() != null) {

                    if (response != null) {
                        if (response.isSucceed()) {
                            if (response.getData() != null) {
                                // The three parts are optional and each is saved only when
                                // present. A success with no data object changes nothing and tells
                                // the view nothing.
                                MerchantDataBean merchantDataBean = response.getData().getInfo();
                                LimitDetailBean limitDetailBean = response.getData().getLimit();
                                MyCommissionBean commissionBean = response.getData().getMycommission();

                                if (limitDetailBean != null) {
                                    BaseApplication.getInstance().saveLimitDetail(limitDetailBean);
                                }

                                if (commissionBean != null) {
                                    BaseApplication.getInstance().saveCommission(commissionBean);
                                }

                                // Limit and commission are saved first, so when loadData runs the
                                // store already holds all three parts. If the merchant part is
                                // missing, the view is not refreshed even when limit or commission
                                // changed.
                                if (merchantDataBean != null) {
                                    BaseApplication.getInstance().saveMerchantData(merchantDataBean);
                                    viewRef.get().loadData();
                                }
                            }

                        } else {
                            viewRef.get().showMessage(response.getErrorMessage());
                        }
                    } else {
                        // A null body counts as a network problem and gets the same message as a
                        // failed request.
                        viewRef.get().showMessage("网络不给力，请稍后再试。");
                    }

                }
            }

            @Override
            protected void onFailed(Call<ResponseMerchantDataLimitYsfBean> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showMessage("网络不给力，请稍后再试。");
                }
            }
        });
    }

    /**
     * Uploads a picture and, on success, refreshes login info and merchant data instead of showing
     * the picture. The two requests run at the same time with no order between them, and the view
     * hears of the upload only through loadData. Errors here go through showMessage3, not
     * showMessage.
     */
    public void uploadImage(SubmitMyImgRequest request){
        merchantApi.submitImage(request).enqueue(new LoadingCallback<SubmitMyImgResponse>(context, true, false, context.getString(R.string.process_submitting)){
            @Override
            protected void onSuccess(SubmitMyImgResponse response) {
                if (viewRef.get() != null){
                    if(response != null){
                        if(response.isSucceed()){
                            // The id is read from SettingPrefs under the key merchantId, not taken
                            // from the request.
                            String merchantId = SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId");

                            refreshUserInfo();
                            loadMerchantData(merchantId);
                        }else {
                            viewRef.get().showMessage3(response.getErrorMessage());
                        }
                    }else {
                        viewRef.get().showMessage3("网络不给力，请稍后再试。");
                    }
                }
            }

            @Override
            protected void onFailed(Call<SubmitMyImgResponse> call) {
                if (viewRef.get() != null){
                    viewRef.get().showMessage3("网络不给力，请稍后再试。");
                }
            }
        });
    }

    /**
     * Sends the same upload with a caller-given progress message. On success it reports the
     * picture straight to the view instead of reloading merchant data.
     */
    public void uploadImageWithMessage(SubmitMyImgRequest request, String message){
        merchantApi.submitImage(request).enqueue(new LoadingCallback<SubmitMyImgResponse>(context, true, message){
            @Override
            protected void onSuccess(SubmitMyImgResponse response) {
                if (viewRef.get() != null){
                    if(response != null){
                        if(response.isSucceed()){
                            refreshUserInfo();
                            // The server's returned path is appended to ApiConfig.picHost to form
                            // the picture's full address, and picNum from the request tells the
                            // view which picture it is.
                            viewRef.get().showResult(request.getPicNum(), ApiConfig.picHost + response.getData().getUrl());
                        }else {
                            viewRef.get().showMessage3(response.getErrorMessage());
                        }
                    }else {
                        viewRef.get().showMessage3("网络不给力，请稍后再试。");
                    }
                }
            }

            @Override
            protected void onFailed(Call<SubmitMyImgResponse> call) {
                if (viewRef.get() != null){
                    viewRef.get().showMessage3("网络不给力，请稍后再试。");
                }
            }
        });
    }

    /**
     * Fetches by merchant id through getMerchantLimitById and saves the three parts the same way;
     * the view refreshes only when the merchant part is present.
     */
    public void loadMerchantInfo(String merchantId){
        merchantApi.getMerchantLimitById(merchantId).enqueue(new LoadingCallback<ResponseMerchantDataLimitYsfBean>(context, true, context.getString(R.string.process_submitting)) {
            @Override
            protected void onSuccess(ResponseMerchantDataLimitYsfBean response) {
                if (viewRef.get() != null) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            if (response.getData() != null) {
                                MerchantDataBean merchantDataBean = response.getData().getInfo();
                                LimitDetailBean limitDetailBean = response.getData().getLimit();
                                MyCommissionBean commissionBean = response.getData().getMycommission();

                                if (limitDetailBean != null) {
                                    BaseApplication.getInstance().saveLimitDetail(limitDetailBean);
                                }

                                if (commissionBean != null) {
                                    BaseApplication.getInstance().saveCommission(commissionBean);
                                }

                                if (merchantDataBean != null) {
                                    BaseApplication.getInstance().saveMerchantData(merchantDataBean);
                                    viewRef.get().loadData();
                                }
                            }

                        } else {
                            viewRef.get().showMessage(response.getErrorMessage());
                        }
                    } else {
                        viewRef.get().showMessage("网络不给力，请稍后再试。");
                    }

                }
            }

            @Override
            protected void onFailed(Call<ResponseMerchantDataLimitYsfBean> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showMessage("网络不给力，请稍后再试。");
                }
            }
        });
    }

    /**
     * Looks the merchant up by account and companyName instead of by id. Unlike the id variant, it
     * also refreshes the login info, but only when the response carries data.
     */
    public void loadMerchantInfo(String account, String companyName){
        merchantApi.getMerchantLimitByType(account, companyName).enqueue(new LoadingCallback<ResponseMerchantDataLimitYsfBean>(context, true, context.getString(R.string.process_submitting)) {
            @Override
            protected void onSuccess(ResponseMerchantDataLimitYsfBean response) {
                if (viewRef.get() != null) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            if (response.getData() != null) {
                                // Started before the parts are saved, but it finishes
                                // asynchronously, so loadData below may run before the new login
                                // info is stored.
                                refreshUserInfo();
                                MerchantDataBean merchantDataBean = response.getData().getInfo();
                                LimitDetailBean limitDetailBean = response.getData().getLimit();
                                MyCommissionBean commissionBean = response.getData().getMycommission();

                                if (limitDetailBean != null) {
                                    BaseApplication.getInstance().saveLimitDetail(limitDetailBean);
                                }

                                if (commissionBean != null) {
                                    BaseApplication.getInstance().saveCommission(commissionBean);
                                }

                                if (merchantDataBean != null) {
                                    BaseApplication.getInstance().saveMerchantData(merchantDataBean);
                                    viewRef.get().loadData();
                                }
                            }

                        } else {
                            viewRef.get().showMessage(response.getErrorMessage());
                        }
                    } else {
                        viewRef.get().showMessage("网络不给力，请稍后再试。");
                    }

                }
            }

            @Override
            protected void onFailed(Call<ResponseMerchantDataLimitYsfBean> call) {
                if (viewRef.get() != null) {
                    viewRef.get().showMessage("网络不给力，请稍后再试。");
                }
            }
        });
    }

    /**
     * Sends timestamp, sign, code and account through sendVerifyCode. Both callbacks are empty, so
     * the result reaches neither the view nor the stored data; the only handling is whatever
     * LoadingCallback does on its own.
     */
    public void submitAgreement(String timestamp, String sign, String code, String account){
        merchantApi.sendVerifyCode(timestamp, sign, code, account).enqueue(new LoadingCallback<BaseBean>(context, false, false,
                context.getString(R.string.process_submitting)) {
            @Override
            protected void onSuccess(BaseBean response) {

            }

            @Override
            protected void onFailed(Call<BaseBean> call) {

            }
        });
    }

    /**
     * Passes all twelve values, in the same order, to submitRegistration. As in submitAgreement,
     * the callbacks ignore both the outcome and any failure, so callers get no signal that the
     * request finished.
     */
    public void submitApplication(String creditUsed, String idMarks, String merchantId, String orderId,
                                  String siteRephoto, String timestamp, String sign, String info, String merchantName,
                                  String sorderId, String userType, String orderType){
        merchantApi.submitRegistration(creditUsed, idMarks, merchantId, orderId, siteRephoto, timestamp, sign,
                info, merchantName, sorderId, userType, orderType).enqueue(new LoadingCallback<BaseBean>(context, false, false,
                context.getString(R.string.process_submitting)) {
            @Override
            protected void onSuccess(BaseBean response) {

            }

            @Override
            protected void onFailed(Call<BaseBean> call) {

            }
        });
    }

}

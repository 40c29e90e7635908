/*
 * Submits and queries merchant data for an upgrade flow, caches what comes back and reports the
 * outcome to a MerchantView. submitMerchantData and queryMerchantData each send a repository
 * request bound to the view's Rx lifecycle and shown with a loading dialog. Each then branches on
 * the numeric response code: zero or above counts as success, and below zero as an error.
 * onNetEvent separately receives bank and branch lists posted as ResponseWrapper events on the
 * main thread and keeps them in the bank fields. After onCancel clears the view, the response
 * handlers and the event handler return without acting.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.observer.BaseObserver;
import com.ixdevo.android.qpayappdo.bean.BankBranceInfoBean;
import com.ixdevo.android.qpayappdo.bean.BankItemBean;
import com.ixdevo.android.qpayappdo.bean.BankProvinceCityBean;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.OACMDBankBranch;
import com.ixdevo.android.qpayappdo.bean.OACMDBankInfo;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataLimitBean;
import com.ixdevo.android.qpayappdo.util.response.ResponseWrapper;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.MerchantDataRepository;
import com.ixdevo.yishoufu.contract2.MerchantContract;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.cache.CacheHelper;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantLevelUpPresenterImpl implements MerchantContract.MerchantPresenter {
    private MerchantContract.MerchantView view;
    private int requestCode;
    private MerchantContract.MerchantApi model;
    private String tag = "MerchantLevelUpPresenterImpl";

    /**
     * Filled only by onNetEvent from the latest bank and branch events; each successful event
     * replaces the list rather than appending to it.
     */
    private ArrayList<BankItemBean> bankItems;
    private ArrayList<BankProvinceCityBean> bankProvinceCities;
    private ArrayList<BankBranceInfoBean> bankBranches;

    public MerchantLevelUpPresenterImpl(MerchantContract.MerchantView view) {
        this.view = view;
        this.model = new MerchantDataRepository();
    }

    @Override
    public void submitMerchantData(final Context context, MerchantDataBean data, final int requestCode) {
        // bindToLifecycle ties the subscription to the view's lifecycle, so a response that
        // arrives after the view is gone is not delivered to onSuccess.
        model.getMerchantData(data)
                .compose(view.getRxLifecycle().bindToLifecycle())
                .subscribe(new BaseObserver<ResponseMerchantDataBean>(context, DialogUtil.createLoadingDialog(context, context.getString(R.string.process_submitting))) {
                    @Override
                    public void onSuccess(ResponseMerchantDataBean bean) {
                        try {
                            // view may have been nulled by onCancel while the request was in
                            // flight.
                            if (view == null) {
                                return;
                            }
                            // The code arrives as a string. For example, "0" or "200" take the
                            // success branch and "-4001" takes the error branch. A non-numeric
                            // code throws NumberFormatException, which is only logged, so the view
                            // shows nothing.
                            if(Integer.parseInt(bean.getCode()) >= 0) {
                                MerchantDataBean merchantInfo = bean.getData();
                                if (merchantInfo != null) {
                                    // Merchant info is written both to the cache helper and to the
                                    // application instance, but only when data is present;
                                    // showMerchantResult runs either way.
                                    CacheHelper.saveMerchantInfo(merchantInfo);
                                    BaseApplication.getInstance().saveMerchantData(merchantInfo);
                                }
                                view.showMerchantResult(requestCode, bean.getMsg());
                            } else {
                                // Every negative code, -4001 included, ends in showMessage with
                                // the server's text.
                                if ("-4001".equals(bean.getCode())) {
                                    view.showMessage(bean.getMsg());
                                } else {
                                    view.showMessage(bean.getMsg());
                                }
                            }
                        } catch (NumberFormatException e) {
                            NetworkLogger.logException(e);
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }
                });
    }

    @Override
    public void queryMerchantData(Context context, final String requestCode) {
        // The merchant id is read from settings at call time, so it reflects whatever value was
        // last stored under "merchantId".
        String merchantId = SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId");
        // requestCode is sent as a string and later parsed to an int for the view, so it must be
        // numeric: "12" is sent and then reported as 12.
        model.getMerchantDataLimit(merchantId, requestCode)
                .compose(view.getRxLifecycle().bindToLifecycle())
                .subscribe(new BaseObserver<ResponseMerchantDataLimitBean>(context, DialogUtil.createLoadingDialog(context , context.getString(R.string.process_submitting))) {
                    @Override
                    public void onSuccess(ResponseMerchantDataLimitBean bean) {
                        if(view == null)
                        {
                            return;
                        }
                        try {
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    // The limit detail is cached before the code is checked, so a
                                    // response with a negative code still updates the cache.
                                    CacheHelper.saveLimitDetail(bean.getData().getLimit());
                                }
                                if (Integer.parseInt(bean.getCode()) >= 0) {
                                    view.showMerchantResult(Integer.parseInt(requestCode), bean.getMsg());
                                } else {
                                    // The error branch packs the server message and code into a
                                    // Bundle and reports result 500 through the three-argument
                                    // showMerchantResult.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("RESULT_MSG", bean.getMsg());
                                    bundle.putString("RESULT_CODE", bean.getCode());
                                    view.showMerchantResult(Integer.parseInt(requestCode), 500, bundle);
                                }
                            } else {
                                // A null response body is reported with a fixed network-error text
                                // through showMerchantMessage.
                                view.showMerchantMessage("网络异常，请稍后重试！");
                            }
                        } catch (Exception e) {
                            // Covers parseInt failures on either the response code or requestCode;
                            // these are only logged, and the view is not told.
                            NetworkLogger.logException(e);
                        }

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }
                });
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // Dropping the view makes later response handlers and onNetEvent return early.
        if (view != null)
            view = null;
    }

    /**
     * EventBus delivers this on the main thread once the object is registered as a subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(ResponseWrapper response) {
        if (view == null) {
            return;
        }

        try {
            // Loading is dismissed before the event is inspected, so it is hidden even for request
            // types the switch ignores or for a failed cast.
            view.dismissLoading();
            switch (response.request) {
                case queryBank:
                    // The body is cast according to the request type; a mismatched or null body
                    // throws, and the exception is caught and logged below.
                    OACMDBankInfo bankBean = (OACMDBankInfo) response.body;

                    if (bankBean.isSuccess()) {
                        if (bankBean.getD() != null) {
                            // On success both the bank list and the province/city list are
                            // replaced, then the view is notified with the requestCode field and
                            // no message.
                            bankItems = bankBean.getD().getBank_info();
                            bankProvinceCities = bankBean.getD().getBank_province_city();
                            view.showMerchantResult(requestCode, null);
                        } else {
                            view.showMessage("网络异常，请稍后再试");
                        }
                    } else {
                        view.showMessage(bankBean.getM());
                    }
                    break;
                case queryBranchBank:
                    OACMDBankBranch branchInfo = (OACMDBankBranch) response.body;
                    if (branchInfo.isSuccess()) {
                        if (branchInfo.getD() != null) {
                            bankBranches = branchInfo.getD().getBranck_bank_info();
                            // Branch results are reported with the fixed code 18, unlike bank
                            // results, which use the requestCode field.
                            view.showMerchantResult(18, null);
                        } else {
                            view.showMessage("网络异常，请稍后再试");
                        }
                    } else {
                        view.showMessage(branchInfo.getM());
                    }
                    break;
            }
        } catch (Exception e) {
            // Casts, null bodies and view errors all end here: they are logged, and the user sees
            // no message.
            NetworkLogger.logException(e);
        }
    }

}

/*
 * Decides whether a payment may start. canPay checks base merchant data, audit level, amount and
 * location in that order, and stops at the first failure. It tells the user why with a toast. The
 * checks read shared state from BaseApplication (merchant data, limit detail) and from
 * LocationHelper. Missing base data starts an asynchronous fetch, and missing location starts
 * locating; in both cases canPay returns false now, and a later call may pass.
 */
package com.ixdevo.yishoufu.pager.pay;

import android.content.Context;
import android.text.TextUtils;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.observer.BaseObserver;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataLimitBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayApi2;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LocationHelper;
import com.ixdevo.yishoufu.util.cache.CacheHelper;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import io.reactivex.disposables.Disposable;

public class PayValidator {

    private static PayValidator instance;

    private PayValidator() {
    }

    public static PayValidator getInstance() {
        return instance == null ? new PayValidator() : instance;
    }


    /**
     * Returns true only when merchant data is already loaded. Otherwise it requests limit data for
     * the saved merchant ID with two empty arguments, shows a loading dialog through the observer,
     * and returns false without waiting for the reply.
     */
    private boolean checkBaseData(final Context context) {
        if (BaseApplication.getInstance().getMerchantData() == null) {
            QpayApi2 qpayApi = new QpayApi2();
            String userId = SettingPrefs.getString2(context, "merchantId");
            qpayApi.fetchMerchantDataLimit(userId, "", "")
                    .subscribe(new BaseObserver<ResponseMerchantDataLimitBean>(context, DialogUtil.createLoadingDialog(context, "获取基础数据异常，正在重试，请稍后")) {
                        @Override
                        public void onSuccess(ResponseMerchantDataLimitBean responseMerchantDataLimitBean) {
                            if (responseMerchantDataLimitBean != null) {
                                String code = responseMerchantDataLimitBean.getCode();
                                // A response code of zero or more counts as success: the data is
                                // cached and the user is told payment can go ahead. A non-numeric
                                // code makes parseInt throw.
                                if (Integer.parseInt(code) >= 0) {
                                    CacheHelper.saveMerchantData(responseMerchantDataLimitBean.getData());
                                    DialogUtil.showToast(context, "基础数据加载完成，可以进行支付");
                                }
                            }
                            DialogUtil.dismissLoadingDialog();
                        }

                        @Override
                        public void onDisposable(Disposable disposable) {
                        }

                        @Override
                        public void onFailed(String errMsg, String code) {
                            DialogUtil.showToast(context, "网络异常，请稍后再试");
                        }
                    });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Amounts are whole fen in a decimal string. The minimum is 500 fen when isQuickPay is true
     * and 100 fen otherwise, shown to the user in yuan (500 / 100 gives 5). A non-integer such as
     * "12.5" makes parseInt throw NumberFormatException, which is not caught here.
     */
    private boolean checkAmount(Context context, String amount, boolean isQuickPay) {
        //检验交易金额
        if (TextUtils.isEmpty(amount)) {
            DialogUtil.showToast(context, "请输入金额");
            return false;
        }

        if (isQuickPay) {
            if (Integer.parseInt(amount) < 500) {
                DialogUtil.showToast(context, String.format("交易金额最小为%s元", String.valueOf(500 / 100)));
                return false;
            }
        } else {
            if (Integer.parseInt(amount) < 100) {
                DialogUtil.showToast(context, String.format("交易金额最小为%s元", String.valueOf(100 / 100)));
                return false;
            }
        }

        // The upper bound is the per-transaction quick-pay credit amount, in fen, from the limit
        // detail. With a limit of "500000", an amount of "600000" is rejected as over the limit,
        // while "500000" passes.
        if (BaseApplication.getInstance().getLimitDetail() != null) {
            if (Integer.parseInt(amount) > Integer.parseInt(BaseApplication.getInstance().getLimitDetail().getMylimit().getQuickpay().getCredit().getOnce_amountbyFen())) {
                DialogUtil.showToast(context, "额度超限");
                return false;
            }
            return true;
        }

        // Without limit detail the amount is rejected and no toast is shown.
        return false;
    }

    /**
     * Both latitude and longitude must be non-empty strings.
     */
    private boolean hasLocationInfo() {
        return !(TextUtils.isEmpty(LocationHelper.getInstance().getLatitude()) || TextUtils.isEmpty(LocationHelper.getInstance().getLongitude()));
    }

    /**
     * Passes only when merchant data exists and its audit pass level parses to 2 or more. A null
     * bean or level gives false, and a non-numeric level is logged and gives false.
     */
    private boolean hasAuditPass() {
        try {
            MerchantDataBean merchantDataBean = BaseApplication.getInstance().getMerchantData();
            if (merchantDataBean != null && merchantDataBean.getAudit_pass_level() != null &&
                    (Integer.parseInt(merchantDataBean.getAudit_pass_level()) >= Integer.parseInt("2"))) {
                return true;
            } else {
               return false;
            }
        } catch (NumberFormatException e) {
            NetworkLogger.logException(e);
            return false;
        }
    }

    /**
     * Returns true only when every check passes. The failing checks show their own toasts, except
     * that a missing limit detail fails silently.
     */
    public boolean canPay(Context context, boolean isQrPay, String amount) {
        if (checkBaseData(context)) {
            if (!hasAuditPass()) {
                DialogUtil.showToast(context, context.getResources().getString(R.string.hin_current_limit_is_zero));
            } else if (checkAmount(context, amount, isQrPay)) {
                if (!hasLocationInfo()) {
                    DialogUtil.showToast(context, "无法获取位置信息，请稍后再试");
                    // Starting location here lets a later call find coordinates.
                    LocationHelper.getInstance().startLocation(context);
                } else {
                    return true;
                }

            }
        }

        return false;
    }


}

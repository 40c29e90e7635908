/*
 * Implements MerchantApi with two RxJava requests to posHost through ApiFactory's MerchantApi
 * service. Both run their network work on the IO scheduler and deliver results on the Android main
 * thread, so subscribers can update views directly.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataLimitBean;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api2.MerchantApi;
import com.ixdevo.yishoufu.contract2.MerchantContract;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * 商户进件信息相关Contract接口实现类
 */
public class MerchantDataRepository implements MerchantContract.MerchantApi {

    @Override
    public Observable<Response<ResponseMerchantDataBean>> getMerchantData(MerchantDataBean merchantDataBean) {
        // Overwrites merchant_id on the caller's own bean with the id saved under "merchantId", so
        // any id the caller set is replaced before submitApplyData sends it.
        merchantDataBean.setMerchant_id(SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId"));
        return ApiFactory.createService(MerchantApi.class, ApiConfig.posHost)
                .submitApplyData(merchantDataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<ResponseMerchantDataLimitBean>> getMerchantDataLimit(String merchantNo, String orderIndex) {
        // merchantNo and orderIndex go to submitToCheck unchanged; unlike getMerchantData, no
        // stored merchant id is added here.
        return ApiFactory.createService(MerchantApi.class, ApiConfig.posHost)
                .submitToCheck(merchantNo, orderIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

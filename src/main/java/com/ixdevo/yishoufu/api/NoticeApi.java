/*
 * Requests the notice list from posHost's getMsgList, passing merchantNo, orderIndex and beginDate
 * through unchanged. The returned Observable subscribes on the IO scheduler and emits on the
 * Android main thread.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api2.MerchantApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * 获取公告API
 */
public class NoticeApi {

    public Observable<Response<NoticeAndSysNewsBean>> getNotices(String merchantNo, String orderIndex, String beginDate) {
        return ApiFactory.createService(MerchantApi.class, ApiConfig.posHost)
                .getMsgList(merchantNo, orderIndex, beginDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Groups the view, presenter and API interfaces for merchant onboarding data. The view has two
 * showMerchantResult overloads, one taking a message and one taking a result code and Bundle, plus
 * a plain message method. MerchantApi returns RxJava Observables of Retrofit responses and is
 * implemented by MerchantDataRepository.
 */
package com.ixdevo.yishoufu.contract2;

import android.content.Context;
import android.os.Bundle;

import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataLimitBean;
import com.ixdevo.yishoufu.pager.base.BaseView;
import com.ixdevo.yishoufu.pager.base.Callback2;

import io.reactivex.Observable;

import retrofit2.Response;

public interface MerchantContract {

    interface MerchantView extends BaseView {
        /**
         * The overloads differ in their second parameter, so passing a String or an int selects
         * one at compile time.
         */
        void showMerchantResult(int status, String message);
        void showMerchantResult(int status, int resultCode, Bundle data);
        void showMerchantMessage(String message);
    }

    interface MerchantPresenter extends Callback2 {
        void submitMerchantData(Context context, MerchantDataBean bean, int smsCode);
        void queryMerchantData(Context context, String merchantId);
    }

    interface MerchantApi {
        /**
         * 提交商户进件信息
         */
        Observable<Response<ResponseMerchantDataBean>> getMerchantData(MerchantDataBean merchantDataBean);

        /**
         * 查询商户额度信息
         */
        Observable<Response<ResponseMerchantDataLimitBean>> getMerchantDataLimit(String merchantNo, String orderIndex);
    }
}

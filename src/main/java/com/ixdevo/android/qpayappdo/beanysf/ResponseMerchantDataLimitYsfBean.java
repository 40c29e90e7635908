/*
 * Response carrying one MerchantDataAndLimitBean as payload, which toString writes out as JSON
 * with a new Gson instance.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import com.google.gson.Gson;
import com.ixdevo.android.qpayappdo.bean.MerchantDataAndLimitBean;

public class ResponseMerchantDataLimitYsfBean extends BaseBeanYsf<MerchantDataAndLimitBean> {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

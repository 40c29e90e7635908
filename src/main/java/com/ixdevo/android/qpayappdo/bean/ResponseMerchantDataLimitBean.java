package com.ixdevo.android.qpayappdo.bean;

/**
 * Answer of query_all_data.do and submint_to_check.do: a numeric code (negative on failure), a
 * message and the merchant's data, limits and commissions.
 */
public class ResponseMerchantDataLimitBean {

    private String code;
    private String msg;
    private MerchantDataAndLimitBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MerchantDataAndLimitBean getData() {
        return data;
    }
}

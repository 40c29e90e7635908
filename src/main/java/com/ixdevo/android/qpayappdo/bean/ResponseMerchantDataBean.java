package com.ixdevo.android.qpayappdo.bean;

/**
 * Answer of submint_apply_data.do: a numeric code (negative on failure), a message and the
 * merchant data as stored after the change.
 */
public class ResponseMerchantDataBean {

    private String code;
    private String msg;
    private MerchantDataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MerchantDataBean getData() {
        return data;
    }
}

package com.ixdevo.android.qpayappdo.beanysf;

import com.ixdevo.android.qpayappdo.bean.BaseBean;

/**
 * Envelope of the /lesk and /ncpay answers: BaseBean's error_code, error_msg and error_tip, plus
 * the payload under "data". The subclasses fix T so that Gson can read the payload.
 */
public class BaseBeanYsf<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }

    public String getErrorCode() {
        return getError_code();
    }

    public String getErrorMessage() {
        return getError_msg();
    }
}

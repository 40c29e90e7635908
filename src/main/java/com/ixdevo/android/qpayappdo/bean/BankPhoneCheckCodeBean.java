/*
 * Models the reply to a phone check-code request: a code, a message, and a nested ResponData
 * holding an error message and a result, all Serializable.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;

public class BankPhoneCheckCodeBean implements Serializable {

    public static final String OK = "0";

    private String code;
    private String msg;
    private ResponData data;


    public String getCode() {
        return code;
    }


    /**
     * On the first call with no data set, creates and stores an empty ResponData, so callers can
     * chain getResult or getErrorMsg without a null check.
     */
    public ResponData getData() {
        if(data == null) {
            data = new ResponData();
        }

        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns true only when code is exactly "0". Calling equals on the constant keeps a null code
     * from throwing.
     */
    public boolean isSucceed() {
        return OK.equals(code);
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setData(ResponData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static class ResponData implements Serializable {
        private String errorMsg;
        private String result;


        public String getErrorMsg() {
            return errorMsg;
        }

        public String getResult() {
            return result;
        }



        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

}

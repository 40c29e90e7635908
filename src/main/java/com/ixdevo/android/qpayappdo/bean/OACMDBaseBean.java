/*
 * Holds the four string fields A, C, M and O that the OACMD reply beans in this package inherit;
 * isSuccess judges the result from C alone.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：  WebService返回JSON格式统一：
 */
public class OACMDBaseBean {

    private String A;
    private String C;
    private String M;
    private String O;

    public String getA() {
        return A;
    }

    public String getC() {
        return C;
    }

    public String getM() {
        return M;
    }

    public String getO() {
        return O;
    }

    /**
     * 判断返回结果是否成功
     */
    public boolean isSuccess(){
        // C must be set before this call, or it throws NullPointerException; only the exact text
        // "0" gives true, so "00" or " 0" gives false.
        return C.equalsIgnoreCase("0");
    }

    public void setA(String a) {
        this.A = a;
    }

    public void setC(String c) {
        this.C = c;
    }

    public void setM(String m) {
        this.M = m;
    }

    public void setO(String o) {
        this.O = o;
    }
}

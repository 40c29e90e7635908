/*
 * Holds two String fields and one Object field, A, O and D, each with a plain getter and setter.
 * Because D is typed Object, callers must check or cast what it holds.
 */
package com.ixdevo.android.qpayappdo.bean;

public class BaseOADBean {


    private String A;

    private Object D;

    private String O;

    public String getA() {
        return A;
    }

    public Object getD() {
        return D;
    }

    public String getO() {
        return O;
    }

    public void setA(String a) {
        this.A = a;
    }

    public void setD(Object d) {
        this.D = d;
    }

    public void setO(String o) {
        this.O = o;
    }

}

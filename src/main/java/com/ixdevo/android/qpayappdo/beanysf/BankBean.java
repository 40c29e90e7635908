/*
 * Plain record pairing a bank code with its bank name.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class BankBean {

    public String bankCode;

    public String bankName;
}

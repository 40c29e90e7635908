/*
 * Pairs a bank name with its code, stored as given. It is Serializable like the other element
 * beans, so a list of them can be serialized.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;

public class BankItemBean implements Serializable {

    private String bank_name;
    private String bank_name_code;

    public String getBank_name() {
        return bank_name;
    }
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
    public String getBank_name_code() {
        return bank_name_code;
    }
    public void setBank_name_code(String bank_name_code) {
        this.bank_name_code = bank_name_code;
    }


}

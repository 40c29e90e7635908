/*
 * Maps the two arrival modes to integer keys, T1 to 0 and T0 to 1, which getKey returns.
 */
package com.ixdevo.android.qpayappdo.bean;

public enum T0Mode {//T0/T1 到账方式对应值

    T1(0),
    T0(1);
    private int key;

    T0Mode(int _key) {
        this.key = _key;
    }

    public int getKey() {
        return key;
    }
}

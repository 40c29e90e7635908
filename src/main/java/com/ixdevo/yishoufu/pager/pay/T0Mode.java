/*
 * Settlement mode with an integer key: T1 is 0 and T0 is 1.
 */
package com.ixdevo.yishoufu.pager.pay;

public enum T0Mode {

    T1(0),
    T0(1);


    private int key;

    T0Mode(int key) {
        this.key = key;
    }

    /**
     * An unknown key falls back to T0; for example, getT0Mode(7) returns T0.
     */
    public static T0Mode getT0Mode(int key) {
        for(T0Mode t0Mode :T0Mode.values()){
            if(key == t0Mode.getKey()){
                return t0Mode;
            }
        }
        return T0;
    }

    public int getKey() {
        return key;
    }
}

/*
 * Callback with two generic result hooks: one takes BaseBeanYsf subtypes, the other accepts any
 * type.
 */
package com.ixdevo.yishoufu.contract;

import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;

public interface ResultCallback {
    <T extends BaseBeanYsf> void onResult(T data);

    <T> void onAnyResult(T data);

}

/*
 * Reports whether the application's merchant info carries type flag "1", ignoring case. Any
 * exception while reading it, such as missing info, yields false.
 */
package com.ixdevo.yishoufu.pager.pay;

import com.ixdevo.yishoufu.pager.base.BaseApplication;

public class MerchantTypeChecker {

    public static boolean isSpecialMerchant() {
        try {
            String merchantTypeFlag = BaseApplication.getInstance().getMachInfo().getMerchant_type_flag();
            return "1".equalsIgnoreCase(merchantTypeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}

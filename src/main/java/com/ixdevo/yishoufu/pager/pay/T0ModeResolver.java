/*
 * Picks the settlement mode from the "t0_scanpay" time window, inverts the result for merchants
 * flagged as special, and caches it in a public static field.
 */
package com.ixdevo.yishoufu.pager.pay;

public class T0ModeResolver {
    /**
     * Set at class load from the time window alone, without the special-merchant inversion, and
     * stays so until resolveMode runs.
     */
    public static T0Mode currentMode = isT0ScanPay() ? T0Mode.T0 : T0Mode.T1;

    public static T0Mode resolveMode() {
        if (MerchantTypeChecker.isSpecialMerchant()) {
            // 商户类型标志为 1：反转时间窗口结果
            currentMode = isT0ScanPay() ? T0Mode.T1 : T0Mode.T0;
        } else {
            // 其他商户：按时间窗口结果
            currentMode = isT0ScanPay() ? T0Mode.T0 : T0Mode.T1;
        }
        return currentMode;
    }



    public static boolean isT0ScanPay() {
        return TimeWindowChecker.isWithinTimeWindow("t0_scanpay");
    }

   }

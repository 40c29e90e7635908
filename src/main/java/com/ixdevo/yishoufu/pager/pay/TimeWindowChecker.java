/*
 * Tests the current time against start and end strings read from PayConfigPrefs under keys built
 * from a prefix.
 */
package com.ixdevo.yishoufu.pager.pay;

import com.ixdevo.android.qpayappdo.util.DateUtils;

public class TimeWindowChecker {

    /**
     * 检查是否在指定配置的时间窗口内
     * @param prefix 配置前缀（如 "t0_scanpay"）
     */
    public static boolean isWithinTimeWindow(String prefix) {
        String start = getStartTime(prefix);
        String end = getEndTime(prefix);
        return DateUtils.isTimeInRange(start, end);
    }

    /**
     * The key is prefix + "_start", e.g. "t0_scanpay_start", and defaults to "08:00:00" when
     * unset; the matching end key defaults to "22:00:00".
     */
    private static String getStartTime(String prefix) {
        return PayConfigPrefs.getInstance().getPrefs().getString(
                prefix + "_start", "08:00:00"
        );
    }

    private static String getEndTime(String prefix) {
        return PayConfigPrefs.getInstance().getPrefs().getString(
                prefix + "_end", "22:00:00"
        );
    }
}

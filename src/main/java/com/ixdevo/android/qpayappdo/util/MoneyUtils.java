/*
 * Stateless string helpers that mask phone numbers, pick a fallback string and render scaled
 * amounts; formatMicroYuan rounds through BigDecimal and passes its text to trimTrailingZeros.
 */
package com.ixdevo.android.qpayappdo.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额/电话格式化。
 */
public class MoneyUtils {

    /** 手机号脱敏：前3 + **** + 后4；非11位返回 ---。 */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "---";
        if (phone.length() != 11) return "---";
        // For example "12345678901" becomes "123" + "****" + "8901"; the characters are not
        // checked to be digits.
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    /** 取首个非空：优先 a，否则 b。 */
    public static String firstNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) ? a : b;
    }

    /**
     * 金额除以 1000000 后保留两位小数（四舍五入），并去掉尾部多余的 0。
     */
    public static String formatMicroYuan(String money) {
        BigDecimal fen = new BigDecimal(money);
        BigDecimal divisor = new BigDecimal(1000000);
        // Dividing by a power of ten always terminates, so the exact divide cannot throw.
        // "1234567" gives 1.234567, which rounds to 1.23; "5000000" gives 5.00, which is trimmed
        // to "5".
        BigDecimal yuan = fen.divide(divisor).setScale(2, BigDecimal.ROUND_HALF_UP);
        return trimTrailingZeros(String.valueOf(yuan));
    }

    /** 去掉数值字符串尾部多余的 0 / 点。 */
    public static String trimTrailingZeros(String trimStr) {
        if (TextUtils.isEmpty(trimStr)) {
            trimStr = "";
        } else if (trimStr.indexOf(".") >= 0) {
            // Only strings that contain a decimal point are changed, so "100" keeps its zeros.
            // "2.50" becomes "2.5", and "2.00" becomes "2." and then "2".
            trimStr = trimStr.replaceAll("0*$", "");
            trimStr = trimStr.replaceAll("\\.$", "");
        }
        return trimStr;
    }
}

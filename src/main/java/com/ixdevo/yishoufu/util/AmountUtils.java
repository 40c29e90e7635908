/*
 * String helpers for display: masking an 11-character phone number, substituting a default for
 * empty text, and turning an integer amount in hundredths into a two-decimal string.
 */
package com.ixdevo.yishoufu.util;

import android.text.TextUtils;

import com.ixdevo.android.network.util.NetworkLogger;

public class AmountUtils {

    /**
     * Keeps the first three and last four characters, e.g. 12345678901 becomes 123****8901; null,
     * empty or any length other than 11 gives ---.
     */
    public static String maskPhone(String phone){
        if(TextUtils.isEmpty(phone)){
            return "---";
        }
        if(phone.length() != 11){
            return "---";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(phone.substring(0, 3))
                .append("****")
                .append(phone.substring(7, 11));
        return  sb.toString();
    }

    public static String defaultIfEmpty(String from , String defaultStr){
        if(TextUtils.isEmpty(from)){
            return defaultStr;
        }
        return from;
    }

    /**
     * 格式化交易金额，暂不保留千分位
     */
    public static String formatAmount(String beforeFormat) {
        // Starts as the input, so text that Long.parseLong rejects is logged and then returned
        // unchanged.
        String ami = beforeFormat;
        try {
            if (!TextUtils.isEmpty(beforeFormat)) {
                // Negative values become 0.00; otherwise the decimal point is inserted as text,
                // two places from the right, e.g. 12345 becomes 123.45.
                if (Long.parseLong(beforeFormat) < 0) {
                    ami = "0.00";
                } else {
                    StringBuffer buff = new StringBuffer(beforeFormat);
                    if (beforeFormat.length() > 2) {
                        buff.insert(beforeFormat.length() - 2, '.');
                        ami = buff.toString().trim();
                    } else if (beforeFormat.length() == 2) {
                        // Two digits, e.g. 45 becomes 0.45.
                        buff.insert(0, "0.");
                        ami = buff.toString().trim();
                    } else if (beforeFormat.length() == 1) {
                        // One digit, e.g. 5 becomes 0.05.
                        buff.insert(0, "0.0");
                        ami = buff.toString().trim();
                    } else {
                        buff = new StringBuffer("0.00");
                        ami = buff.toString().trim();
                    }
                }
            } else {
                ami = "0.00";
            }
        } catch (NumberFormatException e) {
            NetworkLogger.logException(e);
        }
        return ami;
    }
}

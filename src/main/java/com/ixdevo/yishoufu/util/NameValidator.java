/*
 * Regex checks for mobile numbers, Chinese names, three-digit codes and card numbers; each pattern
 * is compiled on every call and must match the whole string.
 */
package com.ixdevo.yishoufu.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameValidator {

    /**
     * 验证是否是手机号码
     */
    public static boolean isPhoneNumber(String str) {
        // Eleven digits starting with 1; there is no empty check here, so str must be non-null or
        // matcher throws.
        Pattern p =  Pattern.compile("^(1[0-9][0-9])\\d{8}$");
        Matcher m=p.matcher(str);
        return m.matches();
    }

    /**
     * 验证姓名是否为2-6个汉字
     */
    public static boolean isChineseName(String str) {
        // Two to six characters in the range U+4E00 to U+9FA5; names containing a dot, a space or
        // Latin letters fail.
        Pattern p =  Pattern.compile("^[\\u4E00-\\u9FA5]{2,6}$");
        Matcher m=p.matcher(str);
        return m.matches();
    }

    /**
     * 验证是否是三位数字，如CVN2
     */
    public static boolean isThreeDigits(String str) {
        if (TextUtils.isEmpty(str)) return false;
        Pattern p =  Pattern.compile("^[0-9]{3}$");
        Matcher m=p.matcher(str);
        return m.matches();
    }

    /**
     * 验证是否是银行卡号
     */
    public static boolean isBankCardNumber(String str) {
        if (TextUtils.isEmpty(str)) return false;
        // Sixteen to nineteen digits only; spaces or dashes make it fail.
        Pattern p =  Pattern.compile("^[0-9]{16,19}$");
        Matcher m=p.matcher(str);
        return m.matches();
    }
}

/*
 * Validates an ID number in order: presence, shape, birth date, then the check code for 18-digit
 * numbers. It stops at the first failure and leaves the reason in errorMessage, which
 * getErrorMessage returns until the next validate call.
 */
package com.ixdevo.yishoufu.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 身份证号码校验：18位（末位为校验码）或15位旧号码，出生日期须有效。校验失败时由 getErrorMessage 给出原因。
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private String errorMessage;

    public boolean validate(String idCard) {
        errorMessage = null;
        if (TextUtils.isEmpty(idCard)) {
            errorMessage = "请输入身份证号";
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        String birth;
        // Input is trimmed and upper-cased first, so a trailing lowercase x passes. A 15-digit
        // number gets a 19 century prefix, so 850101 becomes 19850101.
        if (id.matches("^\\d{17}[\\dX]$")) {
            birth = id.substring(6, 14);
        } else if (id.matches("^\\d{15}$")) {
            birth = "19" + id.substring(6, 12);
        } else {
            errorMessage = "身份证号格式不正确";
            return false;
        }
        if (!isValidDate(birth)) {
            errorMessage = "身份证号中的出生日期不正确";
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the first 17 digits, mod 11, indexes CHECK_CODES. For example, a
            // sum of 125 gives 4, so the last character must be 8.
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                errorMessage = "身份证号校验位不正确";
                return false;
            }
        }
        return true;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd) != null;
        } catch (ParseException e) {
            return false;
        }
    }
}

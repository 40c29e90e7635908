package com.ixdevo.android.qpayappdo.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Standard Base64 with padding and no line breaks, as the lepos proxy requests and answers carry
 * it.
 */
public class Base64Encoder {

    public static String encode(byte[] data, int offset, int len) {
        return Base64.encodeToString(data, offset, len, Base64.NO_WRAP);
    }

    /**
     * Whitespace is skipped; text that is not Base64 throws IOException.
     */
    public static byte[] decode(String str) throws IOException {
        try {
            return Base64.decode(str, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}

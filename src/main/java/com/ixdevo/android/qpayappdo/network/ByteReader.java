/*
 * Reads 4-byte big-endian integers from an array, moving an internal offset forward so that each
 * call reads the next four bytes.
 */
package com.ixdevo.android.qpayappdo.network;

public class ByteReader {
    private int offset = 0;
    private byte[] data = null;
    public ByteReader(byte[] data) {
        this.data = data;
    }
    public int readInt() {
        // Masking with 0xff stops sign extension, so the bytes 00 00 01 02 give 258.
        int ret = data[offset++] & 0xff;
        ret = (ret << 8) | (data[offset++] & 0xff);
        ret = (ret << 8) | (data[offset++] & 0xff);
        ret = (ret << 8) | (data[offset++] & 0xff);
        return ret;
    }
}

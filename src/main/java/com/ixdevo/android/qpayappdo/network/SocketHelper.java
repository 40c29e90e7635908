/*
 * Supplies the magic byte sequences and four-byte tags that frame socket traffic, plus two checks
 * on them. waitForHeader reads the stream one byte at a time until the chosen magic sequence has
 * been seen in full. headerMatches compares the tags taken from a response body.
 */
package com.ixdevo.android.qpayappdo.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketHelper {
    private static int[] magicNumbers = new int[]{0x26, 0x98, 0x14, 0x37};
    private static final byte[] requestMagic = new byte[]{(byte) 0x26, (byte) 0x98, (byte) 0x14, (byte) 0x37};
    private static final byte[] responseMagic = new byte[]{(byte) 0xff, (byte) 0x00, (byte) 0x43, (byte) 0x21};
    public static final byte[] headerA = {-16, 0, 0, 32};
    public static final byte[] headerB = {-16, 0, 0, 112};
    public static final byte[] headerC = {-16, 0, 0, 48};

    /**
     * Returns false on end of stream, a timeout, any I/O error or an unknown type. Bytes before
     * the magic are discarded, and the magic itself is consumed.
     */
    public static boolean waitForHeader(Socket client, int type) {
        boolean ok = false;
        try {
            InputStream inStream = client.getInputStream();
            byte[] buf = new byte[1];
            int count = inStream.read(buf);
            byte[] header = getHeaderFor(type);
            if (header != null) {
                int matchCount = 0;
                while (count == 1) {
                    int tmp = buf[0] & 0xff;
                    if (header[matchCount] == (byte) tmp) {
                        matchCount++;
                        if (matchCount >= header.length) {
                            ok = true;
                            break;
                        }
                    } else {
                        // On a mismatch the count restarts, and this byte counts as the first
                        // match if it equals the first magic byte. For example, the response
                        // stream ff ff 00 43 21 still matches.
                        matchCount = (header[0] == (byte) tmp) ? 1 : 0;
                    }
                    count = inStream.read(buf);
                }
            }
        } catch (SocketTimeoutException e) {
            // header did not arrive in time
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * Compares only the first four bytes. Both arrays need at least four bytes, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static boolean headerMatches(byte[] source, byte[] target) {
        for (int i = 0; i < 4; i += 1) {
            if (source[i] != target[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Type 1 selects the request magic and type 2 the response magic. Any other type gives null,
     * which waitForHeader treats as no match.
     */
    public static byte[] getHeaderFor(int type) {
        if (type == 1) {
            return requestMagic;
        } else if (type == 2) {
            return responseMagic;
        } else {
            return null;
        }
    }
}

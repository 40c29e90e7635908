/*
 * Holds the helpers shared by the request builders: a little-endian int encoder, session device
 * lookup and two frame encoders. Both encoders prefix the JSON with the merchant id and a "|".
 * They then fetch a head, an encrypted body and a sequence number from natives. Those are combined
 * through nativeFunction60 and the result is returned as Base64. The two encoders differ only in
 * the second argument to nativeFunction10000, "T" or "U".
 */
package com.ixdevo.android.qpayappdo.request;

import com.ixdevo.android.lepos.Device;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.util.Base64Encoder;

public class BaseRequest {
    // Little-endian byte order of value.
    static byte[] toBytes(int value) {
        // For example, 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}, and -1 becomes four 0xFF
        // bytes.
        return new byte[]{(byte) (value & 255),
                (byte) ((value >> 8) & 255),
                (byte) ((value >> 16) & 255),
                (byte) ((value >> 24) & 255)};
    }

    /**
     * Looked up on each call, so the builders always use the device currently held by
     * SessionManager.
     */
    Device getDevice3() {
        return SessionManager.getInstance().getDevice();
    }

    String encodeRequest(String json) {
        // With merchant id "M1" and json {"a":1}, the text sent is M1|{"a":1}; a null merchant id
        // would become the text "null".
        json = getDevice3().getMerchantId() + "|" + json;
        // Only the length of the JSON is logged, not its content.
        NetworkLogger.logErrorWithTag("LeposNetWork", ">>>>>>>> send json, length = " + json.length());

        byte[] head = Device.nativeFunction10000(getDevice3().getDevice(), "1", "T");
        byte[] encryptedBody = Device.nativeFunction10001(getDevice3().getDevice(), json, true);

        // The sequence number is read after the head and body have been fetched, then sent as four
        // little-endian bytes.
        byte[] seqInfo = toBytes(Device.nativeFunction66(getDevice3().getDevice()));
        byte[] payload = Device.nativeFunction60(getDevice3().getDevice(), head, seqInfo, encryptedBody);

        return Base64Encoder.encode(payload, 0, payload.length);
    }

    String encodeUpdateRequest(String json) {
        json = getDevice3().getMerchantId() + "|" + json;
        NetworkLogger.logErrorWithTag("LeposNetWork", ">>>>>>>> send json, length = " + json.length());

        int deviceHandle = getDevice3().getDevice();

        // "U" here, where encodeRequest passes "T", is the only difference between the two
        // encoders.
        byte[] head = Device.nativeFunction10000(deviceHandle, "1", "U");
        byte[] encryptedBody = Device.nativeFunction10001(deviceHandle, json, true);

        byte[] seqInfo = toBytes(Device.nativeFunction66(deviceHandle));
        byte[] payload = Device.nativeFunction60(deviceHandle, head, seqInfo, encryptedBody);
        return Base64Encoder.encode(payload, 0, payload.length);
    }
}

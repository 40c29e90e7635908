/*
 * Builds request strings from lepos Device native output. Each method fetches a key and a payload
 * from natives bound to the session device handle. It then combines them through nativeFunction59
 * or nativeFunction60. The resulting bytes are Base64-encoded and then URL-encoded, so '+', '/'
 * and '=' survive when sent as form or query data.
 */
package com.ixdevo.android.qpayappdo.request;

import android.content.Context;
import android.os.Build;

import com.ixdevo.android.lepos.Device;
import com.ixdevo.android.network.ClientConfig;
import com.ixdevo.android.qpayappdo.util.Base64Encoder;

import java.net.URLEncoder;

public class AuthRequest extends BaseRequest {
    private static AuthRequest instance = new AuthRequest();

    private AuthRequest() {
    }

    public static AuthRequest getInstance() {
        if (instance == null) {
            instance = new AuthRequest();
        }
        return instance;
    }

    public String getDeviceInfo(Context context) {
        // Produces, for example, "Android:33:13" for SDK level 33 and release "13".
        String str = "Android:" + Build.VERSION.SDK_INT + ":" + Build.VERSION.RELEASE;

        byte[] key = Device.nativeFunction67(getDevice3().getDevice());
        // Uses the simSerialNumber that SessionManager.init stored, which is a UUID kept in shared
        // preferences.
        byte[] clientSeqInfo = Device.nativeFunction68(getDevice3().getDevice(), getDevice3().simSerialNumber, str, context);
        byte[] encrypt = Device.nativeFunction59(getDevice3().getDevice(), key, clientSeqInfo);

        return URLEncoder.encode(Base64Encoder.encode(encrypt, 0, encrypt.length));
    }

    public String buildSignedRequest(String bizJson) {
        // Runs the leshua Device's checkVersion with simSerialNumber as its argument before the
        // key and payload are fetched.
        getDevice3().getLeShuaDevice().checkVersion(getDevice3().simSerialNumber);

        byte[] key = Device.nativeFunction2(getDevice3().getDevice());
        byte[] clientSeqInfo = Device.nativeFunction3(getDevice3().getDevice(), getDevice3().simSerialNumber, ClientConfig.getInstance().getVersion(), bizJson);
        byte[] encrypt = Device.nativeFunction59(getDevice3().getDevice(), key, clientSeqInfo);
        return URLEncoder.encode(Base64Encoder.encode(encrypt, 0, encrypt.length));
    }

    public String buildEncryptedRequest(String funId, String bizJson) {
        byte[] key = Device.nativeFunction1000(getDevice3().getDevice());
        byte[] clientSeqInfo = Device.nativeFunction1001(getDevice3().getDevice(), funId, bizJson);

        // The int from nativeFunction66 is sent as four little-endian bytes.
        byte[] seqBytes = toBytes(Device.nativeFunction66(getDevice3().getDevice()));

        byte[] data = Device.nativeFunction60(getDevice3().getDevice(), key, seqBytes, clientSeqInfo);

        return URLEncoder.encode(Base64Encoder.encode(data, 0, data.length));
    }
}

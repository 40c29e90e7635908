/*
 * Decodes Base64 server responses through the session device. parseFrame reads a 20-byte header of
 * five little-endian ints, passes the last three to nativeFunction4 and returns the first two with
 * the UTF-8 body as strings. sendEncodedData hands the decoded bytes to nativeFunction103 and
 * returns its int. decodeJsonResult turns the decoded text into the requested class with Gson.
 * Failures are logged rather than thrown, and each method returns null, -999 or a fixed error JSON
 * instead.
 */
package com.ixdevo.android.qpayappdo.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdevo.android.lepos.Device;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.network.util.NetworkUtils;
import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.util.Base64Encoder;

import java.io.IOException;
import java.util.ArrayList;

public class ResponseDecoder {
    private static ResponseDecoder instance = new ResponseDecoder();

    private ResponseDecoder() {
    }

    public static ResponseDecoder getInstance() {
        if (instance == null) {
            instance = new ResponseDecoder();
        }
        return instance;
    }

    private Device getDevice2() {
        return SessionManager.getInstance().getDevice();
    }

    /**
     * 解析数据帧
     *
     * @param str base64 后的字符串
     */
    public ArrayList<String> parseFrame(String str) {
        // Stays null if Base64 decoding throws an IOException.
        ArrayList<String> arrayList = null;
        try {
            byte[] decode = Base64Encoder.decode(str);
            int readIntLittleEndian = NetworkUtils.readIntLittleEndian(decode, 0);
            int readIntLittleEndian2 = NetworkUtils.readIntLittleEndian(decode, 4);
            // The header has five ints at offsets 0, 4, 8, 12 and 16, so the body starts at byte
            // 20.
            int readIntLittleEndian3 = NetworkUtils.readIntLittleEndian(decode, 8);
            int readIntLittleEndian4 = NetworkUtils.readIntLittleEndian(decode, 12);
            int readIntLittleEndian5 = NetworkUtils.readIntLittleEndian(decode, 16);

            // The third to fifth header values go to the native side before the body is converted.
            Device.nativeFunction4(getDevice2().getDevice(), readIntLittleEndian3, readIntLittleEndian4, readIntLittleEndian5);

            // For example, a 52-byte frame gives a 32-byte body.
            int length = decode.length - 20;
            byte[] bArr = new byte[length];
            System.arraycopy(decode, 20, bArr, 0, length);
            String str2 = new String(bArr, "UTF-8");

            // The list always has three entries in this order: first header int, second header
            // int, body text.
            arrayList = new ArrayList<String>();
            arrayList.add(String.valueOf(readIntLittleEndian));
            arrayList.add(String.valueOf(readIntLittleEndian2));
            // An empty body is replaced by "0".
            arrayList.add(TextUtils.isEmpty(str2) ? "0" : str2);
        } catch (IOException e) {
            NetworkLogger.logException(e);
        }
        return arrayList;
    }

    /**
     * base64 解密数据
     */
    public int sendEncodedData(String str) {
        // -999 is returned when str is null or empty, or when decoding fails; otherwise the native
        // result is returned.
        int i = -999;
        try {
            byte[] decode;
            if (!TextUtils.isEmpty(str)) {
                decode = Base64Encoder.decode(str);
                i = Device.nativeFunction103(getDevice2().getDevice(), decode);
            }
        } catch (IOException e) {
            NetworkLogger.logException(e);
        }
        return i;
    }

    public <T> T decodeJsonResult(Class<T> cls, String str) {
        String str2;
        try {
            if (!TextUtils.isEmpty(str)) {
                byte[] decode = Base64Encoder.decode(str);
                // Converted with the platform's default charset, whereas parseFrame names UTF-8
                // explicitly.
                str2 = new String(decode);
            } else {
                // Empty input produces a fixed error string with code "-999" rather than an
                // exception.
                str2 = "{\"C\":\"-999\",\"M\",\"网络繁忙，请稍后再试\"}";
            }
        } catch (IOException e) {
            NetworkLogger.logException(e);
            str2 = "{\"C\":\"-999\",\"M\",\"网络繁忙，请稍后再试\"}";
        }
        NetworkLogger.logInfoWithTag("LeposNetWork", "decodeLeposStrResult : " + str2);
        // Gson fills a new instance of cls from the decoded or fallback text.
        return new Gson().fromJson(str2, cls);
    }

}

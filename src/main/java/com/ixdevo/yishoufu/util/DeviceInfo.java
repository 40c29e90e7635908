/*
 * Reads the Android release string and the device model from android.os.Build.
 */
package com.ixdevo.yishoufu.util;

import android.os.Build;

/**
 * 设备信息辅助类
 */
public class DeviceInfo {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}

/*
 * Loads the "leshua" native library and exposes its functions as static native methods, most of
 * which take an int handle as their first argument. The constructor gets that handle from
 * nativeFunction0 and stores it in device. The instance methods then pass it back on each native
 * call, so a Device has to be constructed before they are used. The library is loaded during class
 * initialisation, so it is in place before any native method here can run.
 */
package com.ixdevo.android.leshua;

import com.ixdevo.android.network.ClientConfig;

public class Device {
    static {
        // Runs once, when the class is first initialised; if the library cannot be loaded, the
        // class cannot be used at all.
        System.loadLibrary("leshua");
    }

    /**
     * Returns the handle kept in device; every native below except nativeFunction00000 and
     * nativeFunction00001 takes a handle first.
     */
    public static native int nativeFunction0(int appID);

    public static native int nativeFunction00000();

    public static native void nativeFunction00001(int value);

    public static native void nativeFunction1(int handle);

    public static native byte[] nativeFunction10000(int handle, String type, String address);

    public static native byte[] nativeFunction10001(int handle, String resultJson, boolean legacy);

    public static native String nativeFunction10002(int handle, String responseJson);

    public static native String nativeFunction10020(int handle);

    public static native String nativeFunction10021(int handle, String statusJson);

    public static native int nativeFunction103(int handle, byte[] data);

    public static native void nativeFunction137(int handle, int mode);

    public static native long nativeFunction138(int handle, byte[] data, int offset, int length);

    public static native byte[] nativeFunction139(int handle);

    public static native void nativeFunction16(int handle, int mode);

    public static native void nativeFunction169(int handle, short iv);

    public static native void nativeFunction17(int handle, boolean hbbs);

    public static native String nativeFunction18(int handle);

    public static native String nativeFunction19(int handle);

    public static native byte[] nativeFunction2(int handle);

    public static native byte[] nativeFunction2157(int handle);

    public static native byte[] nativeFunction2158(int handle, String name, String value, int type);

    public static native void nativeFunction28(int handle, String eqpt_no, String term_no);

    public static native byte[] nativeFunction3(int handle, String simSerialNumber, int serialNumber);

    public static native void nativeFunction32(int handle, int appType);

    public static native void nativeFunction4(int handle, int apduSeq, int returnCode, int seq);

    public static native void nativeFunction44(int handle, String name);

    public static native void nativeFunction46(int handle, String userName);

    public static native void nativeFunction5(int handle, String n_termnalno);

    public static native byte[] nativeFunction59(int handle, byte[] DESKey, byte[] data);

    public static native byte[] nativeFunction60(int handle, byte[] SecuKey, byte[] clientSequenceBuffer, byte[] msg);

    public static native byte[] nativeFunction61(int handle, byte[] SecuKey, byte[] checkSum, byte[] clientSequenceLength, byte[] msg);

    public static native void nativeFunction63(int handle, int len);

    public static native int nativeFunction64(int handle, byte[] src, int slen, long device);

    public static native boolean nativeFunction65(int handle);

    public static native int nativeFunction66(int handle);

    public static native byte[] nativeFunction67(int handle);

    public static native byte[] nativeFunction68(int handle, String simSerialNumber, String version);

    public static native String nativeFunction73(int handle);

    public static native void nativeFunction93(int handle, int pagerLen);

    /**
     * Handle returned by nativeFunction0 for this instance; each instance method passes it as the
     * first native argument.
     */
    private int device;
    /**
     * Assigning this field directly does not reach the native side; setUserName updates both the
     * field and the native value.
     */
    public String userName;

    /**
     * 获取设置设备号。
     */
    public Device(int appID) {
        device = nativeFunction0(appID);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        nativeFunction46(device, userName);
    }

    public void checkVersion(String ts) {
        // The returned byte array is discarded, and ts is passed in the simSerialNumber slot with
        // the version read from ClientConfig.
        nativeFunction3(device, ts, ClientConfig.getInstance().getVersion());
    }

    public void setAppType(int appType) {
        // Forwards appType unchanged to the native side for this handle.
        nativeFunction32(device, appType);
    }
}

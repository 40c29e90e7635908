/*
 * Holds app-wide constants that are computed once, when the class is first loaded: the package
 * version code, a display title built from the version name, and a user agent that combines the
 * version code with the device's system version and model. Both package reads use
 * BaseApplication.getInstance() as the context, so the class must not be touched until the
 * application instance is set. With a null context the call fails inside the try, and the defaults
 * 10000 and "10000" are used instead. The debug flag is set separately and stays unset until
 * initDebugFlag runs.
 */
package com.ixdevo.yishoufu.pager.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixdevo.yishoufu.util.DeviceInfo;

/**
 * App配置常量
 *
 */
public class AppConfig {
    //版本号
    public static final int versionCode = readVersionCode(BaseApplication.getInstance());
    public static final String versionTitle = buildVersionTitle();

    private static Boolean debuggable = null;

    /**
     * Only the first call takes effect, and later calls keep the stored value.
     */
    public static void initDebugFlag(Context context) {
        if (debuggable == null) {
            debuggable = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static boolean isDebuggable() {
        // Returns false until initDebugFlag has been called.
        return debuggable == null ? false : debuggable;
    }

    /**
     * Static fields are initialized in text order, so versionCode has already been read when this
     * string is built.
     */
    public static String userAgent = "Android_10037_"
            + versionCode + "_"
            + DeviceInfo.getSystemVersion() + "_"
            + DeviceInfo.getDeviceModel();

    private static int readVersionCode(Context context) {

        int v = 10000;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            v = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    private static String buildVersionTitle(){
        String versionName = readVersionName(BaseApplication.getInstance());
        StringBuilder sb_versionName = new StringBuilder(versionName);

        StringBuilder sb_title = new StringBuilder("易收付 v");
        // build environment is fixed at 1
        switch (1) {
            case 1:
                // With versionName 2.3.1, the title becomes 易收付 v2.3.1.
                sb_title.append(sb_versionName);
                break;
            case 2:
                sb_title.append(sb_versionName).append("--预发布");
                break;
            case 3:
                sb_title.append(sb_versionName).append("--测试");
                break;
            default:
                break;
        }

        return sb_title.toString();
    }


    private static String readVersionName(Context context) {

        String versionName = "10000";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}

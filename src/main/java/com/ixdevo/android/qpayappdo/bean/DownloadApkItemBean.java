package com.ixdevo.android.qpayappdo.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The <ysf> element of the update XML: where the latest APK is downloaded from.
 */
@Root(strict = false)
public class DownloadApkItemBean {

    @Element(name = "apkUrl")
    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }
}

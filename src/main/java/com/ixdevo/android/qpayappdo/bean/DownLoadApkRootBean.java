/*
 * Simple XML mapping of a root element whose ysf child becomes appType. strict = false lets other
 * elements pass unmapped, and the empty constructor lets the library create the object.
 */
package com.ixdevo.android.qpayappdo.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root",strict = false)
public class DownLoadApkRootBean {


    @Element(name = "ysf")
    public DownloadApkItemBean appType;

    public DownLoadApkRootBean(){

    }

    public DownLoadApkRootBean(DownloadApkItemBean newDowloadItemBean) {
        appType = newDowloadItemBean;
    }

    public DownloadApkItemBean getAppType() {
        return appType;
    }

    public void setAppType(DownloadApkItemBean appType) {
        this.appType = appType;
    }
}

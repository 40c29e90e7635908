/*
 * Holds one lazily created instance that opens, in private mode, a SharedPreferences file named
 * "PayConfig_" plus the operator name from the application's machine info. TimeWindowChecker reads
 * its time-window settings from this file.
 */
package com.ixdevo.yishoufu.pager.pay;

import android.content.SharedPreferences;

import com.ixdevo.yishoufu.pager.base.BaseApplication;

public class PayConfigPrefs {


    private static PayConfigPrefs instance;
    private String payConfigPrefix = "PayConfig_";
    private String adConfigPrefix = "AdConfig_";
    private boolean initialized = false;
    private SharedPreferences prefs;

    /**
     * The file name is fixed when the instance is built, so a later operator change does not
     * switch files.
     */
    private PayConfigPrefs() {
        String operateName = BaseApplication.getInstance().getMachInfo().getOperatorName();
        prefs = BaseApplication.getInstance().getSharedPreferences(payConfigPrefix + operateName,
                0);
    }

    public static PayConfigPrefs getInstance() {
        if (instance == null) {
            synchronized (PayConfigPrefs.class) {
                if (instance == null) {
                    instance = new PayConfigPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Reopens the file under the same naming rule if the field is null.
     */
    public SharedPreferences getPrefs() {
        if (prefs != null) {
            return prefs;
        } else {
            String operateName = BaseApplication.getInstance().getMachInfo().getOperatorName();
            prefs = BaseApplication.getInstance().getSharedPreferences(payConfigPrefix + operateName,
                    0);
            return prefs;
        }
    }

}

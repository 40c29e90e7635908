package com.ixdevo.yishoufu;

import com.facebook.soloader.SoLoader;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.yishoufu.application.YiShouFuApplication;
import com.ixdevo.yishoufu.pager.base.AppDataStore;

import standin.backend.Backend;

/**
 * The host's part under Robolectric (named in robolectric.properties): before the app's own
 * start-up it starts a fresh backend stand-in, points ApiConfig.customHost at it, sets the
 * location the Tencent stand-in reports and lets Fresco run without native code.
 */
public class TestApp extends YiShouFuApplication {

    public static Backend backend;

    @Override
    public void onCreate() {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start();
        ApiConfig.customHost = backend.baseUrl();
        if (System.getProperty("tencent.location") == null) {
            System.setProperty("tencent.location", "31.2304,121.4737");
        }
        SoLoader.setInTestMode();
        // A new process would start with an empty store; under Robolectric its class stays loaded.
        AppDataStore.getInstance().clear();
        AppDataStore.getInstance().setLoginInfo(null);
        super.onCreate();
    }
}

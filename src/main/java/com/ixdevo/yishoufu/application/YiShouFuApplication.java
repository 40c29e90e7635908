/*
 * Application subclass whose onCreate only calls BaseApplication's onCreate, adding nothing.
 */
package com.ixdevo.yishoufu.application;

import com.ixdevo.yishoufu.pager.base.BaseApplication;

/**
 * 易收付应用类
 */
public class YiShouFuApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

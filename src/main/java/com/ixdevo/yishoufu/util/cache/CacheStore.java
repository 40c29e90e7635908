/*
 * Stores objects as Gson JSON in the settings preferences, one entry per class and merchant. The
 * key is the class's simple name followed by the stored merchantId; for example,
 * "MerchantDataBean" with merchantId "1001" becomes "MerchantDataBean1001".
 */
package com.ixdevo.yishoufu.util.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

public class CacheStore {


    static <T> T readCached(Class<T> clazz) {
        String json = SettingPrefs.getString2(BaseApplication.getInstance().getApplicationContext(), cacheKey(clazz.getSimpleName()));
        // A missing or empty entry returns null instead of being parsed.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, clazz);
        }
        return null;
    }

    // 缓存键按商户区分
    private static String cacheKey(String key) {
        // The empty default means that, before any merchantId is stored, the key is just the class
        // name.
        return key + SettingPrefs.getStringOrDefault(BaseApplication.getInstance().getApplicationContext(), "merchantId", "");
    }

    static void saveCached(Object data) {
        // The key uses the runtime class of data, so an entry saved from a subclass is not found
        // by readCached for its parent class.
        SettingPrefs.putString2(BaseApplication.getInstance().getApplicationContext(), cacheKey(data.getClass().getSimpleName()), new Gson().toJson(data));
    }

}

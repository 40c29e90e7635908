/*
 * Acts as the singleton entry point that configures the shared lepos Device, ClientConfig,
 * ApiConfig and RetrofitClient. init gives the device a persistent identifier and sets the
 * environment, channel and app type. The request builders and ResponseDecoder reach the device
 * through getDevice, so init and the session and merchant setters have to run before requests are
 * built.
 */
package com.ixdevo.android.qpayappdo;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdevo.android.network.ClientConfig;
import com.ixdevo.android.network.http.client.RetrofitClient;
import com.ixdevo.android.lepos.Device;
import com.ixdevo.android.qpayappdo.api.ApiConfig;

import java.util.HashMap;
import java.util.UUID;

public final class SessionManager {
    private boolean enabled = false;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private volatile static SessionManager instance;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, int orgId, int branchId, int envir) {
        SharedPreferences preferences = context.getSharedPreferences("LeposNetWork_ConfigRoot", Context.MODE_PRIVATE);
        // An empty default means no identifier has been stored yet on this install.
        String uuid = preferences.getString("UUID", "");
        if (uuid.equals("")) {
            // A random UUID is created only on first run and saved with apply (an asynchronous
            // write), so later launches reuse the same value.
            uuid = UUID.randomUUID().toString().trim();
            preferences.edit().putString("UUID", uuid).apply();
            Device.getInstance().simSerialNumber = uuid;
        } else {
            Device.getInstance().simSerialNumber = uuid;
        }
        ApiConfig.setEnvironment(envir);
        ClientConfig.getInstance().setChannel(orgId);
        // branchId is passed as the device's app type.
        Device.getInstance().setAppType(branchId);
    }

    public void setUserName2(String userName) {
        Device.getInstance().setUserName(userName);
    }

    public void setHeaders(HashMap<String, String> header) {
        RetrofitClient.setHeaders(header);
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Also switches ClientConfig's debug mode to the same value.
        ClientConfig.getInstance().setDebug(enabled);
    }

    public void resetHeaders() {
        RetrofitClient.resetHeaders();
    }

    public void setSessionId(String session) {
        Device.getInstance().setSessionID(session);
    }

    /**
     * BaseRequest and ResponseDecoder fetch the device through this method on every call.
     */
    public Device getDevice(){
        return Device.getInstance();
    }

    public void setMerchantId2(String merchantId) {
        Device.getInstance().setMerchantId(merchantId);
    }
}

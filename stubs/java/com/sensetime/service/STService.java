/*
 * Stand-in for the SenseTime SDK (com.sensetime.service), a licensed service that is not rebuilt.
 * Activation is its licence check: this stand-in always refuses it.
 */
package com.sensetime.service;

import android.content.Context;
import android.util.Log;

public class STService {

    private static STService instance;

    public static synchronized STService getInstance(Context context) {
        if (instance == null) {
            instance = new STService();
        }
        return instance;
    }

    public void activateInBackground(String appId, String appSecret) {
        Log.w("STService", "activation refused for " + appId);
    }
}

/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), a device service that is
 * not rebuilt. The position comes from the setting tencent.location ("latitude,longitude", a
 * system property); without it every fix fails. The fix is delivered on the main looper.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {

    private static final int ERROR_NO_FIX = 404;

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String setting = System.getProperty("tencent.location", "");
                String[] parts = setting.split(",");
                if (parts.length != 2) {
                    listener.onLocationChanged(null, ERROR_NO_FIX, "no position");
                    return;
                }
                final double latitude = Double.parseDouble(parts[0].trim());
                final double longitude = Double.parseDouble(parts[1].trim());
                listener.onLocationChanged(new TencentLocation() {
                    @Override
                    public double getLatitude() {
                        return latitude;
                    }

                    @Override
                    public double getLongitude() {
                        return longitude;
                    }
                }, TencentLocation.ERROR_OK, "ok");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
    }
}

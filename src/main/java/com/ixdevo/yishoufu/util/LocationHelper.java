/*
 * Holds the device's latitude and longitude for the whole process, filled from the Tencent
 * location SDK. startLocation registers the single instance as listener; the first successful fix
 * stores both coordinates as strings and unregisters. Later reads return that one fix. Until a fix
 * arrives, both getters return null.
 */
package com.ixdevo.yishoufu.util;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.ixdevo.android.network.util.NetworkLogger;

public class LocationHelper implements TencentLocationListener {

    private String latitude = null;
    private String longitude = null;

    private TencentLocationManager locationManager = null;

    private LocationHelper(){

    }

    /**
     * Created when the class loads, so the synchronized getInstance only returns the existing
     * object.
     */
    private static LocationHelper INSTANCE = new LocationHelper();

    public static synchronized LocationHelper getInstance(){
        return INSTANCE;
    }


    public void startLocation(Context context){

        NetworkLogger.logErrorWithTag("LocationUtil", "location init");

        // Kept in a field so onLocationChanged can unregister through the same manager.
        locationManager = TencentLocationManager.getInstance(context);
        TencentLocationRequest request = TencentLocationRequest.create();

        // The returned code is only logged; the method does not act on it.
        int error = locationManager.requestLocationUpdates(request, this);
        NetworkLogger.logErrorWithTag("LocationUtil", "register error = " + error);
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if(error == TencentLocation.ERROR_OK){
            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
            NetworkLogger.logErrorWithTag("LocationUtil", "loaction suc = " + tencentLocation.getLatitude() + " | " + tencentLocation.getLongitude());
            // Stops updates after the first good fix, so fresher coordinates need another
            // startLocation call.
            locationManager.removeUpdates(this);
        }else{
            // A failed report keeps the earlier coordinates and leaves the listener registered, so
            // a later success still fills them.
            NetworkLogger.logErrorWithTag("LocationUtil", "loaction error = " + error);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}

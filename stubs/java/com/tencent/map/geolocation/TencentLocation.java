/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), a device service that is
 * not rebuilt: a fix carries the position given by the setting tencent.location.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}

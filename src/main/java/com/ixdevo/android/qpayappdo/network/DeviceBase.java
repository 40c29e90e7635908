/*
 * A base class that fetches the session's Device when a subclass is built and keeps it in a
 * private field.
 */
package com.ixdevo.android.qpayappdo.network;

import com.ixdevo.android.lepos.Device;
import com.ixdevo.android.qpayappdo.SessionManager;

public abstract class DeviceBase {

    private Device device;

    public DeviceBase() {
        device = SessionManager.getInstance().getDevice();
    }

}

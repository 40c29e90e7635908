package com.ixdevo.android.network;

/**
 * Client settings of the lepos layer. SessionManager.init hands it the app's version code as the
 * channel, and getVersion gives that number to the signed and version-check requests.
 */
public class ClientConfig {
    private static ClientConfig instance = new ClientConfig();

    private int channel;
    private boolean debug;

    private ClientConfig() {
    }

    public static ClientConfig getInstance() {
        return instance;
    }

    public int getVersion() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}

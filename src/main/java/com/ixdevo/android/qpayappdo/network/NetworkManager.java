/*
 * Sends an API request on a background executor and reports the outcome through EventBus. A caller
 * sets the request object with setParams, then calls request with an ApiAction. The worker encodes
 * the module, the action and the params, hands the bytes to a new SocketClient, and posts a
 * ResponseWrapper for a reply or a RequestResult when the reply is null. The params live in one
 * field on the singleton and are read when the worker runs, not when request is called, so they
 * must stay set until then.
 */
package com.ixdevo.android.qpayappdo.network;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.base.net.protocol.codec.RequestCodec;
import com.ixdevo.android.qpayappdo.ExecutorHolder;
import com.ixdevo.android.qpayappdo.util.response.RequestResult;
import com.ixdevo.android.qpayappdo.util.response.ResponseWrapper;

import org.greenrobot.eventbus.EventBus;

public class NetworkManager extends DeviceBase {

    private static NetworkManager instance = new NetworkManager();

    private NetworkManager() {
        super();
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    private Object params;

    private byte[] encodeRequest(String mModuleName, String mActionName,
                                 Object request) {
        // Wraps the request object in JSON that carries the module and action names, then turns it
        // into the bytes written to the socket.
        String jsonStr = RequestCodec.getInstance().buildRequestJson(request, mModuleName, mActionName);
        byte[] reqData = RequestCodec.getInstance().encode(jsonStr, false);
        return reqData;
    }

    private Object getParams() {
        return params;
    }

    public void request(final ApiAction action) {

        NetworkLogger.logInfoWithTag("LeposNetWork", "newNetWorkImpl startWorkTLV by actionEnum : " + action.name());
        NetworkLogger.logInfoWithTag("LeposNetWork", "params >>>>" + (getParams() == null ? "null" : getParams().toString()));

        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SocketClient socketClient = new SocketClient();
                // Blocks the executor thread for the whole socket exchange, so callers must never
                // run this on the UI thread directly.
                Object response = socketClient.sendAndReceive(encodeRequest(action.module, action.action, getParams()), action.responseClass);
                if (response != null) {
                    // Listeners receive the action's code, the enum value and the parsed object,
                    // whose type is the action's responseClass.
                    EventBus.getDefault().post(new ResponseWrapper(action.code, action, response));
                } else {
                    // A null reply covers every failure in SocketClient: a network error, bad
                    // framing and unparsable JSON all arrive here the same way.
                    EventBus.getDefault().post(new RequestResult(action, "result null"));
                }
            }
        });
    }

    /**
     * Clears the shared params, so a later request sends null unless setParams is called again.
     * Both setters return this for chaining.
     */
    public NetworkManager resetParams() {
        params = null;
        return this;
    }

    public NetworkManager setParams(Object params) {
        this.params = params;
        return this;
    }

}

/*
 * Immutable holder of a status code, the originating API action and a response body. Creating one
 * with a non-null body logs that body's toString under a fixed tag.
 */
package com.ixdevo.android.qpayappdo.util.response;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.network.ApiAction;

public class ResponseWrapper {
    public final int code;
    public final Object body;
    public final ApiAction request;

    public ResponseWrapper(int code, ApiAction request, Object body){
        this.code = code;
        this.body = body;
        this.request = request;
        if (body != null) {
            NetworkLogger.logInfoWithTag("LeposNetWork", body.toString());
        }
    }
}

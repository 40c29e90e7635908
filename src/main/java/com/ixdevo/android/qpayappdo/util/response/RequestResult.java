/*
 * Immutable pair of the API action that was called and a message string, both set once in the
 * constructor.
 */
package com.ixdevo.android.qpayappdo.util.response;

import com.ixdevo.android.qpayappdo.network.ApiAction;

public class RequestResult {
    public final String message;
    public final ApiAction request;
    public RequestResult(ApiAction method, String message) {
        this.request = method;
        this.message = message;
    }
}

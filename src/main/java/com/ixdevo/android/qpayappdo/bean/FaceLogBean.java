/*
 * Carries five string values (confidence, merchant_id, msg, sessionid, username) through plain
 * accessors, and its toString renders the object as JSON.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

public class FaceLogBean {

    private String confidence;
    private String merchant_id;
    private String msg;
    private String sessionid;
    private String username;

    public String getConfidence() {
        return confidence;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getUsername() {
        return username;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call and serializes the fields under their declared names, so
        // renaming a field changes the JSON key. Under Gson's default settings, null fields are
        // left out; for example, with only username set the output is {"username":"..."}.
        return new Gson().toJson(this);
    }
}

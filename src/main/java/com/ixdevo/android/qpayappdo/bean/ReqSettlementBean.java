/*
 * Builds a settlement query whose cmd is fixed by the constructor used. The one-argument form sets
 * cmd to "2" with only mid, and the three-argument form sets "1" with mid, begin and end. toJson
 * gives the Gson JSON, where an unset begin or end is left out.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

public class ReqSettlementBean {
    private String cmd;
    private String mid;
    private String begin;
    private String end;

    public ReqSettlementBean(String mid) {
        this.cmd = "2";
        this.mid = mid;
    }

    public ReqSettlementBean(String mid, String begin, String end) {
        this.cmd = "1";
        this.mid = mid;
        this.begin = begin;
        this.end = end;
    }

    public String getBegin() {
        return begin;
    }

    public String getCmd() {
        return cmd;
    }

    public String getEnd() {
        return end;
    }

    public String getMid() {
        return mid;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String toJson() {
        return (new Gson()).toJson(this);
    }
}

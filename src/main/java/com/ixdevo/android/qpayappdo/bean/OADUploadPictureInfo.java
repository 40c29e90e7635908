/*
 * Groups user_name and mobile with a list of OADPicListBean entries and a pic_count string.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.util.ArrayList;

public class OADUploadPictureInfo {

    private String user_name;
    private String mobile;
    private ArrayList<OADPicListBean> pic_list;
    private String pic_count;

    public String getMobile() {
        return mobile;
    }

    public String getPic_count() {
        return pic_count;
    }

    public ArrayList<OADPicListBean> getPic_list() {
        return pic_list;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * pic_count is a separate string and is not computed from pic_list, so a caller that changes
     * the list must set it to match; for example, three entries need pic_count "3".
     */
    public void setPic_count(String pic_count) {
        this.pic_count = pic_count;
    }

    /**
     * The list reference is kept as passed, so later changes the caller makes to that list show
     * through getPic_list.
     */
    public void setPic_list(ArrayList<OADPicListBean> pic_list) {
        this.pic_list = pic_list;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


}

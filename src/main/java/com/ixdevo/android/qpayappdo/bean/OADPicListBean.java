/*
 * Describes one picture entry by id, type and name, all as strings; OADUploadPictureInfo holds a
 * list of these in pic_list.
 */
package com.ixdevo.android.qpayappdo.bean;

public class OADPicListBean {
    private String pic_id;
    private String pic_type;
    private String pic_name;

    public String getPic_id() {
        return pic_id;
    }

    public String getPic_name() {
        return pic_name;
    }

    public String getPic_type() {
        return pic_type;
    }

    /**
     * Values are stored as given, with no check that pic_id or pic_type is non-empty.
     */
    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }
}

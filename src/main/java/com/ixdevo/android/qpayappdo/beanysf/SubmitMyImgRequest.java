package com.ixdevo.android.qpayappdo.beanysf;

/**
 * One picture upload: the Base64 JPEG, its picture number (4 ID front, 15 ID back, 16 ID in hand,
 * 18 bank card front) and the file extension.
 */
public class SubmitMyImgRequest {

    private String data;
    private int picNum;
    private String ext;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}

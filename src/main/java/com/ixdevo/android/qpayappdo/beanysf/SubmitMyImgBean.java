/*
 * Record of one submitted picture: business number and type, customer number, a numeric id, a
 * picture number and its URL, each with a plain getter and setter. No setter checks its input, so
 * null strings and any int are stored as given.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class SubmitMyImgBean {

    private String businessNo;
    private String businessType;
    private String customerNo;
    /**
     * id and pictureNum are ints, so an unset value reads as 0 rather than null and cannot be told
     * apart from a real 0.
     */
    private int id;
    private int pictureNum;
    private String url;

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public int getId() {
        return id;
    }

    public int getPictureNum() {
        return pictureNum;
    }

    public String getUrl() {
        return url;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

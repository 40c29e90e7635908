/*
 * Holds one coupon with its amount, count, validity times, type and default-use flag, plus a local
 * isSelected flag. The copy constructor splits a coupon into single-count copies told apart by an
 * index suffix on id, and getOrigId strips that suffix again. Amounts are kept in hundredths of a
 * yuan and turned into whole yuan for display. toString dumps the object as JSON through Gson.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class QpayCouponBean {
    public static final String USE_DEFAULT = "1";
    public static final String CMD_GET_VOUCHER = "get_voucher";
    public static final String TYPE_FIRST_BIND = "1";
    public static final String TYPE_DIRECTIONAL = "2";
    public static final String APP_PLATFORM = "3";
    private String amount;
    private String count;
    private String create_time;
    private String end_time;
    private String id;
    private String remark;
    private String start_time;
    private String type;
    private String use_default;

    /**
     * The no-argument constructor does not set it, so it starts false. The copy constructor
     * carries it over from the source.
     */
    private boolean isSelected;

    public QpayCouponBean() {
    }

    /**
     * 后台控制每次返回多少张,返回同样的多张,为了能区分两张一样的,因此使用index作为唯一识别
     * 以下带个bean与index组合
     * @param qpayCouponBean
     * @param index
     */
    public QpayCouponBean(QpayCouponBean qpayCouponBean, int index) {
        // Every field is copied except count, which is forced to "1", and id, which gets the index
        // appended: id "42" with index 3 becomes "42_3". The source must be non-null.
        this.amount = qpayCouponBean.getAmount();
        this.count = "1";
        this.end_time = qpayCouponBean.getEnd_time();
        this.remark = qpayCouponBean.getRemark();
        this.start_time = qpayCouponBean.getStart_time();
        this.id = qpayCouponBean.getId()+"_"+index;
        this.isSelected = qpayCouponBean.isSelected();
        this.type = qpayCouponBean.getType();
        this.use_default = qpayCouponBean.getUse_default();
        this.create_time = qpayCouponBean.getCreate_time();
    }

    /**
     * Parses the input as a BigDecimal, divides by 100 and formats with pattern "#", which prints
     * no decimals and rounds half-even: "5000" gives "50", "150" gives "2" and "250" gives "2".
     * Null or empty input gives "0". Any parse failure is swallowed and also gives "0".
     */
    public static String amountFenToYuan(String amountFen) {
        String amountYuan = "0";
        try {
            if (TextUtils.isEmpty(amountFen)) {
                amountYuan = "0";
            } else {
                amountYuan = new DecimalFormat("#").format(new BigDecimal(amountFen).divide(new BigDecimal(100))
                        .doubleValue());
            }
        } catch (Exception e) {
        }
        return amountYuan;
    }

    public String getAmount() {
        return amount;
    }

    //显示单位为元
    public String getAmountByYuan() {
        return amountFenToYuan(amount);
    }

    public String getCount() {
        return count;
    }

    public String getCreate_time() {
        return create_time;
    }

    //只取出截至日期
    public String getEndDate() {
        // Keeps the first 10 characters when end_time has at least 10. A shorter value or null
        // comes back unchanged.
        if (null != end_time && end_time.length() >= 10) {
            return end_time.substring(0, 10);
        }
        return end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    //后面不带下划线的id
    public String getOrigId() {
        // Cuts at the first underscore, so "42_3" gives "42". An id without an underscore is
        // returned as is. id must not be null here.
        String orgId = id;
        if (orgId.contains("_")) {
            orgId = orgId.substring(0,orgId.indexOf("_"));
        }
        return orgId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getType() {
        return type;
    }

    public String getUse_default() {
        return use_default;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUse_default(String use_default) {
        this.use_default = use_default;
    }


    @Override
    public String toString() {
        // Gson writes the instance fields, isSelected included. It skips the static constants and,
        // by default, null fields.
        return new Gson().toJson(this);
    }
}

/*
 * Order record built on BaseBean's error fields that turns stored strings into display values. The
 * amount is divided by 100 into a two-decimal string, the date becomes month-day, weekday and
 * month labels, and t0_flag becomes a settlement label. For a TransactionItemBean, getDate_time
 * and getOrderid first copy time and pay_order_id into date_time and orderid, so those fields win,
 * including in compareTo.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.android.qpayappdo.util.MoneyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BaseOrderBean extends BaseBean implements Comparable<BaseOrderBean> {

    public static final String SAOBEI_SOURCE_TYPE = "11";
    protected String amount;
    protected String create_time;
    protected String date_time;

    private String delay_insurance_flag;
    private String delay_insurance_policy_num;
    private String delay_insurance_state;
    protected String lepos_order_id;
    protected String orderid;
    protected String pay_order_id;
    private String payment_source_type;
    protected String t0_flag;
    protected String time;
    protected String wx_flag;
    private int itemType = 0x10;


    /**
     * Negates DateUtils.compareDateTime on the getDate_time values, so sorting runs in the reverse
     * of that helper's order.
     */
    @Override
    public int compareTo(BaseOrderBean another) {
        return -DateUtils.compareDateTime(getDate_time(), another.getDate_time());
    }

    /**
     * Overwrites a null or empty amount with "0.00", then divides the text by 100 and formats it
     * with two decimals, so "12345" gives "123.45". Text that BigDecimal cannot parse throws
     * NumberFormatException.
     */
    public String getAmountStr() {
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }

        DecimalFormat numberFormat = new DecimalFormat("0.00");
        return numberFormat.format(new BigDecimal(amount).divide(new BigDecimal(100)).doubleValue());
    }

    /**
     * Long.parseLong throws NumberFormatException on null, empty or decimal text such as "0.00".
     */
    public long getAmoutInt() {
        return Long.parseLong(amount);
    }


    public String getDate_time() {
        if (this instanceof TransactionItemBean) {
            date_time = time;
        }

        return date_time;
    }


    public String getDelay_insurance_flag() {
        return delay_insurance_flag;
    }

    public String getDelay_insurance_policy_num() {
        return delay_insurance_policy_num;
    }

    public String getDelay_insurance_state() {
        return delay_insurance_state;
    }


    public int getItemType() {
        return itemType;
    }

    /**
     * Takes characters 5 to 9 of the date. A missing date falls back to ten dashes and yields
     * "-----".
     */
    public String getMMDD() {
        return MoneyUtils.firstNonEmpty(getDate_time(), "----------").substring(5, 10);
    }

    public String getOrderid() {
        if (this instanceof TransactionItemBean) {
            orderid = pay_order_id;
        }

        return orderid;
    }

    public String  getPayment_source_type() {
        return payment_source_type;
    }

    /**
     * Only the exact string "1" gives "(T+0)"; null and every other value give "(T+1)".
     */
    public String getT0Txt() {
        return String.valueOf("1").equals(t0_flag) ? "(T+0)" : "(T+1)";
    }

    public String getT0_flag() {
        return t0_flag;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the Chinese word for today when the first ten characters equal
     * DateUtils.currentDate(), ignoring case. A null date goes straight to DateUtils.weekdayOf.
     */
    public String getWeek() {
        String dateTime = getDate_time();
        return (dateTime != null && dateTime.substring(0,10).equalsIgnoreCase(DateUtils.currentDate()))
                ? "今天"
                : DateUtils.weekdayOf(dateTime)
                ;
    }

    public String getWx_flag() {
        return wx_flag;
    }


    /**
     * Compares the first seven characters of today and of the date, using ten dashes when the date
     * is missing. A match gives the Chinese for this month; otherwise DateUtils.formatMonthYear
     * formats the full date_time.
     */
    public String getYYMM() {
        String todayMonth = DateUtils.today().substring(0, 7);
        String month = MoneyUtils.firstNonEmpty(getDate_time(), "----------").substring(0, 7);
        String monthStr = todayMonth.equals(month)
                ? "本月"
                : DateUtils.formatMonthYear(getDate_time());
        return monthStr;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPayment_source_type(String payment_source_type) {
        this.payment_source_type = payment_source_type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWx_flag(String wx_flag) {
        this.wx_flag = wx_flag;
    }

    @Override
    public String toString() {
        return "BaseOrderBean{" +
                "amount='" + amount + '\'' +
                ", t0_flag='" + t0_flag + '\'' +
                ", orderid='" + orderid + '\'' +
                ", pay_order_id='" + pay_order_id + '\'' +
                ", lepos_order_id='" + lepos_order_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", time='" + time + '\'' +
                ", date_time='" + date_time + '\'' +
                ", wx_flag='" + wx_flag + '\'' +
                ", itemType=" + itemType +
                ", delay_insurance_flag='" + delay_insurance_flag + '\'' +
                ", delay_insurance_state='" + delay_insurance_state + '\'' +
                ", delay_insurance_policy_num='" + delay_insurance_policy_num + '\'' +
                "} " + super.toString();
    }
}

/*
 * Lists the payment sub-types, each with a numeric key, a string value, a QR-type index and a
 * display name, and maps a key back to its constant.
 */
package com.ixdevo.android.qpayappdo.bean;

public enum PaySubType {
    /**
     * Keys are unique, so getPaySubType finds at most one match. qrType is -1 for the non-QR kinds
     * and 0 to 4 for the QR kinds, and only QUICK_PAYMENT has a non-empty value. Display names
     * repeat, as with WECHAT_SCAN_PAY and WECHAT_QR_PAY, so a name cannot identify a constant.
     */
    SWIPE_CARD_PAY(3001, "", -1, "刷卡支付"),
    QUICK_PAYMENT(3002, "600", -1, "快捷支付"),
    WECHAT_SCAN_PAY(3003, "", -1, "微信支付"),
    ALIPAY_SCAN_PAY(3004, "", -1, "支付宝支付"),
    WECHAT_QR_PAY(3005, "", 0, "微信支付"),
    ALIPAY_QR_PAY(3006, "", 1, "支付宝支付"),
    UNION_QR_PAY(3008, "", 2, "银联二维码"),
    QQPAY_QR_PAY(3010, "", 3, "QQ钱包"),
    JHLZF_QR_PAY(3011, "", 4, "建行龙支付");

    private int mKey;
    private String mValue;
    private int mQrType;
    private String mPayTypeName;

    PaySubType(int key, String value, int qrType, String payTypeName) {
        mKey = key;
        mValue = value;
        mQrType = qrType;
        mPayTypeName = payTypeName;
    }

    public int getKey() {
        return mKey;
    }

    public String getPayTypeName() {
        return mPayTypeName;
    }

    public int getQrType() {
        return mQrType;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Linear search by key. An unknown key such as 3007 returns null, so a miss is not mistaken
     * for a real match.
     */
    public static PaySubType getPaySubType (int key) {
        for (PaySubType payType : PaySubType.values()) {
            if (key == payType.getKey()) {
                return payType;
            }
        }
        return null;
    }
}

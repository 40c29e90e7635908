/*
 * Lists the QR payment channels, each with a numeric code, a channel code string and a Chinese
 * display name. Only the channel code and display name have getters.
 */
package com.ixdevo.yishoufu.pager.pay;

public enum QrPayType {

    WECHAT_QR_PAY(3005, "WXZF", "微信支付"),//微信

    ALIPAY_QR_PAY(3006, "ZFBZF", "支付宝支付"),//支付宝

    UNION_QR_PAY(3008, "UPSMZF", "银联二维码"),//银联二维码

    QQPAY_QR_PAY(3010, "QQZF", "QQ钱包");//手机QQ钱包

    private int code;
    private String channelCode;
    private String displayName;

    QrPayType(int i, String codePay, String name) {
        code = i;
        channelCode = codePay;
        displayName = name;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getDisplayName() {
        return displayName;
    }
}

/*
 * Picks how CommonWebViewFragment handles back; normal is its default.
 */
package com.ixdevo.yishoufu.pager.webview;

public enum WebViewBackTarget {
    normal,
    userlogin,
    copon, //返回优惠券
    vip, //返回会员卡页面
    notifacation

}

package com.ixdevo.android.qpayappdo.beanysf;

/**
 * One entry of the home menu grid. url may hold the placeholders {sessionId}, {userName},
 * {merchantId}, {customerNo} and {token}; an empty url makes the entry do nothing.
 */
public class AppMenusBean {

    private String imgUrl;
    private String name;
    private String description;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

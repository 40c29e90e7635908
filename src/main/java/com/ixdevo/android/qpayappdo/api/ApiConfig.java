/*
 * Keeps the app's server addresses and page URLs as mutable static fields that other code reads
 * directly, ApiFactory among them. The derived URLs are plain strings built by concatenation when
 * they are assigned. Changing a host field alone does not update them; only setEnvironment
 * rebuilds them. setEnvironment first assigns the hosts for environment 1, 2 or 3 and then the
 * URLs built from them. A non-empty customHost then overrides the hosts and rewrites each URL's
 * scheme-and-authority prefix through onCustomHost.
 */
package com.ixdevo.android.qpayappdo.api;

import java.net.URI;

public class ApiConfig {

    public ApiConfig() {
    }

    /**
     * setEnvironment never changes customHost. When it is not empty, setEnvironment points every
     * host at it, and RetrofitClient uses it for every call.
     */
    public static String customHost = "";

    /**
     * 主要HOST对应地址
     */
    public static String mainHost = "https://gateway.example";
    /**
     * Built once at class initialisation from mainHost's initial value.
     */
    public static String loginProxyUrl = ApiConfig.mainHost + "/cgi-bin/login_proxy.cgi";  //登陆代理地址
    public static String proxyUrl = ApiConfig.mainHost + "/cgi-bin/proxy.cgi"; //代理地址
    public static String mobileHost = "https://gateway.example";
    public static String umServerHost = "push.example";
    /**
     * Paired with umServerHost. Each environment sets its own value; with a custom host it becomes
     * that host's port plus one.
     */
    public static int umServerPort = 45053;

    /**
     * ApiFactory.createService and createRxService fall back to posHost when given a null or empty
     * host, reading it at call time.
     */
    public static String posHost = "https://shop.example";
    public static String ysfHost = "https://merchant.example";
    public static String posWebHost = "https://shop.example";
    public static String posApiHost = "https://shop.example";


    /**
     * 商户相关Url
     */
    //客户信息
    public static String customerInfoUrl = ApiConfig.ysfHost + "/portal/customer/info1.html?agentNo=8357238852&channelId=app";
    //认证成功界面
    public static String customerInfoSuccessUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?successType=2&channelId=app&customerNo=";
    //认证失败界面
    public static String auditRejectUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?s=audit_reject&channelId=app&customerNo=";
    //优惠券
    public static String couponUrl = ApiConfig.ysfHost + "/portal/coupon.html?channelId=app&customerNo=";
    //购买会员
    public static String buyMemberUrl = ApiConfig.ysfHost + "/portal/buyMember.html?channelId=app&customerNo=";
    //首页
    public static String indexUrl = ApiConfig.ysfHost + "/portal/index.html?channelId=app&customerNo=";


    /**
     * 信用卡相关Url
     */
    // 创建信用卡
    public static String createCardUrl = ApiConfig.posWebHost + "/mall-ui/createCard.html?sourceType=1&subType=107";
    // 信用卡首次进入检查
    public static String isFirstInUrl = ApiConfig.posWebHost + "/web/creditcard/isFirstIn.do?sourceType=1&subType=107";
    /**
     * setEnvironment leaves quickPayAgreementUrl, mobilePayHost and picHost unchanged, so they
     * keep these values in every environment (picHost and quickPayAgreementUrl follow a non-empty
     * customHost).
     */
    public static String quickPayAgreementUrl = "http://info.example/docs/quickPayAgreement.html";

    public static String mobilePayHost = "https://checkout.example";
    public static String picHost = "http://images.example/";
    /**
     * Set per environment. The initial value equals environment 1's value.
     */
    public static String appHost = "https://hub.example";



    /**
     * 根据环境设定服务器地址
     */
    public static void setEnvironment(int environmentType) {

        // Inside each case the host fields are assigned before the URLs that concatenate them,
        // because concatenation reads the field's current value. Any other environmentType hits
        // default, which keeps the previous hosts and URLs before the customHost step runs.
        switch (environmentType) {
            case 1: // 生产环境
                mainHost = "https://gateway.example";
                loginProxyUrl = ApiConfig.mainHost + "/cgi-bin/login_proxy.cgi";
                proxyUrl = ApiConfig.mainHost + "/cgi-bin/proxy.cgi";
                mobileHost = "https://gateway.example";
                umServerHost = "push.example";
                umServerPort = 45053;
                posHost = "https://shop.example";
                // In this case posWebHost is assigned, but createCardUrl and isFirstInUrl below
                // are built on posApiHost.
                posWebHost = "https://merchant.example";
                posApiHost = "http://shop.example";
                ysfHost = "https://merchant.example";
                customerInfoUrl = ApiConfig.ysfHost + "/portal/customer/info1.html?agentNo=8357238852&channelId=app";
                customerInfoSuccessUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?successType=2&channelId=app&customerNo=";
                auditRejectUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?s=audit_reject&channelId=app&customerNo=";
                couponUrl = ApiConfig.ysfHost + "/portal/coupon.html?channelId=app&customerNo=";
                buyMemberUrl = ApiConfig.ysfHost + "/portal/buyMember.html?channelId=app&customerNo=";
                indexUrl = ApiConfig.ysfHost + "/portal/index.html?channelId=app&customerNo=";
                createCardUrl = ApiConfig.posApiHost + "/mall-ui/createCard.html?sourceType=1&subType=107";
                isFirstInUrl = ApiConfig.posApiHost + "/web/creditcard/isFirstIn.do?sourceType=1&subType=107";
                appHost = "https://hub.example";
                break;
            case 2: // 预发布环境
                mainHost = "https://gateway-pre.example";
                loginProxyUrl = ApiConfig.mainHost + "/cgi-bin/login_proxy.cgi";
                proxyUrl = ApiConfig.mainHost + "/cgi-bin/proxy.cgi";
                mobileHost = "https://gateway-pre.example";
                umServerHost = "push-pre.example";
                umServerPort = 45026;
                posHost = "https://shop-pre.example";
                posWebHost = "https://merchant-pre.example";
                posApiHost = "http://shop-pre.example";
                ysfHost = "https://merchant-pre.example";
                // The pre-release environment uses its own agentNo in customerInfoUrl.
                customerInfoUrl = ApiConfig.ysfHost + "/portal/customer/info1.html?agentNo=8356111892&channelId=app";
                customerInfoSuccessUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?successType=2&channelId=app&customerNo=";
                auditRejectUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?s=audit_reject&channelId=app&customerNo=";
                couponUrl = ApiConfig.ysfHost + "/portal/coupon.html?channelId=app&customerNo=";
                buyMemberUrl = ApiConfig.ysfHost + "/portal/buyMember.html?channelId=app&customerNo=";
                indexUrl = ApiConfig.ysfHost + "/portal/index.html?channelId=app&customerNo=";
                // Unlike case 1, createCardUrl here is a literal on the production shop host
                // rather than being built from posApiHost.
                createCardUrl = "https://shop.example/mall-ui/createCard.html?sourceType=1&subType=107";
                isFirstInUrl = ApiConfig.posApiHost + "/web/creditcard/isFirstIn.do?sourceType=1&subType=107";
                appHost = "https://shop-pre.example";
                break;
            case 3: // 测试环境
                mainHost = "https://gateway-test.example";
                loginProxyUrl = ApiConfig.mainHost + "/cgi-bin/login_proxy.cgi";
                proxyUrl = ApiConfig.mainHost + "/cgi-bin/proxy.cgi";
                mobileHost = "https://gateway-test.example";
                umServerHost = "push-test.example";
                umServerPort = 45063;
                posHost = "https://shop-test.example";
                posApiHost = "http://shop-qa.example";
                // posWebHost and ysfHost share an http host with explicit port 8090, so the portal
                // URLs below carry that port.
                posWebHost = "http://merchant-test.example:8090";
                ysfHost = "http://merchant-test.example:8090";
                customerInfoUrl = ApiConfig.ysfHost + "/portal/customer/info1.html?agentNo=8357238852&channelId=app";
                customerInfoSuccessUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?successType=2&channelId=app&customerNo=";
                auditRejectUrl = ApiConfig.ysfHost + "/portal/customer/info3.html?s=audit_reject&channelId=app&customerNo=";
                couponUrl = ApiConfig.ysfHost + "/portal/coupon.html?channelId=app&customerNo=";
                buyMemberUrl = ApiConfig.ysfHost + "/portal/buyMember.html?channelId=app&customerNo=";
                indexUrl = ApiConfig.ysfHost + "/portal/index.html?channelId=app&customerNo=";
                // Both credit-card URLs here are literals, independent of posApiHost and
                // posWebHost.
                createCardUrl = "https://mall-test.example/mall-ui/createCard.html?sourceType=1&subType=107";
                isFirstInUrl = "http://card-test.example/web/creditcard/isFirstIn.do?sourceType=1&subType=107";
                appHost = "https://shop-test.example";
                break;
            default:
                break;
        }
        // A custom host replaces every host and the URLs built from them; the province/city
        // socket is on the same machine, one port above.
        if (!customHost.isEmpty()) {
            // mobilePayHost is left out of this chain, so it keeps its value. customHost must not
            // be null, or isEmpty above throws.
            mainHost = mobileHost = posHost = posWebHost = posApiHost = ysfHost = appHost = customHost;
            picHost = customHost + "/";
            // URI.create throws IllegalArgumentException on malformed syntax. A value without a
            // scheme, such as "h.example", parses as a relative URI whose getHost() is null.
            umServerHost = URI.create(customHost).getHost();
            URI customUri = URI.create(customHost);
            int customPort = customUri.getPort();
            if (customPort == -1) {
                customPort = "https".equalsIgnoreCase(customUri.getScheme()) ? 443 : 80;
            }
            umServerPort = customPort + 1;
            // Runs on the URLs the switch just rebuilt. picHost and quickPayAgreementUrl are not
            // reset by any case, so once rewritten they keep the custom host even if customHost is
            // later emptied and setEnvironment runs again.
            loginProxyUrl = onCustomHost(loginProxyUrl);
            proxyUrl = onCustomHost(proxyUrl);
            customerInfoUrl = onCustomHost(customerInfoUrl);
            customerInfoSuccessUrl = onCustomHost(customerInfoSuccessUrl);
            auditRejectUrl = onCustomHost(auditRejectUrl);
            couponUrl = onCustomHost(couponUrl);
            buyMemberUrl = onCustomHost(buyMemberUrl);
            indexUrl = onCustomHost(indexUrl);
            createCardUrl = onCustomHost(createCardUrl);
            isFirstInUrl = onCustomHost(isFirstInUrl);
            quickPayAgreementUrl = onCustomHost(quickPayAgreementUrl);
        }
    }

    private static String onCustomHost(String url) {
        return url.replaceFirst("^\\w+://[^/]+", customHost);
    }
}

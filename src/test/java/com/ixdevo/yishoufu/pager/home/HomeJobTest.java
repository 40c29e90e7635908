package com.ixdevo.yishoufu.pager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.user.MerchantInfoActivity;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** Logged in as 张记便利店, the home screen with the server's menus. */
    private static AppDriver home() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        app.waitFor("信用卡还款");
        return app;
    }

    /** The URL the opened web page loaded. */
    private static String page(AppDriver app) {
        app.waitUntil(() -> app.top().findViewById(R.id.webView) != null && app.top().findViewById(R.id.webView).isShown(), 15000);
        return shadowOf((WebView) app.view(R.id.webView)).getLastLoadedUrl();
    }

    private static String pref(String key) {
        return SettingPrefs.getString2(BaseApplication.getInstance(), key);
    }

    /** Banner ads: the ads in force show by priority; a tap opens the ad's page and reports the click. */
    @Test
    public void bannerAdOpensItsPage() {
        AppDriver app = home();
        Banner banner = app.view(R.id.app_center_banner);
        assertTrue(app.waitUntil(() -> banner.getChildCount() > 0, 15000));
        assertTrue(app.shows("推荐"));
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertEquals(AppDriver.backend().baseUrl() + "/portal/buyMember.html?channelId=app", page(app));
        assertTrue(app.shows("开通会员 享更低费率"));
        assertTrue(app.waitUntil(() -> AppDriver.backend().adClicks("1") == 1, 15000));
    }

    /** Banner ads: with no ads the banner and its heading are hidden. */
    @Test
    public void noAdsHideTheBanner() {
        AppDriver.backend().clearAds();
        AppDriver app = home();
        assertTrue(app.waitUntil(() -> !app.shows("推荐"), 15000));
        assertEquals(View.GONE, app.top().findViewById(R.id.app_center_banner).getVisibility());
    }

    /** App menus: the server's menu grid; an item without a page does nothing, a tap opens the page with the session filled in. */
    @Test
    public void menuItemOpensItsPageWithTheSession() {
        AppDriver app = home();
        app.tap("更多服务");
        assertTrue(app.top() instanceof MainActivity);
        app.tap("信用卡还款");
        assertEquals(ApiConfig.isFirstInUrl + "&sessionId=" + pref("sessionId") + "&userName=lp8800000001&merchantId=10001", page(app));
        assertTrue(app.shows("信用卡还款"));
    }

    /** Partner pages: 办理信用卡, 代还信用卡 and 领取优惠券 open their pages with the session's parameters. */
    @Test
    public void cardAndCouponPagesCarryTheSession() {
        AppDriver app = home();
        String session = "&sessionId=" + pref("sessionId") + "&userName=lp8800000001&merchantId=10001";
        app.tap("办理信用卡");
        assertEquals(ApiConfig.createCardUrl + session, page(app));
        app.back();
        app.waitFor(MainActivity.class);
        app.tap("代还信用卡");
        assertEquals(ApiConfig.isFirstInUrl + session, page(app));
        app.back();
        app.waitFor(MainActivity.class);
        app.tap("领取优惠券");
        assertEquals(ApiConfig.indexUrl + "8800000001&token=" + pref("token"), page(app));
    }

    /** Notification center: the center lists both kinds; opening every item clears the red points and the badge, and the server keeps it read. */
    @Test
    public void notificationsAreMarkedReadOnTheServer() {
        AppDriver app = home();
        assertTrue(app.waitUntil(() -> BaseApplication.getInstance().getNotice().getAllUnreadNewsOrNotice() > 0, 15000));
        app.tap(R.id.top_bar_rel_left);
        app.waitFor("系统维护通知");
        assertEquals(1, ((ViewPager) app.view(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, app.view(R.id.ivRedPoint1).getVisibility());
        for (String message : new String[]{"系统维护通知", "结算时间调整"}) {
            app.tap(message);
            app.waitFor("发布时间：");
            app.tap(R.id.top_bar_rel_left);
        }
        assertEquals(View.GONE, app.top().findViewById(R.id.ivRedPoint2).getVisibility());
        app.tap("会员限时折扣");
        assertEquals(AppDriver.backend().baseUrl() + "/portal/buyMember.html?channelId=app", page(app));
        app.tap(R.id.top_bar_rel_left);
        app.tap("扫码收款费率优惠活动");
        app.tap(R.id.top_bar_rel_left);
        assertFalse(app.shows("NEW"));
        assertEquals(View.GONE, app.top().findViewById(R.id.ivRedPoint1).getVisibility());
        app.tap(R.id.ivCancel);
        assertEquals(View.GONE, app.top().findViewById(R.id.top_bar_img_mesg).getVisibility());

        Object before = BaseApplication.getInstance().getNotice();
        AppDriver again = AppDriver.launch();
        again.waitFor(MainActivity.class);
        assertTrue(again.waitUntil(() -> BaseApplication.getInstance().getNotice() != before, 15000));
        again.idle();
        assertEquals(View.GONE, again.top().findViewById(R.id.top_bar_img_mesg).getVisibility());
    }

    /** The user tab opens the merchant page; back on home the home tab is checked again and works again. */
    @Test
    public void userTabOpensTheMerchantPage() {
        AppDriver app = home();
        app.tap("我的");
        app.waitFor(MerchantInfoActivity.class);
        app.waitFor("张记便利店");
        app.back();
        app.waitFor(MainActivity.class);
        assertTrue(((RadioButton) app.view(R.id.rb_home)).isChecked());
        app.tap("我的");
        app.waitFor(MerchantInfoActivity.class);
    }

    /** Exit from home: back asks to exit; confirming closes the app. */
    @Test
    public void backOnHomeAsksToExit() {
        AppDriver app = home();
        app.back();
        app.waitFor("您确定要退出吗？");
        app.tap("确定");
        assertNull(app.top());
    }
}

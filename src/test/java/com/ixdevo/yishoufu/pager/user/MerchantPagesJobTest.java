/*
 * Robolectric tests that log in through AppDriver as fixed merchant accounts, open the merchant's
 * own screens and compare the text those screens show with the values each account is expected to
 * carry. Each test starts from its own login, then drives taps and waits in order. Most checks
 * read fields through the text helper, so the same assertion works for plain TextViews and
 * CommonSelectInputView rows. The VIP test also watches the login info held by BaseApplication,
 * checking that returning from the member centre replaces it with a different object.
 */
package com.ixdevo.yishoufu.pager.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.home.vip.VipActivity;
import com.ixdevo.yishoufu.pager.pay.quickpay.QuickPayMainActivity;
import com.ixdevo.yishoufu.pager.recognition.UploadAuthPicFragment;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's own pages: rates, limits, info, level center, VIP. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPagesJobTest {

    /**
     * Views of type CommonSelectInputView are read through the edit field that getEditTextContent
     * returns, and any other view is cast to TextView, so an id that names neither kind throws
     * ClassCastException instead of failing an assertion.
     */
    private static String text(AppDriver app, int id) {
        View view = app.view(id);
        TextView field = view instanceof CommonSelectInputView ? ((CommonSelectInputView) view).getEditTextContent() : (TextView) view;
        return field.getText().toString();
    }

    /** Home top bar "更多", then an item of its menu. */
    public static void menu(AppDriver app, String item) {
        // 更多 is tapped first so the menu is open before the item is looked for; calling it from a
        // screen without that top bar fails at this tap.
        app.tap("更多");
        app.tap(item);
    }

    /**
     * The two capped rows are compared as whole strings, including the two spaces before the cap
     * and its word order ("封顶20元" against "20元封顶"), so any change to that formatting fails the
     * test.
     */
    @Test
    public void ratesShowTheMerchantsCommission() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        menu(app, "费率查询");
        app.waitFor(MyRateActivity.class);
        assertEquals("0.45%", text(app, R.id.wechat_t0));
        assertEquals("0.38%", text(app, R.id.alipay_t1));
        assertEquals("0.65%", text(app, R.id.common_qpay_t0));
        assertEquals("0.55%  封顶20元", text(app, R.id.large_qpay_t1));
        assertEquals("0.50%  20元封顶", text(app, R.id.debit_card_t1));
        assertEquals("0.60%", text(app, R.id.credit_card_t0));
    }

    /**
     * The same screen for the VIP account: common quick pay T0 reads 0.45% here against 0.65% for
     * account 8800000001, while WeChat T0 is 0.45% for both.
     */
    @Test
    public void vipLoginSeesVipRates() {
        AppDriver app = AppDriver.login("8800000002", "vip123456");
        menu(app, "费率查询");
        app.waitFor(MyRateActivity.class);
        assertEquals("0.30%", text(app, R.id.unionpay_t1));
        assertEquals("0.45%", text(app, R.id.common_qpay_t0));
        assertEquals("0.46%  封顶45元", text(app, R.id.large_qpay_t0));
        assertEquals("0.45%", text(app, R.id.wechat_t0));
    }

    /**
     * 提升额度 on the limits page must land on the same MerchantLevelActivity that the mine tab's
     * level row opens.
     */
    @Test
    public void limitsShowTheLevelsAmountsAndLeadToTheLevelCenter() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        menu(app, "额度查询");
        app.waitFor(MyQuotaActivity.class);
        assertEquals("认证用户", text(app, R.id.tv_merchant_level));
        assertEquals("20000", text(app, R.id.debit_single_quota));
        assertEquals("500000", text(app, R.id.credit_card_t0_mon_quota));
        app.tap("提升额度");
        app.waitFor(MerchantLevelActivity.class);
    }

    /**
     * Tapping 我的 alone is expected to show MerchantInfoActivity, so the level row is tapped on
     * that screen.
     */
    @Test
    public void merchantInfoShowsTheMerchantAndItsLevelRowOpensTheCenter() {
        AppDriver app = AppDriver.login("8800000002", "vip123456");
        app.tap("我的");
        app.waitFor(MerchantInfoActivity.class);
        assertEquals("李记水果店", text(app, R.id.tv_merchant_name));
        assertEquals("8800000002", text(app, R.id.tv_merchant_id));
        assertEquals("基础用户", text(app, R.id.tv_merchant_level));
        assertEquals("天河路88号", text(app, R.id.tv_merchant_address));
        app.tap(R.id.layout_level);
        app.waitFor(MerchantLevelActivity.class);
        app.waitFor("商户升级中心");
    }

    /** Level 3: basic and real name certified, company open, and it asks for the agent. */
    @Test
    public void levelCenterShowsEachRowsState() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        app.tap("我的");
        app.tap(R.id.layout_level);
        app.waitFor(MerchantLevelActivity.class);
        assertEquals("已认证", text(app, R.id.viewBasicLevel));
        assertEquals("已认证", text(app, R.id.viewAuthLevel));
        assertEquals("未认证", text(app, R.id.viewCompanyLevel));
        // The company row is 未认证, and tapping it is expected to bring up the agent message rather
        // than an upload screen.
        app.tap("企业认证");
        app.waitFor("请联系代理商升级");
    }

    /** Level 2, no auto-certify: the face step has no SDK and falls back to the photo upload. */
    @Test
    public void realNameRowFallsBackFromFaceToPhotoUpload() {
        AppDriver app = AppDriver.login("8800000002", "vip123456");
        app.tap("我的");
        app.tap(R.id.layout_level);
        app.waitFor(MerchantLevelActivity.class);
        assertEquals("未认证", text(app, R.id.viewAuthLevel));
        app.tap("实名认证");
        // Polls for up to 5000 ms until the top fragment is UploadAuthPicFragment; the cast
        // assumes the top activity is still MerchantLevelActivity, so a different one throws
        // ClassCastException inside the wait.
        assertTrue(app.waitUntil(() -> ((MerchantLevelActivity) app.top()).getTopFragment()
                instanceof UploadAuthPicFragment, 5000));
    }

    /** 开通VIP on the quick-pay screen opens the member centre; back refreshes the login info. */
    @Test
    public void vipPageLoadsTheMemberCentreAndRefreshesTheLogin() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        app.tap("快捷支付");
        app.waitFor(QuickPayMainActivity.class);
        // The reference is kept to compare identity later: a refresh counts only if the login info
        // becomes a new object, and equal contents would not matter.
        Object before = BaseApplication.getInstance().getLoginInfo();
        app.tap(R.id.tv_open_vip);
        app.waitFor(VipActivity.class);
        app.waitFor("会员中心");
        // The member centre URL must contain the buyMember page and the customer number followed
        // directly by the token parameter; the URL is passed as the message so a failure shows it.
        String url = shadowOf((WebView) app.view(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/portal/buyMember.html") && url.contains("8800000001&token="));
        app.back();
        app.waitFor(QuickPayMainActivity.class);
        // Waits up to 5000 ms for BaseApplication to hold a different login info object after
        // back; assertNotSame then repeats the check on the value it ends with.
        assertTrue(app.waitUntil(() -> BaseApplication.getInstance().getLoginInfo() != before, 5000));
        assertNotSame(before, BaseApplication.getInstance().getLoginInfo());
    }
}

/*
 * Tests the transaction list, its filter and a transaction's detail. Each test first creates paid
 * orders directly on the backend: it calls scanPay through the API proxy and then opens the
 * returned pay URL, the same way a customer would pay. Only after that does it open 交易查询 from the
 * home screen. Filters are applied through one helper, which sets both dates to the same day and
 * taps option labels. The helper then waits for the loading text to disappear, so each later check
 * sees the new list rather than the old one.
 */
package com.ixdevo.yishoufu.pager.trans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

/** The transaction list with its filter, and a transaction's detail. */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobTest {

    /** Logs in, has customers pay QR orders (fen, channel, T0 "1"/T1 "0"), opens 交易查询 from home. */
    private static AppDriver records(String[]... orders) throws Exception {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        for (String[] o : orders) {
            // The arguments are the order's amount in fen, its channel and its T0 flag, followed
            // by fixed longitude and latitude values.
            String payUrl = ApiFactory.createProxy(ApiConfig.posApiHost).scanPay(o[0], o[1], o[2], "121.4737", "31.2304")
                    .execute().body().getData().getPayUrl();
            ((HttpURLConnection) new URL(payUrl).openConnection()).getResponseCode();
        }
        // 交易查询 is reached through the menu behind the top bar's right button.
        app.tap(R.id.top_bar_rel_right);
        app.tap("交易查询");
        app.waitFor(TransactionRecordActivity.class);
        return app;
    }

    private static void filter(AppDriver app, Calendar day, String... toggles) {
        app.tap("筛选");
        if (day != null) {
            // Sets the start and end dates to the same day, so the filter covers that one day
            // only.
            for (int field : new int[]{R.id.tvStartTime, R.id.tvEndTime}) {
                app.tap(field);
                DatePicker picker = app.view(R.id.timepicker);
                // Sets the date on the picker directly and then confirms it with 确定.
                picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                app.tap("确定");
            }
        }
        for (String toggle : toggles) {
            app.tap(toggle);
        }
        // Applies the filter; options left untapped keep whatever state they already had.
        app.tap(R.id.tvDone);
        // As a user must, waits for the list to load before the next step.
        assertTrue(app.waitUntil(() -> !app.shows("查询中，请稍后..."), 15000));
    }

    @Test
    public void listFilterByChannelAndT0ThenDetail() throws Exception {
        // Amounts are in fen: 12345 is shown as 123.45 and 5000 as 50.00; the first order is
        // WeChat T0 and the second is Alipay T1.
        AppDriver app = records(new String[]{"12345", "WXZF", "1"}, new String[]{"5000", "ZFBZF", "0"});
        app.waitFor("123.45");
        app.waitFor("50.00");
        app.waitFor("本月");
        app.waitFor("(T+0)");

        // Selecting 微信 should leave only the 123.45 WeChat order in the list.
        filter(app, null, "微信");
        assertTrue(app.waitUntil(() -> app.shows("123.45") && !app.shows("50.00"), 5000));

        // Reopens the filter and applies it without tapping any option.
        filter(app, null);
        // The test expects only the T1 Alipay order to remain, so a second tap on 微信 no longer
        // narrows the list to WeChat.
        filter(app, null, "微信", "T1");
        assertTrue(app.waitUntil(() -> app.shows("50.00") && !app.shows("123.45"), 5000));

        app.tap("50.00");
        app.waitFor("交易详情");
        app.waitFor("支付宝支付");
        app.waitFor("(T+1)");
    }

    @Test
    public void emptyRangeShowsPlaceholderAndVanishedOrderHasNoDetail() throws Exception {
        AppDriver app = records(new String[]{"12345", "WXZF", "1"});
        app.waitFor("123.45");

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A range covering only tomorrow holds no orders, so the list shows its empty placeholder.
        filter(app, tomorrow);
        app.waitFor("暂无任何交易记录");
        assertFalse(app.shows("123.45"));

        // Setting the range back to today brings the order back, so the empty result above came
        // from the date filter alone.
        filter(app, Calendar.getInstance());
        app.waitFor("123.45");
        // Reads the backend's private orders map by reflection and clears it, so the detail
        // request for an order still listed finds nothing.
        java.lang.reflect.Field orders = AppDriver.backend().getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        ((Map<?, ?>) orders.get(AppDriver.backend())).clear();
        app.tap("123.45");
        app.waitFor("无法获取交易详情，请稍后再试");
    }
}

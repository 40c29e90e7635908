/*
 * Drives the quick-pay flow end to end through AppDriver. Each test logs in as the seed merchant,
 * opens the quick-pay form, and fills it through the shared helpers, which must run in the order
 * quickPay, amount, goods because each taps text on the screen the previous step left. It then
 * taps 下一步 and waits for the message the form or backend returns. Tests differ on whether they tap
 * 普通 before choosing goods: the test that skips it ends at 支付取消 and the unpaid-result message, not
 * at an SMS prompt.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import static org.junit.Assert.assertFalse;

import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CommonInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quick pay with a bound card, completing a card's CVV and expiry. */
@RunWith(RobolectricTestRunner.class)
public class QuickPayJobTest {

    /** Home (seed merchant with two bound credit cards) -> 快捷支付 -> the quick-pay form. */
    private static AppDriver quickPay() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        app.tap(R.id.rl_quick_pay);
        app.waitFor(QuickPayMainActivity.class);
        return app;
    }

    private static void amount(AppDriver app, String yuan) {
        app.tap("点击输入收款金额");
        app.type(R.id.quick_pay_amount, yuan);
    }

    private static void goods(AppDriver app) {
        app.tap("商品名称");
        app.tap("服装鞋帽");
        app.tap("确定");
    }

    @Test
    public void payConfirmedBySmsCodeShowsSuccess() {
        AppDriver app = quickPay();
        amount(app, "100");
        app.tap("普通");
        goods(app);
        app.tap("下一步");
        app.waitFor("验证码已发送至银行预留手机138****0001");
        app.type(R.id.viewVerifyCode, "000000");
        app.tap("完成");
        app.waitFor("短信验证码错误");
        // Moves the clock on a full minute before tapping 重新发送, so any resend countdown has run
        // out and the button can be tapped.
        app.advance(60000);
        app.tap("重新发送");
        app.waitFor("验证码发送成功");
        // Reads the code the backend issued for 13800000001, the phone shown masked as
        // 138****0001, so this second attempt succeeds where the first was refused.
        app.type(R.id.viewVerifyCode, AppDriver.backend().lastSmsCode("13800000001"));
        app.tap("完成");
        // The amount typed as 100 appears on the success screen with two decimals, as 100.00.
        app.waitFor("100.00");
        app.waitFor("付款给张记便利店");
    }

    @Test
    public void unionPayControlEndsUnpaid() {
        AppDriver app = quickPay();
        amount(app, "100");
        goods(app);
        app.tap("下一步");
        app.waitFor("支付取消");
        // Advances the clock 31 seconds after the cancel, so the app gives up waiting for a result
        // and shows the unpaid message.
        app.advance(31000);
        app.waitFor("通道暂未返回支付结果，请稍后在“交易查询”页或者银行查询");
        assertFalse(app.shows("付款给"));
    }

    @Test
    public void completedCvvAndExpiryLetTheCardPay() {
        AppDriver app = quickPay();
        amount(app, "100");
        app.tap("普通");
        goods(app);
        // Switching from the first bound card to the second brings up the 安全码 form, which the
        // first card did not show.
        app.tap("招商银行(4321)");
        app.tap("中国工商银行(5678)");
        app.tap("下一步");
        app.waitFor("安全码");
        app.tap("下一步");
        app.waitFor("请输入安全码");
        // The test expects a two-digit value to fail as an incorrect code, while the three-digit
        // 456 below passes on to the expiry check.
        app.type(R.id.viewCVV, "12");
        app.tap("下一步");
        app.waitFor("请输入正确的安全码");
        app.type(R.id.viewCVV, "456");
        app.tap("下一步");
        app.waitFor("请输入有效期");
        ((CommonInputView) app.view(R.id.viewValidity)).getEditTextContent().performClick();
        app.tap("确定");
        app.tap("下一步");
        app.waitFor("此银行卡的有效期和安全码已修改，请返回重新支付");
        // No loading dialog may stay open behind the "modified" notice.
        assertFalse(app.shows("正在加载，请稍后..."));
        app.tap("好的");
        // After 好的, the same card now gets through to the SMS prompt, which shows the saved CVV
        // and expiry are accepted.
        app.tap("下一步");
        app.waitFor("验证码已发送至银行预留手机138****0001");
    }

    @Test
    public void formChecksAmountGoodsAndLimit() {
        AppDriver app = quickPay();
        // The empty amount is checked first; goods are checked before the limit, so 25000 only
        // reaches 额度超限 once goods are chosen.
        app.tap("下一步");
        app.waitFor("请输入金额");
        amount(app, "25000");
        app.tap("下一步");
        app.waitFor("请选择商品名称");
        goods(app);
        app.tap("下一步");
        app.waitFor("额度超限");
    }
}

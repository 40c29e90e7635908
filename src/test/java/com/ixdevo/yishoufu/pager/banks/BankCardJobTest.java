package com.ixdevo.yishoufu.pager.banks;

import static org.junit.Assert.assertTrue;

import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.pay.quickpay.QuickPayMainActivity;
import com.ixdevo.yishoufu.widget.CommonInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bind a quick-pay card, list and unbind; the pre-check with no card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    /** Logs in and opens the card list from the "mine" tab. */
    private static AppDriver cards(String customerNo, String password) {
        AppDriver app = AppDriver.login(customerNo, password);
        app.tap("我的");
        app.tap("我的银行卡");
        app.waitFor(BankListActivity.class);
        return app;
    }

    @Test
    public void quickPayWithNoCardOffersBinding() {
        AppDriver app = AppDriver.login("8800000002", "vip123456");
        app.tap(R.id.rl_quick_pay);
        app.waitFor("未绑定银行卡，请绑定银行卡后，使用快捷支付。");
        app.tap("去绑定卡");
        app.waitFor(BindBankActivity.class);
        app.waitFor("李娜");
    }

    @Test
    public void cardBindsAfterSmsCode() {
        AppDriver app = cards("8800000002", "vip123456");
        app.waitFor("您还没有绑定银行卡");
        app.tap("绑定新卡");
        app.waitFor(BindBankActivity.class);
        // The 4367 number is shown as a credit card, so the CVV and validity fields must also be
        // filled. The debit card in the last test skips them.
        app.type(R.id.viewCardNo, "4367420012345678");
        app.tap("下一步");
        app.waitFor("中国建设银行-信用卡");
        app.type(R.id.viewCVV, "123");
        ((CommonInputView) app.view(R.id.viewValidity)).getEditTextContent().performClick();
        // Clicking the validity field opens a picker dialog, and its 确定 accepts the preset value.
        app.tap("确定");
        app.type(R.id.viewPhoneNum, "13900000009");
        app.tap(R.id.checkBoxAgreement);
        app.tap("下一步");
        app.waitFor("验证码已发送至手机139****0009");
        app.advance(60000);
        app.tap("重新发送");
        app.waitFor("验证码发送成功");
        app.type(R.id.viewVerifyCode, AppDriver.backend().lastSmsCode("13900000009"));
        app.tap("完成");
        app.waitFor("银行卡绑定成功");
        app.tap("确定");
        app.waitFor(BankListActivity.class);
        app.waitFor("中国建设银行");
        app.waitFor("**** **** **** 5678");
    }

    @Test
    public void cardListUnbindsOnTheBackend() {
        AppDriver app = cards("8800000001", "pay123456");
        app.waitFor("4321");
        app.waitFor("5678");
        // tap needs the exact card text, while waitFor and shows accept any text that contains the
        // digits.
        app.tap("**** **** **** 5678");
        app.tap("解绑");
        // Real waiting of up to 15 seconds, while the unbind reply comes back.
        assertTrue(app.waitUntil(() -> !app.shows("5678"), 15000));
        app.waitFor("4321");
    }

    @Test
    public void bindChecksEachInputAndTheCode() {
        AppDriver app = cards("8800000002", "vip123456");
        app.tap("绑定新卡");
        app.tap("下一步");
        app.waitFor("请输入银行卡号");
        app.type(R.id.viewCardNo, "6666000012345678");
        app.tap("下一步");
        app.waitFor("暂不支持该银行卡");
        app.type(R.id.viewCardNo, "6217000012345678");
        app.tap("下一步");
        app.waitFor("中国建设银行-借记卡");
        app.tap("下一步");
        app.waitFor("请输入银行卡预留手机号");
        app.type(R.id.viewPhoneNum, "1390000");
        app.tap("下一步");
        app.waitFor(app.top().getString(R.string.error_msg_phone_num_format));
        app.type(R.id.viewPhoneNum, "13900000009");
        app.tap("下一步");
        app.waitFor("请阅读并同意快捷支付服务协议");
        app.tap(R.id.checkBoxAgreement);
        app.tap("下一步");
        app.waitFor("验证码已发送至手机139****0009");
        // With this code the check must fail and show both failure texts.
        app.type(R.id.viewVerifyCode, "000000");
        app.tap("完成");
        app.waitFor("验证码校验失败");
        app.waitFor("短信验证码错误");
        // The card waits for its code, so quick pay opens without a payable card.
        app.tap("知道了");
        // The four back presses must end on the home screen, because rl_quick_pay is tapped there
        // next.
        app.back();
        app.back();
        app.back();
        app.back();
        app.tap(R.id.rl_quick_pay);
        app.waitFor(QuickPayMainActivity.class);
        app.tap("点击输入收款金额");
        app.type(R.id.quick_pay_amount, "100");
        app.tap("商品名称");
        app.tap("确定");
        app.tap("下一步");
        // The amount and the product name are filled first, so that 下一步 gets as far as the card
        // choice.
        app.waitFor("请选择支付卡");
    }
}

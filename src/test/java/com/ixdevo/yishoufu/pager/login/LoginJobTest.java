package com.ixdevo.yishoufu.pager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayApi2;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static AppDriver toLogin() {
        AppDriver app = AppDriver.launch();
        app.advance(3000);
        app.waitFor(LoginActivity.class);
        return app;
    }

    private static void passwordLogin(AppDriver app, String customerNo, String password) {
        app.tap("账户密码登录");
        app.type(R.id.login_edit_user, customerNo);
        app.type(R.id.login_edit_password, password);
        app.tap("登录");
    }

    /** Sends a code to the phone on the SMS or reset screen and types the code the backend issued. */
    private static void verifyPhone(AppDriver app, int mobileId, int sendId, int codeId, String phone) {
        app.type(mobileId, phone);
        app.tap(sendId);
        app.waitFor("验证码发送成功");
        app.type(codeId, AppDriver.backend().lastSmsCode(phone));
    }

    /** Password login: customer number and password, from the start to the main screen. */
    @Test
    public void passwordLoginOpensMain() {
        AppDriver app = toLogin();
        passwordLogin(app, "8800000001", "pay123456");
        app.waitFor(MainActivity.class);
    }

    /** Automatic login: the next start logs in with the stored account on the welcome screen. */
    @Test
    public void nextStartLogsInByItself() {
        AppDriver.login("8800000001", "pay123456");
        AppDriver again = AppDriver.launch();
        again.waitFor(MainActivity.class);
    }

    /** SMS-code login: the code checks itself at 6 digits, the phone's two accounts are offered, the first logs in. */
    @Test
    public void smsLoginWithAccountPicker() {
        AppDriver app = toLogin();
        verifyPhone(app, R.id.login_edit_mobile, R.id.login_btn_sendVerification, R.id.login_edit_verification, "13800000002");
        assertTrue(app.waitUntil(() -> app.top().findViewById(R.id.login_edit_selectAccount).isEnabled(), 15000));
        app.tap(R.id.login_edit_selectAccount);
        app.waitFor("选择登录账号");
        app.tap("确定");
        app.waitFor("李记水果店");
        app.tap("登录");
        app.waitFor(MainActivity.class);
    }

    /** Password reset: reset by SMS, back on the login screen the old password is refused and the new one works. */
    @Test
    public void resetPasswordBySms() {
        AppDriver app = toLogin();
        app.tap("忘记密码");
        verifyPhone(app, R.id.updatePassword_edit_mobile, R.id.updatePassword_btn_sendVerification,
                R.id.updatePassword_edit_verification, "13800000001");
        app.waitFor("张记便利店");
        app.tap("下一步");
        app.type(R.id.psw_edit_password, "abc#789");
        assertEquals("abc789", app.<TextView>view(R.id.psw_edit_password).getText().toString());
        app.type(R.id.psw_edit_password, "abc789");
        app.tap("完成");
        app.waitFor("密码设置成功，请重新登录");
        assertTrue(((LoginActivity) app.top()).getTopFragment() instanceof VerificationLoginFragment);
        passwordLogin(app, "8800000001", "pay123456");
        app.waitFor("商户号或密码错误");
        app.type(R.id.login_edit_password, "abc789");
        app.tap("登录");
        app.waitFor(MainActivity.class);
        // The reset request carries the new password and the code in its body, not in the URL.
        assertNull(new QpayApi2().updatePrinterInfo("8800000001", "abc789", "123456").request().url().query());
    }

    /** Registration and audit pages: "快速注册" loads the registration page; a merchant under audit is sent to the audit page. */
    @Test
    public void registrationAndAuditPages() {
        AppDriver app = toLogin();
        app.tap("快速注册");
        WebView web = app.view(R.id.webView);
        assertEquals(ApiConfig.customerInfoUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(ApiConfig.customerInfoUrl.startsWith(AppDriver.backend().baseUrl()));
        app.back();
        passwordLogin(app, "8800000003", "new123456");
        app.waitFor("提交审核");
        WebView audit = app.view(R.id.webView);
        assertEquals(ApiConfig.customerInfoSuccessUrl + "8800000003", shadowOf(audit).getLastLoadedUrl());
    }

    /** Exit: back on the login screen asks to exit; confirming closes every activity. */
    @Test
    public void backOnRootExits() {
        AppDriver app = toLogin();
        app.back();
        app.waitFor("您确定要退出吗？");
        app.tap("确定");
        assertNull(app.top());
    }

    /** The SMS screen's checks: empty phone, no account list yet, a blank code and a wrong code. */
    @Test
    public void smsScreenChecks() {
        AppDriver app = toLogin();
        app.tap(R.id.login_btn_sendVerification);
        app.waitFor("手机号码格式不正确");
        app.tap(R.id.login_edit_selectAccount);
        app.waitFor("未获取到账号信息！");
        app.type(R.id.login_edit_mobile, "13800000001");
        app.tap(R.id.login_btn_sendVerification);
        app.waitFor("验证码发送成功");
        app.type(R.id.login_edit_verification, "      ");
        app.waitFor("请输入验证码");
        String wrong = "000000".equals(AppDriver.backend().lastSmsCode("13800000001")) ? "111111" : "000000";
        app.type(R.id.login_edit_verification, wrong);
        assertTrue(app.waitUntil(() -> app.top().findViewById(R.id.login_img_verification).isShown(), 15000));
        assertFalse(app.view(R.id.login_btn_login).isEnabled());
    }

    /** The password field keeps letters and digits only: a trailing other character is dropped. */
    @Test
    public void passwordFieldDropsOtherCharacters() {
        AppDriver app = toLogin();
        app.tap("账户密码登录");
        app.type(R.id.login_edit_password, "pay123456#");
        assertEquals("pay123456", app.<TextView>view(R.id.login_edit_password).getText().toString());
    }

    /** A stored password the server refuses: the welcome screen offers to log in again. */
    @Test
    public void staleStoredPasswordOffersLogin() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        SettingPrefs.putString2(app.top(), "userLoginPwd", "pay000000");
        AppDriver again = AppDriver.launch();
        again.waitFor("商户号或密码错误");
        again.tap("重新登录");
        again.waitFor(LoginActivity.class);
    }
}

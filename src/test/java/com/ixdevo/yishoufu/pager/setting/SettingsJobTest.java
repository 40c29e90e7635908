/*
 * Covers the settings screens through AppDriver and the app's backend. Most tests log in as the
 * seed merchant, reach 设置 through the 额度查询 page, act on it, and then check three things together:
 * the screen, the stored preferences read through SettingPrefs, and the backend. Several tests
 * stop the backend first so they can check how the app behaves when a save or logout request
 * fails. The last test is the exception: it builds MyIDCardActivity on its own with Robolectric
 * and inspects its view tree directly, without logging in.
 */
package com.ixdevo.yishoufu.pager.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.pager.login.LoginActivity;
import com.ixdevo.yishoufu.pager.recognition.MyIDCardActivity;
import com.ixdevo.yishoufu.pager.user.MerchantPagesJobTest;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.widget.MyDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;


/** Switches, password, log out, about us, update check, ID-card screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Robolectric's application context; the prefs helpers and the system services below are read
     * through it.
     */
    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Home, 更多, 额度查询, top bar 设置. */
    private static AppDriver settings(AppDriver app) {
        // Opens 额度查询 through the shared menu helper of the merchant-page tests; the 设置 button is
        // in that page's top bar.
        MerchantPagesJobTest.menu(app, "额度查询");
        app.tap("设置");
        app.waitFor(SettingMainActivity.class);
        // Waits for 退出登录 as well, so the settings rows are drawn before any test taps them.
        app.waitFor("退出登录");
        return app;
    }

    /** On the login screen, with the account and password. */
    private static void logIn(AppDriver app, String customerNo, String password) {
        app.waitFor(LoginActivity.class);
        app.tap("账户密码登录");
        app.type(R.id.login_edit_user, customerNo);
        app.type(R.id.login_edit_password, password);
        app.tap("登录");
    }

    /**
     * Confirms the logout dialog; callers decide whether the logout should succeed or fail.
     */
    private static void logOut(AppDriver app) {
        app.tap("退出登录");
        app.waitFor("您确定要退出登录吗？");
        app.tap("确认");
    }

    @Test
    public void switchesAreSavedOnTheBackendAndSurviveANewLogin() {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        // The seed merchant starts with the voice switch off, so after the tap and the re-login
        // below, a checked switch can only have come from the saved value.
        assertFalse(((CompoundButton) app.view(R.id.sb_switchbutton_voice)).isChecked());
        app.tap(R.id.sb_switchbutton_voice);
        app.tap(R.id.sb_switchbutton_to);
        // Polls the login info the app holds until the T0 switch's value is "1", so the logout
        // does not start while the save is still in flight.
        assertTrue(app.waitUntil(() -> "1".equals(BaseApplication.getInstance().getLoginInfo().getNocturnal_t0()), 5000));
        app.tap("夜间自动T0说明");
        app.waitFor(ctx().getString(R.string.t0_notice));
        app.tap("确定");
        logOut(app);
        logIn(app, "8800000001", "pay123456");
        app.waitFor(MainActivity.class);
        settings(app);
        assertTrue(((CompoundButton) app.view(R.id.sb_switchbutton_voice)).isChecked());
        assertTrue(((CompoundButton) app.view(R.id.sb_switchbutton_to)).isChecked());
    }

    /** A switch the backend cannot save goes back to where it was. */
    @Test
    public void switchWithoutNetworkGoesBack() {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        // With the backend stopped, the save fails and the test expects the switch to return to
        // unchecked.
        AppDriver.backend().stop();
        app.tap(R.id.sb_switchbutton_voice);
        app.waitFor("网络不给力，请稍后再试。");
        assertFalse(((CompoundButton) app.view(R.id.sb_switchbutton_voice)).isChecked());
    }

    @Test
    public void changedPasswordLetsTheNewOneInAndRefusesTheOld() {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        app.tap("修改登录密码");
        app.type(R.id.et_old_password, "pay123456");
        app.type(R.id.et_new_password, "new654321");
        app.type(R.id.et_confirm_pswd, "new654321");
        app.tap("确定");
        app.waitFor("密码设置成功，请重新登录");
        // The old password must now be refused with 商户号或密码错误; only then is the new one typed into
        // the same form.
        logIn(app, "8800000001", "pay123456");
        app.waitFor("商户号或密码错误");
        app.type(R.id.login_edit_password, "new654321");
        app.tap("登录");
        app.waitFor(MainActivity.class);
    }

    @Test
    public void passwordFormChecksFieldsThenTheBackendChecksTheOldPassword() {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        app.tap("修改登录密码");
        app.type(R.id.et_old_password, "pay123456");
        app.type(R.id.et_new_password, "new654321");
        // The button stays disabled until all three fields hold text, and is enabled once the
        // confirm field is filled, even with a mismatched value.
        assertFalse(app.view(R.id.bt_do_next_step).isEnabled());
        app.type(R.id.et_confirm_pswd, "new000000");
        assertTrue(app.view(R.id.bt_do_next_step).isEnabled());
        app.tap("确定");
        // The mismatch is caught on the screen before any request; the wrong old password is
        // caught by the backend afterwards, with 原密码错误.
        app.waitFor("您两次输入的新密码不一致");
        app.type(R.id.et_old_password, "wrong0000");
        app.type(R.id.et_confirm_pswd, "new654321");
        app.tap("确定");
        app.waitFor("原密码错误");
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToLogin() throws Exception {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        // Keeps the session token from before logout, so the backend can be asked directly whether
        // it still accepts it.
        String token = SettingPrefs.getString2(ctx(), "token");
        logOut(app);
        app.waitFor(LoginActivity.class);
        // Logout clears the stored token to the empty string rather than removing it.
        assertEquals("", SettingPrefs.getString2(ctx(), "token"));
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + "/lesk/api/getMyMerchantInfo").openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream()) {
            // A request sent with the old token now gets a body containing -4001 from the backend.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("-4001"));
        }
    }

    @Test
    public void logOutWithoutNetworkKeepsTheUserLoggedIn() {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        AppDriver.backend().stop();
        logOut(app);
        app.waitFor("网络不给力，请稍后再试。");
        // When the logout request fails, the settings screen stays on top and the token is kept.
        assertSame(SettingMainActivity.class, app.top().getClass());
        assertFalse(SettingPrefs.getString2(ctx(), "token").isEmpty());
    }

    /** The about page shows the version and checks for an update ("稍后更新" keeps the app open);
     * support is called once the call permission is granted. */
    @Test
    public void aboutUsShowsTheVersionAndCallsSupport() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        // Keeps the home activity so the test can check that 稍后更新 leaves it running.
        Activity home = app.top();
        settings(app).tap("关于我们");
        app.waitFor(AboutUsActivity.class);
        assertEquals("V1.0.0", ((TextView) app.view(R.id.versionTextView)).getText().toString());
        app.waitFor("检测到新版本");
        app.tap("稍后更新");
        // 稍后更新 records the choice under update_later in the prefs.
        assertTrue(SettingPrefs.getBooleanOrDefault(ctx(), "update_later", false));
        assertFalse(home.isFinishing());
        app.tap("联系客服");
        // The first tap only requests CALL_PHONE; after the permission is granted, the second tap
        // sends a call intent, read as the last one AppDriver recorded in app.external.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(app.top()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.tap("联系客服");
        Intent call = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    /** The stand-in offers a newer version: the optional dialog, then the download from it. */
    @Test
    public void updateDialogStartsTheDownloadFromTheBackend() {
        AppDriver app = settings(AppDriver.login("8800000001", "pay123456"));
        app.tap("关于我们");
        app.waitFor("修复已知问题，提升稳定性");
        app.tap("更新");
        DownloadManager dm = (DownloadManager) ctx().getSystemService(Context.DOWNLOAD_SERVICE);
        // Waits until the DownloadManager shadow holds exactly one request, so a duplicate
        // download would fail the test.
        assertTrue(app.waitUntil(() -> shadowOf(dm).getRequestCount() == 1, 5000));
        String apk = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        // The APK is fetched from the backend's own base URL.
        assertEquals(AppDriver.backend().baseUrl() + "/apk/ysfapp_2.apk", apk);
    }

    /** Below the stand-in's minimum version the update is forced: update now or quit. */
    @Test
    public void versionBelowTheMinimumForcesTheUpdate() throws Exception {
        // Sets the backend's update settings before login, so the 关于我们 check sees them and shows
        // the forced dialog, whose 退出程序 finishes the home activity.
        AppDriver.backend().setUpdate(2, 2);
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        Activity home = app.top();
        settings(app).tap("关于我们");
        app.waitFor("立即更新");
        app.tap("退出程序");
        assertTrue(home.isFinishing());
    }

    /** ID-card screen: the host starts it; with the licence refused it stays on the app's guide overlay and returns nothing. */
    @Test
    public void idCardScreenStaysOnTheGuideWhileTheLicenceIsRefused() {
        // Builds the screen directly with Robolectric, outside the normal app flow.
        MyIDCardActivity screen = Robolectric.buildActivity(MyIDCardActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The overlay is the first child of the first child of the content root; a change to the
        // layout's nesting breaks this lookup.
        MyDrawView overlay = (MyDrawView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertTrue(overlay.isShown());
        // The overlay measures itself to the display width, and its guide rectangle is wider than
        // it is tall.
        assertEquals(screen.getWindowManager().getDefaultDisplay().getWidth(), overlay.screenWidth);
        assertTrue(overlay.guideRect.width() > overlay.guideRect.height());
        // Runs ten seconds of main-looper time; the screen must neither finish nor set a result
        // other than RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}

package com.ixdevo.yishoufu;

import static org.junit.Assert.assertTrue;

import com.ixdevo.yishoufu.pager.guide.GuideFragment;
import com.ixdevo.yishoufu.pager.login.LaunchActivity;
import com.ixdevo.yishoufu.pager.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A first start shows the guide, then the login screen once the guide's timer has run. */
    @Test
    public void firstStartShowsGuideThenLogin() {
        AppDriver app = AppDriver.launch();
        assertTrue(((LaunchActivity) app.top()).getTopFragment() instanceof GuideFragment);
        app.advance(3000);
        app.waitFor(LoginActivity.class);
        app.waitFor("获取验证码");
    }
}

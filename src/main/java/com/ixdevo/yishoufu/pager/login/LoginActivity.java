/*
 * Hosts the login flow with VerificationLoginFragment as its root. The static start method
 * replaces the calling activity with this one. onCreate loads the root fragment, with the same
 * restore check used after recreation, and then calls initData, which registers lifecycle logging
 * under the "LoginActivity" tag. On the root fragment, back shows the exit dialog; deeper in the
 * stack, it pops back to the root.
 */
package com.ixdevo.yishoufu.pager.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

/**
 * 登录的Activity
 */
public class LoginActivity extends BaseActivity {

    /**
     * The target index goes into the "TARGET_ITEM" extra. On API 16 and above the slide-left
     * animation is used; below that the activity starts without custom animation.
     */
    public static void start(Activity _this, int targetFragmentIdx) {
        Intent i = new Intent(_this, LoginActivity.class);
        i.putExtra("TARGET_ITEM", targetFragmentIdx);
        if (Build.VERSION.SDK_INT >= 16) {
            _this.startActivity(i, ActivityOptionsCompat.makeCustomAnimation(_this, R.anim.slide_left_in,
                    R.anim.slide_left_out).toBundle());
        } else {
            _this.startActivity(i);
        }
        // 结束掉当前的 activity
        _this.finish();
    }

    @Override
    public void initData() {
        super.initData();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("LoginActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag("LoginActivity", "onFragmentResumed--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("LoginActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }

        }, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityContainer.add(this);

        // After recreation the fragment manager restores fragments itself, so a new
        // VerificationLoginFragment is added only when none is found.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, VerificationLoginFragment.newInstance());
        } else {
            VerificationLoginFragment mainFragment = findFragment(VerificationLoginFragment.class);
            if (mainFragment == null) {
                loadRootFragment(R.id.layoutFragment, VerificationLoginFragment.newInstance());
            }
        }
        // Called after the root fragment is loaded, so fragment logging is registered only at this
        // point.
        initData();
    }

    @Override
    public void onBackPressedSupport() {
        // 判断是否是根Fragment
        if (getTopFragment() instanceof VerificationLoginFragment) {
            CommonUtils.showExitDialog(this);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                // popToRootFragment is used only when more than one entry is on the back stack;
                // otherwise back does nothing.
                popToRootFragment();
            }
        }
    }
}

/*
 * Hosts the first screen: GuideFragment while the "show_guide" setting is true or unset, and
 * WelcomeFragment once it is false. The activity adds itself to ActivityContainer, logs fragment
 * lifecycle events and handles back presses. On a root fragment, back shows the exit dialog; on a
 * deeper fragment, it pops back to the root.
 */
package com.ixdevo.yishoufu.pager.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.pager.guide.GuideFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 启动页与引导页的承载Activity
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_launch);

        // Registers this activity with the shared ActivityContainer before any fragment is loaded.
        ActivityContainer.add(this);

        // The default of true means that with no stored setting, such as on a fresh install, the
        // guide is shown first.
        if (!SettingPrefs.getBooleanOrDefault(getApplicationContext(), "show_guide", true)) {
            if (savedInstanceState == null) {
                loadRootFragment(R.id.layoutFragment, WelcomeFragment.newInstance());
            } else {
                // After recreation the fragment manager restores fragments itself, so a new root
                // is added only when no WelcomeFragment is found. The same pattern is used below
                // for GuideFragment.
                WelcomeFragment mainFragment = findFragment(WelcomeFragment.class);
                if (mainFragment == null) {
                    loadRootFragment(R.id.layoutFragment, WelcomeFragment.newInstance());
                }
            }
        } else {
            if (savedInstanceState == null) {
                loadRootFragment(R.id.layoutFragment, GuideFragment.newInstance());
            } else {
                GuideFragment mainFragment = findFragment(GuideFragment.class);
                if (mainFragment == null) {
                    loadRootFragment(R.id.layoutFragment, GuideFragment.newInstance());
                }
            }
        }

        // The true argument also logs events for child fragments nested inside the hosted
        // fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("LaunchActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag("LaunchActivity", "onFragmentResumed--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("LaunchActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }

        }, true);
    }

    @Override
    public void onBackPressedSupport() {
        // The top fragment decides the action. When it is neither root nor deeper than one
        // back-stack entry, back does nothing.
        ISupportFragment fragment = getTopFragment();

        // 判断是否是根Fragment
        if (fragment instanceof WelcomeFragment || fragment instanceof GuideFragment) {
            CommonUtils.showExitDialog(this);
        } else {
            // popToRootFragment is used only when more than one entry is on the back stack, so a
            // single entry is left in place.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                popToRootFragment();
            }
        }
    }
}

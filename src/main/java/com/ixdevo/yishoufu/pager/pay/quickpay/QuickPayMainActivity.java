/*
 * Hosts the quick-pay fragments in one container. On first creation it loads QuickPayFragment as
 * the root, and after re-creation it loads one only if none is found. It registers recursive
 * fragment lifecycle callbacks that log each fragment's creation, resumption and destruction by
 * class name. It also forwards activity results to QuickPayFragment.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class QuickPayMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_loadroot_fragment);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {//首次创建并加载根Fragment
            // The root is loaded only when there is no saved state, so a plain re-creation does
            // not stack a second QuickPayFragment.
            loadRootFragment(R.id.layoutFragment, QuickPayFragment.newInstance());
        } else {
            // On re-creation, the fragment manager restores earlier fragments itself. A new root
            // is loaded only when findFragment returns no QuickPayFragment.
            QuickPayFragment quickPayFragment = findFragment(QuickPayFragment.class);
            if (quickPayFragment == null) {
                loadRootFragment(R.id.layoutFragment, QuickPayFragment.newInstance());
            }
        }

        // The true flag makes these callbacks fire for child fragments too. Every log line uses
        // the tag QuickPayActivity and the simple class name of the fragment.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag("QuickPayActivity", "onFragmentResumed--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("QuickPayActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("QuickPayActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UnionPay control is started with this activity, so its result lands here.
        QuickPayFragment fragment = findFragment(QuickPayFragment.class);
        // If no QuickPayFragment is found, the result is dropped after super has handled it.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

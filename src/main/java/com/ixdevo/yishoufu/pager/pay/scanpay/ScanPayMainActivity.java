/*
 * Host activity for the scan-pay flow. It inflates a container layout and loads
 * SelectPayTypeFragment as the root into R.id.layoutFragment. It registers fragment lifecycle
 * callbacks that log each fragment's creation and destruction by class name.
 */
package com.ixdevo.yishoufu.pager.pay.scanpay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

/**
 * 扫码支付入口页面
 */

public class ScanPayMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadroot_fragment);
        // Binding with no annotated fields in this class only ties ButterKnife to the activity
        // view.
        ButterKnife.bind(this);
        // A fresh start always loads SelectPayTypeFragment. On restore it is loaded again only
        // when no SelectPayTypeFragment is found.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, SelectPayTypeFragment.newInstance());
        } else {
            SelectPayTypeFragment fragment = findFragment(SelectPayTypeFragment.class);
            if (fragment == null) {
                loadRootFragment(R.id.layoutFragment, SelectPayTypeFragment.newInstance());
            }
        }
        // Passing true makes the callbacks recursive, so fragments nested inside child fragment
        // managers are logged as well.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // Only the default behaviour runs on resume; no logging is done here.
                super.onFragmentResumed(fm, f);
            }

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("ScanPayActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("ScanPayActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }
        }, true);
    }
}

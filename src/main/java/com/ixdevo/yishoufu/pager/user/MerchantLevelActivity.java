/*
 * Hosts MerchantLevelUpCenterFragment as the root fragment in the layoutFragment container and
 * logs fragment lifecycle events. On a fresh start the root fragment is always loaded. After
 * recreation it is loaded again only when the restored fragments lack one, so the screen is
 * neither left empty nor given a second root.
 */
package com.ixdevo.yishoufu.pager.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class MerchantLevelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loadroot_fragment);
        // A null bundle means the first creation: nothing was restored, so the root has to be
        // added here.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, MerchantLevelUpCenterFragment.newInstance());
        } else {
            // After recreation the fragment manager restores its fragments itself. The root is
            // loaded again only when findFragment returns no MerchantLevelUpCenterFragment.
            MerchantLevelUpCenterFragment fragment = findFragment(MerchantLevelUpCenterFragment.class);
            if (fragment == null) {
                loadRootFragment(R.id.layoutFragment, MerchantLevelUpCenterFragment.newInstance());
            }
        }

        // Registered with recursive set to true, so creation, resume and destruction of child
        // fragments nested inside other fragments are logged as well, each tagged with the
        // fragment's simple class name.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag("MerchantLevelActivity", "onFragmentResumed--->" + f.getClass().getSimpleName());
            }


            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("MerchantLevelActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("MerchantLevelActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }
        }, true);
    }

}

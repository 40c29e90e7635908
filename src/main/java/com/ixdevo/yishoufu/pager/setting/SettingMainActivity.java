/*
 * Hosts the settings screen as a single root fragment inside the layoutFragment container and logs
 * fragment lifecycle events. On a fresh start the root fragment is always loaded. After recreation
 * it is loaded only if the restored fragment manager holds no SettingFragment, so a restored
 * instance is not stacked twice. A recursive lifecycle callback logs created, resumed and
 * destroyed events under one tag.
 */
package com.ixdevo.yishoufu.pager.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class SettingMainActivity extends BaseActivity {

    /**
     * Log tag shared by every lifecycle message below; its text differs from the class name.
     */
    private static final String TAG = "SettingActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loadroot_fragment);

        // A null bundle means a first launch rather than a restore after a configuration change or
        // process recreation.
        if (bundle == null) {
            loadRootFragment(R.id.layoutFragment,SettingFragment.newInstance());
        } else {
            SettingFragment settingFragment = findFragment(SettingFragment.class);
            if(settingFragment == null){
                loadRootFragment(R.id.layoutFragment,SettingFragment.newInstance());
            }
        }
        // Passing true as the recursive flag also reports fragments nested in child fragment
        // managers, not only those added directly to this activity.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag(TAG,"onFragmentResumed--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag(TAG,"onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag(TAG,"onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }
        },true);
    }
}

/*
 * Hosts the home flow. It reads the requested tab index from the TARGET_ITEM extra, loads
 * HomeContainerFragment as the root into layoutFragment, logs fragment lifecycle events and
 * handles back presses. Other activities reach it through start, which also finishes the caller.
 */
package com.ixdevo.yishoufu.pager.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.util.CommonUtils;

public class MainActivity extends BaseActivity {


    /**
     * Puts index under TARGET_ITEM, which onCreate reads, and finishes the calling activity after
     * starting this one, so the caller does not stay beneath it.
     */
    public static void start(Activity context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("TARGET_ITEM", index);
        // startActivity with an options Bundle needs API 16, so older devices start the activity
        // without the slide animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_left_in, R.anim.slide_left_out);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
        context.finish();
    }

    /**
     * Defaults to 0 when the intent has no TARGET_ITEM.
     */
    private int targetItem = 0;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After a restore, getIntent still returns the launching intent, so the same index is read
        // again.
        targetItem = getIntent().getIntExtra("TARGET_ITEM", 0);

        init();
        ActivityContainer.add(this);


        // On a fresh start the root container is loaded. On restore, the FragmentManager has
        // already restored the fragments, so the root is loaded again only if no
        // HomeContainerFragment is found; this avoids stacking a second root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, HomeContainerFragment.newInstance(targetItem));
        } else {
            // 恢复时首页不存在才重新加载
            HomeContainerFragment homeContainerFragment = findFragment(HomeContainerFragment.class);
            if (homeContainerFragment == null) {
                loadRootFragment(R.id.layoutFragment, HomeContainerFragment.newInstance(targetItem));
            }
        }

        // Logging only; the true argument also reports fragments nested inside other fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("MainActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag("MainActivity", "onFragmentResumed--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("MainActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }
        }, true);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onBackPressedSupport() {
        // On the home container, the exit dialog is shown. With more than one back-stack entry,
        // everything above the root is popped. Otherwise the press is swallowed, since the default
        // back handling is never called.
        if (getTopFragment() instanceof HomeContainerFragment) {
            CommonUtils.showExitDialog(this);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popToRootFragment();
        }

    }
}

/*
 * Opens a web page in a CommonWebViewFragment that it hosts as the root fragment. The url, title
 * and back target come from the intent's "COMMON_BUNDLE" extra. The target becomes
 * WebViewBackTarget.copon when the bundle's "target" is "coupon" in any letter case, and stays
 * normal otherwise. Fragment lifecycle callbacks are registered to log each fragment's creation,
 * resumption and destruction by simple class name.
 */
package com.ixdevo.yishoufu.pager.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.pager.webview.CommonWebViewFragment;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;

public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadroot_fragment);

        // These defaults are used when the extra is absent. getString can still set url or title
        // to null when the bundle lacks that key.
        String url = "";
        String title = "";
        WebViewBackTarget target = WebViewBackTarget.normal;
        try {
            if (getIntent().getBundleExtra("COMMON_BUNDLE") != null) {
                Bundle bundle = getIntent().getBundleExtra("COMMON_BUNDLE");
                url = bundle.getString("url");
                title = bundle.getString("title");
                // Calling equalsIgnoreCase on the literal means a missing "target" gives false
                // rather than an exception. "COUPON" also matches.
                if ("coupon".equalsIgnoreCase(bundle.getString("target"))) {
                    target = WebViewBackTarget.copon;
                }
            }
        } catch (Exception e) {
            // The exception is only printed. Values assigned before the failure stay, and the
            // fragment still loads.
            e.printStackTrace();
        }
        // On a fresh start the web page is always loaded. After recreation it is loaded only if no
        // CommonWebViewFragment was restored.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, CommonWebViewFragment.newInstance(url, title, target, true));
        } else {
            // The fragment is looked up by class, so a restored instance is reused and only a
            // missing one is created again.
            if (findFragment(CommonWebViewFragment.class) == null) {
                loadRootFragment(R.id.layoutFragment, CommonWebViewFragment.newInstance(url, title, target, true));
            }
        }
        // The trailing true makes the callbacks recursive, so child fragments of the hosted
        // fragments are logged as well.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks( new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag(CouponActivity.class.getSimpleName(), "onFragmentCreated--->" + f.getClass().getSimpleName());


            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag(CouponActivity.class.getSimpleName(), "onFragmentDestroyed--->" + f.getClass().getSimpleName());

            }

            @Override
            public void onFragmentResumed(FragmentManager fm,Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag(CouponActivity.class.getSimpleName(), "onFragmentResumed--->" + f.getClass().getSimpleName());


            }
        }, true);

    }

}

/*
 * Hosts one CommonWebViewFragment that shows a web page. The URL and title come from the
 * "COMMON_BUNDLE" extra; when that bundle is present, the back target becomes vip, and otherwise
 * an empty URL and title are used with the normal back target. Fragment creation, resume and
 * destruction are logged under the "VipActivity" tag.
 */
package com.ixdevo.yishoufu.pager.home.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.pager.webview.CommonWebViewFragment;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;

public class VipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadroot_fragment);

        // These defaults stay in place when the intent has no "COMMON_BUNDLE". A bundle that lacks
        // "url" or "title" gives null, because Bundle.getString returns null for a missing key.
        String url = "";
        String title = "";
        WebViewBackTarget backRedirectTo = WebViewBackTarget.normal;

        // Any exception while reading the extras is printed and the defaults are kept, so the
        // fragment is still created.
        try {
            if (getIntent().getBundleExtra("COMMON_BUNDLE") != null) {
                Bundle b = getIntent().getBundleExtra("COMMON_BUNDLE");
                url = b.getString("url");
                title = b.getString("title");
                backRedirectTo = WebViewBackTarget.vip;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, CommonWebViewFragment.newInstance(url, title, backRedirectTo, true));
        } else {
            // After recreation the fragment manager restores fragments itself. A new root is added
            // only when no CommonWebViewFragment is found.
            CommonWebViewFragment mainFragment = findFragment(CommonWebViewFragment.class);
            if (mainFragment == null) {
                loadRootFragment(R.id.layoutFragment, CommonWebViewFragment.newInstance(url, title, backRedirectTo, true));
            }
        }

        // The true argument also registers the callbacks for child fragments nested inside the
        // hosted fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                NetworkLogger.logInfoWithTag("VipActivity", "onFragmentCreated--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                NetworkLogger.logInfoWithTag("VipActivity", "onFragmentResumed--->" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                NetworkLogger.logInfoWithTag("VipActivity", "onFragmentDestroyed--->" + f.getClass().getSimpleName());
            }

        }, true);
    }
}

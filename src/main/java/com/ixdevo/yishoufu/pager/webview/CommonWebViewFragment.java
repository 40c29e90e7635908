/*
 * Shows a web page inside a fragment, either from a URL or from an HTML string passed in the
 * arguments that newInstance builds. onCreate reads those arguments. onViewCreated finds the top
 * bar and the WebView and sets them up, and onActivityCreated starts the first load. Links tapped
 * in the page load in the same WebView, and a custom-scheme login link leaves the screen. The top
 * bar's left button, the system back key and the page's doback() call all go through handleBack,
 * which uses the back target and the last URL recorded by shouldOverrideUrlLoading. A pending file
 * chooser callback is kept in a field between onShowFileChooser and onActivityResult, matched by
 * request code 1.
 */
package com.ixdevo.yishoufu.pager.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.LoginApi;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.AmountUtils;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.widget.TopBar;

import retrofit2.Call;

public class CommonWebViewFragment extends BaseFragment{
    /**
     * Log tag used by newInstance's debug output and by the WebViewClient logs.
     */
    private static String TAG = "CommonWebViewFragment";

    private WebView webView;
    private String url;
    private String title;
    /**
     * When false, url holds HTML markup rather than an address. It is set from the "isUrl"
     * argument and checked both when loading and when going back.
     */
    private boolean loadAsUrl = true;

    /**
     * Replaced in onCreate by the "BACK_TARGET" argument. If the arguments carry no target it
     * becomes null; handleBack then passes null to the switch, the resulting exception is caught
     * there, and pop() runs.
     */
    private WebViewBackTarget backTarget = WebViewBackTarget.normal;

    private TopBar topBar;
    /**
     * Last URL given to shouldOverrideUrlLoading, which handleBack searches for "info3". It starts
     * empty, so that test is false until the first link is followed.
     */
    String lastLoadingUrl = "";
    /**
     * URL of the last page that finished loading. The notifacation back path compares it with the
     * fixed home page.
     */
    String pageUrl = "";

    /**
     * Set by onShowFileChooser, then answered and cleared in onActivityResult. It is null when no
     * chooser is pending.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Back handling for targets other than normal. userlogin and notifacation step back through
     * WebView history while there is some, otherwise they call pop(). notifacation
     * also leaves from the fixed home page instead of going back. copon closes the activity. vip
     * refreshes login state first, then closes it.
     */
    private void handleBackTarget(WebViewBackTarget backTarget) {
        switch (backTarget) {
            case normal:
                break;

            case userlogin:
            case notifacation:
                // With no view or no history left there is nothing to go back to, so the fragment
                // leaves instead.
                if (webView == null || !webView.canGoBack()) {
                    pop();
                    break;
                }
                if (backTarget == WebViewBackTarget.notifacation) {
                    // On the home page, back leaves the screen even when history remains.
                    if (pageUrl.equals("https://www.ixdevo.com/gw/m_index.html")) {
                        pop();
                        break;
                    }
                }
                webView.goBack();
                break;

            case copon:
                getActivity().finish();
                break;

            case vip:
                // syncLoginState only enqueues the request, so finish() runs before any response
                // arrives. The callback captures the activity at the moment of the call.
                syncLoginState();
                getActivity().finish();
                break;
        }
    }

    /**
     * Builds the arguments that onCreate reads back. url and title pass through
     * AmountUtils.defaultIfEmpty with fallbacks; a title of "-1" is the value initTopBar treats as
     * "hide the bar".
     */
    public static CommonWebViewFragment newInstance(final String url, final String title, final WebViewBackTarget target, final boolean isUrl) {
        LogUtil.debug(TAG, "url=" + url);
        final Bundle b = new Bundle();
        b.putString("url", AmountUtils.defaultIfEmpty(url, "http://ixdevo.com"));
        b.putString("title", AmountUtils.defaultIfEmpty(title, "-1"));
        b.putSerializable("BACK_TARGET", target);
        // Passing false makes onActivityCreated load url as inline HTML, and makes handleBack
        // leave at once.
        b.putBoolean("isUrl", isUrl);

        final CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Turns on JavaScript and DOM storage and exposes CommonJsInterface to page scripts as the
     * object "yeahkalepos", so a page can call doback(). Access from file URLs is off for both
     * universal and file-only cases. The anonymous WebViewClient keeps lastLoadingUrl and pageUrl
     * current for handleBack.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CommonJsInterface(), "yeahkalepos");
        webView.requestFocus();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Matches the showLoading call in shouldOverrideUrlLoading, so the indicator
                // clears on success; onReceivedError clears it on failure.
                dismissLoading();
                pageUrl = url;
                Log.d(TAG, "onPageFinished url=" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description,
                                        String failingUrl) {
                dismissLoading();
                // Swaps the failed page for a bundled error page. When that page finishes, pageUrl
                // becomes the asset URL.
                view.loadUrl("file:///android_asset/html/error.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                // Recorded before any checks, so even ignored or rejected URLs become the value
                // handleBack tests.
                lastLoadingUrl = u;
                String url = null;
                try {
                    Log.d(TAG, "shouldOverrideUrlLoading url=" + u);
                    url = u;
                    // The method returns true on every path, so WebView never navigates by itself.
                    // about:blank is ignored. http and https links are loaded here with the
                    // indicator shown. The login scheme leaves the screen, and any other scheme
                    // shows an error message; a "tel:" link, for example, matches no prefix and
                    // gets the message.
                    if (!url.equalsIgnoreCase("about:blank")) {
                        if (url.startsWith("http://")
                                || url.startsWith("https://")) {
                            showLoading();
                            view.loadUrl(url);
                        } else {
                            if (url.startsWith("yeahkalepos://goLoginPage")) {
                                // For vip, login state is refreshed before leaving, just as
                                // handleBackTarget does.
                                if (backTarget == WebViewBackTarget.vip) {
                                    syncLoginState();
                                }
                                pop();
                            } else {
                                showMessage("无法加载网页，请稍后再试");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged and swallowed, and the method still returns true.
                    NetworkLogger.logException(e);
                }
                return true;
            }
        });
    }

    /**
     * Hides the bar when the title is "-1". Otherwise it wires the left button to handleBack and
     * shows the argument title. Because handleBack calls this again, any page title set by
     * onReceivedTitle is replaced by the argument title on each back press.
     */
    private void initTopBar() {
        if(title.equalsIgnoreCase("-1")) {
            topBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            topBar.setTopBarListener(new TopBar.TopBarListener() {
                @Override
                public void onLeftClick() {
                    handleBack();
                }

                @Override
                public void onRightClick() {
                    onTopBarRightClick();
                }
            });
            topBar.setmCenterText(title);
        }
    }

    private void onTopBarRightClick() {
    }


    /**
     * Shared by the top bar, the system back key and the page's doback() call. Inline HTML
     * content, and pages whose last loaded URL contains "info3", leave at once. Otherwise the back
     * target decides. For normal, WebView history is walked until empty, then the activity
     * finishes. Any exception falls back to pop().
     */
    private void handleBack() {
        try {
            if (!loadAsUrl) {
                pop();
                return;
            } else {
                // This is a substring test, so "info3" anywhere in the URL, including its query,
                // makes back leave at once.
                if (lastLoadingUrl.contains("info3")) {
                    pop();
                    return;
                }
            }
            // Runs before navigating, so the bar shows the argument title again even if the page
            // changes it later.
            initTopBar();
            if (backTarget != WebViewBackTarget.normal) {
                handleBackTarget(backTarget);
            } else {
                if (webView != null && webView.canGoBack())
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            NetworkLogger.logException(e);
            pop();
        }
    }

    /**
     * Fetches login info asynchronously. A response marked as succeeded saves the info in the
     * application and posts a logged-in event. A failed call posts logged-out. A response that
     * arrives but is not marked as succeeded posts neither.
     */
    private void syncLoginState() {
        LoginApi loginApi = new LoginApi();
        Call<UserLoginResponse> cmd = loginApi.getLoginInfo();
        cmd.enqueue(new ApiCallback<UserLoginResponse>(getActivity()) {
            @Override
            protected void onSuccess(UserLoginResponse data) {
                if(data.isSucceed()){
                    WebUserLoginInfoBean userLoginInfoBean = data.getData();
                    BaseApplication.getInstance().saveLoginInfo(userLoginInfoBean);
                    // 通知 UI
                    EventBusHelper.notifyLoginState(true);
                }
            }

            @Override
            protected void onFailed(Call<UserLoginResponse> call) {
                // 通知 UI
                EventBusHelper.notifyLoginState(false);
            }
        });
    }


    public final class CommonJsInterface {

        @JavascriptInterface
        public void doback() {
            // Bridge calls arrive on a WebView background thread. handleBack touches views, so it
            // is posted through activity to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleBack();
                }
            });
        }

        @JavascriptInterface
        public void gotoUserLogin() {
        }

        @JavascriptInterface
        public void doUserLogin(String loginName, String loginPwd) {
        }

        @JavascriptInterface
        public void gotocomponent(String idStr) {
        }

        @JavascriptInterface
        public void gotoincomeinput() {
        }

        @JavascriptInterface
        public void gotoswipe() {
        }
    }


    /**
     * Loads the content given in the arguments. Inline HTML goes through loadDataWithBaseURL as
     * UTF-8 text/html.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the clients set in initWebView are in place before the
        // first load.
        if (loadAsUrl) {
            webView.loadUrl(url);
        } else {
            // A null base URL makes the markup load as about:blank, so relative links in it have
            // no origin to resolve against.
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes every back press. Leaving the screen then happens only through
        // handleBack.
        handleBack();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code that onShowFileChooser uses.
        if (requestCode == 1) {
            try {
                if (fileChooserCallback != null) {
                    // On cancel or an empty result the callback is answered with null and
                    // cleared, so the page can open a new chooser.
                    if (data == null || data.getData() == null || resultCode != Activity.RESULT_OK) {
                        fileChooserCallback.onReceiveValue(null);
                        fileChooserCallback = null;
                        Log.d(TAG, "user cancel");
                    } else{
                        // Wraps the single picked URI in the array form that the Lollipop-style
                        // callback expects.
                        fileChooserCallback.onReceiveValue(new Uri[]{data.getData()});
                        fileChooserCallback = null;
                        Log.d(TAG, "user ok");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: url and title stay null, loadAsUrl
        // stays true and backTarget stays normal.
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
            title = getArguments().getString("title", "");
            backTarget = (WebViewBackTarget) getArguments().getSerializable("BACK_TARGET");
            loadAsUrl = getArguments().getBoolean("isUrl", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_page_common_web_view, container,
                false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topBar = (TopBar) view.findViewById(R.id.top_bar);
        webView = (WebView) view.findViewById(R.id.webView);

        // The views must be found first; loading happens later, in onActivityCreated.
        initTopBar();
        initWebView();

    }

    /**
     * Handles page titles, geolocation prompts and file chooser requests for the WebView.
     */
    protected class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // 经用户确认后允许定位请求，不保留授权
            Activity host = getActivity();
            // With the activity gone or finishing no dialog can be shown, so the request is
            // refused at once.
            if (host == null || host.isFinishing()) {
                callback.invoke(origin, false, false);
                return;
            }
            // The dialog cannot be cancelled, so the callback is answered through one of the two
            // buttons.
            new AlertDialog.Builder(host)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles go to the top bar even when initTopBar has hidden it.
            topBar.setmCenterText(title);
        }

        /**
         * These overloads follow the pre-Lollipop file chooser hooks and are not overrides. Both
         * lead to the two-argument form.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still waiting gets null first, so the earlier request is closed before
            // the new one replaces it.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
            fileChooserCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only image types are offered, whatever accept types the page asked for in
            // fileChooserParams.
            i.setType("image/*");
            startActivityForResult(i, 1);
            // Returning true tells WebView the app will answer filePathCallback itself.
            return true;
        }

    }
}

/*
 * Base fragment that routes lifecycle, visibility and back callbacks to one
 * SupportFragmentDelegate and adds helpers for navigating to fragments, activities and web pages.
 * The host activity is captured in onAttach from the delegate. onCreate, showLoading, the
 * activity-starting helpers and startFragmentHolder all use it afterwards, so they need the
 * fragment to be attached. The class also implements BaseView, showing messages as a centered
 * custom toast and driving the DialogUtil loading dialog. Subclasses get the same three-step init
 * as BaseActivity.
 */
package com.ixdevo.yishoufu.pager.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.common.ChoosePhotoDialog;
import com.ixdevo.yishoufu.pager.common.UploadType;
import com.ixdevo.yishoufu.pager.webview.CommonWebViewFragment;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.holder.FragmentHolder;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseFragment extends RxFragment implements BaseView, ISupportFragment {

    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    protected FragmentActivity activity;


    public void loadRootWithBundle(int containerId, Bundle moreBundle) {
        delegate.a(containerId, moreBundle);
    }
    /**
     * Creates a new photo dialog on each call and attaches the result callback before showing it.
     * The dialog is shown under the fixed tag CommonUploadPicFragment in the manager that holds
     * this fragment.
     */
    public void showUploadPicDialog(int requestCode, UploadType type, ChoosePhotoDialog.OnPhotoResultListener callBack) {
        ChoosePhotoDialog choosePhotoDialog = ChoosePhotoDialog.newInstance(requestCode, type);
        choosePhotoDialog.setCallback(callBack);
        choosePhotoDialog.show(getFragmentManager(), "CommonUploadPicFragment");
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.a(containerId, toFragment);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public void a(Bundle savedInstanceState) {
        delegate.f(savedInstanceState);
    }

    public void startFragmentHolder(FragmentHolder fragment){
        // Looks up the top fragment through the activity's support fragment manager, as
        // BaseActivity.getTopFragment does, and hands the holder's fragment on from there rather
        // than from this fragment.
        SupportHelper.a(activity.getSupportFragmentManager()).i().a(fragment.fragment);
    }

    public void startActivityClearTop(Class target) {
        Intent intent = new Intent();
        intent.setClass(activity, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void startActivityWithExtras(Class target, int requestCode,
                                        Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(activity, target);
        // Extras travel as one nested bundle under the key COMMON_BUNDLE. When extras is null, no
        // extra is added.
        if (null != extras)
            intent.putExtra("COMMON_BUNDLE", extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result comes back to this fragment's onActivityResult with the given request code.
        startActivityForResult(intent, requestCode);
    }

    public void popTo(Class<?> targetFragmentClass,
                      boolean includeTargetFragment) {
        delegate.a(targetFragmentClass, includeTargetFragment);
    }

    public void startWebView(String url, String title, WebViewBackTarget backTarget) {
        // Defaults handleUrlSelf to true. The two-argument overload below also defaults the back
        // target to normal.
        start(CommonWebViewFragment.newInstance(url, title, backTarget, true));
    }


    public void startWebView(String url, String title, WebViewBackTarget backTarget, boolean handleUrlSelf) {
        start(CommonWebViewFragment.newInstance(url, title, backTarget, handleUrlSelf));
    }

    public void start(ISupportFragment toFragment) {
        delegate.a(toFragment);
    }

    public void startForResult(ISupportFragment targetFragment, int requestCode) {
        delegate.a(targetFragment, requestCode);
    }

    public void replaceFragment(ISupportFragment fragment, boolean addToBack) {
        delegate.a(fragment, addToBack);
    }



    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Searches the manager that holds this fragment, while BaseActivity.findFragment searches
        // the activity's support manager.
        return SupportHelper.a(getFragmentManager(), fragmentClass);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        delegate.d(savedInstanceState);
    }

    public void startWebView(String url, String title) {
        start(CommonWebViewFragment.newInstance(url, title,
                WebViewBackTarget.normal, true));
    }

    public void startWithPop(ISupportFragment toFragment) {
        delegate.b(toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, int popToClass) {
        delegate.b(toFragment, popToClass);
    }

    @Override
    public void c(Bundle data) {
        delegate.e(data);
    }

    public Toast toast;

    private void showMessage2(String message) {
        // Needs the fragment to be attached, since getActivity supplies both the root lookup and
        // the toast's context.
        View view = getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));
        TextView text = (TextView) view.findViewById(R.id.textViewToastText);
        text.setText(message);

        Toast mToast = new Toast(getActivity());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }


    @Override
    public void showMessage(String msg) {

        // Any loading dialog is dismissed first, so showing a message also ends the loading state.
        dismissLoading();
        showMessage2(msg);
    }

    /**
     * Uses the same order as BaseActivity.init. No lifecycle method here calls it, so subclasses
     * must invoke it themselves.
     */
    public void init() {
        initView();
        initData();
        initListener();
    }

    public void restoreState(Bundle savedInstanceState) {
        delegate.g(savedInstanceState);
    }


    public void initData(){
        
    }

    public void initListener(){
       
    }

    @Override
    public void onSupportVisible() {
        delegate.e();
    }

    public void initView() {
       
    }

    public void showLoading() {
        // Passes the attached activity and null. dismissLoading closes the dialog through
        // DialogUtil without holding any reference to it.
        DialogUtil.showLoading(activity, null);
    }

    @Override
    public SupportFragmentDelegate i() {
        return delegate;
    }

    @Override
    public void dismissLoading() {
        DialogUtil.dismissLoadingDialog();
    }

    @Override
    public RxFragment getRxLifecycle(){
        // Logs the concrete fragment class on every call, then returns this fragment as the
        // lifecycle provider.
        LogUtil.debug("BaseFragment", "RxFragmentLife >>> " + getClass().getName());
        return this;
    }


    @Override
    public void onSupportInvisible() {
        delegate.f();
    }

    @Override
    public FragmentAnimator m() {
        return delegate.g();
    }


    @Override
    public boolean onBackPressedSupport() {
        return delegate.i();
    }

    protected void lazyInitView() {
        delegate.j();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.c(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        delegate.a(activity);
        // Taken from the delegate after it has received the activity, so the field is set before
        // onCreate reads it.
        this.activity = delegate.n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.a(savedInstanceState);
        // Depends on onAttach having run, because activity is null before then.
        toast = new Toast(activity.getApplicationContext());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return delegate.a(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        // The delegate hook runs before the superclass teardown, here and in onDestroyView.
        delegate.d();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        delegate.c();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.a(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.a();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.b(outState);
    }

    public void pop() {
        delegate.pop();
    }

    public void popChild() {
        delegate.popChild();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.b(isVisibleToUser);
    }

}

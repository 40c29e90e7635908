/*
 * Base activity that wires the support fragment library into the activity lifecycle. Lifecycle,
 * touch and back callbacks forward to one SupportActivityDelegate, and fragment lookup and root
 * loading go through that delegate or SupportHelper. Subclasses get a three-step init (views,
 * data, listeners), plus context and application references that are both set in onCreate.
 */
package com.ixdevo.yishoufu.pager.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends RxAppCompatActivity implements ISupportActivity {

    public Context context;

    protected BaseApplication app;

    final SupportActivityDelegate delegate = new SupportActivityDelegate(this);

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.a(getSupportFragmentManager(), fragmentClass);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.a(containerId, toFragment);
    }

    public void startActivityClearTop(Class target) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        // With CLEAR_TOP, if the target already runs in the task, the activities above it are
        // finished and the intent goes to it, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees each touch first. When it returns true, the normal dispatch is
        // skipped.
        return delegate.a(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public SupportActivityDelegate l() {
        return delegate;
    }

    /**
     * Runs the hooks in a fixed order, so data and listener setup can rely on views that already
     * exist. onCreate does not call this, so subclasses invoke it themselves.
     */
    public void init(){
        initView();
        initData();
        initListener();
    }

    public void initData(){
    }

    public void initListener(){
    }

    @Override
    public final void onBackPressed() {
        delegate.e();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.a(savedInstanceState);
        context = this;
        app = BaseApplication.getInstance();
    }

    @Override
    protected void onDestroy() {
        // The delegate hook runs before the superclass teardown.
        delegate.g();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.b(savedInstanceState);
    }

    public void initView() {
    }

    @Override
    public void onBackPressedSupport() {
        delegate.f();
    }

    @Override
    public FragmentAnimator r() {
        return delegate.b();
    }

    @Override
    public FragmentAnimator s() {
        // Returns a new horizontal animator on every call.
        return new DefaultHorizontalAnimator();
    }

    public void popToRootFragment() {
        delegate.h();
    }

    public ISupportFragment getTopFragment(){
        return SupportHelper.a(getSupportFragmentManager());
    }
}

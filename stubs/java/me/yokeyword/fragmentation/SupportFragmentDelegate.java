/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them. The stack is kept on the
 * support FragmentManager: a started fragment is added over the hidden top, one back-stack entry
 * each, so popping shows the one below again.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {

    private static final int SINGLETASK = 2;

    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;

    private boolean visible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private Bundle newBundle;

    /** Set on a fragment started for a result: who asked, and what it answers. */
    private ISupportFragment requester;
    private int requestCode;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    static void load(FragmentManager fm, int containerId, ISupportFragment to) {
        String tag = to.getClass().getName();
        fm.beginTransaction().add(containerId, (Fragment) to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    private void show(ISupportFragment to, boolean popSelf) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        int containerId = fragment.getId();
        if (popSelf) {
            fm.popBackStackImmediate();
        }
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) to, tag);
        ISupportFragment top = SupportHelper.a(fm);
        if (top != null && top != to) {
            ft.hide((Fragment) top);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    // ---- lifecycle, forwarded by the fragment ----

    public void a(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public void a(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    public void c(Bundle savedInstanceState) {
        if (!fragment.isHidden() && fragment.getUserVisibleHint() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    /** onResume */
    public void a() {
        if (lazyInitDone && !fragment.isHidden() && fragment.getUserVisibleHint() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    /** onPause */
    public void b() {
        dispatchVisible(false);
    }

    /** onHiddenChanged */
    public void a(boolean hidden) {
        if (!hidden && !fragment.isResumed()) {
            return;
        }
        if (!hidden && newBundle != null) {
            Bundle args = newBundle;
            newBundle = null;
            support.c(args);
        }
        dispatchVisible(!hidden && parentVisible());
    }

    /** setUserVisibleHint, as a ViewPager sets it */
    public void b(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            dispatchVisible(isVisibleToUser && !fragment.isHidden() && parentVisible());
        }
    }

    public void b(Bundle outState) {
    }

    public void c() {
        visible = false;
    }

    /** onDestroy: a fragment started for a result answers its requester now. */
    public void d() {
        if (requester != null && ((Fragment) requester).isAdded()) {
            final ISupportFragment to = requester;
            requester = null;
            to.onFragmentResult(requestCode, resultCode, resultData);
        }
    }

    public Animation a(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public FragmentActivity n() {
        return activity;
    }

    // ---- events, forwarded back by the fragment (nothing more to do here) ----

    public void d(Bundle savedInstanceState) {
    }

    public void e() {
    }

    public void f() {
    }

    public void e(Bundle args) {
    }

    public void f(Bundle savedInstanceState) {
    }

    public void g(Bundle savedInstanceState) {
    }

    public FragmentAnimator g() {
        return activity instanceof ISupportActivity ? ((ISupportActivity) activity).r() : null;
    }

    /** Back is not consumed unless the fragment says so. */
    public boolean i() {
        return false;
    }

    public boolean isSupportVisible() {
        return visible;
    }

    private boolean parentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).i().isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchVisible(boolean show) {
        if (show == visible) {
            return;
        }
        visible = show;
        if (show && !lazyInitDone) {
            lazyInitDone = true;
            support.onLazyInitView(savedState);
        }
        if (show) {
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((ISupportFragment) child).i().dispatchVisible(show && child.isResumed());
                }
            }
        }
    }

    // ---- the stack ----

    /** loadRootFragment into a container of this fragment's view. */
    public void a(int containerId, ISupportFragment toFragment) {
        load(fragment.getChildFragmentManager(), containerId, toFragment);
    }

    /** start */
    public void a(ISupportFragment toFragment) {
        show(toFragment, false);
    }

    /** startForResult */
    public void a(ISupportFragment toFragment, int requestCode) {
        SupportFragmentDelegate to = toFragment.i();
        to.requester = support;
        to.requestCode = requestCode;
        show(toFragment, false);
    }

    /** startWithPop: the new fragment takes this one's place. */
    public void b(ISupportFragment toFragment) {
        show(toFragment, true);
    }

    /** start with a launch mode: single-task brings an instance on the stack back to the top. */
    public void b(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = fragment.getFragmentManager();
        Fragment to = (Fragment) toFragment;
        if (launchMode == SINGLETASK && to.isAdded() && to.getFragmentManager() == fm) {
            fm.popBackStack(to.getClass().getName(), 0);
        } else {
            show(toFragment, false);
        }
    }

    /** replace the fragment in this one's container, optionally on the back stack. */
    public void a(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentManager fm = fragment.getFragmentManager();
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(fragment.getId(), (Fragment) toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /** setFragmentResult: what the requester gets when this fragment is popped. */
    public void a(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** popTo: back to the latest fragment of that class, or below it too. */
    public void a(Class<?> fragmentClass, boolean includeTarget) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            fm.popBackStack(fragmentClass.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
    }

    /** The fragment below shows again; a root leaves its activity. */
    public void pop() {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else if (fragment.getParentFragment() == null && activity != null) {
            activity.finish();
        }
    }

    /** Pops the stack inside this fragment. */
    public void popChild() {
        FragmentManager fm = fragment.getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        }
    }

    /** hideSoftInput */
    public void j() {
        View view = fragment.getView();
        if (activity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Runs the action once the pending stack changes are done. */
    public void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Held until a single-task start brings the fragment back; it then gets c(Bundle). */
    public void putNewBundle(Bundle bundle) {
        newBundle = bundle;
    }
}

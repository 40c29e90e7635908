/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** The activity side of the stack: the root fragment and back dispatch. */
public class SupportActivityDelegate {

    private final ISupportActivity support;
    private final FragmentActivity activity;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    /** Loads the root fragment into the container. */
    public void a(int containerId, ISupportFragment toFragment) {
        SupportFragmentDelegate.load(fm(), containerId, toFragment);
    }

    /** Touch events are not held back: transitions are not animated. */
    public boolean a(MotionEvent ev) {
        return false;
    }

    public void a(Bundle savedInstanceState) {
    }

    public void b(Bundle savedInstanceState) {
    }

    public FragmentAnimator b() {
        return support.s();
    }

    /** Back: the shown fragments first, from the deepest up, then the activity. */
    public void e() {
        ISupportFragment active = SupportHelper.active(fm());
        for (Fragment f = (Fragment) active; f instanceof ISupportFragment; f = f.getParentFragment()) {
            if (((ISupportFragment) f).onBackPressedSupport()) {
                return;
            }
            FragmentManager own = f.getFragmentManager();
            if (f.getParentFragment() != null && own != null && own.getBackStackEntryCount() > 1) {
                own.popBackStack();
                return;
            }
        }
        support.onBackPressedSupport();
    }

    /** What back does when nothing consumed it: pop the stack, or leave with the root. */
    public void f() {
        if (fm().getBackStackEntryCount() > 1) {
            fm().popBackStack();
        } else {
            activity.finish();
        }
    }

    public void g() {
    }

    /** Pops everything above the root fragment. */
    public void h() {
        if (fm().getBackStackEntryCount() > 1) {
            fm().popBackStack(fm().getBackStackEntryAt(0).getId(), 0);
        }
    }
}

/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    /** The top fragment of the stack: the last added one that is shown. */
    public static ISupportFragment a(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** The latest fragment of that class on the stack, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T a(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == fragmentClass && !f.isRemoving()) {
                return (T) f;
            }
        }
        return null;
    }

    /** The shown fragment deepest in the nested stacks, which gets back first. */
    static ISupportFragment active(FragmentManager fm) {
        ISupportFragment top = a(fm);
        if (top == null) {
            return null;
        }
        ISupportFragment child = a(((Fragment) top).getChildFragmentManager());
        return child != null ? active(((Fragment) top).getChildFragmentManager()) : top;
    }
}

/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A fragment on the stack; the delegate raises these events on it. */
public interface ISupportFragment {

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** The delegate of this fragment. */
    SupportFragmentDelegate i();

    /** The enter transition has ended. */
    void a(Bundle savedInstanceState);

    /** First time the fragment is visible. */
    void onLazyInitView(Bundle savedInstanceState);

    /** A bundle given by putNewBundle arrives when the fragment is brought to the top again. */
    void c(Bundle args);

    void onSupportVisible();

    void onSupportInvisible();

    FragmentAnimator m();

    /** The fragment started with startForResult has been popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Back was pressed while this fragment is on top; true consumes it. */
    boolean onBackPressedSupport();
}

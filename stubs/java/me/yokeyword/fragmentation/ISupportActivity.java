/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them.
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** An activity whose fragment stack the delegate manages. */
public interface ISupportActivity {

    /** The delegate of this activity. */
    SupportActivityDelegate l();

    /** Back reached the activity: no fragment consumed it. */
    void onBackPressedSupport();

    /** The animator in use. */
    FragmentAnimator r();

    /** Creates the animator. */
    FragmentAnimator s();
}

/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls. Transitions are not animated.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}

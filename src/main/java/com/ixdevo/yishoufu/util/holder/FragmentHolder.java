/*
 * Holds one ISupportFragment reference in a final field.
 */
package com.ixdevo.yishoufu.util.holder;

public class FragmentHolder {

    public final me.yokeyword.fragmentation.ISupportFragment fragment;

    public FragmentHolder(me.yokeyword.fragmentation.ISupportFragment fragment) {
        this.fragment = fragment;
    }
}

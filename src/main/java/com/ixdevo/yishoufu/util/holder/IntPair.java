/*
 * Immutable pair of two int values, fixed by the constructor.
 */
package com.ixdevo.yishoufu.util.holder;

public class IntPair {
    public final int first;

    public final int second;

    public IntPair(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
}

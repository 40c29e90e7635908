/*
 * Stand-in for the youth Banner library (com.youth.banner), which no registry serves: the click
 * listener, under the name the app calls it.
 */
package com.youth.banner.a;

public interface b_2 {

    /** The item at this position was tapped. */
    void a(int position);
}

/*
 * Stand-in for the youth Banner library (com.youth.banner), which no registry serves: the image
 * loader a banner shows its pictures through, under the name the app calls it.
 */
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {

    /** Shows one banner item in the view. */
    public abstract void a(Context context, Object path, ImageView imageView);
}

/*
 * Dialog fragment that stretches its window to the full width of the activity's default display
 * once the activity has been created. Height and the other window attributes stay as they were.
 */
package com.ixdevo.yishoufu.pager.base;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.WindowManager;

import com.ixdevo.android.network.util.NetworkLogger;

public class FullWidthDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any failure, such as a null dialog when the fragment is shown embedded, is logged and
        // the default width is kept.
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attrs = getDialog().getWindow().getAttributes();

            Point p = new Point();
            display.getSize(p);
            attrs.width = p.x;
            getDialog().getWindow().setAttributes(attrs);
        } catch (Exception e) {
            NetworkLogger.logException(e);
        }
    }
}

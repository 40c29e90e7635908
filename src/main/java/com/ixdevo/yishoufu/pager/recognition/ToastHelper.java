/*
 * Keeps one shared Toast so repeated calls replace its text instead of queueing new toasts. Also
 * exposes a fixed path to a liveness folder under external storage.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class ToastHelper {
    public static String livenessDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +  "liveness" + File.separator;

    private static Toast toast = null;

    public static void showToast(Context context, String text1, String text2) {
        // The toast is created once, with the first caller's context; later calls only swap the
        // text and show it again.
        if (toast == null) {
            toast = Toast.makeText(context, text1, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text1);
        }
        toast.show();
    }
}

/*
 * A Dialog that carries an integer weight and tells a PriorityListener when it stops. Callers may
 * set the weight, then call startShow with a listener; startShow logs, keeps the listener and
 * shows the dialog, and onStop later calls the listener's onFinished.
 */
package com.ixdevo.yishoufu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixdevo.android.network.util.NetworkLogger;

/**
 * Priority dialog
 */
public class PriorityDialog extends Dialog {

    /**
     * Defaults to 0 until setPriorityWeight is called; nothing in this class reads it.
     */
    private int priorityWeight;

    protected PriorityListener mPListener;

    public PriorityDialog(Context context) {
        super(context);
    }

    public PriorityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PriorityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public int getPriorityWeight(){
        return priorityWeight;
    }

    public void setPriorityWeight(int priorityWeight) {
        this.priorityWeight = priorityWeight;
    }

    public void startShow(PriorityListener mPListener){

        NetworkLogger.logErrorWithTag("Advertise","优先级弹窗 >>> PriorityDialog startShow");

        // The listener must be stored before show() so onStop can reach it. It is never cleared,
        // so a later plain show() and dismiss still calls onFinished on the same listener.
        this.mPListener = mPListener;
        show();
    }

    /**
     * Runs once each time the dialog is dismissed; the listener then learns it has finished.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mPListener != null) {
            mPListener.onFinished();
        }
    }
}

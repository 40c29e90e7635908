/*
 * A themed loading dialog with a spinner, a message, a status icon and an optional countdown
 * written after the message. onCreate inflates the layout and binds the views, so setStatus and
 * startCount rely on it having run. startCount hands the message view to a DialogTimerListener and
 * starts a CountDownHelper with a 1000 ms step. Its ticks rewrite the text as message plus seconds
 * left. stopCount, cancel, dismissDialog, setStatus and startCount each stop any running timer
 * first. On success setStatus swaps the spinner for an OK icon, then dismisses after a delay and
 * calls the listener.
 */
package com.ixdevo.yishoufu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.CountDownHelper;

/**
 * 简单加载带计时的弹框
 */
public class TimerProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tv_message;
    private ImageView status_iv;
    /**
     * Defaults to empty, but the second constructor can store null. onCreate and
     * DialogTimerListener.setData both turn null into an empty string.
     */
    private String message = "";
    private Context mContext;
    private LoadingListener mLoadingListener;
    private CountDownHelper mLoadingTimer;

    public interface LoadingListener {
        boolean onFinished();
    }

    public TimerProgressDialog(Context context) {
        super(context, R.style.NewCustomProgressDialog);
        this.mContext = context;
    }

    public TimerProgressDialog(Context context, String message) {
        super(context, R.style.NewCustomProgressDialog);
        this.mContext = context;
        this.message = message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timer_progress);

        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being cancelable lets the back key call cancel(), and the override below stops the
        // countdown on that path too.
        this.setCancelable(true);

        tv_message = (TextView) findViewById(R.id.tv_message);
        progressBar = (ProgressBar) findViewById(R.id.LoadingProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        status_iv = (ImageView) findViewById(R.id.status_iv);
        status_iv.setVisibility(View.GONE);
        tv_message.setText(message == null ? "" : message);
    }

    /**
     * Stops the timer before dismissing so no tick writes to the text of a closed dialog. A plain
     * dismiss() skips this and leaves the timer running.
     */
    public void dismissDialog() {
        this.stopCount();
        this.dismiss();
    }

    @Override
    public void cancel() {
        this.stopCount();
        super.cancel();
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.mLoadingListener = loadingListener;
    }

    /**
     * dismissIntervals is the delay in milliseconds before the dialog closes. The listener given
     * here replaces any set earlier, and null clears it. If success is false, the only effects are
     * stopping the timer and storing the listener: the dialog stays open and onFinished is never
     * called. Before onCreate the views are null, so the exception is caught and printed.
     */
    public void setStatus(boolean success, String resultMsg, int dismissIntervals, LoadingListener loadingListener) {
        try {
            stopCount();
            this.mLoadingListener = loadingListener;
            if (success) {
                progressBar.setVisibility(View.GONE);
                status_iv.setImageResource(R.mipmap.ic_ok);
                status_iv.setVisibility(View.VISIBLE);

                tv_message.setText(resultMsg);

                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, such as the main thread. Otherwise the constructor throws
                // and the catch below swallows it. The boolean returned by onFinished is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (mLoadingListener != null) {
                            mLoadingListener.onFinished();
                        }
                    }
                }, dismissIntervals);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if no listener is given or onCreate has not yet bound the message view. time
     * and the 1000 ms step go to CountDownHelper unchanged. Any earlier timer is cancelled before
     * the new one starts, so only one runs at a time.
     */
    public void startCount(int time, DialogTimerListener timerListener) {
        if (timerListener == null || tv_message == null) {
            return;
        }
        timerListener.setData(tv_message, message);

        stopCount();
        mLoadingTimer = new CountDownHelper(time, 1000L, timerListener);
        mLoadingTimer.start();
    }

    /**
     * Nulling the field makes repeated calls harmless, and it is why cancel, dismissDialog and
     * setStatus can call this without checks.
     */
    public void stopCount() {
        if (mLoadingTimer != null) {
            mLoadingTimer.cancel();
            mLoadingTimer = null;
        }
    }

    /**
     * Static, so it holds no reference to the dialog, only the TextView and base text given
     * through setData. onTick has no effect until setData runs.
     */
    public static class DialogTimerListener implements CountDownHelper.TickListener {
        private TextView textView;
        private String message;

        public void setData(TextView tv_res, String msg) {
            textView = tv_res;
            message = TextUtils.isEmpty(msg) ? "" : msg;
        }

        @Override
        public void onTick(long intervalMillis) {
            if (textView != null) {
                // Integer division rounds down: with the message "Loading" and 4999 ms left, the
                // text becomes "Loading(4s)".
                textView.setText(message + "(" + intervalMillis / 1000 + "s)");
            }
        }

        /**
         * Does nothing, so the last tick's text stays shown when the countdown ends.
         */
        @Override
        public void onFinish() {
        }
    }


}

/*
 * Adapts CountDownTimer to a single ProgressListener callback that carries a type code. Each tick
 * reports type 1 with the milliseconds remaining, and finishing reports type 0 with 0. Exceptions
 * thrown by the listener are caught and printed during ticks but not during finish.
 */
package com.ixdevo.yishoufu.util.countdown;

import android.os.CountDownTimer;

public class CountDownTimerHelper extends CountDownTimer {

    private ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int type, long millisUntilFinished);
    }

    public CountDownTimerHelper(long millisInFuture, long countDownInterval, ProgressListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener!=null){
            listener.onProgress(0, 0);
        }
    }

    @Override
    public void onTick(long progress) {
        if (listener!=null){
            try {
                listener.onProgress(1, progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Adapts Android's CountDownTimer by forwarding its onTick and onFinish callbacks to the
 * TickListener passed to the constructor. A null listener turns both callbacks into no-ops. Timing
 * is set entirely by the two durations handed to the superclass.
 */
package com.ixdevo.yishoufu.util;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {
    TickListener listener;

    public CountDownHelper(long millisInFuture, long countDownInterval, TickListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    public interface TickListener {

        void onFinish();

        void onTick(long millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }
}

/*
 * Counts down and, on a schedule counted in ticks, calls the listener's onPollTick for the order
 * given to startPolling. When time runs out it calls onPollFinished.
 */
package com.ixdevo.yishoufu.pager.pay;

import android.os.CountDownTimer;
import android.text.TextUtils;

public class OrderPollTimer extends CountDownTimer {

    private OrderPollListener listener;
    private String orderId;
    private int pollInterval;
    private int tickCount;

    public OrderPollTimer(long millisInFuture, long countDownInterval, OrderPollListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
        this.pollInterval = 3;
        tickCount = -1;
    }


    /**
     * Resets the schedule before it validates the order ID. An empty or null order ID throws;
     * otherwise any running countdown is cancelled and a new one starts, so startPolling can be
     * called again for a new order.
     */
    private void restart() {
        pollInterval = 3;
        tickCount = -1;
        if (TextUtils.isEmpty(orderId)) {
            throw new RuntimeException("the orderid is null or lenth is 0");
        }
        cancel();
        start();
    }

    public void startPolling(String orderId) {
        this.orderId = orderId;
        restart();
    }



    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onPollFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // tickCount starts at -1, so the first tick is 0 and polls at once. Ticks 0, 3, 6 and so
        // on up to 180 poll. From tick 181 the step is 20, so the next polls are at 200, 220 and
        // onward.
        tickCount++;
        if (tickCount > 180) {
            pollInterval = 20;
        }
        if (tickCount % pollInterval == 0) {
            if (listener != null) {
                listener.onPollTick(millisUntilFinished, orderId);
            }
        }
    }

    public interface OrderPollListener {
        void onPollFinished();

        void onPollTick(long millisUntilFinished, String orderId);
    }
}

package com.ixdevo.yishoufu.widget;

/**
 * Priority event callback
 */
public interface PriorityListener {
    /**
     * Takes no arguments, so no result or reason is passed back.
     */
    void onFinished();
}

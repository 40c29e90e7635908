/*
 * Listener with two no-argument callbacks, onConfirm and onCancel, both required.
 */
package com.ixdevo.yishoufu.pager.base;

public interface Callback2 {
    void onConfirm();
    void onCancel();
}

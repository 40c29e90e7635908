/*
 * Contract that BaseFragment fulfils: fragment results, user messages, hiding the loading
 * indicator, and an RxFragment for lifecycle binding.
 */
package com.ixdevo.yishoufu.pager.base;

import android.os.Bundle;

public interface BaseView {

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void showMessage(String message);

    /**
     * 消除进度条
     */

    void dismissLoading();


    com.trello.rxlifecycle2.components.support.RxFragment getRxLifecycle();
}

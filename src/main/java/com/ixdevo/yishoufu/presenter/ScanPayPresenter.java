/*
 * Asks ScanPayOrderApi for a scan-pay order, identified by gid, order number and user name, and
 * passes the order data or an error text to an OrderStatusView that is held by weak reference.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;

import com.ixdevo.android.qpayappdo.beanysf.GetScanPayOrderResponse;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.ScanPayOrderApi;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.contract2.OrderStatusView;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class ScanPayPresenter {
    private WeakReference<OrderStatusView> viewRef;
    private ScanPayOrderApi service;
    private Context context;

    public ScanPayPresenter(Context context, OrderStatusView view) {
        this.viewRef = new WeakReference<>(view);
        this.service = new ScanPayOrderApi();
        this.context = context;
    }

    /**
     * The order is shown only when the reply succeeded and carries non-null data. Otherwise its
     * error_msg goes to showScanPayError. A null reply, or a view that has been collected, is
     * ignored.
     */
    public void requestScanPayOrder(String gid, String order_no, String user_name) {
        Call<GetScanPayOrderResponse> call = service.getScanPayOrderInfo(gid, order_no, user_name);
        call.enqueue(new LoadingCallback<GetScanPayOrderResponse>(context, true, context.getString(R.string.process_submitting)) {
            @Override
            protected void onSuccess(GetScanPayOrderResponse response) {
                if (viewRef.get() != null && response != null) {
                    if (response.isSucceed() && response.getData() != null) {
                        viewRef.get().showScanPay(response.getData());
                    } else {
                        viewRef.get().showScanPayError(response.getError_msg());
                    }
                }
            }

            @Override
            protected void onFailed(Call<GetScanPayOrderResponse> call) {
                if (viewRef.get() != null) {
                    // A transport failure uses the same error path as a rejected reply, with the
                    // network-failure text.
                    viewRef.get().showScanPayError("网络不给力，请稍后再试。");
                }
            }
        });
    }

}

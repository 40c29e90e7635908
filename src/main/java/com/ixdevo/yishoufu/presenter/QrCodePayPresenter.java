/*
 * Drives the QR-code payment screen: it obtains a payment URL and order id for each settlement
 * mode, renders the URL as a bitmap, and polls the order status for up to ten minutes. The API
 * object also serves as a cache with one slot per mode: T0 data is stored through setCallback and
 * other modes through setSecondCallback. showQrCode therefore reuses a cached code when one exists
 * instead of requesting a new one. initQrCode fills the cache from existing data, and
 * requestScanPay fills it from the server. startPolling and cancelPoll manage a single
 * OrderPollTimer that is reused for every order.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.beanysf.GetScanPayOrderResponse;
import com.ixdevo.android.qpayappdo.beanysf.WechatPayResultBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.ScanPayApi;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.contract2.QrCodeView;
import com.ixdevo.yishoufu.pager.pay.OrderPollTimer;
import com.ixdevo.yishoufu.pager.pay.QrCodeData;
import com.ixdevo.yishoufu.pager.pay.QrPayType;
import com.ixdevo.yishoufu.pager.pay.T0Mode;
import com.ixdevo.yishoufu.util.LocationHelper;
import com.ixdevo.yishoufu.util.QrCodeUtil;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class QrCodePayPresenter {
    private WeakReference<QrCodeView> viewRef;

    private ScanPayApi payApi;
    /**
     * These hold the last selection. requestScanPay's callback reads them when the response
     * arrives, so they decide which cache slot is filled and which type the view is given.
     */
    private QrPayType paySubType;
    private T0Mode payMode;
    /**
     * Created lazily on the first startPolling call and reused afterwards.
     */
    private OrderPollTimer orderTimer;
    private Context context;

    public QrCodePayPresenter(Context context, QrCodeView view) {
        this.context = context;
        viewRef = new WeakReference<>(view);
        payApi = new ScanPayApi();
    }

    /**
     * Returns null for a null or empty URL, in which case deliverQrCode passes a null bitmap to
     * the view; otherwise it encodes a 400×400 QR image.
     */
    private Bitmap createQrBitmap(QrPayType paySubType, String url) {
        Bitmap qrBitmap = null;
        if(!TextUtils.isEmpty(url)) {
            NetworkLogger.logErrorWithTag("QrCodePay", "<<<< 生产bitmap [--- OK ---]  [" + paySubType + "] createBitmap <<<  url = " + url);
            qrBitmap = QrCodeUtil.createQrCode(url, 400, 400);
        }
        return qrBitmap;
    }

    private void deliverQrCode(QrPayType paySubType, String orderId, T0Mode payMode, Bitmap qrBitmap){
        if (viewRef != null)
            viewRef.get().showQrCodeImage(paySubType, orderId, payMode, qrBitmap);
    }

    public void showQrCode(QrPayType paySubType, T0Mode payMode, String money) {
        // Stops any running poll first, so status queries for a previous order do not continue
        // while a new code is shown.
        cancelPoll();
        this.paySubType = paySubType;
        this.payMode = payMode;
        //检测当前付款方式是否有缓存二维码数据
        switch (payMode) {
            // T0 reads the first cache slot and T1 reads the second. A cache hit renders
            // immediately with the cached order number; a miss requests a new order using the
            // channel code and the mode key as a string.
            case T0: {
                if(payApi.getCallback() != null){
                    //如果有缓存，直接展示二维码
                    Bitmap bitmap = createQrBitmap(paySubType, payApi.getCallback().getQrCode());
                    deliverQrCode(paySubType, payApi.getCallback().getOrderNo(), payMode, bitmap);
                }else{
                    //如果没有缓存，进行接口请求
                    requestScanPay(money, paySubType.getChannelCode(), String.valueOf(payMode.getKey()));
                }
            }
            break;

            case T1: {
                if(payApi.getSecondCallback() != null){
                    //如果有缓存，直接展示二维码
                    Bitmap bitmap = createQrBitmap(paySubType, payApi.getSecondCallback().getQrCode());
                    deliverQrCode(paySubType, payApi.getSecondCallback().getOrderNo(), payMode, bitmap);
                }else{
                    //如果没有缓存，进行接口请求
                    requestScanPay(money, paySubType.getChannelCode(), String.valueOf(payMode.getKey()));
                }
            }
            break;
        }

    }

    //保存活连接
    public void initQrCode(QrPayType paySubType, QrCodeData qrCodeData) {
        NetworkLogger.logErrorWithTag("QrCodePay", "[初始化] init paySubType = "+paySubType+" qrCodeData = "+qrCodeData);
        // Only payMode is updated here; the paySubType field keeps its previous value, and the
        // argument is passed only to the view.
        this.payMode = qrCodeData.getT0Mode();
        //将二维码缓存到Api层
        if (qrCodeData.getT0Mode() == T0Mode.T0) {
            payApi.setCallback(qrCodeData);
        } else {
            payApi.setSecondCallback(qrCodeData);
        }
        if (viewRef != null)
            viewRef.get().showQrCode(paySubType, qrCodeData.getT0Mode());
    }
    //开启轮询
    public void startPolling(String orderId) {
        // On reuse, the timer is cancelled and restarted with the new order id; the listener
        // created on the first call is kept.
        if (orderTimer != null) {
            orderTimer.cancel();
            orderTimer.startPolling(orderId);
        } else {
            // 10 * 60 * 1000 = 600000 ms in total with 1000 ms ticks, so up to 600 status queries
            // per order.
            orderTimer = new OrderPollTimer(10 * 60 * 1000, 1000, new OrderPollTimer.OrderPollListener() {
                @Override
                public void onPollTick(long millisUntilFinished, String orderId) {
                    NetworkLogger.logErrorWithTag("QrCodePay", ">>>> 正在查询状态 onTick ["+millisUntilFinished+"] orderID ["+orderId+"]");
                    //查询订单支付结果
                    payApi.queryScanPayStatus(orderId, LocationHelper.getInstance().getLatitude(), LocationHelper.getInstance().getLongitude())
                            .subscribe(new JsonObserver<WechatPayResultBean>(QrCodePayPresenter.this.getClass().getName(), null, null) {
                                @Override
                                public void onParsed(WechatPayResultBean o) {
                                    handleResult(o);
                                }

                                public void handleResult(WechatPayResultBean bean) {
                                    String result;
                                    if (bean != null && bean.getResult() != null) {
                                        try {
                                            result = bean.getResult();
                                            // Only result "2" triggers any action, asking the view
                                            // to refresh its code; every other result is ignored
                                            // and polling continues.
                                            if (result.equals("2")) {
                                                viewRef.get().refreshQrCode();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void onPollFinished() {
                    NetworkLogger.logErrorWithTag("QrCodePay", "<<<< 查询状态到期 --- onFinish--- ");
                    // When the poll expires, the code is hidden only if the view still exists.
                    QrCodeView view = viewRef.get();
                    if (view != null)
                        view.hideQrCode();
                }
            });

            orderTimer.startPolling(orderId);
        }
    }

    //请求扫码支付接口，拉取二维码数据
    public void requestScanPay(String amount, String payType, String t0) {
        payApi.getScanPayOrder(amount, payType, t0)
                .enqueue(new LoadingCallback<GetScanPayOrderResponse>(context, true, context.getString(R.string.process_submitting)) {
                    @Override
                    protected void onSuccess(GetScanPayOrderResponse response) {
                        // Nothing happens if the view has been collected or the response is null;
                        // in that case the cache is not filled either.
                        if(viewRef.get() != null && response != null){
                            if (response.isSucceed() && response.getData() != null) {
                                //取出orderId 和 二维码活连接
                                String orderId = response.getData().getLsOrderId();
                                String qrCodeUrl = response.getData().getPayUrl();

                                //将二维码缓存到Api层
                                if (payMode == T0Mode.T0) {
                                    payApi.setCallback(new QrCodeData(orderId, qrCodeUrl, payMode));
                                } else {
                                    payApi.setSecondCallback(new QrCodeData(orderId, qrCodeUrl, payMode));
                                }

                                //生产 bitmap
                                //返回结果
                                Bitmap bitmap = createQrBitmap(paySubType, qrCodeUrl);
                                deliverQrCode(paySubType, orderId, payMode, bitmap);
                            } else {
                                // A server-side failure, or success with no data, is passed to the
                                // view as the server's error code and message.
                                viewRef.get().getQpayOrderDetail(response.getErrorCode(), response.getError_msg());
                            }
                        }
                    }

                    @Override
                    protected void onFailed(Call<GetScanPayOrderResponse> call){
                        if(viewRef.get() != null){
                            // A transport failure is reported with code "-1" and a fixed message.
                            viewRef.get().getQpayOrderDetail("-1", "网络不给力，请稍后再试。");
                        }
                    }
                });
    }

    public boolean hasCachedOrder(){
        return payApi.isT0Enabled();
    }

    /**
     * 取消 轮询
     */
    public void cancelPoll() {
        // Cancelling keeps the timer object, so a later startPolling call reuses it.
        if (orderTimer != null){
            NetworkLogger.logErrorWithTag("QrCodePay", "<<<< cancelPoll ");
             orderTimer.cancel();
        }
    }

}

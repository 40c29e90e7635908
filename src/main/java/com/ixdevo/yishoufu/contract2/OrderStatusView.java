package com.ixdevo.yishoufu.contract2;

import com.ixdevo.android.qpayappdo.beanysf.GetScanPayBean;
import com.ixdevo.yishoufu.pager.base.BaseView;

/**
 * 交易订单状态相关View层接口
 */
public interface OrderStatusView extends BaseView {

    /**
     * 扫一扫支付信息
     */
    void showScanPay(GetScanPayBean bean);
    /**
     * 扫一扫支付错误信息
     */
    void showScanPayError(String errorMessage);
}

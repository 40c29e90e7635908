package com.ixdevo.android.qpayappdo.beanysf;

import com.ixdevo.android.qpayappdo.bean.RespQpayOrderStatusBean;

/**
 * 前台订单查询扫码类
 */

public class YsfRespQpayOrderStatusResponse extends BaseBeanYsf<RespQpayOrderStatusBean> {
}

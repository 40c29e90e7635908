/*
 * Response type whose BaseBeanYsf payload is a single GetScanPayBean.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class GetScanPayOrderResponse extends BaseBeanYsf<GetScanPayBean> {

}

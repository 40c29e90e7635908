/*
 * Response type whose BaseBeanYsf payload is a single SubmitMyImgBean.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class SubmitMyImgResponse extends BaseBeanYsf<SubmitMyImgBean> {

}

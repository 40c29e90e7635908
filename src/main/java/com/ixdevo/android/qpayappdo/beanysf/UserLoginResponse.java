/*
 * Response type whose BaseBeanYsf payload is a single WebUserLoginInfoBean.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class UserLoginResponse extends BaseBeanYsf<WebUserLoginInfoBean> {

}

/*
 * Response type whose BaseBeanYsf payload is a List of MerchantBean records.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.util.List;

public class QueryMerchantsResponse extends BaseBeanYsf<List<MerchantBean>> {
}

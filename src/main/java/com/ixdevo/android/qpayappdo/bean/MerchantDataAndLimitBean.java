/*
 * Groups three nested beans on top of BaseBean and prints the whole object as JSON for debugging.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

public class MerchantDataAndLimitBean extends BaseBean
{
	private MerchantDataBean info;
	private LimitDetailBean limit;
	private MyCommissionBean mycommission;

	public MerchantDataBean getInfo()
	{
		return info;
	}

	public void setInfo(MerchantDataBean info)
	{
		this.info = info;
	}

	public LimitDetailBean getLimit()
	{
		return limit;
	}

	public void setLimit(LimitDetailBean limit)
	{
		this.limit = limit;
	}

	public MyCommissionBean getMycommission()
	{
		return mycommission;
	}

	public void setMycommission(MyCommissionBean mycommission)
	{
		this.mycommission = mycommission;
	}

	@Override
	public String toString()
	{
		// Gson also serializes inherited BaseBean fields and, by default, omits null fields, so a
		// missing limit leaves no key.
		return new Gson().toJson(this);
	}

}

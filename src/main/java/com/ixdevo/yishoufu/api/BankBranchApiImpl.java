/*
 * Implements BankBranchApi by handing each method to one endpoint on the posWebHost proxy from
 * ApiFactory and returning that Retrofit Call unexecuted. The endpoint names differ from the
 * interface's method names, and several methods drop or reorder their arguments, so the request
 * actually sent is the one in each return statement.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.beanysf.BankBranchResponse;
import com.ixdevo.android.qpayappdo.beanysf.BankResponse;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityResponse;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.yishoufu.contract2.BankBranchContract;

import retrofit2.Call;

/**
 * 查询开户银行支行相关API实现类
 */
public class BankBranchApiImpl implements BankBranchContract.BankBranchApi {

    @Override
    public Call<ProvinceCityResponse> getProvinces(int type) {
        // type is not sent; getOrganizations is called with no arguments.
        return ApiFactory.createProxy(ApiConfig.posWebHost).getOrganizations();
    }

    @Override
    public Call<BaseBeanYsf> getCities(String provinceCode) {
        // provinceCode is sent as sendAuthCode's only argument.
        return ApiFactory.createProxy(ApiConfig.posWebHost).sendAuthCode(provinceCode);
    }

    @Override
    public Call<BaseBeanYsf> getBanks(String endDate2, String startDate) {
        // startDate goes first and endDate2 second, the reverse of this method's parameter order.
        return ApiFactory.createProxy(ApiConfig.posWebHost).checkAuthCode(startDate, endDate2);
    }

    @Override
    public Call<BankBranchResponse> getBankBranches(String startDate, String endDate2, int paySteps) {
        // paySteps is not sent, and endDate2 goes before startDate in queryAllBanks.
        return ApiFactory.createProxy(ApiConfig.posWebHost).queryAllBanks(endDate2, startDate);

    }

    @Override
    public Call<BaseBeanYsf> submitBankBranch(String payWay, String bankName, String startDate, String endDate, int merchantState) {
        // merchantState is not sent; the other four arguments keep their order.
        return ApiFactory.createProxy(ApiConfig.posWebHost).updateMySettleInfo(payWay, bankName, startDate, endDate);
    }

    @Override
    public Call<BankResponse> getBankList(int merchantState) {
        // queryMainBanks takes no arguments, so this request never changes with merchantState.
        return ApiFactory.createProxy(ApiConfig.posWebHost).queryMainBanks();
    }
}

/*
 * Groups the view, presenter and API interfaces for choosing and submitting a bank branch. The
 * view receives a status code with a message. The presenter adds nothing beyond Callback2.
 * BankBranchApi returns unexecuted Retrofit Calls and is implemented by BankBranchApiImpl.
 */
package com.ixdevo.yishoufu.contract2;

import com.ixdevo.android.qpayappdo.beanysf.BankBranchResponse;
import com.ixdevo.android.qpayappdo.beanysf.BankResponse;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityResponse;
import com.ixdevo.yishoufu.pager.base.BaseView;
import com.ixdevo.yishoufu.pager.base.Callback2;

import retrofit2.Call;

/**
 * 开户银行支行相关Contract接口
 */
public interface BankBranchContract {

    interface BankBranchView extends BaseView {
        void showBranchResult(int status, String message);
    }

    interface BankBranchPresenter extends Callback2 {
    }

    /**
     * BankBranchApiImpl uses other parameter names; only position binds an argument, so callers
     * must follow the order declared here.
     */
    interface BankBranchApi {
        Call<ProvinceCityResponse> getProvinces(int type);
        Call<BaseBeanYsf> getCities(String provinceCode);
        Call<BaseBeanYsf> getBanks(String provinceCode, String cityCode);
        Call<BankBranchResponse> getBankBranches(String subBankCode, String cityCode, int pageIndex);
        Call<BaseBeanYsf> submitBankBranch(String bankCode, String cityCode, String bankName, String bankBranch, int type);
        Call<BankResponse> getBankList(int type);
    }
}

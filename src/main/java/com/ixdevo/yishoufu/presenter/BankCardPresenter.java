/*
 * Loads the data for a bank-card binding screen and sends its requests: the bank list, the
 * province list, branches for a chosen bank and city, card verification, code sending and the
 * final bind. Each public method enqueues one asynchronous call on bankApi. On success the
 * callback stores any returned list in a field and calls view.showBranchResult with the caller's
 * int code, so the view can tell which request finished. On a server error it passes the server's
 * message to view.showMessage. The bank and province lists are cached for the presenter's
 * lifetime, branches are replaced on every fetch, and the view reads all three through the
 * getters.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.beanysf.BankBean;
import com.ixdevo.android.qpayappdo.beanysf.BankBranchBean;
import com.ixdevo.android.qpayappdo.beanysf.BankBranchResponse;
import com.ixdevo.android.qpayappdo.beanysf.BankResponse;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityBean;
import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityResponse;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.api.BankBranchApiImpl;
import com.ixdevo.yishoufu.api.LoginApi;
import com.ixdevo.yishoufu.contract2.BankBranchContract;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class BankCardPresenter implements BankBranchContract.BankBranchPresenter {
    /**
     * Set in the constructor and nulled by onConfirm; each callback checks it first, so a response
     * arriving after onConfirm updates nothing on screen.
     */
    private BankBranchContract.BankBranchView view;
    /**
     * Filled from the bank-list response and kept until the presenter is discarded; while it is
     * non-empty, loadBanks sends no request.
     */
    private ArrayList<BankBean> banks;
    /**
     * Replaced by each successful loadBankBranches, so it holds the branches of the most recent
     * bank and city that loaded.
     */
    private ArrayList<BankBranchBean> branches;
    private ArrayList<ProvinceCityBean> provinces;
    private BankBranchContract.BankBranchApi bankApi;
    private LoginApi loginApi;

    public BankCardPresenter(BankBranchContract.BankBranchView view){
        this.view = view;
        bankApi = new BankBranchApiImpl();
        loginApi = new LoginApi();
    }
    /**
     * Pending callbacks still run after this but skip the view. The cache-hit branches of
     * loadBanks and loadProvinces call the view without a null check, so they expect this not to
     * have run yet.
     */
    @Override
    public void onConfirm() {
        // Release the view reference
        if(view != null){
            view = null;
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * bankType is sent to the API and comes back as the code for showBranchResult. When banks is
     * already cached, the method answers at once with a null message. The view gets the same
     * callback whether or not a request was made and reads the list through getBanks.
     */
    public void loadBanks(Context context, int bankType){
        if(CommonUtils.isListEmpty(banks)){
            bankApi.getBankList(bankType).enqueue(new ApiCallback<BankResponse>(null) {
                @Override
                protected void onSuccess(BankResponse response) {
                    try{
                        if(view != null){
                            if(response.isSucceed()){
                                // The raw cast expects the response list to be an ArrayList. Any
                                // exception in this block is caught below and only logged, and the
                                // view then gets no callback.
                                banks = (ArrayList) response.getData();
                                view.showBranchResult(bankType, response.getError_msg());
                            }else {
                                if("-4001".equals(response.getErrorCode())){
                                    view.showMessage(response.getError_msg());
                                }else{
                                    view.showMessage(response.getError_msg());
                                }
                            }
                        }
                    }catch (Exception e){
                        NetworkLogger.logException(e);
                    }
                }

                // A failed request leaves banks empty, so the next loadBanks call sends the
                // request again.
                @Override
                protected void onFailed(Call<BankResponse> call) {

                }
            });
        }else {
            view.showBranchResult(bankType, null);
        }
    }

    /**
     * Caches the same way as loadBanks. provinceId is both the API argument and the result code,
     * and a call after a successful load is answered from the provinces field with a null message.
     */
    public void loadProvinces(Context context, int provinceId){
        if(CommonUtils.isListEmpty(provinces)){
            bankApi.getProvinces(provinceId).enqueue(new ApiCallback<ProvinceCityResponse>(null) {
                @Override
                protected void onSuccess(ProvinceCityResponse response) {
                    try{
                        if(view != null){
                            if(response.isSucceed()){
                                provinces = (ArrayList) response.getData();
                                view.showBranchResult(provinceId, response.getError_msg());
                            }else {
                                if("-4001".equals(response.getErrorCode())){
                                    view.showMessage(response.getError_msg());
                                }else{
                                    view.showMessage(response.getError_msg());
                                }
                            }
                        }
                    }catch (Exception e){
                        NetworkLogger.logException(e);
                    }
                }

                // A failed request leaves provinces empty, so the next call retries.
                @Override
                protected void onFailed(Call<ProvinceCityResponse> call) {

                }
            });
        }else {
            view.showBranchResult(provinceId, null);
        }
    }

    /**
     * Sends bankCode and cardNo through bankApi.getBanks and caches nothing; bankId only comes
     * back to the view as the result code. Unlike the list loaders, both a thrown exception and a
     * failed request show a retry message.
     */
    public void verifyBankInfo(Context context, String cardNo, String bankCode, int bankId){
        bankApi.getBanks(bankCode, cardNo).enqueue(new ApiCallback<BaseBeanYsf>(null) {
            @Override
            protected void onSuccess(BaseBeanYsf response) {
                try{
                    if(view != null){
                        if(response.isSucceed()){
                            view.showBranchResult(bankId, response.getError_msg());
                        }else {
                            if("-4001".equals(response.getErrorCode())){
                                view.showMessage(response.getError_msg());
                            }else{
                                view.showMessage(response.getError_msg());
                            }
                        }
                    }
                }catch (Exception e){
                    NetworkLogger.logException(e);
                    // Runs after the log so the user still gets feedback when the success path
                    // throws.
                    view.showMessage("请求失败，请重试");
                }
            }

            @Override
            protected void onFailed(Call<BaseBeanYsf> call) {
                if(view != null){
                    view.showMessage("请求失败，请重试");
                }
            }
        });
    }

    /**
     * Fetched on every call, for the bank (branchCode) and city (cityCode) chosen now, so the
     * list follows a new bank or region.
     */
    public void loadBankBranches(Context context, String branchCode, String cityCode, int bankId){
        bankApi.getBankBranches(branchCode, cityCode, bankId).enqueue(new ApiCallback<BankBranchResponse>(null) {
            @Override
            protected void onSuccess(BankBranchResponse response) {
                try{
                    if(view != null){
                        if(response.isSucceed()){
                            // Overwrites the previous list, so a new bank or city never mixes with
                            // older branches.
                            branches = (ArrayList) response.getData();
                            view.showBranchResult(bankId, response.getError_msg());
                        }else {
                            view.showMessage(response.getError_msg());
                        }
                    }
                }catch (Exception e){
                    NetworkLogger.logException(e);
                }
            }

            @Override
            protected void onFailed(Call<BankBranchResponse> call) {

            }
        });
    }

    /**
     * Passes phone to bankApi.getCities and reports success with type as the code. onFailed is
     * empty, so only a server-side error reaches the view.
     */
    public void submitVerifyCode(Context context, String phone, int type){
        bankApi.getCities(phone).enqueue(new ApiCallback<BaseBeanYsf>(null) {
            @Override
            protected void onSuccess(BaseBeanYsf response) {
                try{
                    if(view != null){
                        if(response.isSucceed()){
                            view.showBranchResult(type, response.getError_msg());
                        }else {
                            if("-4001".equals(response.getErrorCode())){
                                view.showMessage(response.getError_msg());
                            }else{
                                view.showMessage(response.getError_msg());
                            }
                        }
                    }
                }catch (Exception e){
                    NetworkLogger.logException(e);
                }
            }

            @Override
            protected void onFailed(Call<BaseBeanYsf> call) {

            }
        });
    }


    /**
     * Submits branchId, phoneCode, cardName, cardNo and type. On success the view is told first,
     * with an empty message, and then the login info is fetched again and saved in
     * BaseApplication.
     */
    public void bindBankCard(Context context, String branchId, String phoneCode, String cardName, String cardNo, int type){
        bankApi.submitBankBranch(branchId, phoneCode, cardName, cardNo, type).enqueue(new ApiCallback<BaseBeanYsf>(null) {
            @Override
            protected void onSuccess(BaseBeanYsf response) {
                try{
                    if(view != null){
                        if(response.isSucceed()){
                            view.showBranchResult(type, "");
                            // Starts after showBranchResult, so during that callback
                            // BaseApplication still holds the login info from before the bind.
                            // This callback does not check view, so it saves the info even if
                            // onConfirm runs meanwhile.
                            loginApi.getLoginInfo().enqueue(new ApiCallback<UserLoginResponse>(BaseApplication.getInstance()){
                                @Override
                                protected void onSuccess(UserLoginResponse response) {
                                    if (response.isSucceed()) {
                                        WebUserLoginInfoBean userinfo = response.getData();
                                        BaseApplication.getInstance().saveLoginInfo(userinfo);
                                    }
                                }

                                @Override
                                protected void onFailed(Call<UserLoginResponse> call) {

                                }
                            });
                        }else {
                            if("-4001".equals(response.getErrorCode())){
                                view.showMessage(response.getError_msg());
                            }else{
                                view.showMessage(response.getError_msg());
                            }
                        }
                    }
                }catch (Exception e){
                    NetworkLogger.logException(e);
                }
            }

            @Override
            protected void onFailed(Call<BaseBeanYsf> call) {

            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Returns the field itself, not a copy, and null until the first successful load.
     */
    public ArrayList<BankBean> getBanks() {
        return banks;
    }

    public ArrayList<ProvinceCityBean> getProvinces() {
        return provinces;
    }

    /**
     * Null until loadBankBranches first succeeds.
     */
    public ArrayList<BankBranchBean> getBranches() {
        return branches;
    }
}

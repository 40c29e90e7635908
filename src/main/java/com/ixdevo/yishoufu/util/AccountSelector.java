/*
 * Turns a merchant-query response into a one-list picker of account full names, and reports the
 * chosen account's full name, customer number and password through a callback. The listener
 * captures the same MerchantBean list that supplied the names, so the index the picker returns is
 * looked up in that list. A null response, empty data or a caught exception is reported through
 * onError instead of propagating. The callback may be null, in which case nothing is reported.
 */
package com.ixdevo.yishoufu.util;

import android.content.Context;
import android.util.Log;

import com.ixdevo.android.qpayappdo.beanysf.MerchantBean;
import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.yishoufu.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collection;

public class AccountSelector {
    static String TAG = "PickerAccountUtils";

    /**
     * Receives the result of showAccountPicker: onAccountSelected comes from the picker listener,
     * and onError carries a message to show the user.
     */
    public interface AccountCallback {
        void onAccountSelected(String fullName, String customerNo, String password);

        void onError(String error);
    }

    public static void showAccountPicker(Context context, QueryMerchantsResponse response, final AccountCallback callback){
        final ArrayList<MerchantBean> accounts = new ArrayList<>();
        ArrayList<String> names = new ArrayList<String>();

        if(response == null){
            if (callback == null) return;

            try {
                callback.onError("未获取到账号信息！");
            } catch (Exception e) {
                callback.onError("请重试");
            }
            return;
        }

        try {
            // The raw cast copies the response data into the typed list; a null data collection
            // makes addAll throw, and the outer catch turns that into onError.
            accounts.addAll((Collection) response.getData());

            if (accounts.size() <= 0 || accounts == null) {
                if (callback != null)
                    callback.onError("未获取到账号信息！");
                return;
            }

            for (MerchantBean account : accounts) {
                // Names are added in list order, so picker index N corresponds to accounts.get(N).
                String fullName = new String(account.getFULLNAME());
                Log.d(TAG, "hashCode=" + fullName.hashCode());
                names.add(fullName);
            }

            OptionsPickerView pvCustomOptions = new OptionsPickerView<>(context);
            pvCustomOptions.setPicker(names);
            pvCustomOptions.setTitle("选择登录账号");
            pvCustomOptions.setCyclic(false);
            // Preselects the first entry, which exists because the empty case has already
            // returned.
            pvCustomOptions.setSelectOptions(0);
            pvCustomOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {
                    Log.d(TAG, "option1 =" + option1 + " option2 =" + option2 + " option3=" + option3);
                    try {
                        String fullName = "";
                        String password = "";
                        String customerNo = "";
                        // Only option1 is read, and it indexes the list that supplied the names;
                        // for example, picking the third name gives option1 = 2 and reads
                        // accounts.get(2).
                        if (accounts.size() > 0 && accounts.get(option1) != null) {
                            fullName = accounts.get(option1).getFULLNAME();
                            password = accounts.get(option1).getPASSWORD();
                            customerNo = accounts.get(option1).getCUSTOMERNO();
                        }
                        // Customer number and password are turned into empty strings when null,
                        // but the full name is passed on as returned.
                        if (customerNo == null) customerNo = "";
                        if (password == null) password = "";

                        if (callback != null)
                            callback.onAccountSelected(fullName, customerNo, password);
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError("请重试");
                    }
                }
            });
            pvCustomOptions.show();
        } catch (Exception e) {
            if (callback != null)
                callback.onError("请重试");
        }

    }

}

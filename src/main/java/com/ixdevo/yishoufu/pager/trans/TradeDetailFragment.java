/*
 * Shows the details of one transaction, identified by an order id and a pay type passed in as
 * arguments. onCreate reads the arguments, onCreateView builds the presenter, onViewCreated binds
 * the text views, and onActivityCreated asks the presenter to load the order for the stored
 * merchant id. The presenter answers through showTransaction or showEmpty. It is cancelled in
 * onDestroyView, so a pending load is tied to the view's lifetime.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.bean.TransactionItemBean;
import com.ixdevo.android.qpayappdo.util.MoneyUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.TransactionContract;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.TransactionQueryPresenter;
import com.ixdevo.yishoufu.util.BankLogoUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class TradeDetailFragment extends BaseFragment implements TransactionContract.TransactionView {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ORDER_ID = "ORDER_ID";
    private static final String PAY_TYPE = "PAY_TYPE";

    TopBar topBar;
    CustomTextView amountText;
    CustomTextView orderIdText;
    CustomTextView tradeTimeText;
    CustomTextView payTypeText;
    CustomTextView bankCardText;
    CustomTextView accountTypeText;

    private String orderId;
    private String payType;
    private TransactionContract.TransactionPresenter presenter;

    public static TradeDetailFragment newInstance(String orderId, String payType) {
        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        args.putString(PAY_TYPE, payType);
        TradeDetailFragment fragment = new TradeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmpty() {
        // Called by the presenter when no transaction comes back; the message says the details
        // could not be fetched and to try again later.
        showMessage("无法获取交易详情，请稍后再试");
    }

    @Override
    public void showTransaction(TransactionItemBean transactionItem) {
        // Any empty field falls back to a dash rather than blank text. The card number falls back
        // to sixteen asterisks before masking.
        amountText.setText(MoneyUtils.firstNonEmpty(transactionItem.getAmountStr(), "-"));
        orderIdText.setText(MoneyUtils.firstNonEmpty(transactionItem.getOrderid(), "-"));
        tradeTimeText.setText(MoneyUtils.firstNonEmpty(transactionItem.getTime(), "-"));
        bankCardText.setText(BankLogoUtil.maskBankCard(MoneyUtils.firstNonEmpty(transactionItem.getCard_id(), "****************")));
        accountTypeText.setText(MoneyUtils.firstNonEmpty(transactionItem.getT0Txt(), "-"));
        // The pay type from the arguments overwrites the flag on the loaded record, so the label
        // shown comes from the caller's value.
        transactionItem.setWx_flag(payType);
        payTypeText.setText(transactionItem.getWx_flag_text());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on onCreateView having built the presenter and onViewCreated having bound
        // the views, both of which run before onActivityCreated. The merchant id is read from
        // preferences under the "merchantId" key.
        presenter.loadTransactions(activity, SettingPrefs.getString2(activity, "merchantId"), orderId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(ORDER_ID);
            payType = getArguments().getString(PAY_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is rebuilt on every view creation, so a fragment coming back from the back
        // stack gets a new one after the old one was cancelled in onDestroyView.
        presenter = new TransactionQueryPresenter(this);
        return inflater.inflate(R.layout.fragment_page_trade_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onCancel();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topBar = view.findViewById(R.id.top_bar);
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // The left top-bar button pops this fragment; the right button does nothing.
                pop();
            }

            @Override
            public void onRightClick() {

            }
        });

        amountText = view.findViewById(R.id.tvAmount);
        orderIdText = view.findViewById(R.id.tvOrderId);
        tradeTimeText = view.findViewById(R.id.tvTradeTime);
        payTypeText = view.findViewById(R.id.tvPayType);
        bankCardText = view.findViewById(R.id.tvBankCardNo);
        accountTypeText = view.findViewById(R.id.tvAccountType);
    }
}

/*
 * Shows the outcome of a quick payment by inflating either a success layout or a failure layout
 * into a ViewStub. The result flag and amount are read from the arguments in onCreate.
 * onViewCreated picks the layout, fills in the payee name and formatted amount on success, and
 * styles the finish button to match. The finish button pops back to QuickPayFragment, and the top
 * bar's left button pops this page.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.AmountUtils;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 快捷支付结果页
 */

public class PayResultFragment extends BaseFragment {

    TopBar topBar;
    ViewStub resultStub;
    TextView payFinishButton;

    /**
     * Read from the PAY_RESULT argument. It decides which layout the stub inflates and how the
     * finish button looks.
     */
    private boolean paySuccess;

    private String amount;

    /**
     * Before it is stored, the amount passes through AmountUtils.defaultIfEmpty with "0" as the
     * fallback, so onCreate reads back that result rather than the raw argument.
     */
    public static PayResultFragment newInstance(boolean paySuccess, String amount) {

        Bundle args = new Bundle();
        args.putBoolean("PAY_RESULT", paySuccess);
        args.putString("AMOUNT", AmountUtils.defaultIfEmpty(amount , "0"));
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners(){
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                pop();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * lazyInitView runs every time this page becomes visible, not only the first time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        lazyInitView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            paySuccess = getArguments().getBoolean("PAY_RESULT");
            amount = getArguments().getString("AMOUNT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle state){
        return layoutInflater.inflate(
                R.layout.fragment_page_pay_result, viewGroup, false);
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
        topBar = (TopBar) view.findViewById(R.id.top_bar);
        resultStub = (ViewStub) view.findViewById(R.id.layoutPayResult);
        payFinishButton = (TextView) view.findViewById(R.id.tvPayFinish);
        // A ViewStub can be inflated only once, so exactly one branch inflates it. tvAmount and
        // tvPayFor are looked up after the inflate because they exist only in the success layout.
        if(paySuccess){

            resultStub.setLayoutResource(R.layout.layout_pay_result_suc);
            resultStub.inflate();
            CustomTextView amountTv = (CustomTextView) view.findViewById(R.id.tvAmount);
            CustomTextView payForTv = (CustomTextView) view.findViewById(R.id.tvPayFor);
            // The payee name is the value returned by getMachName on the application's
            // getMachInfo, formatted into the title_pay_for string.
            payForTv.setText(getString(R.string.title_pay_for, BaseApplication.getInstance().getMachInfo().getMachName()));
            amountTv.setText(AmountUtils.formatAmount(amount));
            payFinishButton.setText("完成");
            payFinishButton.setTextColor(0xff6cc342);
            payFinishButton.setBackgroundResource(R.drawable.bg_btn_pay_result_suc);
        }else{
            resultStub.setLayoutResource(R.layout.layout_pay_result_fail);
            resultStub.inflate();
            payFinishButton.setText("重新支付");
            payFinishButton.setTextColor(0xfff35f56);
            payFinishButton.setBackgroundResource(R.drawable.bg_btn_pay_result_fail);
        }
        // In both outcomes the button returns to QuickPayFragment, so a failed payment can be
        // retried from there.
        payFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTo(QuickPayFragment.class, false);
            }
        });
        bindListeners();
    }
}

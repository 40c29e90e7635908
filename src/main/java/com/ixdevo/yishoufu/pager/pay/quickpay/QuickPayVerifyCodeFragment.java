/*
 * A screen where the user types the SMS verification code that confirms a quick payment, then
 * moves on based on the order outcome. onCreate reads a verify id, a phone number and a
 * QpayRequestBean from the arguments. onViewCreated binds the views, wires the listeners and
 * starts a 60-second countdown that keeps the send-code button disabled. The send button calls
 * presenter.requestVerifyCode and the done button calls presenter.confirmVerifyCode.
 * onFragmentResult and the WithdrawView callbacks showOrderStatus and showOrderDetail handle the
 * replies and open PayResultFragment or CompleteBankCardFragment.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayOrderStatusBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.WithdrawContract;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.QuickPayPresenterImpl;
import com.ixdevo.yishoufu.util.AmountUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.countdown.CountDownTimerHelper;
import com.ixdevo.yishoufu.widget.CommonInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

public class QuickPayVerifyCodeFragment extends BaseFragment implements WithdrawContract.WithdrawView {

    TopBar topBar;
    CommonInputView verifyCodeInput;
    CustomTextView tipsText;
    CustomTextView doneButton;


    private String verifyId;
    private String phoneNum;

    private CountDownTimerHelper countDownTimer;

    private WithdrawContract.WithdrawPresenter presenter;
    private QpayRequestBean requestBean;

    /**
     * The three argument keys must match the ones read back in onCreate; the bean is stored as
     * Serializable, so QpayRequestBean must be serializable.
     */
    public static QuickPayVerifyCodeFragment newInstance(String verifyId, String phoneNumber, QpayRequestBean bean){
        Bundle bundle = new Bundle();
        bundle.putString("VERIFY_ID",verifyId);
        bundle.putString("PHONE_NUM",phoneNumber);
        bundle.putSerializable("QPAY_REQUEST",bean);

        QuickPayVerifyCodeFragment fragment = new QuickPayVerifyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * This dereferences topBar, verifyCodeInput and doneButton, so it must run after onViewCreated
     * has looked them up; calling it earlier throws a NullPointerException.
     */
    private void initListeners(){
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                pop();
            }

            @Override
            public void onRightClick() {

            }
        });

        // 点击发送验证码 按钮
        verifyCodeInput.getTextViewRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal "1" and verifyId are passed as they stand. The button only becomes
                // clickable once the countdown reports type 0, because onViewCreated disables it
                // and starts the timer.
                presenter.requestVerifyCode(activity, "1", verifyId);
            }
        });

        // 点击完成按钮
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVerifyCode();
            }
        });
    }


    /**
     * 点击提交验证码
     */
    private void submitVerifyCode(){
        // The text is trimmed, so input made only of spaces counts as empty and triggers the error
        // message instead of a presenter call.
        String verifyCode = verifyCodeInput.getEditTextContent().getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode))
            showMessage(getString(R.string.error_msg_verify_code_null));
        else {
            presenter.confirmVerifyCode(activity, verifyId, verifyCode);
        }
    }


    /**
     * 结束倒计时
     */
    private void cancelCountDown(){
        // The timer is created only in onViewCreated, so it can still be null here.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 17){   //获取验证码结果
            // The countdown restarts for every result on this request code, including failure 500.
            // A failed send therefore also locks the button for another 60 seconds. Result codes
            // other than RESULT_OK and 500 restart the timer without showing a message.
            if (countDownTimer != null) countDownTimer.start();
            if (resultCode == Activity.RESULT_OK) showMessage(getString(R.string.suc_msg_verify_send));
            else if (resultCode == 500) showMessage(getString(R.string.error_msg_verify_send));
        }else if (requestCode == 16){
            // On 500 all loading indicators are closed and an alert is shown whose button finishes
            // the whole host activity. On 501 a blocking progress dialog is opened, which
            // showOrderStatus and showOrderDetail later dismiss. Any other code on 16 does
            // nothing.
            if (resultCode == 500){
                dismissLoading();
                DialogUtil.dismissDownloadDialog();
                DialogUtil.showAlert(activity, "提示",
                        "通道暂未返回支付结果，请稍后在“交易查询”页或者银行查询",
                        getString(R.string.btn_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getActivity().finish();
                            }
                        });
            }else if (resultCode == 501){
                DialogUtil.showDownloadProgress(activity, "正在查询支付结果，请勿退出...");
            }
        }
    }


    /*
     * WithdrawView implements
     * */
    @Override
    public void showOrderStatus(RespQpayOrderStatusBean bean) {
        dismissLoading();
        DialogUtil.dismissDownloadDialog();
        // The success page receives true and the order amount. The isSucceed branch of
        // showOrderDetail passes false and "0" instead.
        start(PayResultFragment.newInstance(true, bean.getAmount()));
    }

    @Override
    public void showWithdrawCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> boundQpayBankCardItems) {

    }

    @Override
    public void showWithdrawResult(String msgStr, String amount) {

    }

    @Override
    public void showOrderDetail(RespQpayOrderStatusBean statusBean) {
        DialogUtil.dismissDownloadDialog();
        // The branches are tested in order, and the first match wins. The upgrade case opens
        // CompleteBankCardFragment with 2, the 6-to-4 case opens it with 1, and both forward the
        // same requestBean. An order that fits no branch falls through to its error message.
        if (statusBean.isNeedUpgrade4to6()) {   //需 4 级升 6 级
            start(CompleteBankCardFragment.newInstance(2, requestBean));
        }else if (statusBean.quickPayFailForChannelSwith()){    //银行未响应支付结果，再试一次
            showMessage("银行未响应您的支付请求，请再试一次");
        }else if(statusBean.quickPayFailFor6To4()) {
            start(CompleteBankCardFragment.newInstance(1, requestBean));
        }else if (statusBean.isSucceed()){
            start(PayResultFragment.newInstance(false, "0"));
        }else showMessage(statusBean.getError_msg());
    }



    /*
     * BaseFragment implement
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and phoneNum is then passed as null to
        // AmountUtils.maskPhone.
        if (getArguments() != null){
            verifyId = getArguments().getString("VERIFY_ID");
            phoneNum = getArguments().getString("PHONE_NUM");
            requestBean = (QpayRequestBean) getArguments().getSerializable("QPAY_REQUEST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created with the view, so it exists before the listeners in
        // onViewCreated can use it. It is released in onDestroyView, and a new one is built if the
        // view is recreated.
        presenter = new QuickPayPresenterImpl(this);
        return inflater.inflate(R.layout.fragment_page_binding_card_verify_code, container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.releaseResources();
        cancelCountDown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topBar = (TopBar) view.findViewById(R.id.top_bar);
        verifyCodeInput = (CommonInputView) view.findViewById(R.id.viewVerifyCode);
        verifyCodeInput.setRight2Text(getString(R.string.bt_send_verify_code));
        // A phone input type brings up a numeric keypad; the length filter caps the code at 8
        // characters.
        verifyCodeInput.getEditTextContent().setInputType(InputType.TYPE_CLASS_PHONE);
        verifyCodeInput.getEditTextContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        verifyCodeInput.getTextViewRight2().setVisibility(View.VISIBLE);
        verifyCodeInput.getTextViewRight2().setTextColor(
                getResources().getColorStateList(R.color.userlogin_send_verify_code_selecter));
        // The send button starts disabled and only the countdown's type-0 callback enables it.
        verifyCodeInput.getTextViewRight2().setEnabled(false);

        tipsText = (CustomTextView) view.findViewById(R.id.tvTips);
        // The phone number is masked before it is placed in the tips text.
        tipsText.setText(getString(R.string.title_quick_pay_verify_code_check_tips, AmountUtils.maskPhone(phoneNum)));
        doneButton = (CustomTextView) view.findViewById(R.id.tvDone);
        doneButton.setText(R.string.bt_done);
        doneButton.setEnabled(true);

        initListeners();

        // type 1：倒计时中，type 0：倒计时结束
        countDownTimer = new CountDownTimerHelper(60000, 1000, new CountDownTimerHelper.ProgressListener() {
            @Override
            public void onProgress(int type, long millisUntilFinished) {
                if (type == 1){
                    verifyCodeInput.getTextViewRight2().setEnabled(false);
                    verifyCodeInput.getTextViewRight2().setText(String.format("%ss",String.valueOf(millisUntilFinished / 1000)));
                } else  if (type == 0){
                    verifyCodeInput.getTextViewRight2().setEnabled(true);
                    verifyCodeInput.getTextViewRight2().setText(R.string.bt_resend_verify_code);
                }
            }
        });
        // The countdown starts as soon as the view exists, so the first manual send is possible
        // only after about 60 seconds.
        countDownTimer.start();
    }
}

/*
 * Runs the SMS code step of binding a card: it shows the masked phone, starts a 60-second resend
 * countdown, and sends the entered code to the presenter. The countdown keeps the resend button
 * disabled until it finishes; a resend goes through presenter.requestVerifyCode. onFragmentResult
 * handles request code 19, which restarts the countdown on success, and request code 17, which
 * shows success, an alert, or an error message. The timer is cancelled in onDestroyView, and
 * presenter.onConfirm is called in onDestroy.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.util.MoneyUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.CardPresenterImpl;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.countdown.CountDownTimerHelper;
import com.ixdevo.yishoufu.widget.CommonInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

public class VerifyCodeFragment extends BaseFragment implements BankCardContract.BankCardView {

    TopBar topBar;
    CommonInputView codeInput;
    CustomTextView tipsView;
    CustomTextView doneButton;

    /**
     * Both come from the arguments in onCreate and stay null without them.
     */
    private String verifyId;
    private String phoneNum;
    private CountDownTimerHelper countDownTimer;

    private BankCardContract.BankCardPresenter presenter;

    public VerifyCodeFragment() {
        // Required empty public constructor
    }

    /**
     * The "verifyId" and "PHONE_NUM" keys must match the keys read back in onCreate.
     */
    public static VerifyCodeFragment newInstance(String verifyId, String phoneNum) {
        Bundle args = new Bundle();
        args.putString("verifyId", verifyId);
        args.putString("PHONE_NUM", phoneNum);
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setListeners() {
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                pop();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Resend asks the presenter again with "0" and the same verifyId; the countdown itself
        // restarts only when request 19 returns RESULT_OK.
        codeInput.getTextViewRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestVerifyCode(activity, "0", verifyId);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVerifyCode();
            }
        });
    }

    /**
     * Only emptiness is checked here; the 8-character input filter caps the length, and the
     * presenter handles the rest.
     */
    private void submitVerifyCode() {

        String verifyCode = codeInput.getEditTextContent().getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(getString(R.string.error_msg_verify_code_null));
        } else {
            presenter.confirmVerifyCode(activity, verifyId, verifyCode);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 19) {
            if (resultCode == Activity.RESULT_OK) {
                showMessage(getString(R.string.suc_msg_verify_send));
                // The timer is built in onViewCreated, so this null check covers a result arriving
                // before the view exists.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            } else if (resultCode == 500) {
                showMessage(data.getString("RESULT_MSG"));
            }
        } else if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                new BindResultHelper().showBindResult(this, activity,
                        getString(R.string.suc_msg_bind_card));
            } else if (resultCode == 500) {
                // On result 500, dismissing the alert pops this fragment back to the previous
                // screen.
                DialogUtil.showAlert(activity, null, getString(R.string
                        .err_msg_bind_card_info), getString(R.string.btn_know),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pop();
                            }
                        });
            } else if (resultCode == 0) {
                // Result 0 equals Activity.RESULT_CANCELED; the server message from RESULT_MSG is
                // shown, or empty text when it is missing.
                DialogUtil.showAlert(activity, getString(R.string.err_msg_check_verify_code), data
                        .getString("RESULT_MSG", ""), getString(R.string.btn_know),
                        null);
            }
        }
    }

    /**
     * Required by BankCardContract.BankCardView but left empty here.
     */
    @Override
    public void showBankCardDetail(String phoneNum, String validDate, String cvv, String verifyId,
                                   String verifyType, String bankName) {

    }

    @Override
    public void showBoundCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem>
                                       bankCards) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            verifyId = getArguments().getString("verifyId");
            phoneNum = getArguments().getString("PHONE_NUM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is rebuilt with each view creation; onDestroy calls it, so a view must
        // have been created before destruction.
        presenter = new CardPresenterImpl(this);
        return inflater.inflate(R.layout.fragment_binding_card_verify_code, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onConfirm();
    }

    /**
     * Cancelling here stops ticks from updating the resend button after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topBar = (TopBar) view.findViewById(R.id.top_bar);

        codeInput = (CommonInputView) view.findViewById(R.id.viewVerifyCode);
        codeInput.setRight2Text(getString(R.string.bt_send_verify_code));
        codeInput.getEditTextContent().setInputType(InputType.TYPE_CLASS_PHONE);
        codeInput.getEditTextContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (8)});
        codeInput.getTextViewRight2().setVisibility(View.VISIBLE);
        // Disabled until the countdown's finished state enables it, so no resend is possible
        // during the first 60 seconds.
        codeInput.getTextViewRight2().setEnabled(false);

        tipsView = (CustomTextView) view.findViewById(R.id.tvTips);
        // The phone number is masked by MoneyUtils.maskPhone before it is put into the tip text.
        tipsView.setText(getString(R.string.binding_card_verify_code_check_tips, MoneyUtils
                .maskPhone(phoneNum)));

        doneButton = (CustomTextView) view.findViewById(R.id.tvDone);
        doneButton.setText(R.string.bt_done);
        doneButton.setEnabled(true);

        setListeners();

        // 1: counting down, 0: finished
        countDownTimer = new CountDownTimerHelper(60000L,
                1000L, new
                CountDownTimerHelper.ProgressListener() {
                    @Override
                    public void onProgress(int state, long progress) {
                        // progress is in milliseconds and divided down to whole seconds; for
                        // example, 42000 shows as "42s".
                        if (state == 1) {
                            codeInput.getTextViewRight2().setEnabled(false);
                            codeInput.getTextViewRight2().setText(String.format("%ss", String
                                    .valueOf(progress / 1000)));
                        } else if (state == 0) {
                            codeInput.getTextViewRight2().setEnabled(true);
                            codeInput.getTextViewRight2().setText(R.string.bt_resend_verify_code);
                        }
                    }
                });
        // The countdown starts as soon as the view is created, on the assumption that a code was
        // already sent when this page opened.
        countDownTimer.start();
    }
}

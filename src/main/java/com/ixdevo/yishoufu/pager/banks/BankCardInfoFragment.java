/*
 * Collects the remaining details needed to bind an already chosen bank card, checks them, and
 * passes a bind request to the card presenter. newInstance packs the card and auth details into
 * arguments, and onCreate reads them back. onCreateView builds the presenter and toolbar;
 * onViewCreated finds the input rows, shows or hides the security-code and expiry rows, then wires
 * the listeners. Tapping done runs submitBind, which stops at the first invalid field or else
 * sends a filled ReqBindQpayBankCardBean to presenter.bindBankCard. onFragmentResult handles
 * request code 17 by showing success, showing an alert, or moving on to VerifyCodeFragment.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.bean.PayConst;
import com.ixdevo.android.qpayappdo.bean.PaySubType;
import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;
import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.CardPresenterImpl;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.NameValidator;
import com.ixdevo.yishoufu.widget.CommonInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BankCardInfoFragment extends BaseFragment implements BankCardContract.BankCardView {

    /**
     * View fields are null until onCreateView and onViewCreated assign them, so no listener or
     * helper may touch them earlier.
     */
    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    CommonInputView cardTypeInput;
    CommonInputView idCardInput;
    CommonInputView validityInput;
    CommonInputView cvvInput;
    CommonInputView phoneInput;
    CheckBox agreementCheck;
    CustomTextView agreementText;
    CustomTextView doneButton;

    /**
     * Filled from the arguments in onCreate; each stays null when the fragment was created without
     * arguments.
     */
    private String cardHolder;
    private String cardNo;
    private String bankName;
    private String bankCode;
    private String cardType;
    private String authType;

    /**
     * Created in onCreateView, so submitBind must only run once the view exists.
     */
    private BankCardContract.BankCardPresenter presenter;

    public BankCardInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The fixed tag identifies the dialog in the fragment manager; each tap shows a new dialog
     * instance.
     */
    private void showExplainDialog(String title, String content, int imageResource) {
        ExplainDialogFragment.newInstance(title, content, imageResource).show(getFragmentManager(), "BankCardExplainDialogFragment");
    }

    /**
     * The Bundle keys written here must match the keys read back in onCreate, or those fields come
     * back null.
     */
    public static BankCardInfoFragment newInstance(String authType, String cardHolder, String cardNo,
                                                   String bankName, String bankCode, String
                                                           cardType) {
        Bundle args = new Bundle();
        args.putString("AUTH_TYPE", authType);
        args.putString("CARD_HOLDER", cardHolder);
        args.putString("CARD_NO", cardNo);
        args.putString("BANK_NAME", bankName);
        args.putString("BANK_CODE", bankCode);
        args.putString("CARD_TYPE", cardType);
        BankCardInfoFragment fragment = new BankCardInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dereferences every input view, so it must run after all of them are found in onViewCreated.
     */
    private void setListeners() {

        // The validity text field is made non-focusable in onViewCreated, so a click opens the
        // picker instead of the keyboard.
        validityInput.getEditTextContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // The extra icon on the security-code and phone rows opens an explanation dialog with a
        // sample image.
        cvvInput.getImageViewRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog("安全码说明",
                        "\u5b89\u5168\u7801\u662f\u4fe1\u7528\u5361\u4ea4\u6613\u65f6\u7684\u4e00\u4e2a\u5b89\u5168\u4ee3\u7801\n\u3002\u5b83\u901a\u5e38\u662f\u5370\u5237\u5728\u4fe1\u7528\u5361\u80cc\u9762\u7b7e\u540d\u5904\uff0c\n\u662f\u659c\u4f53\u5b57\u7684\u6700\u540e3\u4f4d\u6570\u5b57\u3002\u5b89\u5168\u7801\u7528\u4e8e\n\u8bc1\u5b9e\u4ed8\u6b3e\u4eba\u5728\u4ea4\u6613\u65f6\u786e\u5b9e\u62e5\u6709\u8be5\u4fe1\u7528\u5361\n\uff0c\u4ece\u800c\u9632\u6b62\u4fe1\u7528\u5361\u6b3a\u8bc8\u3002",
                        R.mipmap.bankcard_safetyno_sample);
            }
        });

        phoneInput.getImageViewRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog("银行预留手机号说明",
                        "\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7\u662f\u529e\u7406\u8be5\u94f6\u884c\u5361\u65f6\u6240\u586b\n\u5199\u7684\u624b\u673a\u53f7\u3002\u6ca1\u6709\u9884\u7559\u3001\u624b\u673a\u53f7\u7801\u5fd8\u8bb0\n\u6216\u8005\u5df2\u505c\u7528\uff0c\u8bf7\u8054\u7cfb\u94f6\u884c\u5ba2\u670d\u66f4\u65b0\u5904\u7406",
                        R.mipmap.bankcard_phoneno_sample);
            }
        });

        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView(ApiConfig.quickPayAgreementUrl, "商户协议");
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });
    }

    /**
     * The cast needs the host to be an AppCompatActivity; any other host throws
     * ClassCastException.
     */
    private void setupToolbar() {
        // Get the Activity context as an AppCompatActivity
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow pops this fragment rather than finishing the activity.
                pop();
            }
        });

        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.black));
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
        collapsingToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Builds a new picker on every tap, so no picker state carries over between openings.
     */
    private void showDatePicker() {
        lazyInitView();
        TimePickerView pvTime = new TimePickerView(activity, TimePickerView.Type.ALL, R.layout
                .pickerview_date_yymm);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Only the current year through fifty years ahead can be chosen; if the current year is Y,
        // the range is Y to Y+50.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 50);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(false);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is written into the field as formatted by
                // DateUtils.formatCardExpiry; submitBind later reads it back from the field.
                validityInput.getEditTextContent().setText(DateUtils.formatCardExpiry(date));
            }
        });
        pvTime.show();
    }

    /**
     * Checks run in a fixed order: security code, expiry, phone, then agreement. The first failure
     * shows a message and returns without calling the presenter.
     */
    private void submitBind() {
        //请求数据
        ReqBindQpayBankCardBean bindCardBean = new ReqBindQpayBankCardBean();
        //银行卡数据
        bindCardBean.setCard_bank_code(bankCode);
        bindCardBean.setCard_bank_name(bankName);
        bindCardBean.setCard_type(cardType);
        // The security code and expiry are only checked and sent when needsCvv is true, matching
        // the rows that onViewCreated makes visible.
        if (needsCvv()) {
            //cvv安全码
            String cvv = cvvInput.getEditTextContent().getText().toString().trim();
            if (TextUtils.isEmpty(cvv)) {
                showMessage("请输入安全码");
                return;
            } else if (!NameValidator.isThreeDigits(cvv)) {
                showMessage("请输入正确的安全码");
                return;
            } else {
                bindCardBean.setCard_cvv(cvv);
            }

            //有效期
            String validDate = validityInput.getEditTextContent().getText().toString().trim();
            // The text passes through BankCardUtils.swapPairs before the emptiness check, so the
            // check applies to its output and not to the raw field.
            validDate = BankCardUtils.swapPairs(validDate);
            if (TextUtils.isEmpty(validDate)) {
                showMessage("请输入有效期");
                return;
            } else {
                bindCardBean.setCard_valid(validDate);
            }
        }

        //银行预留手机号
        String phoneNum = phoneInput.getEditTextContent().getText().toString().trim();
        // The field's 11-character filter limits the length, but the format rule comes only from
        // NameValidator.isPhoneNumber.
        if (TextUtils.isEmpty(phoneNum)) {
            showMessage("请输入银行卡预留手机号");
            return;
        } else if (!NameValidator.isPhoneNumber(phoneNum)) {
            showMessage(getString(R.string.error_msg_phone_num_format));
            return;
        }

        //是否同意快捷协议
        if (!agreementCheck.isChecked()) {
            // The agreement box is checked last, so field errors are reported before this one.
            showMessage("请阅读并同意快捷支付服务协议");
            return;
        }

        //银行卡号
        bindCardBean.setCard_id(cardNo);
        bindCardBean.setAccount_name(cardHolder);
        bindCardBean.setPhone_no(phoneNum);

        //证件号
        bindCardBean.setCert_id(BaseApplication.getInstance().getMerchantData().getIdcard());

        // Upgrade flag is always "0" here, and the auth mode is sent as received.
        bindCardBean.setUpgrade_card("0");
        bindCardBean.setAuth_mode(authType);

        // An authType of "2" sends the model "400"; every other value, null included, sends the
        // quick-payment subtype value.
        if ("2".equals(authType)) {
            bindCardBean.setModel("400");
        } else {
            bindCardBean.setModel(PaySubType.QUICK_PAYMENT.getValue());
        }

        //提交绑卡
        presenter.bindBankCard(activity, bindCardBean);
    }

    /**
     * Putting the constants on the left keeps this null-safe: missing arguments make it return
     * false instead of throwing.
     */
    private boolean needsCvv() {
        return ("3".equals(authType)) && "2".equals(cardType);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 17 is handled; other codes just pass through to the superclass.
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                new BindResultHelper().showBindResult(this, activity,
                        getString(R.string.suc_msg_bind_card));
            } else if (resultCode == 500) {
                // Expects a non-null data bundle; a missing title or message shows as empty text.
                DialogUtil.showAlert(activity, data.getString("title", ""),
                        data.getString("message", ""), getString(R.string.btn_know),
                        null);
            } else if (resultCode == 501) {
                String verifyId = data.getString("verifyId", "");
                String phoneNum = data.getString("phoneNum", "");
                // startWithPop replaces this fragment with the code-entry page, passing the
                // verifyId and phone number from the result bundle.
                startWithPop(VerifyCodeFragment.newInstance(verifyId, phoneNum));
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
            authType = getArguments().getString("AUTH_TYPE");
            cardHolder = getArguments().getString("CARD_HOLDER");
            cardNo = getArguments().getString("CARD_NO");
            bankName = getArguments().getString("BANK_NAME");
            bankCode = getArguments().getString("BANK_CODE");
            cardType = getArguments().getString("CARD_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter gets this fragment as its view and is rebuilt each time the view is
        // created.
        presenter = new CardPresenterImpl(this);
        View view = inflater.inflate(R.layout.fragment_input_bank_card_info, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R
                .id.collapsingToolbarLayout);
        // Must follow both findViewById calls, since setupToolbar uses toolbar and
        // collapsingToolbar.
        setupToolbar();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cardTypeInput = (CommonInputView) view.findViewById(R.id.viewCardType);
        cardTypeInput.getEditTextContent().setEnabled(false);

        // cardType must be a numeric string; null or non-numeric text throws
        // NumberFormatException.
        int type = Integer.parseInt(cardType);
        // For example, cardType "1" shows bankName, a dash and CARD_TYPE_NAME[1], while a value at
        // or past the array length shows the fallback text.
        if (type < PayConst.CARD_TYPE_NAME.length) {
            cardTypeInput.getEditTextContent().setText(String.format("%s-%s", bankName, PayConst
                    .CARD_TYPE_NAME[type]));
        } else {
            cardTypeInput.getEditTextContent().setText("未知卡类型");
        }

        idCardInput = (CommonInputView) view.findViewById(R.id.viewIdCard);
        idCardInput.getEditTextContent().setEnabled(false);
        // The certificate number is shown masked here, but submitBind sends the unmasked value
        // from the merchant data.
        idCardInput.getEditTextContent().setText(BankCardUtils.maskCardNumber(BaseApplication
                .getInstance().getMerchantData().getIdcard()));

        validityInput = (CommonInputView) view.findViewById(R.id.viewValidity);
        // Not focusable, so the expiry can only be set through the date picker opened by a click.
        validityInput.getEditTextContent().setFocusable(false);

        cvvInput = (CommonInputView) view.findViewById(R.id.viewCVV);
        cvvInput.getEditTextContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        cvvInput.getEditTextContent().setInputType(InputType.TYPE_CLASS_PHONE);

        phoneInput = (CommonInputView) view.findViewById(R.id.viewPhoneNum);
        phoneInput.getEditTextContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (11)});
        phoneInput.getEditTextContent().setInputType(InputType.TYPE_CLASS_PHONE);

        agreementCheck = (CheckBox) view.findViewById(R.id.checkBoxAgreement);
        agreementText = (CustomTextView) view.findViewById(R.id.tvAgreement);

        doneButton = (CustomTextView) view.findViewById(R.id.tvDone);
        doneButton.setText(R.string.bt_next_precess);
        doneButton.setEnabled(true);

        // Row visibility follows the same needsCvv rule that submitBind uses to decide which
        // fields to check.
        if (needsCvv()) {
            cvvInput.setVisibility(View.VISIBLE);
            validityInput.setVisibility(View.VISIBLE);
        } else {
            cvvInput.setVisibility(View.GONE);
            validityInput.setVisibility(View.GONE);
        }

        setListeners();
    }
}

/*
 * Collects the security code and expiry date for a bank card, whose number is shown masked and
 * read-only, and sends them through the card presenter. The request bean and action code come from
 * the fragment arguments and are read in onCreate, before any view exists. onCreateView then
 * builds the presenter and toolbar, and onViewCreated finds the input views and attaches the
 * listeners. Tapping the validity field opens a year-month picker that only fills in text. The
 * done button runs submit, which validates both values and then either edits the card (action 1)
 * or builds a rebind request (action 2). Results for request codes 17 and 18 come back through
 * onFragmentResult, which shows a confirmation dialog, opens a verify-code page or shows an alert.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.ixdevo.android.qpayappdo.bean.PaySubType;
import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.pager.banks.BindResultHelper;
import com.ixdevo.yishoufu.pager.banks.VerifyCodeFragment;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.CardPresenterImpl;
import com.ixdevo.yishoufu.util.BankLogoUtil;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.FontUtils;
import com.ixdevo.yishoufu.util.NameValidator;
import com.ixdevo.yishoufu.widget.CommonInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 输入信用卡(安全码 有效期)
 */

public class CompleteBankCardFragment extends BaseFragment implements BankCardContract.BankCardView {

    /**
     * Created in onCreateView with this fragment as its view. submit calls it, so submit can only
     * work once the view has been created.
     */
    private BankCardContract.BankCardPresenter presenter;

    /**
     * Read from the arguments under CARD_BEAN. Its card id supplies both the masked number and the
     * edit call. Its bind id, phone number, card type, auth mode and model supply the rebind
     * request. onViewCreated dereferences it, so it must be non-null by then.
     */
    private QpayRequestBean requestBean;

    /**
     * onCreate overwrites this with getInt, which returns 0 if the ACTION key is absent. With 0,
     * submit validates the input but calls neither presenter method.
     */
    private int action = 1;// 1：提交卡信息  2：重新绑卡

    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;

    CommonInputView cardNoInput;
    CommonInputView validityInput;
    CommonInputView cvvInput;

    CustomTextView doneButton;

    /**
     * The bundle keys must match the ones onCreate reads. The bean is stored as Serializable, so
     * QpayRequestBean has to be serializable.
     */
    public static CompleteBankCardFragment newInstance(int action, QpayRequestBean requestBean) {

        Bundle args = new Bundle();
        args.putSerializable("CARD_BEAN", requestBean);
        args.putInt("ACTION", action);
        CompleteBankCardFragment fragment = new CompleteBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called at the end of onViewCreated, after validityInput and doneButton have been found.
     * Calling it earlier would dereference null fields.
     */
    private void bindListeners(){
        // onViewCreated makes this field non-focusable, so a tap opens the picker instead of the
        // keyboard, and the picker is the only way the text gets set.
        validityInput.getEditTextContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Runs from onCreateView right after the toolbar views are found. The cast requires the host
     * to be an AppCompatActivity.
     */
    private void initToolbar(){
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        collapsingToolbar.setTitle(getString(R.string.title_complete_bank_card_info));
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.black));
        collapsingToolbar.setExpandedTitleTypeface(FontUtils.getNotoSansHans(activity));
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
        collapsingToolbar.setCollapsedTitleTypeface(FontUtils.getNotoSansHans(activity));
        collapsingToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void showDatePicker(){

        lazyInitView();
        TimePickerView pickerView = new TimePickerView(activity, TimePickerView.Type.ALL, R.layout.pickerview_date_yymm);

        Calendar calendar = Calendar.getInstance();
        // The year range starts at the current year Y and runs to Y + 50, so no earlier year can
        // be picked. The picker opens on today's date.
        pickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 50);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(false);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picker only writes the text. submit() later passes that text through
                // BankLogoUtil.swapMonthYear.
                validityInput.getEditTextContent().setText(DateUtils.formatCardExpiry(date));
            }
        });
        pickerView.show();
    }

    /**
     * The checks run in this order: the code is present, the code passes
     * NameValidator.isThreeDigits, and the converted expiry is non-empty. The first check that
     * fails shows a message and ends the method without calling the presenter. The length filter
     * set in onViewCreated caps the code at three characters, but the digit check still runs on
     * the trimmed text.
     */
    private void submit(){
        String cvv = cvvInput.getEditTextContent().getText().toString().trim();
        if(TextUtils.isEmpty(cvv)){
            showMessage("请输入安全码");
            return;
        }
        if(!NameValidator.isThreeDigits(cvv)){
            showMessage("请输入正确的安全码");
            return;
        }
        String validity = BankLogoUtil.swapMonthYear(validityInput.getEditTextContent().getText().toString().trim());
        // An empty result from swapMonthYear is treated the same as nothing entered.
        if(TextUtils.isEmpty(validity)){
            showMessage("请输入有效期");
            return;
        }
        // Action 1 updates the existing card, identified by its card id, with the new code and
        // expiry.
        if(action == 1){
            presenter.editBankCard(activity,requestBean.getCard_id(), cvv,validity);
        }else if(action == 2){
            String cardType = requestBean.getCard_type();
            ReqBindQpayBankCardBean qpayBankCardBean = new ReqBindQpayBankCardBean();
            if ("2".equals(cardType)){
                qpayBankCardBean.setCard_cvv(cvv);
                qpayBankCardBean.setCard_valid(validity);
            }
            qpayBankCardBean.setPhone_no(requestBean.getBankCardPhoneNo());
            qpayBankCardBean.setBind_id(requestBean.getBind_id());
            // These are fixed values for the new request. The bean's previous auth mode and model
            // go into the orig_ fields below, so the request carries both the old and the new
            // values.
            qpayBankCardBean.setAuth_mode("3");
            qpayBankCardBean.setModel(PaySubType.QUICK_PAYMENT.getValue());
            qpayBankCardBean.setUpgrade_card("1");
            qpayBankCardBean.setOrig_auth_mode(requestBean.getAuth_mode());
            qpayBankCardBean.setOrig_model(requestBean.getModel());
            presenter.bindBankCard(activity, qpayBankCardBean);
        }
    }

    /**
     * Shown for a RESULT_OK result under request code 17 or 18. Pressing the button pops this
     * fragment.
     */
    private void showCardChangedDialog(){
        DialogUtil.showAlert(activity,"提示","此银行卡的有效期和安全码已修改，请返回重新支付", "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pop();
            }
        });
    }

    /**
     * Dispatches on the request code. Code 18 reacts only to RESULT_OK. Code 17 also handles
     * result 501, by starting the verify-code page, and result 500, by showing an alert built from
     * the title and message extras. Any other code or result does nothing here.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if(requestCode == 18){
            if(resultCode == Activity.RESULT_OK){
                showCardChangedDialog();
            }
        }else if(requestCode == 17){
            if(resultCode == Activity.RESULT_OK){
                showCardChangedDialog();
            }else if(resultCode == 501){
                // This static field is set before the verify-code page starts, so code that reads
                // BindResultHelper.currentListType afterwards sees QPAY.
                BindResultHelper.currentListType = BindResultHelper.BankListType.QPAY;
                // The verifyId and phoneNum extras are passed on, and the getString defaults turn
                // absent keys into empty strings.
                start(VerifyCodeFragment.newInstance(data.getString("verifyId", ""), data.getString("phoneNum", "")));
            }else if(resultCode == 500){
                DialogUtil.showAlert(activity, data.getString("title", ""), data.getString("message", ""), getString(R.string.btn_know), null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, requestBean stays null and action keeps its default of 1.
        if(getArguments() != null){
            requestBean = (QpayRequestBean) getArguments().getSerializable("CARD_BEAN");
            action = getArguments().getInt("ACTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter is created here, so each new view creation binds a fresh presenter to this
        // fragment.
        presenter = new CardPresenterImpl(this);
        View view = inflater.inflate(R.layout.fragment_page_edit_bank_card_info,
                container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbarLayout);
        initToolbar();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardNoInput = (CommonInputView) view.findViewById(R.id.viewCardNo);
        // The card number is for display only: the field is disabled and shows the masked form of
        // the card id.
        cardNoInput.getEditTextContent().setEnabled(false);
        cardNoInput.getEditTextContent().setVisibility(View.VISIBLE);
        cardNoInput.getEditTextContent().setText(BankLogoUtil.maskBankCard(requestBean.getCard_id()));
        validityInput = (CommonInputView) view.findViewById(R.id.viewValidity);
        validityInput.getEditTextContent().setFocusable(false);
        cvvInput = (CommonInputView) view.findViewById(R.id.viewCVV);
        // Input is limited to three characters and uses a phone-style keypad, which matches the
        // three-digit check in submit.
        cvvInput.getEditTextContent().setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        cvvInput.getEditTextContent().setInputType(InputType.TYPE_CLASS_PHONE);
        doneButton = (CustomTextView) view.findViewById(R.id.tvDone);
        doneButton.setText(R.string.bt_next_precess);
        doneButton.setEnabled(true);
        bindListeners();
    }

    /**
     * This screen shows neither card details nor a card list, so both contract callbacks are
     * empty.
     */
    @Override
    public void showBankCardDetail(String LegalIdentityCard, String LegalIdentityName, String bank, String bankCardId, String OpenCardPhoneNo, String bankName) {

    }

    @Override
    public void showBoundCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> arrayList) {

    }
}

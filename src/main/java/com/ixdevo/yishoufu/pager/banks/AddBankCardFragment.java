/*
 * Collects a card holder name and card number, checks that neither is blank, and hands them to the
 * presenter. The presenter answers through the BankCardView callbacks, and a detail reply opens
 * BankCardInfoFragment with the returned fields. The holder field is disabled and filled from the
 * application's merchant data, so normally only the number is typed. newInstance puts the list
 * type in a static field on BindResultHelper, not in the arguments bundle, so the most recent call
 * decides the value other code reads. Views are looked up in onViewCreated and listeners are
 * attached there too, so submitting needs that step to have run.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.CardPresenterImpl;
import com.ixdevo.yishoufu.widget.CommonInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

/**
 * 输入银行卡信息
 */

public class AddBankCardFragment extends BaseFragment implements BankCardContract.BankCardView {
    TopBar topBar;
    CommonInputView holderInput;
    CommonInputView cardNoInput;
    CustomTextView doneButton;

    /**
     * Created in onCreate, before any view exists, with this fragment passed in as the view that
     * receives its replies.
     */
    private BankCardContract.BankCardPresenter presenter;

    public static AddBankCardFragment newInstance(BindResultHelper.BankListType listType) {
        // Static assignment shared by every instance; the arguments bundle built below stays
        // empty.
        BindResultHelper.currentListType = listType;
        Bundle args = new Bundle();
        AddBankCardFragment fragment = new AddBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // Back on the top bar finishes the whole host activity rather than popping only
                // this fragment.
                getActivity().finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitBankCard();
            }
        });
    }

    private void submitBankCard() {
        // Both values are trimmed, so input made only of spaces counts as empty. The holder value
        // is whatever was prefilled, because the field cannot be edited.
        String holderName = holderInput.getEditTextContent().getText().toString().trim();
        String cardNo = cardNoInput.getEditTextContent().getText().toString().trim();
        // The holder is checked first, so when both are blank only the holder message is shown.
        if (TextUtils.isEmpty(holderName)) {
            showMessage(getString(R.string.bank_card_holder_null));
        } else if (TextUtils.isEmpty(cardNo)) {
            showMessage(getString(R.string.bank_card_num_null));
        } else {
            // Nothing is returned here; the presenter's answer comes back through
            // showBankCardDetail.
            presenter.queryBankCard(activity, holderName, cardNo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CardPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_bank_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topBar = (TopBar) view.findViewById(R.id.top_bar);
        holderInput = (CommonInputView) view.findViewById(R.id.viewBankCardHolder);
        // Disabled so the user cannot type a name. When there is no merchant data the field stays
        // blank, and every submit then stops at the holder-empty message.
        holderInput.getEditTextContent().setEnabled(false);
        if(BaseApplication.getInstance().getMerchantData() != null) {
            holderInput.getEditTextContent().setText(BaseApplication.getInstance().getMerchantData().getApplicant());
        }
        cardNoInput = (CommonInputView) view.findViewById(R.id.viewCardNo);
        // The phone input type brings up a numeric-style keypad for the card number.
        cardNoInput.getEditTextContent().setInputType(InputType.TYPE_CLASS_PHONE);
        doneButton = (CustomTextView) view.findViewById(R.id.tvDone);
        doneButton.setEnabled(true);
        doneButton.setText(R.string.next_step);
        setupListeners();
    }

    @Override
    public void showBankCardDetail(String holderName, String cardNo, String bankName, String bankCode, String cardType, String validityDate) {
        // Passes all six fields unchanged to BankCardInfoFragment and opens it through start.
        start(BankCardInfoFragment.newInstance(holderName, cardNo, bankName, bankCode, cardType, validityDate));
    }

    /**
     * Left empty because this screen never shows a list of bound cards.
     */
    @Override
    public void showBoundCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> boundList) {

    }
}

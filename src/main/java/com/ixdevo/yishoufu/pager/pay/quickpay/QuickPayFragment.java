/*
 * Builds the quick-pay order screen: the user enters an amount, picks a goods name, a bound card,
 * one of two pay types and a T0 or T1 settlement mode, then submits the order through a presenter.
 * A single QpayRequestBean, created in onCreate, collects every choice and is handed on to the
 * verify-code, card-completion and pay-result fragments. The last goods name and card fields are
 * saved in SettingPrefs under keys prefixed with the machine ID, and are read back each time the
 * fragment becomes visible. Presenter callbacks (showWithdrawCards, showWithdrawResult,
 * showOrderDetail, showOrderStatus) decide the next screen. onFragmentResult and onActivityResult
 * handle what comes back from the UnionPay plugin and the screens it opens.
 */
package com.ixdevo.yishoufu.pager.pay.quickpay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unionpay.UPPayAssistEx;
import com.weigan.loopview.LoopView;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.bean.MyCommissionBean;
import com.ixdevo.android.qpayappdo.bean.PayConst;
import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayOrderStatusBean;
import com.ixdevo.android.qpayappdo.bean.T0Mode;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.WithdrawContract;
import com.ixdevo.yishoufu.pager.banks.AddBankCardFragment;
import com.ixdevo.yishoufu.pager.banks.BindResultHelper;
import com.ixdevo.yishoufu.pager.base.AppDataStore;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.BaseListAdapter;
import com.ixdevo.yishoufu.pager.common.CommonViewHolder;
import com.ixdevo.yishoufu.pager.common.EmptyViewHolder;
import com.ixdevo.yishoufu.pager.common.HeaderViewHolder;
import com.ixdevo.yishoufu.pager.home.vip.VipActivity;
import com.ixdevo.yishoufu.pager.pay.PayValidator;
import com.ixdevo.yishoufu.pager.trans.TransactionRecordActivity;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.presenter.QuickPayPresenterImpl;
import com.ixdevo.yishoufu.util.BankLogoUtil;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.ListUtils;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.SimpleTextWatcher;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the view of a WithdrawContract presenter. View fields are bound by ButterKnife in
 * onCreateView, so they are usable only from then until the view is destroyed.
 */
public class QuickPayFragment extends BaseFragment implements PayConst, WithdrawContract.WithdrawView {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.lin_pay_amount)
    LinearLayout linPayAmount;
    @BindView(R.id.quick_pay_amount)
    EditText tvAmount;
    @BindView(R.id.tv_quick_pay_procuct_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_quick_pay_card)
    TextView tvCard;
    @BindView(R.id.tv_quick_pay_account_type)
    TextView tvType;
    @BindView(R.id.rb_unpay)
    RadioButton rb_unpay;
    @BindView(R.id.rb_normal_pay)
    RadioButton rb_normal_pay;
    @BindView(R.id.btn_quick_pay_nextstep)
    Button btnNextStep;

    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    /**
     * Hides the open-VIP link when the login info's isVip() string equals "true" and shows it for
     * any other value. With no login info the link keeps its current visibility, and any exception
     * thrown on the way is only printed.
     */
    private void updateVipEntry() {
        try {
            //更新开通VIP的显示是否要有
            WebUserLoginInfoBean info = BaseApplication.getInstance().getLoginInfo();
            if (info != null) {
                if (info.isVip().equals("true")) {
                    tv_open_vip.setVisibility(View.INVISIBLE);
                } else {
                    tv_open_vip.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in onViewCreated, so a new presenter is made each time the view is created; every
     * submit, card load and status query goes through it.
     */
    private WithdrawContract.WithdrawPresenter payPresenter;
    /**
     * The order being built. It is created once in onCreate and filled by the pickers, the card
     * list, the saved-preference restore and validateInput before it is submitted.
     */
    private QpayRequestBean payRequest;
    /**
     * The card the order will be charged to. validateInput refuses to submit while this is null,
     * and submitPayment reads its isCanUpgrade6 flag.
     */
    private ReqBoundQpayBankCardBean.BoundQpayBankCardItem selectedCard;

    /**
     * Binds the card list inside the card dialog. Tapping a row copies that card's bind id, masked
     * card id, card type, auth mode, supported trade mode and phone number into payRequest, shows
     * its name in the card row and makes it selectedCard. These are the same fields that
     * submitPayment later saves into preference slots 1 to 6.
     */
    private void setupCardAdapter(final BottomSheetDialog dialog, RecyclerView listCard, ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> cards) {
        final BaseListAdapter<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> adapter = new
                BaseListAdapter<ReqBoundQpayBankCardBean.BoundQpayBankCardItem>(
                cards,
                new BaseListAdapter.AdapterConfig()
                        .setHeaderCount(0)
                        .setItemLayoutId(R.layout.list_item_select_pay_card)
                        .setEmptyEnabled(false)
        ) {
            @Override
            public void bindHeader(HeaderViewHolder headerHolder, int position) {

            }

            @Override
            public void bindEmpty(EmptyViewHolder emptyHolder) {
            }

            @Override
            public void bindItem(CommonViewHolder holder, int position, ReqBoundQpayBankCardBean.BoundQpayBankCardItem item) {
                holder.bindText(R.id.tvCardName,
                        item.getBankNameAndCardidLast4Char());
                // A logo lookup result of -1 leaves the image view with whatever the item layout
                // already shows.
                int res = BankLogoUtil.getBankLogo(item.getBank_code(), true);
                if (res != -1) {
                    ((ImageView) holder.findView(R.id.ivBankLogo)).setImageResource(res);
                }
            }
        };

        // The position is looked up in the adapter's own item list, so it indexes the list that
        // was passed to this dialog.
        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                tvCard.setText(adapter.getItems().get(position).getBankNameAndCardidLast4Char());
                payRequest.setBind_id(adapter.getItems().get(position).getBind_id());
                payRequest.setCard_id(adapter.getItems().get(position).getCard_mask_id());
                payRequest.setCard_type(adapter.getItems().get(position).getCard_type());
                payRequest.setAuth_mode(adapter.getItems().get(position).getAuth_mode());
                payRequest.setSupport_trade_mode(adapter.getItems().get(position).getSupport_trade_mode());
                payRequest.setBankCardPhoneNo(adapter.getItems().get(position).getPhone_no());
                QuickPayFragment.this.selectedCard = adapter.getItems().get(position);
                dialog.dismiss();
            }
        });
        listCard.setAdapter(adapter);
    }

    /**
     * Rebuilt from the goods_name string array every time the goods dialog opens; the OK handler
     * indexes it with the picker's selected position.
     */
    private ArrayList<String> goodsNames;
    /**
     * Fills the picker from the goods_name resource array. The same list object is kept in
     * goodsNames, so a selected index maps straight back to a name.
     */
    private void loadGoodsNames(LoopView goodsPicker) {
        goodsNames = new ArrayList<>();
        goodsNames.addAll(Arrays.asList(getResources().getStringArray(R.array.goods_name)));
        goodsPicker.setItems(goodsNames);
    }
    /**
     * Replaced by each new goods dialog; the OK handler reads it at click time, so it always
     * refers to the picker in the dialog that is showing.
     */
    LoopView goodsPicker;
    /**
     * init() runs first so the view setup is in place before the VIP link, the amount watcher and
     * the presenter are set up.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        updateVipEntry();

        // Keeps the amount to at most two decimal places and without leading zeros. Each setText
        // fires this watcher again, so a fix repeats until the text passes: typing "12.345" gives
        // 12.34, and "007" becomes "07" and then "7".
        tvAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("QuickPay", "text =" + editable);
                String edText = editable.toString();
                // A dot followed by three or more characters makes length minus the dot's index
                // exceed 3, so the last character is dropped. For "1.234" that is 5 minus 1, which
                // is 4, giving "1.23".
                if (edText.contains(".") && (edText.length() - edText.indexOf(".") > 3)) {
                    tvAmount.setText(edText.subSequence(0, edText.length() - 1));
                } else
                    //去掉输入开头多余的0
                    if (edText.length() >= 2 && edText.startsWith("0") && !String.valueOf(edText.charAt(1)).equals(".")) {
                        tvAmount.setText(edText.subSequence(1, edText.length()));
                    }
                // setText puts the cursor at the start, so it is moved back to the end after every
                // change.
                tvAmount.setSelection(tvAmount.getText().length());
            }
        });

        // The presenter is created after init() and after the watcher is added, so any presenter
        // use has to wait until the view exists.
        payPresenter = new QuickPayPresenterImpl(this);
    }

    /**
     * The arguments bundle is empty; the fragment reads all of its state from the application and
     * from preferences, not from arguments.
     */
    public static QuickPayFragment newInstance() {
        Bundle args = new Bundle();
        QuickPayFragment fragment = new QuickPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes sure preference slot 1 (the saved bind id) points at a card that is still in
     * AppDataStore's card list, and sets selectedCard to that card. Slots 0 to 6 hold the card
     * name text, bind id, masked card id, card type, auth mode, supported trade mode and phone
     * number, in the order submitPayment writes them.
     */
    private void showMessage2(String jpushId) {
        try {
            boolean finded = false;
            if (!ListUtils.isListEmpty(AppDataStore.getInstance().getBankCards())) {

                // The loop does not stop at the first match, so if two cards share the saved bind
                // id the later one ends up as selectedCard.
                for (ReqBoundQpayBankCardBean.BoundQpayBankCardItem item : AppDataStore.getInstance().getBankCards()) {
                    if (item.getBind_id().equals(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_1"))) {
                        finded = true;
                        selectedCard = item;

                    }
                }
            }

            // If no card matches, including when the list is empty, all seven slots are cleared so
            // no stale card data is read back from them.
            if (!finded) {
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_0", "");
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_1", "");
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_2", "");
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_3", "");
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_4", "");
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_5", "");
                SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_6", "");

                // With cards available, the first card becomes the default and all seven slots are
                // rewritten from it. With no cards the slots stay empty and selectedCard is not
                // changed here.
                if (!ListUtils.isListEmpty(AppDataStore.getInstance().getBankCards())) {
                    selectedCard = AppDataStore.getInstance().getBankCards().get(0);
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_0", selectedCard.getBankNameAndCardidLast4Char());
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_1", selectedCard.getBind_id());
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_2", selectedCard.getCard_mask_id());
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_3", selectedCard.getCard_type());
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_4", selectedCard.getAuth_mode());
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_5", selectedCard.getSupport_trade_mode());
                    SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_6", selectedCard.getPhone_no());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by a tap on the card row. The dialog is built on every card load but shown only
     * when this is true, so the automatic load from onLazyInitView never pops it up.
     */
    private boolean cardDialogPending = false;

    /**
     * Builds a fresh bottom-sheet card picker on every call; the footer link starts the add-card
     * flow for the quick-pay bank list and closes the sheet.
     */
    private void showCardDialog(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> cards) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_select_pay_card, null);

        root.findViewById(R.id.ivCancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.tvBindingCard)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //每次银行绑卡时，都传递当前的页面指令
                        start(AddBankCardFragment.newInstance(BindResultHelper.BankListType.QPAY));
                        dialog.dismiss();
                    }
                });

        RecyclerView listCard = (RecyclerView) root.findViewById(R.id.listCard);
        listCard.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_recyclerview_common_divider));
        listCard.addItemDecoration(dividerItemDecoration);

        // The adapter gets the dialog so that a row tap can dismiss it after copying the card into
        // payRequest.
        setupCardAdapter(dialog, listCard, cards);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);

        if (cardDialogPending) {
            cardDialogPending = false;
            dialog.show();
        }

    }

    /**
     * Shows the cap-commission rate in the settlement-mode row, using the T0 text when
     * payRequest.isT0() is true and the T1 text otherwise. It runs when the pay-type radio for
     * this fee schedule becomes checked. A missing request or commission bean is only logged, and
     * an exception from a missing sub-bean is caught and printed.
     */
    private void updateCapCommissionHint() {
        if (payRequest != null) {
            try {
                MyCommissionBean commissionBean = BaseApplication.getInstance().getCommission();
                if (commissionBean != null) {
                    if (payRequest.isT0()) {
                        tvType.setText(
                                getString(R.string.tips_qpay_t0_text,
                                        commissionBean.getCap_commission().getF_t0_credit_card_commission())
                        );
                    } else {
                        tvType.setText(
                                getString(R.string.tips_qpay_t1_text,
                                        commissionBean.getCap_commission().getF_t1_credit_card_commission())
                        );
                    }
                } else {
                    Log.d("QuickPay", "commissionBean bean is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("QuickPay", "request bean is null");
            }
        } else {
            Log.d("QuickPay", "request bean is null");
        }
    }

    /**
     * Does the same as updateCapCommissionHint, but with the fast-commission rates, for the other
     * pay-type radio.
     */
    private void updateFastCommissionHint() {
        if (payRequest != null) {
            try {
                MyCommissionBean commissionBean = BaseApplication.getInstance().getCommission();
                if (commissionBean != null) {
                    if (payRequest.isT0()) {
                        tvType.setText(
                                getString(R.string.tips_qpay_t0_text,
                                        commissionBean.getFast_commission().getF_t0_credit_card_commission())
                        );
                    } else {
                        tvType.setText(
                                getString(R.string.tips_qpay_t1_text,
                                        commissionBean.getFast_commission().getF_t1_credit_card_commission())
                        );
                    }
                } else {
                    Log.d("QuickPay", "commissionBean bean is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("QuickPay", "request bean is null");
            }
        } else {
            Log.d("QuickPay", "request bean is null");
        }
    }

    /**
     * Refills the form from the preferences saved by the last submit, all keyed by the machine ID.
     * Goods name first, then the card: showMessage2 runs before the slot reads so that a card that
     * is no longer bound has already been replaced by the first available card or cleared. Any
     * exception, for example missing machine info, stops the restore partway through and is only
     * printed.
     */
    private void restoreLastPayInfo() {
        try {
            String jpushId = BaseApplication.getInstance().getMachInfo().getMachId();
            tvGoodsName.setText(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_GOODS"));
            payRequest.setGood_name(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_GOODS"));

            // Must come before the reads below; they take payRequest's card fields and the card
            // row text from the slots that showMessage2 may have just rewritten.
            this.showMessage2(jpushId);
            payRequest.setBind_id(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_1"));
            payRequest.setCard_id(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_2"));
            payRequest.setCard_type(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_3"));
            payRequest.setAuth_mode(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_4"));
            payRequest.setSupport_trade_mode(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_5"));
            payRequest.setBankCardPhoneNo(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_6"));

            tvCard.setText(SettingPrefs.getString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_0"));

            // Always shows the T0 cap-commission text here, whichever pay-type radio is checked.
            // Without commission data it shows the fixed immediate-arrival text instead.
            if (BaseApplication.getInstance().getCommission() != null) {
                MyCommissionBean bean = BaseApplication.getInstance().getCommission();
                tvType.setText(getString(R.string.tips_qpay_t0_text, bean.getCap_commission().getF_t0_credit_card_commission()));
            } else {
                tvType.setText("立即到账");
            }
            // The restored order is always set to T0 settlement, which matches the T0 text shown
            // just above.
            payRequest.setT0_flag(Integer.toString(T0Mode.T0.getKey()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the order only after every gate passes, in this order: input validation, the
     * card-upgrade prompt, a loaded quick-pay config, the single-payment limit and PayValidator.
     * Only then are the goods and card details saved for the next restore and the request handed
     * to the presenter.
     */
    private void submitPayment() {
        try {
            // The pay type is set from the radios before validation. If neither radio is checked,
            // the type set earlier (by onCreate or an earlier submit) is kept.
            if (rb_unpay.isChecked()) {
                payRequest.setQuick_pay_type("3");
            } else if (rb_normal_pay.isChecked()) {
                payRequest.setQuick_pay_type("0");
            }
            // validateInput has to run first: it writes the amount that the limit check parses and
            // it makes sure selectedCard is not null before isCanUpgrade6 is read.
            if (validateInput()) {
                // A card flagged for upgrade is sent to CompleteBankCardFragment in mode 2 with
                // the current request, and nothing is submitted from here. Cancel does nothing.
                if (selectedCard.isCanUpgrade6()) {

                    DialogUtil.showConfirm(activity, "温馨提示", "如需继续交易请先完善安全码和有效期", "去完善", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            start(CompleteBankCardFragment.newInstance(2, payRequest));
                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    // Without the config the limit check below cannot run, so the user is asked to
                    // retry.
                    if (BaseApplication.getInstance().getQpayConfig() == null) {
                        DialogUtil.showAlert(this.activity, "配置丢失", "无法获取配置文件，请重试", "知道了", null);
                    } else if (Double.parseDouble(payRequest.getAmount()) > Double.parseDouble(BaseApplication.getInstance().getQpayConfig().getOnceAmount())) {
                        String msg = String.format("单笔限额：%s元\n单卡日限额：%s元", BaseApplication.getInstance().getQpayConfig().getOnceAmountByYuan(), BaseApplication.getInstance().getQpayConfig().getDayAmountByYuan());

                        DialogUtil.showAlert(this.activity, "额度超限", msg, "知道了", null);
                    } else if (PayValidator.getInstance().canPay(activity, true, amountText)) {
                        payRequest.setClient_type("1");
                        payRequest.setJump_flag("2");
                        payRequest.setBonus_points_flag("0");
                        String jpushId = BaseApplication.getInstance().getMachInfo().getMachId();

                        // The saved values come from the request and the card row at submit time,
                        // so the next restoreLastPayInfo brings back exactly what was sent.
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_GOODS", payRequest.getGood_name());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_0", tvCard.getText().toString().trim());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_1", payRequest.getBind_id());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_2", payRequest.getCard_id());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_3", payRequest.getCard_type());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_4", payRequest.getAuth_mode());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_5", payRequest.getSupport_trade_mode());
                        SettingPrefs.putString2(this.activity, jpushId + "LAST_TIME_PAY_CARD_KEY_6", payRequest.getBankCardPhoneNo());
                        if (payRequest != null) {
                            Log.d("QuickPay", "request Bean =" + payRequest.toString());
                        }
                        // The presenter's answer comes back through the WithdrawView callbacks
                        // below, such as showWithdrawResult or showOrderDetail.
                        payPresenter.submitWithdraw(activity, payRequest);
                    }
                }
            }
        } catch (NumberFormatException e) {
            // A number that cannot be parsed, such as a non-numeric limit in the config, ends the
            // submit here after printing the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * The amount after validateInput has passed it through CommonUtils.multiplyToInt with 100.0,
     * as a string, and is what PayValidator receives.
     */
    private String amountText;

    /**
     * Returns true only when the amount parses and the goods name, card text, selectedCard and
     * settlement-mode text are all present. The first missing field is the one reported. The
     * amount is written to payRequest even when a later check fails.
     */
    private boolean validateInput() {
        String amount = tvAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            try {
                // The entered amount and 100.0 go through CommonUtils.multiplyToInt, and the
                // result is stored as a string. The watcher has already limited the input to two
                // decimal places.
                amountText = String.valueOf(CommonUtils.multiplyToInt(Double.parseDouble(amount), 100.0));
                payRequest.setAmount(String.valueOf(CommonUtils.multiplyToInt(Double.parseDouble(amount), 100.0)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showMessage("请输入金额");
                tvAmount.setText("");
                return false;
            }
        } else {
            showMessage("请输入金额");
            return false;
        }
        // The card is checked twice, by its displayed text and by selectedCard, because
        // restoreLastPayInfo can set the text from preferences without a card being selected.
        if (TextUtils.isEmpty(tvGoodsName.getText().toString().trim())) {
            showMessage("请选择商品名称");
        } else if (TextUtils.isEmpty(tvCard.getText().toString().trim())) {
            showMessage("请选择支付卡");
        } else if (selectedCard == null) {
            showMessage("请选择支付卡");
        } else if (TextUtils.isEmpty(tvType.getText().toString())) {
            showMessage("请选择到账方式");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Opens the settlement-mode sheet. Its T1 and T0 rows show rates from the fee schedule of the
     * checked pay-type radio, fast for one and cap for the other. Without commission data the rows
     * keep their layout text.
     */
    private void showAccountTypeDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_select_account_type, null);

        MyCommissionBean commissionBean = BaseApplication.getInstance().getCommission();
        if (commissionBean != null) {
            String t0Target;
            String t1Target;
            if (rb_normal_pay.isChecked()) {
                t1Target = getString(R.string.tips_qpay_t1_commission, commissionBean.getFast_commission().getF_t1_credit_card_commission());
                t0Target = getString(R.string.tips_qpay_t0_commission, commissionBean.getFast_commission().getF_t0_credit_card_commission());
                ((TextView) root.findViewById(R.id.tvTipsT1)).setText(t1Target);
                ((TextView) root.findViewById(R.id.tvTipsT0)).setText(t0Target);
            } else if (rb_unpay.isChecked()) {
                t1Target = getString(R.string.tips_qpay_t1_commission, commissionBean.getCap_commission().getF_t1_credit_card_commission());
                t0Target = getString(R.string.tips_qpay_t0_commission, commissionBean.getCap_commission().getF_t0_credit_card_commission());
                ((TextView) root.findViewById(R.id.tvTipsT1)).setText(t1Target);
                ((TextView) root.findViewById(R.id.tvTipsT0)).setText(t0Target);
            }
        } else {
            Log.d("QuickPay", "commission bean is null");
        }

        // Choosing T1 sets the request's T0 flag to the T1 key and shows the T1 rate for the
        // checked pay type. Without commission data the tap changes nothing and the sheet stays
        // open.
        root.findViewById(R.id.layoutT1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyCommissionBean commissionBean = BaseApplication.getInstance().getCommission();
                        if (commissionBean != null) {
                            payRequest.setT0_flag(Integer.toString(T0Mode.T1.getKey()));
                            dialog.dismiss();
                            if (rb_unpay.isChecked()) {
                                tvType.setText(getString(R.string.tips_qpay_t1_text, commissionBean.getCap_commission().getF_t1_credit_card_commission()));
                            } else if (rb_normal_pay.isChecked()) {
                                tvType.setText(getString(R.string.tips_qpay_t1_text, commissionBean.getFast_commission().getF_t1_credit_card_commission()));
                            }
                        }
                    }
                });
        // Choosing T0 sets the T0 key and the T0 rate. Unlike the T1 row, this one closes the
        // sheet even when commission data is missing.
        root.findViewById(R.id.layoutT0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyCommissionBean commissionBean = BaseApplication.getInstance().getCommission();
                        if (commissionBean != null) {
                            payRequest.setT0_flag(Integer.toString(T0Mode.T0.getKey()));
                            dialog.dismiss();
                            if (rb_unpay.isChecked()) {
                                tvType.setText(getString(R.string.tips_qpay_t0_text, commissionBean.getCap_commission().getF_t0_credit_card_commission()));
                            } else if (rb_normal_pay.isChecked()) {
                                tvType.setText(getString(R.string.tips_qpay_t0_text, commissionBean.getFast_commission().getF_t0_credit_card_commission()));
                            }
                        }
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.tvCancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Opens the goods-name wheel. OK writes the selected name to both the goods row and
     * payRequest; Cancel leaves both unchanged.
     */
    private void showGoodsNameDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_single_select_loop_view, null);

        ((CustomTextView) root.findViewById(R.id.tvTitle)).setText(R.string.title_select_goods_name);

        root.findViewById(R.id.tvCancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.tvOk)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both are assigned before the dialog is shown, so this guard only matters
                        // if they were never set.
                        if (null != goodsPicker && goodsNames != null) {
                            tvGoodsName.setText(goodsNames.get(goodsPicker.getSelectedItem()));
                            payRequest.setGood_name(goodsNames.get(goodsPicker.getSelectedItem()));
                        }
                        dialog.dismiss();
                    }
                });
        // The picker is filled after the click handlers are attached but before the dialog is
        // shown, so OK always reads a filled list.
        goodsPicker = (LoopView) root.findViewById(R.id.loopView);
        loadGoodsNames(goodsPicker);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Uses the card list cached on BaseApplication when it has entries. Otherwise it asks the
     * presenter to load the cards, and showWithdrawCards then builds the dialog. Either way the
     * dialog opens only if cardDialogPending is set.
     */
    private void showCardList() {
        if (BaseApplication.getInstance().getBankCards() == null || BaseApplication.getInstance().getBankCards().size()
                <= 0) {
            payPresenter.loadWithdrawInfo(activity);
        } else {
            showCardDialog(BaseApplication.getInstance().getBankCards());
        }
    }

    /**
     * Handles results from fragments started for a result. Request 16 with OK starts the UnionPay
     * plugin with the string under uppayS3 as the transaction number and mode "00". Result 500
     * offers the transaction record screen. Request 18 with OK opens the returned URL in a web
     * view titled for UnionPay.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                String tn = data.getString("uppayS3");
                UPPayAssistEx.startPay(getContext(), null, null, tn, "00");
            } else if (resultCode == 500) {
                DialogUtil.showConfirm(activity, null, "通道暂未返回支付结果，请稍后在“交易查询”页或者银行查询", "交易查询", "返回", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                QuickPayFragment.this.startActivityClearTop(TransactionRecordActivity.class);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        } else if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK)
                startWebView(data.getString("sandonggaosuURL"), "中国银联", WebViewBackTarget.normal, false);
        }
    }

    /**
     * The flag is cleared before the restore and the card load, so the automatic load on first
     * show only prepares the card dialog and never opens it.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        cardDialogPending = false;
        restoreLastPayInfo();
        showCardList();
    }

    /**
     * Goes to the pay-result screen in its first mode, passing the amount from the order status.
     */
    @Override
    public void showOrderStatus(RespQpayOrderStatusBean status) {
        start(PayResultFragment.newInstance(true, status.getAmount()));
    }

    /**
     * The order was accepted and needs a verify code; the version, order id and the full request
     * go on to the next screen.
     */
    @Override
    public void showWithdrawResult(String version, String orderId) {
        start(QuickPayVerifyCodeFragment.newInstance(version, orderId, payRequest));
    }

    /**
     * Only cards that BankCardUtils.getValidMyPayCards keeps are offered. An empty or null list
     * shows a try-again message instead of a dialog.
     */
    @Override
    public void showWithdrawCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> cards) {
        if (!ListUtils.isListEmpty(cards)) {
            showCardDialog(BankCardUtils.getValidMyPayCards(cards));
        } else {
            this.showMessage("暂无信息，请稍后再试");
        }
    }

    /**
     * Only shows a message and logs both codes; it does not change any state.
     */
    public void onUnionPayCallback(int requestCode, int resultCode, Bundle data) {
        showMessage("银联支付回调");
        Log.d("QuickPay", String.format("onFragmentResult resultCode %s ,requestCode %s", resultCode, requestCode));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * The checks run in this order and the first match wins: null means the submit failed, then a
     * 4-to-6 upgrade (mode 2), a channel-switch failure that asks the user to retry, a 6-to-4
     * failure (mode 1), success, and otherwise the server's error message.
     */
    @Override
    public void showOrderDetail(RespQpayOrderStatusBean target) {
        if (target == null) {
            showMessage("提交支付失败");
        } else if (target.isNeedUpgrade4to6()) {
            start(CompleteBankCardFragment.newInstance(2, payRequest));
        } else if (target.quickPayFailForChannelSwith()) {
            showMessage("银行未响应您的支付请求，请再试一次");
        } else if (target.quickPayFailFor6To4()) {
            start(CompleteBankCardFragment.newInstance(1, payRequest));
        } else if (target.isSucceed()) {
            start(PayResultFragment.newInstance(false, "0"));
        } else {
            showMessage(target.getError_msg());
        }
    }


    /**
     * Runs each time the fragment becomes visible again, for example after coming back from card
     * binding, so the form shows the preferences as they are now.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        restoreLastPayInfo();
    }

    /**
     * Each radio refreshes the settlement text only when it becomes checked, so the radio being
     * unchecked at the same moment does not overwrite it.
     */
    @Override
    public void initData() {
        super.initData();
        rb_unpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateCapCommissionHint();
                }
            }
        });
        rb_normal_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateFastCommissionHint();
                }
            }
        });
    }


    /**
     * Reloads or rebuilds the card list on every resume. The dialog stays hidden unless a tap on
     * the card row set cardDialogPending.
     */
    @Override
    public void onResume() {
        super.onResume();
        showCardList();
    }

    /**
     * The left top-bar button goes through the activity's back handling; the right button only
     * logs.
     */
    @Override
    public void initView() {
        super.initView();
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                getActivity().onBackPressed();
                LogUtil.debug("QuickPay", "onLeftClick");
            }

            @Override
            public void onRightClick() {
                LogUtil.debug("QuickPay", "onRightClick");
            }
        });
    }


    /**
     * Request 10 carries the UnionPay plugin's result in the pay_result extra; any other request
     * code or a null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("QuickPay", String.format("onActivityResult resultCode %s ,requestCode %s", resultCode, requestCode));
        if (requestCode == 10 && data != null) {
            //处理银联支付返回信息
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            try {
                // A missing extras bundle throws here, and the catch below only logs it, so no
                // message is shown.
                String result = data.getExtras().getString("pay_result");
                if (!TextUtils.isEmpty(result)) {
                    Log.d("QuickPay", "pay result =" + result);
                    // 支付页面返回处理
                    switch (result) {
                        case "success":
                            DialogUtil.showDownloadProgress(activity, "正在查询支付结果，请勿退出...");
                            // Only success starts a status query. Fail and cancel each show a
                            // message and query nothing.
                            payPresenter.queryOrderStatus("600");

                            break;
                        case "fail":
                            showMessage("支付失败");

                            break;
                        case "cancel":
                            showMessage("支付取消");
                            break;
                        default:
                            break;
                    }

                }
            } catch (Exception e) {
                Log.d("QuickPay", e.toString());
            }
        }

    }

    /**
     * One handler for all bound click targets, dispatched on the view id.
     */
    @OnClick({R.id.tv_hint, R.id.lin_pay_amount, R.id.lin_unpay_type, R.id.lin_normal_type, R.id
            .lin_quick_pay_procuct_name, R.id.lin_quick_pay_card, R.id.lin_quick_pay_account_type, R.id
            .btn_quick_pay_nextstep, R.id.tv_open_vip})
    public void onClicks(View view) {
        switch (view.getId()) {
            // The first tap on the hint swaps it for the amount row and focuses the amount field.
            case R.id.tv_hint:
                tvHint.setVisibility(View.GONE);
                linPayAmount.setVisibility(View.VISIBLE);
                tvAmount.requestFocus();
                break;
            case R.id.lin_pay_amount:
                toggleInputMethod();
                break;
            // Both radios are set explicitly so exactly one stays checked. Checking one fires its
            // listener from initData, which rewrites the settlement text.
            case R.id.lin_unpay_type:
                rb_unpay.setChecked(true);
                rb_normal_pay.setChecked(false);
                break;
            case R.id.lin_normal_type:
                rb_unpay.setChecked(false);
                rb_normal_pay.setChecked(true);
                break;
            case R.id.lin_quick_pay_procuct_name:
                // lazyInitView() runs before each picker opens.
                lazyInitView();
                showGoodsNameDialog();
                break;
            case R.id.lin_quick_pay_card:
                lazyInitView();
                // The flag must be set before showCardList, because the dialog is built, and shown
                // only if the flag is set, either immediately or after the presenter's card load.
                cardDialogPending = true;
                showCardList();
                break;
            case R.id.lin_quick_pay_account_type:
                lazyInitView();
                showAccountTypeDialog();
                break;
            case R.id.btn_quick_pay_nextstep:
                submitPayment();
                break;
            case R.id.tv_open_vip:
                // The VIP page URL is ApiConfig.buyMemberUrl followed by the stored login name and
                // a token parameter, both read from SettingPrefs.
                String name = SettingPrefs.getString2(getActivity(), "userLoginName");
                String oldToken = SettingPrefs.getString2(getActivity(), "token");
                String url = ApiConfig.buyMemberUrl + name + "&token=" + oldToken;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "会员中心");
                startActivityWithExtras(VipActivity.class, 0, bundle);
                break;
        }

    }


    /**
     * The request is created here rather than with the view, so it outlives view recreation, and
     * every view callback can assume it is not null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Quick pay type "3" is the same value the first radio sets in submitPayment.
        payRequest = new QpayRequestBean();
        payRequest.setQuick_pay_type("3");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_pay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after the view is torn down; the presenter made in onViewCreated is told through
     * onConfirm.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        payPresenter.onConfirm();
    }

    /**
     * Toggles the keyboard for the amount field. When the input method manager reports it is
     * active, the keyboard is forced open; otherwise it is hidden using the amount field's window
     * token.
     */
    public void toggleInputMethod() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.showSoftInput(tvAmount, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(tvAmount.getWindowToken(), 0);
        }
    }
}

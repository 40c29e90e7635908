/*
 * Lets the merchant type a payment amount and pick one of four QR payment channels, then asks
 * ScanPayPresenter to create a scan-pay order. When the order comes back through the
 * OrderStatusView callback showScanPay, it opens ScanPayFragment with the returned order id and
 * payment content. The chosen channel lives in payType, which is written by the radio group
 * listener, by the row clicks in onClicks and by initListener. goNextStep reads payType and
 * t0Mode, so both must be set before the next-step button is pressed. The amount box is rewritten
 * as it is typed to keep at most two decimals and no redundant leading zero.
 */
package com.ixdevo.yishoufu.pager.pay.scanpay;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.beanysf.GetScanPayBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.OrderStatusView;
import com.ixdevo.yishoufu.presenter.ScanPayPresenter;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.SimpleTextWatcher;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.pay.PayValidator;
import com.ixdevo.yishoufu.pager.pay.QrCodeData;
import com.ixdevo.yishoufu.pager.pay.QrPayType;
import com.ixdevo.yishoufu.pager.pay.T0Mode;
import com.ixdevo.yishoufu.pager.pay.T0ModeResolver;
import com.ixdevo.yishoufu.widget.CustomRadioGroup;
import com.ixdevo.yishoufu.widget.TopBar;

public class SelectPayTypeFragment extends BaseFragment implements OrderStatusView{


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.scan_pay_amount)
    EditText tvAmount;
    @BindView(R.id.scan_pay_rgp)
    CustomRadioGroup customRadioGroup;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechart)
    RadioButton rbWechrt;
    @BindView(R.id.rb_qq)
    RadioButton rbQQ;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lin_pay_amount)
    LinearLayout linPayAmount;

    /**
     * The typed decimal amount scaled by 100, sent to the presenter as a string.
     */
    int payAmount;//支付金额

    private QrPayType payType; //支付类型
    /**
     * Settlement mode from T0ModeResolver, sent with the order request as its key and carried on
     * in QrCodeData.
     */
    T0Mode t0Mode;;
    private ScanPayPresenter scanPayPresenter;


    public SelectPayTypeFragment(){}

    public static SelectPayTypeFragment newInstance() {
        Bundle args = new Bundle();
        SelectPayTypeFragment fragment = new SelectPayTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * An empty box, or a merchant audit level of 1 or lower, stops here with a message. Otherwise
     * the amount is scaled by 100: typed 12.34 goes to multiplyToInt as 12.34 and 100.
     * PayValidator then decides whether the presenter is asked for an order or the box is cleared.
     * The outcome arrives later through showScanPay or showScanPayError.
     */
    private void goNextStep() {
        try {
            if (TextUtils.isEmpty(tvAmount.getText().toString().trim())) {
                DialogUtil.showToast(getActivity(), "请输入金额");
                return;
            }

            if(BaseApplication.getInstance().getMerchantData()!=null){
                MerchantDataBean mMerchantDataBean = BaseApplication.getInstance().getMerchantData(); //检测商户等级权限
                // Levels at or below 1 are refused. An empty level, or no merchant record at all,
                // skips this check.
                if(!TextUtils.isEmpty(mMerchantDataBean.getAudit_pass_level()) && Integer.parseInt(mMerchantDataBean.getAudit_pass_level()) <= Integer.parseInt("1")){
                    showMessage(getString(R.string.hin_current_limit_is_zero));
                    return;
                }
            }

            payAmount = CommonUtils.multiplyToInt(Double.parseDouble(tvAmount.getText().toString().trim()), 100d);
            //申请验证交易
            if (PayValidator.getInstance().canPay(activity, payType == QrPayType.UNION_QR_PAY, String.valueOf(payAmount)))
                scanPayPresenter.requestScanPayOrder(String.valueOf(payAmount), payType.getChannelCode(), String.valueOf(t0Mode.getKey()));
             else
                clearAmount();

        } catch (NumberFormatException e) {
            // Text such as "." passes the emptiness check but fails parseDouble, so it lands here
            // and the box is cleared.
            e.printStackTrace();
            showMessage("请输入金额");
            clearAmount();
        }
    }

    private void clearAmount(){
        tvAmount.setText("");
    }
    @Override
    public void showScanPay(GetScanPayBean getScanPayBean) {
        if (getScanPayBean != null) {
            String lsOrderId = getScanPayBean.getLsOrderId();
            String qrContent = getScanPayBean.getPayUrl();
            QrCodeData qrCodeData = new QrCodeData(lsOrderId, qrContent,t0Mode);
            start(ScanPayFragment.newInstance(tvAmount.getText().toString().trim(), payType, qrCodeData));
        }
    }

    @Override
    public void showScanPayError(String msg) {
        showMessage(msg);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter holds this fragment as its view, so its results come back through
        // showScanPay and showScanPayError.
        scanPayPresenter = new ScanPayPresenter(getActivity(),this);

        customRadioGroup.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                // Ids other than the four channel buttons leave payType unchanged.
                switch (checkedId) {
                    case R.id.rb_alipay:
                        payType = QrPayType.ALIPAY_QR_PAY;
                        break;
                    case R.id.rb_wechart:
                        payType = QrPayType.WECHAT_QR_PAY;
                        break;
                    case R.id.rb_qq:
                        payType = QrPayType.QQPAY_QR_PAY;
                        break;
                    case R.id.rb_union:
                        payType = QrPayType.UNION_QR_PAY;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Defaults to Alipay so a submit without any selection still has a channel; t0Mode is
        // resolved once here for this screen.
        payType = QrPayType.ALIPAY_QR_PAY;
        t0Mode = T0ModeResolver.resolveMode();
    }

    @Override
    public void initView() {
        super.initView();
        topBar.setTopBarListener(new TopBar.TopBarListener() {

            @Override
            public void onLeftClick() {
                getActivity().onBackPressed();
                LogUtil.debug("ScanPayFragment", "onLeftClick");
            }

            @Override
            public void onRightClick() {
                LogUtil.debug("ScanPayFragment", "onRightClick");
            }
        });
    }

    /**
     * Handles clicks on the hint, the amount row, the four channel rows and the next-step button.
     * Each row click sets all four radio buttons explicitly, so exactly one stays checked. It also
     * writes payType directly instead of relying on the radio group listener.
     */
    @OnClick({R.id.tv_hint,R.id.lin_pay_amount, R.id.rel_alipay, R.id.rel_wechart, R.id.rel_qq, R.id.rel_unionpay, R.id.btn_scan_pay_nextstep})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_hint:
                // The hint is replaced by the amount row and focus moves into the input.
                tvHint.setVisibility(View.GONE);
                linPayAmount.setVisibility(View.VISIBLE);
                tvAmount.requestFocus();
                break;

            case R.id.lin_pay_amount:
                showKeyboard();
                break;
            case R.id.rel_alipay:
                rbAlipay.setChecked(true);
                rbWechrt.setChecked(false);
                rbQQ.setChecked(false);
                rbUnion.setChecked(false);
                payType = QrPayType.ALIPAY_QR_PAY;
                break;
            case R.id.rel_wechart:
                rbAlipay.setChecked(false);
                rbWechrt.setChecked(true);
                rbQQ.setChecked(false);
                rbUnion.setChecked(false);
                payType = QrPayType.WECHAT_QR_PAY;
                break;
            case R.id.rel_qq:
                rbAlipay.setChecked(false);
                rbWechrt.setChecked(false);
                rbUnion.setChecked(false);
                rbQQ.setChecked(true);
                payType = QrPayType.QQPAY_QR_PAY;
                break;
            case R.id.rel_unionpay:
                rbAlipay.setChecked(false);
                rbWechrt.setChecked(false);
                rbUnion.setChecked(true);
                rbQQ.setChecked(false);
                payType = QrPayType.UNION_QR_PAY;
                break;
            case R.id.btn_scan_pay_nextstep:
                goNextStep();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_pay_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        tvAmount.addTextChangedListener(new SimpleTextWatcher() {  //金额框状态
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("ScanPayFragment", "text =" + s);
                String text = s.toString();
                //最多保留2位小数
                if (text.contains(".") && (text.length() - text.indexOf(".")) > 3) {
                    tvAmount.setText(text.subSequence(0, text.length() - 1));
                } else if (text.length() >= 2 && text.startsWith("0") && !String.valueOf(text.charAt(1)).equals(".")) {
                    tvAmount.setText(text.subSequence(1, text.length()));
                }

                // Puts the cursor after the last character, including after the rewrites above.
                tvAmount.setSelection(tvAmount.getText().length());

            }
        });
    }

    /**
     * 开启软键盘模式
     */
    public void showKeyboard() {
        // Shows the soft keyboard for the amount box when the input method manager reports active;
        // otherwise hides it from the box's window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.showSoftInput(tvAmount, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(tvAmount.getWindowToken(), 0);
        }

    }

}

/*
 * A screen that shows a payment QR code for WeChat, Alipay, UnionPay or QQ. It lets the user
 * switch between T0 and T1 settlement, saves the code on long press and polls for the order
 * result. initListener reads the amount, pay type and initial QR data from the arguments and hands
 * the last two to presenter.initQrCode. showQrCodeImage, from QrCodeView, draws the bitmap,
 * updates the radio buttons and pay-type views, records the order number and starts polling.
 * Polling stops in onStop and resumes in onStart. hideQrCode leaves the page on expiry and
 * refreshQrCode leaves it on success.
 */
package com.ixdevo.yishoufu.pager.pay.scanpay;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.QrCodeView;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.pay.QrCodeData;
import com.ixdevo.yishoufu.pager.pay.QrPayType;
import com.ixdevo.yishoufu.pager.pay.T0Mode;
import com.ixdevo.yishoufu.presenter.QrCodePayPresenter;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.ImageUtils;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 扫码支付
 */
public class ScanPayFragment extends BaseFragment implements QrCodeView{

    /**
     * ScanPayFragment_ViewBinding assigns these fields directly when ButterKnife.bind runs in
     * onCreateView, so they cannot be private and stay null before binding.
     */
    @BindView(R.id.img_scan_code)
    ImageView imgScanCode;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rl_scanpay_qcode)
    LinearLayout rl_scanpay_qcode;
    @BindView(R.id.scan_pay_amount)
    TextView tvAmount;
    @BindView(R.id.scan_pay_hint)
    TextView tvHint;
    @BindView(R.id.iv_qrcode_logo)
    ImageView imgScanLog;
    @BindView(R.id.scan_pay_t0_select)
    RadioGroup rbScanPaySelect;
    @BindView(R.id.rb_scan_pay_T0)
    RadioButton rbScanPayT0;
    @BindView(R.id.rb_scan_pay_T1)
    RadioButton rbScanPayT1;

    /**
     * Set from arguments; the T0 and T1 radio buttons request a code with the image tag instead.
     */
    private QrPayType payType;
    private QrCodeData scanPayData;
    /**
     * The amount multiplied by 100 via CommonUtils.multiplyToInt, for example "12.5" gives 1250.
     * The T0/T1 radio handler sends this stored value.
     */
    int amountFen;
    private String amount;

    private QrCodePayPresenter presenter;

    /**
     * Null until the first showQrCodeImage call, so onStart does not poll before an order exists.
     */
    private String pollingOrderNumber;

    public static ScanPayFragment newInstance(String amount, QrPayType paySubType, QrCodeData scanPayData){
        Bundle bundle = new Bundle();
        bundle.putString("AMOUNT", amount);
        bundle.putSerializable("PAYSUBTYPE", paySubType);
        bundle.putSerializable("SCANPAYDATA", scanPayData);
        ScanPayFragment fragment = new ScanPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The T0 button is usable only while the presenter reports a cached order. A mode other than
     * T0 or T1 leaves the current radio selection unchanged.
     */
    private void updateT0Mode(T0Mode t0Mode){
        rbScanPayT0.setEnabled(presenter.hasCachedOrder());
        if(t0Mode == T0Mode.T1){
            rbScanPayT1.setChecked(true);
        }else if(t0Mode == T0Mode.T0) {
            rbScanPayT0.setChecked(true);
        }
    }

    /**
     * WeChat and Alipay keep the code image enabled, so long-press saving works only for them.
     * UnionPay and QQ disable it, because a disabled view does not perform long clicks. QQ hides
     * the hint with INVISIBLE, which keeps its layout space. Other types only change the title.
     */
    private void updatePayType(QrPayType paySubType) {
        topBar.setmCenterText(paySubType.getDisplayName());
        switch (paySubType) {
            case WECHAT_QR_PAY:
                imgScanCode.setEnabled(true);
                imgScanLog.setVisibility(View.VISIBLE);
                imgScanLog.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_wechart));
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("长按二维码保存图片到相册");
                break;
            case ALIPAY_QR_PAY:
                imgScanCode.setEnabled(true);
                imgScanLog.setVisibility(View.VISIBLE);
                imgScanLog.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_alipay));
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("长按二维码保存图片到相册");
                break;
            case UNION_QR_PAY:
                imgScanCode.setEnabled(false);
                imgScanLog.setVisibility(View.VISIBLE);
                imgScanLog.setImageDrawable(getResources().getDrawable(R.mipmap.icon_logo_unionpay));
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("请用支持银联二维码支付的APP扫描");
                break;
            case QQPAY_QR_PAY:
                imgScanCode.setEnabled(false);
                imgScanLog.setVisibility(View.VISIBLE);
                imgScanLog.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_qq));
                tvHint.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * 保存二维码
     */
    private void saveQrCode() {
        // The whole rl_scanpay_qcode container is captured, not only the code image. The file is
        // named with the current date-time, and the drawing cache is turned off again afterwards.
        rl_scanpay_qcode.setDrawingCacheEnabled(true);
        rl_scanpay_qcode.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        if (ImageUtils.saveBitmap(getActivity(), rl_scanpay_qcode.getDrawingCache(),
                DateUtils.currentDateTime())) {
            showSaveSuccessDialog();
        } else {
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
        }
        rl_scanpay_qcode.setDrawingCacheEnabled(false);
    }

    /**
     * 显示保存成功的dialog
     */
    private void showSaveSuccessDialog() {
        String intentContent;
        String title;
        // Every type other than WeChat gets the Alipay texts and action; only WeChat and Alipay
        // leave the image enabled for the long press that leads here.
        final QrPayType type = getPayType();
        if (type == QrPayType.WECHAT_QR_PAY) {
            intentContent = "您是否需要前往微信？";
            title = "打开微信？";

        } else {
            title = "打开支付宝？";
            intentContent = "您是否需要前往支付宝？";

        }

        DialogUtil.showConfirm(getActivity(), "保存成功", intentContent, "忽略", title, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == QrPayType.WECHAT_QR_PAY) {
                    openWeChat();
                } else {
                    openAlipay();
                }
            }
        });
    }

    /**
     * 打开微信
     */
    private void openWeChat() {
        // startActivity throws when no installed app handles the scheme, so the catch turns that
        // into a toast instead of a crash.
        try {
            Uri uri = Uri.parse("weixin://");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "无法跳转到微信，请检查您是否安装了微信！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开支付宝
     */
    private void openAlipay() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "无法跳转到支付宝，请检查您是否安装了支付宝！", Toast.LENGTH_SHORT).show();
        }
    }

    private QrPayType getPayType() {
        // Returns the type stored by showQrCode, or null if showQrCode has not yet tagged the
        // image.
        return (QrPayType) imgScanCode.getTag();
    }

    /**
     * 记录支付类型，并按当前金额请求二维码
     */
    @Override
    public void showQrCode(QrPayType qrPayType, T0Mode t0Mode) {
        imgScanCode.setTag(qrPayType);
        // Here the amount is re-read from the displayed text rather than from amountFen, for
        // example "12.5" becomes 1250. Empty or non-numeric text makes parseDouble throw.
        int reqAmount = CommonUtils.multiplyToInt(Double.parseDouble(tvAmount.getText().toString().trim()), 100);
        presenter.showQrCode(qrPayType, t0Mode, String.valueOf(reqAmount));
    }

    @Override
    public void showQrCodeImage(QrPayType qrPayType, String orderNumber, T0Mode t0Mode, Bitmap bitmap) {
        NetworkLogger.logErrorWithTag("ScanPayFragment", "<<<< onSwitchSucc : [" + qrPayType + "]  [" + orderNumber + "]  [" + t0Mode + "]");

        imgScanCode.setImageBitmap(bitmap);
        updateT0Mode(t0Mode);
        updatePayType(qrPayType);
        // The order number is saved before polling, so onStart can resume polling for the same
        // order after the fragment has been stopped.
        pollingOrderNumber = orderNumber;
        presenter.startPolling(orderNumber);
    }

    @Override
    public void getQpayOrderDetail(String orderStatus, String msg) {
        showMessage(msg);
    }

    /**
     * 二维码过期后弹出提示，返回上一页面
     */
    @Override
    public void hideQrCode() {
        // Confirming the alert goes back a page; the same text is also shown through showMessage.
        DialogUtil.showAlert(getActivity(), "交易超时",
                "此二维码已过期请重新操作", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getActivity().onBackPressed();
                    }
                });
        showMessage("此二维码已过期请重新操作");
    }

    @Override
    public void initData() {
        super.initData();
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The window is set to full brightness (1.0f) while this page initialises.
        lp.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The arguments are read without a null check, so this fragment must be created through
        // newInstance.
        presenter = new QrCodePayPresenter(getActivity(), this);
        if (getArguments().containsKey("AMOUNT")) {
            amount = getArguments().getString("AMOUNT");
            amountFen = CommonUtils.multiplyToInt(Double.parseDouble(amount), 100);
            tvAmount.setText(amount);
        }
        if (getArguments().containsKey("PAYSUBTYPE")) {
            payType = (QrPayType) getArguments().getSerializable("PAYSUBTYPE");
        }
        if (getArguments().containsKey("SCANPAYDATA")) {
            scanPayData = (QrCodeData) getArguments().getSerializable("SCANPAYDATA");
        }
        //初始化支付
        if (scanPayData != null && payType != null) {
            presenter.initQrCode(payType, scanPayData);
        }
        imgScanCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveQrCode();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        // Changing the selection requests a new code for the tagged pay type and the stored
        // amountFen.
        rbScanPaySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_scan_pay_T1:
                        presenter.showQrCode(getPayType(), T0Mode.T1, String.valueOf(amountFen));
                        break;
                    case R.id.rb_scan_pay_T0:
                        presenter.showQrCode(getPayType(), T0Mode.T0, String.valueOf(amountFen));
                        break;
                }
            }
        });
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

    @Override
    public void refreshQrCode() {
        // Reports success and leaves the page the same way the back button does.
        showMessage("支付成功");
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_pay, container, false);
        // The Unbinder returned by bind is not kept here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pollingOrderNumber != null) {
            presenter.startPolling(pollingOrderNumber);
        }
    }

    @Override
    public void onStop() {
        // The order number is kept, so the next onStart can resume the same poll.
        super.onStop();
        // Polling is restarted in onStart for the last shown order number.
        presenter.cancelPoll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}

/*
 * Shows the logged-in merchant's name, customer number, level, applicant name, mobile and address,
 * all taken from the login info held by the app. Views are bound in onCreate right after the
 * layout is set. Taps from the bound views arrive in onViewClicked, which opens the level screen
 * or the bank card list.
 */
package com.ixdevo.yishoufu.pager.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.banks.BankListActivity;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 商户信息界面
 */

public class MerchantInfoActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_merchant_name)
    CustomTextView tvMerchantName;
    @BindView(R.id.tv_merchant_id)
    CustomTextView tvMerchantId;
    @BindView(R.id.tv_merchant_level)
    CustomTextView tvMerchantLevel;
    @BindView(R.id.layout_level)
    RelativeLayout layoutLevel;
    @BindView(R.id.tv_merchant_real_name)
    CustomTextView tvMerchantRealName;
    @BindView(R.id.tv_merchant_mobile)
    CustomTextView tvMerchantMobile;
    @BindView(R.id.tv_merchant_address)
    CustomTextView tvMerchantAddress;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info);
        ButterKnife.bind(this);

        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // app comes from BaseActivity; the customer number is shown as the merchant id.
        WebUserLoginInfoBean webUserLoginInfoBean = app.getLoginInfo();

        if (webUserLoginInfoBean != null) {
            tvMerchantName.setText(webUserLoginInfoBean.getF_merchant_name());

            String merchantMobile = webUserLoginInfoBean.getF_mobile();
            tvMerchantMobile.setText(merchantMobile);

            String merchantId = webUserLoginInfoBean.getCustomerNo();
            tvMerchantId.setText(merchantId);

            tvMerchantRealName.setText(webUserLoginInfoBean.getF_applicant());

            tvMerchantAddress.setText(webUserLoginInfoBean.getF_address());

            tvMerchantLevel.setText(webUserLoginInfoBean.getMerchantLevelNameTxt());
        }
    }

    /**
     * Receives clicks from all three ids through MerchantInfoActivity_ViewBinding. The level row
     * opens MerchantLevelActivity and the bank card entry opens BankListActivity, both through
     * startActivityClearTop.
     */
    @OnClick({R.id.layout_level, R.id.layout_address, R.id.tv_my_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_level:
                startActivityClearTop(MerchantLevelActivity.class);
                break;
            case R.id.tv_my_bank_card:
                startActivityClearTop(BankListActivity.class);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the merchant's level name and transaction limits, read from the cached login info and
 * limit detail held by app, and reloads them each time the activity resumes. The limits form three
 * groups: quick pay, card totals and T0 card. Each group is split into debit and credit, with
 * single, daily and monthly amounts. Tapping the level row or the confirm button opens
 * MerchantLevelActivity, and the top bar's right action opens SettingMainActivity.
 */
package com.ixdevo.yishoufu.pager.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.bean.LimitDetailBean;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.pager.setting.SettingMainActivity;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class MyQuotaActivity extends BaseActivity {


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_merchant_level)
    CustomTextView tvMerchantLevel;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.debit_single_quota)
    CustomTextView debitSingleQuota;
    @BindView(R.id.credit_single_quota)
    CustomTextView creditSingleQuota;
    @BindView(R.id.debit_day_quota)
    CustomTextView debitDayQuota;
    @BindView(R.id.credit_day_quota)
    CustomTextView creditDayQuota;
    @BindView(R.id.debit_mon_quota)
    CustomTextView debitMonQuota;
    @BindView(R.id.credit_mon_quota)
    CustomTextView creditMonQuota;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.debit_card_total_single_quota)
    CustomTextView debit_card_total_single_quota;
    @BindView(R.id.debit_card_total_day_quota)
    CustomTextView debit_card_total_day_quota;
    @BindView(R.id.debit_card_total_mon_quota)
    CustomTextView debit_card_total_mon_quota;
    @BindView(R.id.credit_card_total_single_quota)
    CustomTextView credit_card_total_single_quota;
    @BindView(R.id.credit_card_total_day_quota)
    CustomTextView credit_card_total_day_quota;
    @BindView(R.id.credit_card_total_mon_quota)
    CustomTextView credit_card_total_mon_quota;
    @BindView(R.id.debit_card_t0_single_quota)
    CustomTextView debit_card_t0_single_quota;
    @BindView(R.id.debit_card_t0_day_quota)
    CustomTextView debit_card_t0_day_quota;
    @BindView(R.id.debit_card_t0_mon_quota)
    CustomTextView debit_card_t0_mon_quota;
    @BindView(R.id.credit_card_t0_single_quota)
    CustomTextView credit_card_t0_single_quota;
    @BindView(R.id.credit_card_t0_day_quota)
    CustomTextView credit_card_t0_day_quota;
    @BindView(R.id.credit_card_t0_mon_quota)
    CustomTextView credit_card_t0_mon_quota;
    @BindView(R.id.quickpay_day_number_limit)
    CustomTextView quickpayDayLimit;

    /**
     * Both ids lead to the same screen, MerchantLevelActivity, opened through
     * startActivityClearTop.
     */
    @OnClick({R.id.lin_merchant_level, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_merchant_level:
                startActivityClearTop(MerchantLevelActivity.class);
                break;
            case R.id.btn_confirm:
                startActivityClearTop(MerchantLevelActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quota);
        // Must follow setContentView, because the @BindView lookups search the content view set
        // there; topBar is null until this call.
        ButterKnife.bind(this);
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                startActivityClearTop(SettingMainActivity.class);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume means values cached while another screen was on top show up on
        // return.
        loadQuotaInfo();
    }



    /**
     * Walks mylimit into quickpay and card, and card further into t0, copying each debit and
     * credit amount string as-is into its label. Everything sits in one try, so a null anywhere in
     * a chain stops the update at that point. Labels set before it keep their new text, later ones
     * keep their old text, and only the stack trace is printed.
     */
    private void loadQuotaInfo(){
        try {
            WebUserLoginInfoBean loginInfoBean = app.getLoginInfo();
            // The level name comes from the login info, not from the merchant audit data that the
            // level screen reads.
            tvMerchantLevel.setText(loginInfoBean.getMerchantLevelNameTxt());

            LimitDetailBean limitDetailBean = app.getLimitDetail();

            debitSingleQuota.setText(limitDetailBean.getMylimit().getQuickpay().getDebit().getOnce_amount());
            creditSingleQuota.setText(limitDetailBean.getMylimit().getQuickpay().getCredit().getOnce_amount());
            debitDayQuota.setText(limitDetailBean.getMylimit().getQuickpay().getDebit().getDay_amount());
            creditDayQuota.setText(limitDetailBean.getMylimit().getQuickpay().getCredit().getDay_amount());
            debitMonQuota.setText(limitDetailBean.getMylimit().getQuickpay().getDebit().getMonth_amount());
            creditMonQuota.setText(limitDetailBean.getMylimit().getQuickpay().getCredit().getMonth_amount());

            debit_card_total_single_quota.setText(limitDetailBean.getMylimit().getCard().getDebit().getOnce_amount());
            debit_card_total_day_quota.setText(limitDetailBean.getMylimit().getCard().getDebit().getDay_amount());
            debit_card_total_mon_quota.setText(limitDetailBean.getMylimit().getCard().getDebit().getMonth_amount());
            credit_card_total_single_quota.setText(limitDetailBean.getMylimit().getCard().getCredit().getOnce_amount());
            credit_card_total_day_quota.setText(limitDetailBean.getMylimit().getCard().getCredit().getDay_amount());
            credit_card_total_mon_quota.setText(limitDetailBean.getMylimit().getCard().getCredit().getMonth_amount());

            // T0 limits sit one level deeper, under card.t0, with the same once, day and month
            // amounts.
            debit_card_t0_single_quota.setText(limitDetailBean.getMylimit().getCard().getT0().getDebit().getOnce_amount());
            debit_card_t0_day_quota.setText(limitDetailBean.getMylimit().getCard().getT0().getDebit().getDay_amount());
            debit_card_t0_mon_quota.setText(limitDetailBean.getMylimit().getCard().getT0().getDebit().getMonth_amount());
            credit_card_t0_single_quota.setText(limitDetailBean.getMylimit().getCard().getT0().getCredit().getOnce_amount());
            credit_card_t0_day_quota.setText(limitDetailBean.getMylimit().getCard().getT0().getCredit().getDay_amount());
            credit_card_t0_mon_quota.setText(limitDetailBean.getMylimit().getCard().getT0().getCredit().getMonth_amount());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

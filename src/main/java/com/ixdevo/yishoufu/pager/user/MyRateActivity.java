/*
 * Shows the user's fee rates for each payment channel, with a top bar whose left button closes the
 * screen. onCreate inflates the layout, binds the rate text views, then fills them from the login
 * and commission beans held by BaseApplication. WeChat and Alipay rates come from the commission
 * bean in both cases. The other channels show fixed rates when the user counts as a VIP with days
 * left, and otherwise show values from the commission bean.
 */
package com.ixdevo.yishoufu.pager.user;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.android.qpayappdo.bean.MyCommissionBean;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class MyRateActivity extends BaseActivity {

	/**
	 * Fields are package-private because the binding class in the same package assigns them
	 * directly; making them private would stop it compiling.
	 */
	@BindView(R.id.top_bar)
	TopBar topBar;

	@BindView(R.id.wechat_t1)
	CustomTextView wechatT1;
	@BindView(R.id.wechat_t0)
	CustomTextView wechatT0;

	@BindView(R.id.alipay_t1)
	CustomTextView alipayT1;
	@BindView(R.id.alipay_t0)
	CustomTextView alipayT0;

	@BindView(R.id.unionpay_t1)
	CustomTextView unionpay_t1;
	@BindView(R.id.unionpay_t0)
	CustomTextView unionpay_t0;

	@BindView(R.id.common_qpay_t1)
	CustomTextView commonQpayT1;
	@BindView(R.id.common_qpay_t0)
	CustomTextView commonQpayT0;

	@BindView(R.id.large_qpay_t1)
	CustomTextView largeQpayT1;
	@BindView(R.id.large_qpay_t0)
	CustomTextView largeQpayT0;

	@BindView(R.id.debit_card_t1)
	CustomTextView debit_card_t1;
	@BindView(R.id.debit_card_t0)
	CustomTextView debit_card_t0;

	@BindView(R.id.credit_card_t1)
	CustomTextView credit_card_t1;
	@BindView(R.id.credit_card_t0)
	CustomTextView credit_card_t0;



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_rate);
		// Binding must follow setContentView, since every view is required and the lookup fails
		// before the layout exists.
		ButterKnife.bind(this);

		// Only the left button has an action; the right button does nothing here.
		topBar.setTopBarListener(new TopBar.TopBarListener()
		{
			@Override
			public void onRightClick()
			{

			}

			@Override
			public void onLeftClick()
			{
				finish();
			}
		});

		// Any exception while reading the beans or setting text, for example from a null bean, is
		// printed and skipped, leaving the remaining views with the text the layout gives them.
		try {
			WebUserLoginInfoBean currentUserBean = BaseApplication.getInstance().getLoginInfo();
			MyCommissionBean myCommissionBean = BaseApplication.getInstance().getCommission();
            //微信
            wechatT0.setText(myCommissionBean.getCode_commission().getF_t0_commission_by_weixin());
            wechatT1.setText(myCommissionBean.getCode_commission().getF_commission_by_weixin());

            //支付宝
            alipayT0.setText(myCommissionBean.getCode_commission().getF_t0_commission_by_alipay());
            alipayT1.setText(myCommissionBean.getCode_commission().getF_commission_by_alipay());

            // -1 when the VIP expiry days cannot be parsed
            int days = -1;
            // parseInt also throws NumberFormatException for a null string, so a missing or
            // unparsable value leaves days at -1 and selects the non-VIP rates.
            try{
                days = Integer.parseInt(currentUserBean.getVipExpireDays())	;
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (currentUserBean != null) {
                // For example, isVip "true" with expiry days "30" picks the fixed rates, while
                // isVip "false", or days of "0" or "abc", picks the bean's rates.
                if (!currentUserBean.isVip().equals("false") && days > 0) {

                    //银联闪电付
                    unionpay_t1.setText("0.30%");
                    unionpay_t0.setText("0.35%");

                    //普通快捷
                    commonQpayT0.setText("0.45%");
                    commonQpayT1.setText("0.42%");

                    //大额快捷
                    largeQpayT0.setText("0.46%  " + getString(R.string.tops, "45"));
                    largeQpayT1.setText("0.46%  " + getString(R.string.tops, "45"));
                    //借记卡
                    debit_card_t1.setText("0.41%  " + getString(R.string.tops, "18"));
                    debit_card_t0.setText("0.52%");
                    //信用卡
                    credit_card_t1.setText("0.51%");
                    credit_card_t0.setText("0.52%");

                } else {
                    //银联闪电付
                    unionpay_t1.setText("0.35%");
                    unionpay_t0.setText("0.38%");

                    //普通快捷
                    commonQpayT0.setText(myCommissionBean.getFast_commission().getF_t0_credit_card_commission());
                    commonQpayT1.setText(myCommissionBean.getFast_commission().getF_t1_credit_card_commission());


                    //大额快捷
                    largeQpayT0.setText(myCommissionBean.getCap_commission().getF_t0_credit_card_commission() + "  " + getString(R.string.tops, myCommissionBean.getCap_commission().getF_t0_credit_card_max_fee()));
                    largeQpayT1.setText(myCommissionBean.getCap_commission().getF_t1_credit_card_commission() + "  " + getString(R.string.tops, myCommissionBean.getCap_commission().getF_t1_credit_card_max_fee()));
                    //借记卡
                    debit_card_t1.setText(myCommissionBean.getCard_commission().getF_t1_debit_card_commission() + "  " + myCommissionBean.getCard_commission().getF_t1_debit_card_max_fee_by_Yuan());
                    debit_card_t0.setText(myCommissionBean.getCard_commission().getF_t0_debit_card_commission());
                    //信用卡
                    credit_card_t1.setText(myCommissionBean.getCard_commission().getF_t1_credit_card_commission());
                    credit_card_t0.setText(myCommissionBean.getCard_commission().getF_t0_credit_card_commission());
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

/*
 * Shows the merchant's three verification tiers (basic, real-name auth, company) as rows whose
 * label, color and clickability follow the audit data cached in BaseApplication. On lazy init,
 * refreshLevelViews copies audit_status, audit_pass_level and auditting_level into fields.
 * applyAuditStatus then picks a label triple through nested switches and hands it to
 * setLevelStatus. Row clicks read back the label on screen to decide where to go. A row under
 * review only shows a notice, the auth row either runs startAuthFlow or opens the picture upload,
 * and the company row only shows an alert.
 */
package com.ixdevo.yishoufu.pager.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.android.qpayappdo.bean.MerchConst;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.recognition.FaceRcgBankCardActivity;
import com.ixdevo.yishoufu.pager.recognition.FaceRcgIDCardBackSideActivity;
import com.ixdevo.yishoufu.pager.recognition.FacesRecognitionActivity;
import com.ixdevo.yishoufu.pager.recognition.UploadAuthPicFragment;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;
import com.ixdevo.yishoufu.widget.TopBar;

public class MerchantLevelUpCenterFragment extends BaseFragment implements MerchConst {

	@BindView(R.id.top_bar)
	TopBar topBar;

	@BindView(R.id.viewBasicLevel)
	CommonSelectInputView mViewBasicLevel;

	@BindView(R.id.viewAuthLevel)
	CommonSelectInputView mViewAuthLevel;

	@BindView(R.id.viewCompanyLevel)
	CommonSelectInputView viewCompanyLevel;

	/**
	 * Defaults that stay until loadMerchantData overwrites them with non-empty values. "-2016"
	 * selects the all-not-certified branch in applyAuditStatus.
	 */
	protected String auditStatus = "-2016";
    protected String auditPassLevel = "1";
    protected String auditingLevel = "1";



	/**
	 * Writes a label into each row and sets the enabled state of the auth and company rows from
	 * the flags; the basic row's enabled state is left as refreshLevelViews set it. Each color is
	 * chosen by comparing the label with string resources: under review, not certified, failed, or
	 * anything else treated as passed. For example, ("certified", "not certified", "not
	 * certified", true, false) colors the auth row unaudit and the company row unaudit2.
	 */
	private void setLevelStatus(String basicStatus, String authStatus, String companyStatus, boolean authEnabled, boolean companyEnabled) {
		mViewBasicLevel.getEditTextContent().setText(basicStatus);
		mViewAuthLevel.getEditTextContent().setText(authStatus);
		viewCompanyLevel.getEditTextContent().setText(companyStatus);

		mViewAuthLevel.setLayoutEnable(authEnabled);
		viewCompanyLevel.setLayoutEnable(companyEnabled);


		if (basicStatus.equals(this.getString(R.string.hint_auditing))) {
			mViewBasicLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.auditing));
		} else if (basicStatus.equals(this.getString(R.string.hint_certified_no))) {
			mViewBasicLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit));
		} else if (basicStatus.equals(this.getString(R.string.hint_certified_fail))) {
			mViewBasicLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit));
		} else {
			mViewBasicLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.audit_pass));
		}

		if (authStatus.equals(this.getString(R.string.hint_auditing))) {
			mViewAuthLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.auditing));
		} else if (authStatus.equals(this.getString(R.string.hint_certified_no))) {
			// A not-certified auth or company row gets unaudit when it is enabled and unaudit2
			// when it is disabled; the basic row has no such split.
			if (authEnabled) {
				mViewAuthLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit));
			} else {
				mViewAuthLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit2));
			}

		} else if (authStatus.equals(this.getString(R.string.hint_certified_fail))) {
			mViewAuthLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit));
		} else {
			mViewAuthLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.audit_pass));
		}

		if (companyStatus.equals(this.getString(R.string.hint_auditing))) {
			viewCompanyLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.auditing));
		} else if (companyStatus.equals(this.getString(R.string.hint_certified_no))) {
			if (companyEnabled) {
				viewCompanyLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit));
			} else {
				viewCompanyLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit2));
			}
		} else if (companyStatus.equals(this.getString(R.string.hint_certified_fail))) {
			viewCompanyLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.unaudit));
		} else {
			viewCompanyLevel.getEditTextContent().setTextColor(getResources().getColor(R.color.audit_pass));
		}


	}

	/**
	 * Attaches an empty argument bundle; this class reads no arguments from it.
	 */
	public static MerchantLevelUpCenterFragment newInstance() {
		Bundle args = new Bundle();
		MerchantLevelUpCenterFragment fragment = new MerchantLevelUpCenterFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Aligns each row's value text to the end and makes it visible, then installs the click
	 * handlers. The handlers compare the row's trimmed text with string resources, so they rely on
	 * setLevelStatus having written one of those exact labels.
	 */
	@Override
	public void initData() {
		super.initData();

		mViewBasicLevel.getEditTextContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		mViewAuthLevel.getEditTextContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		viewCompanyLevel.getEditTextContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

		mViewBasicLevel.getEditTextContent().setVisibility(View.VISIBLE);
		mViewAuthLevel.getEditTextContent().setVisibility(View.VISIBLE);
		viewCompanyLevel.getEditTextContent().setVisibility(View.VISIBLE);

		mViewBasicLevel.setLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A basic row under review only shows the notice; any other label, including
				// certified or failed, opens LevelBasicFragment.
				if (mViewBasicLevel.getEditTextContent().getText().toString().trim().equals(getString(R.string.hint_auditing))) {
					showMessage(getString(R.string.hint_audit_review_notice));
				} else {
					start(LevelBasicFragment.newInstance());
				}
			}
		});

		mViewAuthLevel.setLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Auth row: under review shows the notice, not certified runs startAuthFlow, and
				// failed or certified goes straight to the picture upload fragment.
				if (mViewAuthLevel.getEditTextContent().getText().toString().trim().equals(getString(R.string.hint_auditing))) {
					showMessage(getString(R.string.hint_audit_review_notice));
				} else if (mViewAuthLevel.getEditTextContent().getText().toString().trim().equals(getString(R.string.hint_certified_no))) {
					startAuthFlow();
				} else {
					start(UploadAuthPicFragment.newInstance());
				}
			}
		});

		viewCompanyLevel.setLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The company row never navigates; it only shows an alert asking the user to
				// contact their agent for an upgrade.
				DialogUtil.showAlert(getActivity(), "提示", "请联系代理商升级", "确定", null);
			}
		});

	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// refreshLevelViews is called only from here in this class, so the rows reflect the
		// merchant data held at lazy init and are not recomputed in onResume.
		refreshLevelViews();
	}


	@Override
	public void initView() {
		super.initView();

		topBar.setTopBarListener(new TopBar.TopBarListener() {
			@Override
			public void onLeftClick() {
				// Finishes the hosting activity rather than popping this fragment, so the whole
				// level screen closes.
				getActivity().finish();
			}

			@Override
			public void onRightClick() {

			}
		});
	}

	/**
	 * Handles the return from FacesRecognitionActivity, which startAuthFlow launches with request
	 * code 293. When that activity returns RESULT_OK with GO_TO_PAGE equal to 294, the picture
	 * upload fragment opens. A missing extra reads as 0, and then nothing happens.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 293) {
			int nextPage = data.getIntExtra("GO_TO_PAGE", 0);
			switch (nextPage) {
				case 294:
					start(UploadAuthPicFragment.newInstance());
					break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself; ButterKnife then fills the @BindView fields from this view.
		final View rootView = inflater.inflate(R.layout.fragment_merchant_level_center, container, false);
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		init();

	}

	/**
	 * A null or empty value leaves the matching field unchanged, so it keeps its default or the
	 * value from an earlier load. Example: audit_status "" and audit_pass_level "3" leave
	 * auditStatus at "-2016" and set auditPassLevel to "3".
	 */
	protected void loadMerchantData() {
        if (BaseApplication.getInstance().getMerchantData() != null) {
            MerchantDataBean merchantData = BaseApplication.getInstance().getMerchantData();
            if (!TextUtils.isEmpty(merchantData.getAudit_status())) {
                auditStatus = merchantData.getAudit_status();
            }
            if (!TextUtils.isEmpty(merchantData.getAudit_pass_level())) {
                auditPassLevel = merchantData.getAudit_pass_level();
            }
            if (!TextUtils.isEmpty(merchantData.getAuditting_level())) {
                auditingLevel = merchantData.getAuditting_level();
            }
        }
    }

	/**
	 * With merchant data present, all three rows are enabled first, and applyAuditStatus then
	 * narrows the auth and company rows through setLevelStatus. Without it, every row is disabled
	 * and the labels are not touched.
	 */
	private void refreshLevelViews() {
		if (BaseApplication.getInstance().getMerchantData() != null) {
			mViewBasicLevel.setLayoutEnable(true);
			mViewAuthLevel.setLayoutEnable(true);
			viewCompanyLevel.setLayoutEnable(true);

			loadMerchantData();
			applyAuditStatus();
		} else {
			mViewBasicLevel.setLayoutEnable(false);
			mViewAuthLevel.setLayoutEnable(false);
			viewCompanyLevel.setLayoutEnable(false);
		}

	}

	/**
	 * Picks labels from auditStatus, and for statuses "0" and "2" also from auditingLevel. Cases
	 * "1", "-1" and any unlisted value run applyPassLevelStatus, which depends only on
	 * auditPassLevel. Example: auditStatus "0", auditingLevel "3" and auditPassLevel "2" give
	 * basic certified, auth under review and company not certified, with both lower rows disabled.
	 */
	private void applyAuditStatus() {
		switch (auditStatus) {// 0审核中，2审核失败
			case "1":
			case "-1":

			default:
				applyPassLevelStatus();
				break;

			// This is the default field value, so it covers merchant data with no audit_status:
			// every row reads not certified, and the auth and company rows are disabled.
			case "-2016":
				setLevelStatus(this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), false, false);
				break;
			// Failed audit. A failed basic request leaves the auth row enabled but not certified,
			// and a failed auth request defers to applyAuthStatusByPassLevel. Any other level
			// falls back to all not certified.
			case "2":
				switch (auditingLevel) { // 2基础，3实名，4营业执照
					case "2":
						setLevelStatus(this.getString(R.string.hint_certified_fail), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), true, false);
						break;
					case "3":
						applyAuthStatusByPassLevel();
						break;
					default:
						setLevelStatus(this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), false, false);
						break;
				}
				break;
			case "0":
				switch (auditingLevel) { // 基础，实名，营业执照
					case "2":
						setLevelStatus(this.getString(R.string.hint_auditing), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), false, false);
						break;
					case "3":
						// The integer comparison counts any pass level of 2 or more as basic
						// certified. Below that, all three rows show under review.
						if (Integer.parseInt(auditPassLevel) >= Integer.parseInt("2")) {
							setLevelStatus(this.getString(R.string.hint_certified), this.getString(R.string.hint_auditing), this.getString(R.string.hint_certified_no), false, false);
						} else {
							setLevelStatus(this.getString(R.string.hint_auditing), this.getString(R.string.hint_auditing), this.getString(R.string.hint_auditing), false, false);
						}
						break;
					case "4":
						setLevelStatus(this.getString(R.string.hint_certified), this.getString(R.string.hint_certified), this.getString(R.string.hint_auditing), false, false);
						break;
					default:
						setLevelStatus(this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_auditing), false, false);
						break;
				}
				break;
		}
	}

	/**
	 * Used for a failed auth-level audit. Pass level "1" marks basic and auth failed, and "2"
	 * marks basic certified and auth failed. Both keep the auth row enabled, and tapping a failed
	 * label opens the picture upload fragment. Other values call nothing, so earlier labels stay.
	 */
	private void applyAuthStatusByPassLevel() {
		switch (auditPassLevel) {
			case "1":
				setLevelStatus(this.getString(R.string.hint_certified_fail), this.getString(R.string.hint_certified_fail), this.getString(R.string.hint_certified_no), true, false);
				break;
			case "2":
				setLevelStatus(this.getString(R.string.hint_certified), this.getString(R.string.hint_certified_fail), this.getString(R.string.hint_certified_no), true, false);
				break;
			default:
				break;
		}
	}

	/**
	 * Pass levels "2", "3" and "4" mark basic, then auth, then company as certified, and "1" marks
	 * none. Only "3" enables the company row; "4" shows all three certified but leaves the company
	 * row disabled. Unlisted values change nothing.
	 */
	private void applyPassLevelStatus() {
		switch (auditPassLevel) {
			case "1":
				setLevelStatus(this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), false, false);
				break;
			case "2":
				setLevelStatus(this.getString(R.string.hint_certified), this.getString(R.string.hint_certified_no), this.getString(R.string.hint_certified_no), true, false);
				break;
			case "3":
				setLevelStatus(this.getString(R.string.hint_certified), this.getString(R.string.hint_certified), this.getString(R.string.hint_certified_no), true, true);
				break;
			case "4":
				setLevelStatus(this.getString(R.string.hint_certified), this.getString(R.string.hint_certified), this.getString(R.string.hint_certified), true, false);
				break;
			default:
				break;
		}
	}

	/**
	 * Chooses the real-name verification route from the cached merchant bean. A pass level below 2
	 * goes to the picture upload. bCertifyPass "1" continues with the ID card back side if that
	 * photo is missing, and with the bank card capture otherwise. bAutoCertify "0", or a certify
	 * count of 2 or less, opens face recognition for a result; a higher count uses the picture
	 * upload. Any exception on the way, such as a non-numeric level or count, also ends at the
	 * picture upload.
	 */
	private void startAuthFlow() {
        if (BaseApplication.getInstance().getMerchantData() != null) {
            MerchantDataBean merchantData = BaseApplication.getInstance().getMerchantData();
            try {
                if(Integer.parseInt(merchantData.getAudit_pass_level()) < Integer.parseInt("2")){
                    start(UploadAuthPicFragment.newInstance());
                }else if ("1".equalsIgnoreCase(merchantData.getbCertifyPass())) {
                    if (TextUtils.isEmpty(merchantData.getIdcard_back_photo())) {
                        startActivityClearTop(FaceRcgIDCardBackSideActivity.class);
                    } else if (TextUtils.isEmpty(merchantData.getBankcard_front_photo())) {
                        startActivityClearTop(FaceRcgBankCardActivity.class);
                    } else {
                        startActivityClearTop(FaceRcgBankCardActivity.class);
                    }
                } else if ("0".equals(merchantData.getbAutoCertify())) {
                    // Request code 293 ties this launch to onActivityResult, which handles the
                    // returned GO_TO_PAGE value.
                    startActivityWithExtras(FacesRecognitionActivity.class, 293, null);
                } else {
                    if (Integer.parseInt(merchantData.getCentifyCount()) <= 2) {
                        startActivityWithExtras(FacesRecognitionActivity.class, 293, null);
                    } else {
                        //用照片上传实名认证
                        start(UploadAuthPicFragment.newInstance());
                    }
                }
            }catch (Exception e){
                start(UploadAuthPicFragment.newInstance());
            }
        } else {
            // Without cached merchant data no route can be chosen, so the user is asked to log in
            // again.
            showMessage("无法获取商户信息，请重新登录");
        }
    }

}

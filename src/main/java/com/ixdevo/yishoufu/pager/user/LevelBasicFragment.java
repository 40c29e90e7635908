/*
 * Shows the merchant's name, ID card, address and bank account status for a level-up application,
 * lets the user edit them and submits them for review. Every value is read from the merchant
 * record held by BaseApplication: fillMerchantInfo copies it into the four rows, decides whether
 * name and ID card may be edited, and updates the audit panel. Name, ID card and address edits
 * open child fragments through startForResult; onFragmentResult validates what comes back and
 * passes a partial MerchantDataBean to the presenter, whose replies arrive in the two
 * showMerchantResult callbacks. Views are bound in onCreateView before onViewCreated fills them,
 * and the presenter is cancelled when the view is destroyed.
 */
package com.ixdevo.yishoufu.pager.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.bean.MerchConst;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.MerchantContract;
import com.ixdevo.yishoufu.presenter.MerchantLevelUpPresenterImpl;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.IdCardValidator;
import com.ixdevo.yishoufu.util.NameValidator;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.CommonInputFragment;
import com.ixdevo.yishoufu.pager.home.HomeContainerFragment;
import com.ixdevo.yishoufu.pager.home.MainActivity;
import com.ixdevo.yishoufu.pager.recognition.UploadAuthPicFragment;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * Screen and presenter callback target for the level-up form; the presenter talks back to it
 * through the MerchantContract.MerchantView methods overridden below.
 */
public class LevelBasicFragment extends BaseFragment implements MerchConst, MerchantContract.MerchantView {

    /**
     * Created anew in each onCreateView and cancelled in onDestroyView, so it is only valid while
     * the view exists.
     */
    private MerchantContract.MerchantPresenter presenter;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.viewName)
    CommonSelectInputView mViewName;
    @BindView(R.id.viewIdCard)
    CommonSelectInputView mViewIdCard;
    @BindView(R.id.viewAddress)
    CommonSelectInputView mViewAddress;
    @BindView(R.id.viewAccount)
    CommonSelectInputView mViewAccount;
    @BindView(R.id.tvDone)
    CustomTextView mTextViewDone;
    /**
     * Audit result panel; updateAuditState either hides it or has showAuditResult make it visible.
     */
    @BindView(R.id.layoutCheckRoot)
    LinearLayout mLayoutCheckRoot;
    @BindView(R.id.ivAuditStatus)
    ImageView mImageViewAuditStatus;
    @BindView(R.id.tvAuditStatus)
    CustomTextView mTextViewAuditStatus;
    @BindView(R.id.tvReason)
    CustomTextView mTextViewReason;
    /**
     * Tapping this row toggles mLayoutReason open or closed (see initData); showAuditResult shows
     * the row only on the failure branch.
     */
    @BindView(R.id.layoutCheckReason)
    RelativeLayout mLayoutCheckReason;
    @BindView(R.id.layoutReason)
    RelativeLayout mLayoutReason;
    @BindView(R.id.layoutReasonTitle)
    RelativeLayout mLayoutReasonTitle;

    //界面检查结果
    private void updateAuditState(MerchantDataBean data) {
        // The pass level is parsed with Integer.parseInt, so a non-numeric value throws; the only
        // caller, fillMerchantInfo, catches it and skips the rest of its steps.
        switch (data.getAudit_status()) {
            // With status "2", a pass level of 2 or more shows the success panel and anything
            // lower shows the failure panel; for example, pass level "1" gives
            // showAuditResult(false).
            case "2":
                if (Integer.parseInt(data.getAudit_pass_level()) >= Integer.parseInt("2")) {
                    showAuditResult(true);
                } else {
                    showAuditResult(false);
                }
                break;
            // Status "1" and every other status show success only when the pass level is at least
            // 2; otherwise the panel is hidden, so the failure panel with its reason appears only
            // for status "2".
            case "1":
            default:
                if (Integer.parseInt(data.getAudit_pass_level()) >= Integer.parseInt("2")) {
                    showAuditResult(true);
                } else {
                    mLayoutCheckRoot.setVisibility(View.GONE);
                }
                break;
        }
    }

    //是否可以修改名字和身份证
    private void setInfoEditable(boolean bEditable) {
        // Editable mode shows the Done button and the arrow icons and enables the name and ID card
        // rows; read-only mode reverses all three. The address and account rows are not touched
        // here.
        if (bEditable) {
            mTextViewDone.setVisibility(View.VISIBLE);
            mViewName.getImageViewRight().setImageResource(R.mipmap.ic_arrow_right);
            mViewIdCard.getImageViewRight().setImageResource(R.mipmap.ic_arrow_right);
            mViewName.setLayoutEnable(true);
            mViewIdCard.setLayoutEnable(true);
        } else {
            mViewName.setLayoutEnable(false);
            mViewIdCard.setLayoutEnable(false);
            mViewName.getImageViewRight().setImageDrawable(null);
            mViewIdCard.getImageViewRight().setImageDrawable(null);
            mTextViewDone.setVisibility(View.GONE);
        }
    }

    public LevelBasicFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument Bundle; nothing reads arguments in this class.
     */
    public static LevelBasicFragment newInstance() {
        Bundle args = new Bundle();
        LevelBasicFragment fragment = new LevelBasicFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Always makes the panel visible first. True gives a white title strip, hides the reason and
     * reason toggle and shows the success image and text. False gives a pink strip, opens the
     * reason and its toggle and clears the status text.
     */
    private void showAuditResult(boolean bShow) {
        mLayoutCheckRoot.setVisibility(View.VISIBLE);
        if (bShow) {
            mLayoutReasonTitle.setBackgroundColor(0xffffffff);
            mLayoutReason.setVisibility(View.GONE);
            mImageViewAuditStatus.setImageResource(R.mipmap.audit_succeed);
            mTextViewAuditStatus.setText("审核通过，您已获得基础商户额度");
            mLayoutCheckReason.setVisibility(View.GONE);
        } else {
            mLayoutReasonTitle.setBackgroundColor(0xffffdfe0);
            mLayoutReason.setVisibility(View.VISIBLE);
            mImageViewAuditStatus.setImageResource(R.mipmap.audit_fail_return);
            mTextViewAuditStatus.setText("");
            mLayoutCheckReason.setVisibility(View.VISIBLE);
            // The reason text is replaced only when the stored reason is non-empty; an empty
            // reason leaves whatever the view already shows.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getNopass_reason())) {
                mTextViewReason.setText(BaseApplication.getInstance().getMerchantData().getNopass_reason());
            }
        }
    }

    /**
     * Runs when the view is created and again whenever the presenter reports a result code other
     * than "2", so it must tolerate being called repeatedly on the same views.
     */
    private void fillMerchantInfo() {
        try {
            if (BaseApplication.getInstance().getMerchantData() != null) {
                MerchantDataBean bean = BaseApplication.getInstance().getMerchantData();

                if (hasApplicant()) {
                    // Name and ID card show their actual values. Address and account only show the
                    // "completed" string, because their detail is edited on other screens.
                    mViewName.getEditTextContent().setText(bean.getApplicant());
                } else {
                    mViewName.getEditTextContent().setHint(getString(R.string.uncomplete));
                }

                if (hasIdCard()) {
                    mViewIdCard.getEditTextContent().setText(bean.getIdcard());
                } else {
                    mViewIdCard.getEditTextContent().setHint(getString(R.string.uncomplete));
                }

                if (hasAddress()) {
                    mViewAddress.getEditTextContent().setText(getString(R.string.completed));
                } else {
                    mViewAddress.getEditTextContent().setHint(getString(R.string.uncomplete));
                }

                if (hasBankInfo()) {
                    mViewAccount.getEditTextContent().setText(getString(R.string.completed));
                } else {
                    mViewAccount.getEditTextContent().setHint(getString(R.string.uncomplete));
                }

                // Once the current level has passed review, name and ID card become read-only and
                // the Done button disappears.
                if (bean.isCurrentLevelAnditPass("2")) {
                    //当前级别已提交审核且审核通过,则设置为不可修改
                    setInfoEditable(false);
                } else {
                    setInfoEditable(true);
                }

                updateAuditState(bean);

            } else {
                // Without any merchant record the form is read-only and none of the rows or the
                // audit panel are filled.
                setInfoEditable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these checks reads BaseApplication again on every call, so they always reflect the
     * record as it currently stands.
     */
    private boolean hasIdCard() {
        return BaseApplication.getInstance().getMerchantData() != null
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getIdcard());
    }

    private boolean hasApplicant() {
        return BaseApplication.getInstance().getMerchantData() != null
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getApplicant());
    }

    /**
     * Address counts as complete only when street address, province and city are all non-empty;
     * area is not checked.
     */
    private boolean hasAddress() {
        return BaseApplication.getInstance().getMerchantData() != null
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getAddress())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getProvince())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getCity());
    }

    /**
     * All ten bank fields must be non-empty. Unlike the other checks, it has no null test on the
     * merchant record; both callers reach it only after one.
     */
    protected boolean hasBankInfo() {
        return !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_account())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_name())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_name_code())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_province())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_province_code())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_city())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_city_code())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_branch())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getUnionpay_code())
                && !TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getBank_phone());
    }

    /**
     * The request codes used here (5 address, 2 name, 3 ID card) must match the cases in
     * onFragmentResult. The account row starts BankAccountFragment without a request code, so no
     * result for it comes back to onFragmentResult.
     */
    private void bindListeners() {
        mViewAccount.setLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                start(BankAccountFragment.newInstance());
            }
        });

        mViewAddress.setLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(InputAddressFragment.newInstance(), 5);
            }
        });

        mViewName.setLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor is seeded with the row's title and its current trimmed text as the
                // initial value.
                startForResult(CommonInputFragment.newInstance(
                        mViewName.getTextViewTitle().getText().toString().trim(),
                        mViewName.getEditTextContent().getText().toString().trim(),
                        ""
                )
                        , 2);
            }
        });

        mViewIdCard.setLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(CommonInputFragment.newInstance(
                        mViewIdCard.getTextViewTitle().getText().toString().trim(),
                        mViewIdCard.getEditTextContent().getText().toString().trim(),
                        ""
                )
                        , 3);
            }
        });

        mTextViewDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交
                if (checkSubmitRequirements()) {
                    // Submission goes to the presenter only after every local completeness check
                    // has passed.
                    presenter.queryMerchantData(activity, "2");
                }
            }
        });
    }

    @Override
    public void showMerchantResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == Integer.parseInt("2")) {
            if (resultCode == 500) {
                if (data != null) {
                    try {
                        // A missing RESULT_CODE defaults to "-1", so the plain alert branch is
                        // taken.
                        String errCode = data.getString("RESULT_CODE", "-1");
                        if (errCode.equals("-1103")) {
                            // For "-1103" the confirm dialog's first listener replaces this
                            // fragment with UploadAuthPicFragment; every other error code shows an
                            // alert that leaves the user on this screen.
                            DialogUtil.showConfirm(activity, "", data.getString("RESULT_MSG"), getString(R.string.btn_fine), getString(R.string.bt_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startWithPop(UploadAuthPicFragment.newInstance());
                                }
                            }, null);
                        } else {
                            DialogUtil.showAlert(activity, "", data.getString("RESULT_MSG"), getString(R.string.btn_fine), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //确定后，停留在当前界面
                                }
                            });
                        }
                    } catch (Exception e) {
                        // If building a dialog throws, the exception is logged and an empty
                        // message is shown instead.
                        NetworkLogger.logException(e);
                        showMessage("");
                    }

                }
            }
        }
    }

    @Override
    public void showMerchantResult(int resultCode, String showText) {
        if (resultCode == Integer.parseInt("2")) {
            DialogUtil.showConfirm(activity, "资料审核通过！",
                    "您已获得基础用户额度", "",
                    "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            pop();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Reuses a HomeContainerFragment already on the stack, passing
                            // TARGET_ITEM 0 through putNewBundle before navigating back to it;
                            // without one, MainActivity is started at item 0 and the current
                            // activity is finished.
                            HomeContainerFragment homeFragment = findFragment(HomeContainerFragment.class);
                            if (homeFragment != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("TARGET_ITEM", 0);
                                homeFragment.putNewBundle(bundle);
                                startWithPopTo(homeFragment, 2);
                            } else {
                                MainActivity.start(activity, 0);
                                activity.finish();
                            }
                        }
                    });
            pop();
        } else {
            fillMerchantInfo();
        }
    }

    @Override
    public void showMerchantMessage(String showText) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String valStr;
            MerchantDataBean merchantDataBean = new MerchantDataBean();

            switch (requestCode) {
                case 5://地址
                    // The Bundle keys are read exactly as spelled here, including "provice", so
                    // they must match what InputAddressFragment puts.
                    merchantDataBean.setProvince(data.getString("provice"));
                    merchantDataBean.setCity(data.getString("city"));
                    merchantDataBean.setArea(data.getString("area"));
                    merchantDataBean.setAddress(data.getString("address"));
                    presenter.submitMerchantData(activity, merchantDataBean, 1);
                    break;
                case 2://姓名
                    valStr = data.getString("inputContent");
                    // A name that fails NameValidator.isChineseName shows an empty message and
                    // submits nothing.
                    if (!NameValidator.isChineseName(valStr)) {
                        showMessage("");
                        return;
                    }

                    merchantDataBean.setApplicant(valStr);
                    // The same value is stored both as the applicant and as the store name.
                    merchantDataBean.setStore_name(valStr);
                    presenter.submitMerchantData(activity, merchantDataBean, 1);
                    break;
                case 3://证件号码
                    valStr = data.getString("inputContent");
                    // A new validator is used for each result so that getErrorMessage describes
                    // this input; invalid input shows that message and submits nothing.
                    IdCardValidator idCardValidator = new IdCardValidator();
                    if (idCardValidator.validate(valStr)) {
                        merchantDataBean.setIdcard(valStr);
                        presenter.submitMerchantData(activity, merchantDataBean, 1);
                    } else {
                        showMessage(idCardValidator.getErrorMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

        topBar.setmCenterText(getString(R.string.title_merchant_level_basic));
        mViewName.getEditTextContent().setVisibility(View.VISIBLE);
        mViewName.getEditTextContent().setFocusable(false);
        mViewIdCard.getEditTextContent().setVisibility(View.VISIBLE);
        mViewIdCard.getEditTextContent().setFocusable(false);
        mViewAddress.getEditTextContent().setVisibility(View.VISIBLE);
        mViewAddress.getEditTextContent().setFocusable(false);
        mViewAccount.getEditTextContent().setVisibility(View.VISIBLE);
        mViewAccount.getEditTextContent().setFocusable(false);
        mTextViewDone.setText(R.string.btn_submit_audit);
        mTextViewDone.setEnabled(true);

        mLayoutCheckReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLayoutReason.getVisibility() == View.VISIBLE) {
                    mLayoutReason.setVisibility(View.GONE);
                } else {
                    mLayoutReason.setVisibility(View.VISIBLE);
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
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new MerchantLevelUpPresenterImpl(this);
        View view = inflater.inflate(R.layout.fragment_page_merchant_level_up_basic, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.onCancel();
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

        bindListeners();

        fillMerchantInfo();
    }

    /**
     * Checks name, ID card, address and bank info in that order. The first missing item shows its
     * toast and returns false; a missing merchant record returns false without any message.
     */
    protected boolean checkSubmitRequirements() {
        if (BaseApplication.getInstance().getMerchantData() == null) {
            return false;
        }

        if (!hasApplicant()) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_input_name));
            return false;
        }

        if (!hasIdCard()) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_input_idno));
            return false;
        }

        if (!hasAddress()) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_detail_address));
            return false;
        }

        if (!hasBankInfo()) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_receive_acount));
            return false;
        }

        return true;
    }
}

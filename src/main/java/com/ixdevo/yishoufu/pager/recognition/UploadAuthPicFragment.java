/*
 * Lets a merchant upload four verification photos (ID front, ID back, hand-held ID and bank card
 * front) and then submit them for audit. Tapping a photo opens the photo dialog with that view's
 * PhotoType code as the request code. onResult maps the code to an upload key (4, 15, 16 or 18),
 * and submitPhoto compresses and Base64-encodes the bitmap for MerchantPresenter. showResult
 * displays the returned URL and stores it in the shared login info. isAllPicsUploaded reads that
 * same login info, so submitting goes ahead only once all four URLs are stored there.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.bean.MerchConst;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgRequest;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.android.qpayappdo.util.Base64Encoder;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.PaymentView;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.ChoosePhotoDialog;
import com.ixdevo.yishoufu.pager.common.UploadType;
import com.ixdevo.yishoufu.presenter.MerchantPresenter;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * The bound views below are null until ButterKnife.bind runs in onCreateView, and again after the
 * generated binding is unbound.
 */
public class UploadAuthPicFragment extends BaseFragment implements MerchConst, PaymentView, ChoosePhotoDialog.OnPhotoResultListener {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.ivIdCardFront)
    SimpleDraweeView mViewIdCardFront;
    @BindView(R.id.ivIdCardBack)
    SimpleDraweeView mViewIdCardBack;
    @BindView(R.id.ivIdCardHand)
    SimpleDraweeView mViewIdCardHand;
    @BindView(R.id.ivBankFront)
    SimpleDraweeView mViewBankFront;
    @BindView(R.id.tvDone)
    CustomTextView mTextViewDone;
    @BindView(R.id.layoutCheckRoot)
    LinearLayout mLayoutCheckRoot;
    @BindView(R.id.ivAuditStatus)
    ImageView mImageViewAuditStatus;
    @BindView(R.id.tvAuditStatus)
    CustomTextView mTextViewAuditStatus;
    @BindView(R.id.tvReason)
    CustomTextView mTextViewReason;

    @BindView(R.id.layoutCheckReason)
    RelativeLayout mLayoutCheckReason;
    @BindView(R.id.layoutReason)
    RelativeLayout mLayoutReason;
    @BindView(R.id.layoutReasonTitle)
    RelativeLayout mLayoutReasonTitle;

    /**
     * Created in onCreateView with the host activity and this fragment as its view; submit and
     * submitPhoto both call it, so neither may run before the view is created.
     */
    MerchantPresenter presenter;


    /**
     * The arguments bundle is empty; everything the fragment shows is read from BaseApplication
     * instead.
     */
    public static UploadAuthPicFragment newInstance() {
        Bundle args = new Bundle();

        UploadAuthPicFragment fragment = new UploadAuthPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        presenter = new MerchantPresenter(getActivity(), this);
        view = inflater.inflate(R.layout.fragment_page_upload_auth_pic, container, false);
        // Binding has to happen here, before onViewCreated, because updateAuditStatus touches the
        // bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示审核信息
     *
     * @param isCertificated 是否已认证
     */
    private void showAuditResult(boolean isCertificated) {

        // Both branches show the result panel. Passed hides the reason row and submit button and
        // disables all four photos. Failed shows them and re-enables editing.
        mLayoutCheckRoot.setVisibility(View.VISIBLE);
        if (isCertificated) {
            // ARGB colours: opaque white for a pass, a light pink (0xffffdfe0) for a failure.
            mLayoutReasonTitle.setBackgroundColor(0xffffffff);
            mImageViewAuditStatus.setImageResource(R.mipmap.audit_succeed);
            mTextViewAuditStatus.setText("审核通过，您已获得认证商户额度");
            mLayoutCheckReason.setVisibility(View.GONE);
            mTextViewDone.setVisibility(View.GONE);

            mViewIdCardFront.setEnabled(false);
            mViewIdCardBack.setEnabled(false);
            mViewIdCardHand.setEnabled(false);
            mViewBankFront.setEnabled(false);
            mTextViewDone.setEnabled(false);

        } else {
            mLayoutReasonTitle.setBackgroundColor(0xffffdfe0);
            mImageViewAuditStatus.setImageResource(R.mipmap.audit_fail_return);
            mTextViewAuditStatus.setText("");
            mLayoutCheckReason.setVisibility(View.VISIBLE);
            mTextViewDone.setVisibility(View.VISIBLE);

            // The reason text is replaced only when the merchant data holds a non-empty reason;
            // otherwise the layout's existing text stays.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getMerchantData().getNopass_reason())) {
                mTextViewReason.setText(BaseApplication.getInstance().getMerchantData().getNopass_reason());
            }

            mViewIdCardFront.setEnabled(true);
            mViewIdCardBack.setEnabled(true);
            mViewIdCardHand.setEnabled(true);
            mViewBankFront.setEnabled(true);
            mTextViewDone.setEnabled(true);
        }
    }

    /**
     * 更新页面信息
     */
    private void updateAuditStatus() {

        MerchantDataBean merchantDataBean = BaseApplication.getInstance().getMerchantData();
        // With no merchant data nothing is changed, so the result panel keeps whatever visibility
        // the layout gave it.
        if (merchantDataBean != null) {
            String authStatus = merchantDataBean.getAudit_status();
            // A switch on a String throws NullPointerException if audit_status is null.
            switch (authStatus) {

                case "2":
                    // Status "2" with auditing level "3" shows the failed panel. Any other level
                    // falls to the pass-level check: for example, pass level "3" gives 3 >= 3 and
                    // shows the passed panel.
                    if (merchantDataBean.getAuditting_level().equalsIgnoreCase("3")) {
                        showAuditResult(false);
                    } else {
                        // Integer.parseInt throws NumberFormatException for a null or non-numeric
                        // pass level.
                        int passLevel = Integer.parseInt(merchantDataBean.getAudit_pass_level());
                        // Pass level 3 or higher counts as certified; level 2 hides the result
                        // panel entirely.
                        if (passLevel >= Integer.parseInt("3")) {
                            showAuditResult(true);
                        } else {
                            mLayoutCheckRoot.setVisibility(View.GONE);
                        }
                    }

                    break;
                // Status "1" and every other value, unknown ones included, use the same pass-level
                // rule.
                case "1":
                default:
                    int passLevel = Integer.parseInt(merchantDataBean.getAudit_pass_level());
                    if (passLevel >= Integer.parseInt("3")) {
                        showAuditResult(true);
                    } else {
                        mLayoutCheckRoot.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    /**
     * 初始化
     */
    @Override
    public void initData() {

        super.initData();

        mTextViewDone.setText(R.string.btn_submit_audit);
        mTextViewDone.setEnabled(true);
        // Each photo view carries its PhotoType as a tag, which onClicks reads to pick the request
        // code.
        mViewIdCardFront.setTag(PhotoType.IDCARD_FRONT);
        mViewIdCardBack.setTag(PhotoType.IDCARD_BACK);
        mViewIdCardHand.setTag(PhotoType.IDCARD_HAND);
        mViewBankFront.setTag(PhotoType.BANK_CARD_FRONT);
        //显示图片
        if (BaseApplication.getInstance().getLoginInfo() != null) {
            WebUserLoginInfoBean loginInfoBean = BaseApplication.getInstance().getLoginInfo();
            if (!TextUtils.isEmpty(loginInfoBean.getIdCardFrontPic())) {
                // Stored picture values are appended to ApiConfig.picHost to form the URL; empty
                // ones leave the view's default image.
                mViewIdCardFront.setImageURI(ApiConfig.picHost + (loginInfoBean.getIdCardFrontPic()));
            }
            if (!TextUtils.isEmpty(loginInfoBean.getIdCardBackPic())) {
                mViewIdCardBack.setImageURI(ApiConfig.picHost + (loginInfoBean.getIdCardBackPic()));
            }
            if (!TextUtils.isEmpty(loginInfoBean.getIdCardHandPic())) {
                mViewIdCardHand.setImageURI(ApiConfig.picHost + (loginInfoBean.getIdCardHandPic()));
            }
            if (!TextUtils.isEmpty(loginInfoBean.getBankCardFrontPic())) {
                mViewBankFront.setImageURI(ApiConfig.picHost + (loginInfoBean.getBankCardFrontPic()));
            }
        }

    }

    @Override
    public void loadData() {
        // Shows the advance-failure message in a single-button alert; pressing OK dismisses it and
        // pops this fragment off the stack.
        DialogUtil.showAlert(activity, "", getString(R.string.hin_submit_audit_fail_advance),
                getString(R.string.bt_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        pop();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();

        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // The left button goes through the activity's back handling rather than popping
                // the fragment directly.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // The audit state is re-read from the shared merchant data each time the view is created.
        updateAuditStatus();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.ivIdCardFront, R.id.ivIdCardBack, R.id.ivIdCardHand, R.id.ivBankFront, R.id.tvDone, R.id.layoutCheckReason})
    public void onClicks(View view) {
        PhotoType photoType;
        switch (view.getId()) {
            case R.id.ivIdCardFront:
            case R.id.ivIdCardBack:
            case R.id.ivIdCardHand:
            case R.id.ivBankFront:
                // The cast relies on the tag set in initData; if the tag is not set yet, photoType
                // is null and reading its code throws.
                photoType = (PhotoType) view.getTag();
                // The picked bitmap comes back through onResult with this code as the request
                // code, for example 80 for the ID front.
                this.showUploadPicDialog(photoType.code, UploadType.ONLY_GET_PIC, this);
                break;
            case R.id.tvDone:
                submit();
                break;
            case R.id.layoutCheckReason:
                // Tapping the reason row toggles the reason body between visible and gone.
                if (mLayoutReason.getVisibility() == View.VISIBLE) {
                    mLayoutReason.setVisibility(View.GONE);
                } else {
                    mLayoutReason.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * 判断是否上传完四张图片
     *
     * @return 四张图片是否上传完毕
     */
    public boolean isAllPicsUploaded() {

        WebUserLoginInfoBean loginInfoBean = BaseApplication.getInstance().getLoginInfo();
        // Without login info the photos count as not uploaded, and no toast is shown.
        if (loginInfoBean == null) {
            return false;
        }

        // Checks in the order front, back, bank card, hand, and toasts only the first missing one;
        // with only the back missing, the back prompt shows and false is returned.
        if (TextUtils.isEmpty(loginInfoBean.getIdCardFrontPic())) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_upload_idfront));
        } else if (TextUtils.isEmpty(loginInfoBean.getIdCardBackPic())) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_upload_idback));
        } else if (TextUtils.isEmpty(loginInfoBean.getBankCardFrontPic())) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_upload_bankfront));
        } else if (TextUtils.isEmpty(loginInfoBean.getIdCardHandPic())) {
            DialogUtil.showToast(activity, getString(R.string.priv_pls_upload_idhand));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 提交审核
     */
    private void submit() {

        if (isAllPicsUploaded()) {

            //提交信息
            String merId = SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId");

            // The level argument is the same literal "3" that onFragmentResult compares its
            // request code against.
            presenter.loadMerchantInfo(merId, "3");
        } else {
            showMessage("");
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        // Only result code 500 for request 3 is handled. It shows the bundle's RESULT_MSG in an
        // alert; other codes are ignored, and the bundle must not be null in that case.
        if (requestCode == Integer.parseInt("3")) {
            if (resultCode == 500) {
                DialogUtil.showAlert(activity, "", bundle.getString("RESULT_MSG"),
                        getString(R.string.bt_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();

                            }
                        });
            }
        }
    }

    @Override
    public void showResult(int requestKey, String picUrl) {
        // The keys match those onResult passes to submitPhoto: 4 ID front, 15 ID back, 16
        // hand-held ID, 18 bank card. Any other key is ignored.
        if (requestKey == 4) {  //身份证正面照
            showMessage(getString(R.string.suc_msg_merchant_photo_upload, PhotoType.IDCARD_FRONT.description));
            // The view may already be unbound when the upload result arrives; the URL is still
            // saved below.
            if (mViewIdCardFront != null) {
                mViewIdCardFront.setImageURI(picUrl);
            }
            // Throws NullPointerException if there is no login info. Saving the URL makes
            // isAllPicsUploaded count this photo as done.
            BaseApplication.getInstance().getLoginInfo().setIdCardFrontPic(picUrl);

        } else if (requestKey == 15) {  //身份证反面照
            showMessage(getString(R.string.suc_msg_merchant_photo_upload, PhotoType.IDCARD_BACK.description));

            if (mViewIdCardBack != null) {
                mViewIdCardBack.setImageURI(picUrl);
            }

            BaseApplication.getInstance().getLoginInfo().setIdCardBackPic(picUrl);

        } else if (requestKey == 16) {  //手持身份证
            showMessage(getString(R.string.suc_msg_merchant_photo_upload, PhotoType.IDCARD_HAND.description));

            if (mViewIdCardHand != null) {
                mViewIdCardHand.setImageURI(picUrl);
            }

            BaseApplication.getInstance().getLoginInfo().setIdCardHandPic(picUrl);

        } else if (requestKey == 18) { //银行卡照
            // BANK_CARD_FRONT has an empty description, so its success message gets an empty
            // insert.
            showMessage(getString(R.string.suc_msg_merchant_photo_upload, PhotoType.BANK_CARD_FRONT.description));

            if (mViewBankFront != null) {
                mViewBankFront.setImageURI(picUrl);
            }

            BaseApplication.getInstance().getLoginInfo().setBankCardFrontPic(picUrl);

        }
    }


    /**
     * 提交修改后的商户照片
     */
    protected void submitPhoto(Bitmap bitmap, int requestKey) {

        // A null bitmap, for example a missing "picImg" entry, is dropped without any message.
        if (bitmap == null) {
            return;
        }

        SubmitMyImgRequest request;
        try {
            // compressBitmap is given 300. The whole byte array (offset 0, full length) is
            // Base64-encoded into the request, with the extension "jpg".
            byte[] bb = CommonUtils.compressBitmap(bitmap, 300);
            String imgData = Base64Encoder.encode(bb, 0, bb.length);
            request = new SubmitMyImgRequest();
            request.setPicNum(requestKey);
            request.setExt("jpg");
            request.setData(imgData);
        } catch (Exception e) {
            this.showMessage(getString(R.string.process_submitting));
            return;
        }
        String title = getString(R.string.process_update);
        // The presenter uploads with the update title; showResult later receives this same
        // requestKey with the resulting URL.
        presenter.uploadImageWithMessage(request, title);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle bundle) {
        // Cancelled or failed picks do nothing. Otherwise the PhotoType code picks the upload key:
        // request 82 (IDCARD_HAND), for example, uploads with key 16.
        if (resultCode == Activity.RESULT_OK) {
            //获取图片
            if (requestCode == PhotoType.IDCARD_FRONT.code) { //身份证正面照
                submitPhoto(bundle.getParcelable("picImg"), 4);

            } else if (requestCode == PhotoType.IDCARD_BACK.code) { //身份证反面照
                submitPhoto(bundle.getParcelable("picImg"), 15);

            } else if (requestCode == PhotoType.IDCARD_HAND.code) { //手持身份证
                submitPhoto(bundle.getParcelable("picImg"), 16);

            } else if (requestCode == PhotoType.BANK_CARD_FRONT.code) { //银行卡照
                submitPhoto(bundle.getParcelable("picImg"), 18);

            }
        }
    }

    @Override
    public void showMessage3(String message) {
        // The alert's only button just dismisses it; nothing else happens.
        DialogUtil.showAlert(activity, "", message, getString(R.string.bt_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}

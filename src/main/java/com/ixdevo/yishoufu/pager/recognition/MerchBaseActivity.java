/*
 * Base of the photo steps of real-name authentication. A subclass calls uploadAndShowImage with a
 * picture and the views to fill, MerchantPresenter uploads it, and the private uploadView receives
 * the answer. On success, the picture URL is stored in the login info for some picture numbers and
 * shown in the remembered views, and refreshPrivilegeUi lets the subclass redraw. Audit state is
 * never fetched here: loadAuditStatus and isLevelReached only read what the app already holds.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgRequest;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.util.Base64Encoder;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.PaymentView;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.presenter.MerchantPresenter;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;

/**
 * 实名认证（人脸识别路径）各拍照页面的基类：上传照片并显示，读取商户审核状态。
 * 每个页面都登记为待关闭页面，认证完成后由 ActivityContainer.finishPending 一起关闭。
 */
public abstract class MerchBaseActivity extends BaseActivity {

    private MerchantPresenter uploadPresenter;
    /**
     * These are the target views of the latest uploadAndShowImage call. Each call replaces them,
     * so an answer is shown in whichever views were passed last.
     */
    private SimpleDraweeView uploadImageView;
    private ImageView uploadAddView;

    /**
     * 上传结果回调，与子类自己的 PaymentView 分开，子类对 showResult 的实现不影响照片的显示。
     */
    private final PaymentView uploadView = new PaymentView() {
        @Override
        public void showResult(int picNum, String picUrl) {
            // Only picture numbers 15 (ID back) and 18 (bank card front) are written into the
            // login info; 4 and 16 are shown but not stored there.
            WebUserLoginInfoBean loginInfo = app.getLoginInfo();
            if (loginInfo != null) {
                if (picNum == 15) {
                    loginInfo.setIdCardBackPic(picUrl);
                } else if (picNum == 18) {
                    loginInfo.setBankCardFrontPic(picUrl);
                }
            }
            if (uploadImageView != null) {
                uploadImageView.setImageURI(picUrl);
            }
            if (uploadAddView != null) {
                uploadAddView.setVisibility(View.GONE);
            }
            refreshPrivilegeUi();
        }

        @Override
        public void loadData() {
            // The presenter's loadData callback leads only to a UI refresh from the state already
            // stored.
            loadAuditStatus();
        }

        @Override
        public void showMessage3(String message) {
            MerchBaseActivity.this.showMessage(message);
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        }

        @Override
        public void showMessage(String message) {
            MerchBaseActivity.this.showMessage(message);
        }

        @Override
        public void dismissLoading() {
            MerchBaseActivity.this.dismissLoading();
        }

        @Override
        public com.trello.rxlifecycle2.components.support.RxFragment getRxLifecycle() {
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uploadPresenter stays null until this runs, so uploads are possible only after onCreate.
        uploadPresenter = new MerchantPresenter(this, uploadView);
        ActivityContainer.addPending(this);
    }

    /**
     * 照片或审核状态变化后刷新页面，子类按需覆盖
     */
    protected void refreshPrivilegeUi() {
    }

    /**
     * 压缩并上传照片，成功后显示在 imageView 中并隐藏 addView
     */
    public void uploadAndShowImage(Bitmap bitmap, int picNum, SimpleDraweeView imageView, ImageView addView) {
        // A null bitmap returns silently, with no upload, no loading dialog and no message.
        if (bitmap == null) {
            return;
        }
        uploadImageView = imageView;
        uploadAddView = addView;

        byte[] bytes = CommonUtils.compressBitmap(bitmap, 300);
        SubmitMyImgRequest request = new SubmitMyImgRequest();
        request.setPicNum(picNum);
        request.setExt("jpg");
        // The JPEG bytes go out as single-line Base64 with extension jpg.
        request.setData(Base64Encoder.encode(bytes, 0, bytes.length));
        uploadPresenter.uploadImageWithMessage(request, getString(R.string.process_update));
    }

    public void showMessage(String message) {
        // Every message first ends the loading state, so errors reported by the presenter also
        // close the dialog before the toast appears.
        dismissLoading();
        DialogUtil.showToast(this, message);
    }

    public void dismissLoading() {
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * 审核结果已返回
     */
    public void onAuditReturned() {
        dismissLoading();
    }

    /**
     * 按保存的商户审核状态刷新页面
     */
    public void loadAuditStatus() {
        refreshPrivilegeUi();
    }

    /**
     * 商户是否已审核通过到指定级别
     */
    public boolean isLevelReached(String level) {
        MerchantDataBean merchantData = app.getMerchantData();
        // No merchant data yet counts as not reached.
        return merchantData != null && merchantData.isCurrentLevelAnditPass(level);
    }
}

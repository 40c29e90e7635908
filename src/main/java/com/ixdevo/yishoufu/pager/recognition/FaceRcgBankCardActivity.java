/*
 * Lets the merchant pick a bank card front photo, upload and preview it, and then submit through
 * MerchantPresenter. onCreate inflates the layout, binds the views and calls init(). onStart, and
 * every privilege refresh, re-read the stored front-photo URL from the login info to switch
 * between the add-photo hint and the preview and to enable or disable the done button. The done
 * button sends the stored merchant id to the presenter. When loadData later runs, the pending
 * screens are finished only if level "3" is reached.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.PaymentView;
import com.ixdevo.yishoufu.presenter.MerchantPresenter;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.common.ChoosePhotoDialog;
import com.ixdevo.yishoufu.pager.common.UploadType;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class FaceRcgBankCardActivity extends MerchBaseActivity implements PaymentView
{
    @BindView(R.id.iv_camera_add)
    ImageView iv_camera_add;

    @BindView(R.id.iv_bank_card_pic)
    SimpleDraweeView iv_bank_card_pic;

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.tvDone)
    CustomTextView mTextViewDone;

    /**
     * Created in initListener. It stays null until then, and requestUpload depends on it.
     */
    MerchantPresenter presenter;


    @Override
    public void initData(){
        super.initData();
        // This enables the button unconditionally, but refreshBankCardPic disables it again when
        // no front photo is stored, so the photo state decides in the end.
        mTextViewDone.setEnabled(true);
        mTextViewDone.setText(getString(R.string.done_txt_1));

    }


    @Override
    public void initView()
    {
        super.initView();
        // The left action closes this screen, and the right action does nothing.
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @Override
    public void initListener()
    {
        super.initListener();
        // Passes this activity as both arguments, so the presenter's results come back through
        // this class's PaymentView callbacks.
        presenter = new MerchantPresenter(this, this);
    }

    @Override
    protected void refreshPrivilegeUi(){
        super.refreshPrivilegeUi();
        // Re-checks the photo state each time the base class refreshes privilege UI, so the hint
        // and the done button follow the latest login info.
        refreshBankCardPic();
    }

    @OnClick(value = {R.id.iv_bank_card_pic, R.id.tvDone})
    public void onClicks(View view){
        switch (view.getId()){

            case R.id.iv_bank_card_pic:{
                // The result bundle carries the chosen Bitmap under "picImg". It is handed, with
                // 18 and both views, to uploadAndShowImage, which uploads it and updates the
                // preview and hint.
                ChoosePhotoDialog dialog = ChoosePhotoDialog.newInstance(3, UploadType.ONLY_GET_PIC);

                dialog.setCallback(new ChoosePhotoDialog.OnPhotoResultListener()
                {
                    @Override
                    public void onResult(int requestCode, int resultCode, Bundle bundle)
                    {
                        final Bitmap bitmap = bundle.getParcelable("picImg");
                        uploadAndShowImage(bitmap, 18, iv_bank_card_pic, iv_camera_add);
                    }
                });
                dialog.show(getSupportFragmentManager(), "CommonUploadPicFragment");
                System.gc();
                break;
            }

            case R.id.tvDone:{


                // Checks the stored login info rather than the button state, so a tap still shows
                // the upload prompt and returns without a request when no front photo URL exists.
                if(TextUtils.isEmpty(BaseApplication.getInstance().getLoginInfo().getBankCardFrontPic())){
                    showMessage(getString(R.string.priv_pls_upload_bankfront));
                    break;
                }

                // The merchant id comes from settings prefs under the key "merchantId" and is
                // forwarded unchanged to loadMerchantInfo.
                requestUpload(SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId"));
                break;
            }
            default:
                break;
        }
    }

    protected void requestUpload(final String merchantID){
        presenter.loadMerchantInfo(merchantID);
    }


    @Override
    public void loadData(){
        // The audit handlers run before the level check, so audit status is refreshed whether or
        // not this screen then closes.
        onAuditReturned();
        loadAuditStatus();

        // Only on reaching level "3" does it log, show the success toast and finish pending
        // activities; otherwise the screen stays open.
        if(isLevelReached("3")){
            NetworkLogger.logErrorWithTag("FaceRcgBankCardActivity", "提交成功，有数据返回");
            showMessage("认证成功");
            ActivityContainer.finishPending();
            return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the views exist, and binding must precede
        // init() so the bound fields are non-null when the init steps use them.
        setContentView(R.layout.activity_reco_bank_card);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the photo dialog or another screen shows the
        // latest stored photo.
        loadBankCardPic();
        System.gc();
    }

    public void loadBankCardPic(){

        // Loads the URL into the preview only when one exists; otherwise refreshBankCardPic has
        // already shown the hint.
        if(refreshBankCardPic()){
            iv_bank_card_pic.setImageURI(BaseApplication.getInstance().getLoginInfo().getBankCardFrontPic());
        }
    }

    // Shows the add-photo hint and disables "done" until a bank card front photo exists; returns whether it exists.
    private boolean refreshBankCardPic()
    {
        boolean result = true;
        WebUserLoginInfoBean loginInfoBean = BaseApplication.getInstance().getLoginInfo();
        // Missing login info is treated the same as an empty photo URL.
        if (loginInfoBean == null || TextUtils.isEmpty(loginInfoBean.getBankCardFrontPic())) {
            iv_camera_add.setVisibility(View.VISIBLE);
            mTextViewDone.setEnabled(false);
            result = false;
        } else {
            iv_camera_add.setVisibility(View.GONE);
            mTextViewDone.setEnabled(true);
        }
        return result;
    }



    /**
     * These PaymentView callbacks do nothing here, and getRxLifecycle returns null.
     */
    @Override
    public void showMessage3(String toastString)
    {

    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxLifecycle()
    {
        return null;
    }

    @Override
    public void showResult(int type, String message)
    {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle)
    {

    }
}

/*
 * Lets the user pick the ID card back photo, upload and preview it, and then continue to the bank
 * card screen. The lifecycle is the same as on the bank card screen: onCreate binds and calls
 * init(), and onStart and privilege refreshes re-read the stored back-photo URL to switch between
 * the hint and the preview and to gate the done button. Done requires a stored back photo, then
 * opens FaceRcgBankCardActivity and closes this screen.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.common.ChoosePhotoDialog;
import com.ixdevo.yishoufu.pager.common.UploadType;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class FaceRcgIDCardBackSideActivity extends MerchBaseActivity
{

	@BindView(R.id.iv_camera_add)
	ImageView iv_camera_add;

	@BindView(R.id.iv_id_card_back_pic)
	SimpleDraweeView iv_id_card_back_pic;

	@BindView(R.id.top_bar)
	TopBar topBar;

	@BindView(R.id.tvDone)
	CustomTextView mTextViewDone;

	@Override
	public void initData(){
		super.initData();
		mTextViewDone.setEnabled(true);
		// Enabled here, but refreshIdBackPic may disable it again when no back photo is stored.
		mTextViewDone.setText(getString(R.string.done_txt_2));
	}

	@Override
	public void initView()
	{
		super.initView();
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
	protected void refreshPrivilegeUi(){
		super.refreshPrivilegeUi();
		refreshIdBackPic();
	}

	@OnClick(value = {R.id.iv_id_card_back_pic, R.id.tvDone})
	public void onClicks(View view){
		// There is no default case, so clicks from any other view id are ignored.
		switch (view.getId()){
			case R.id.iv_id_card_back_pic:{
				// The chosen Bitmap is read from "picImg" and passed with 15 to
				// uploadAndShowImage, which uploads it and updates the preview and hint.
				ChoosePhotoDialog dialog = ChoosePhotoDialog.newInstance(1,UploadType.ONLY_GET_PIC);

				dialog.setCallback(new ChoosePhotoDialog.OnPhotoResultListener() {
					@Override
					public void onResult(int requestCode, int resultCode, Bundle bundle) {
						final Bitmap bitmap = bundle.getParcelable("picImg");
						uploadAndShowImage(bitmap,15,iv_id_card_back_pic,iv_camera_add);
					}
				});
				dialog.show(getSupportFragmentManager(), "CommonUploadPicFragment");
				System.gc();
				break;
			}

			case R.id.tvDone:{
				// Checks the stored login info, so the user gets a prompt and stays here when no
				// back photo URL exists.
				if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginInfo().getIdCardBackPic())) {
					showMessage(getString(R.string.priv_pls_upload_idback));
					break;
				}

				Intent intent = new Intent();
				intent.setClass(FaceRcgIDCardBackSideActivity.this, FaceRcgBankCardActivity.class);
				// With CLEAR_TOP, an existing bank card screen in the task is brought forward and
				// the activities above it are removed, instead of a duplicate being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// Finishing means Back from the bank card screen does not return here.
				finish();
				break;
			}
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idcard_back);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Reloads on every start so the preview reflects the latest upload.
		loadIdCardBackPic();
		System.gc();
	}


	public void loadIdCardBackPic(){

		if(refreshIdBackPic()){
			iv_id_card_back_pic.setImageURI(BaseApplication.getInstance().getLoginInfo().getIdCardBackPic());
		}

	}

	// Shows the add-photo hint and disables "done" until an ID card back photo exists; returns whether it exists.
	private boolean refreshIdBackPic()
	{
		boolean result = true;
		WebUserLoginInfoBean loginInfoBean = BaseApplication.getInstance().getLoginInfo();
		// Missing login info counts as no back photo.
		if (loginInfoBean == null || TextUtils.isEmpty(loginInfoBean.getIdCardBackPic())) {
			iv_camera_add.setVisibility(View.VISIBLE);
			mTextViewDone.setEnabled(false);
			result = false;
		} else {
			iv_camera_add.setVisibility(View.GONE);
			mTextViewDone.setEnabled(true);
		}
		return result;
	}
}

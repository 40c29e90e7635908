/*
 * Shows the app's version, starts an update check each time the screen opens, and lets the user
 * call a fixed service number from the contact row. The top bar's left button closes the screen. A
 * call needs the CALL_PHONE permission: a tap without it only requests the permission.
 */
package com.ixdevo.yishoufu.pager.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.AppUpdater;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.widget.TopBar;

public class AboutUsActivity extends BaseActivity{

	TopBar topBar;

	/**
	 * 联系客服的
	 */
	private LinearLayout callLayout;
	
	/**
	 * Holds this activity so the click listener can check and request the permission; the cast to
	 * Activity on the request relies on it.
	 */
	private Context context3;
	
	private TextView versionTextView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		
		context3=this;
		topBar = (TopBar) findViewById(R.id.top_bar);
		callLayout = (LinearLayout)findViewById(R.id.lin_call);
		topBar.setTopBarListener(new TopBar.TopBarListener() {

			@Override
			public void onRightClick() {

			}

			@Override
			public void onLeftClick() {
				finish();
			}
		});
		versionTextView=(TextView)findViewById(R.id.versionTextView);
		// Prefixes the version name with "V", so a version name of 1.2.0 is shown as V1.2.0.
		versionTextView.setText("V"+CommonUtils.getAppVersionName(getApplicationContext()));
		new AppUpdater(this, this, getSharedPreferences("settingInfo", MODE_PRIVATE)).checkUpdate(true);
		callLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000000"));
				// Request code 0 is used, and this activity does not override
				// onRequestPermissionsResult, so after granting, the user must tap again to dial.
				if(ActivityCompat.checkSelfPermission(context3, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
				{
					ActivityCompat.requestPermissions((Activity)context3, new String[]{Manifest.permission.CALL_PHONE},0);

				}
				else {
					startActivity(intent);
				}
			}
		});

	}

}

package com.ixdevo.yishoufu.pager.recognition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Face-liveness step of the real-name authentication. No liveness SDK ships with the app, so the
 * check cannot run here: the user is told so and the screen returns GO_TO_PAGE 294, on which the
 * level-up center falls back to the photo upload.
 */
public class FacesRecognitionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(getApplicationContext(), "暂不支持人脸识别，请上传照片完成实名认证", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent().putExtra("GO_TO_PAGE", 294));
        finish();
    }
}

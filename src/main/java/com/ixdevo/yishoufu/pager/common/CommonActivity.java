/*
 * Activity that only sets the activity_common layout as its content, on top of BaseActivity's
 * creation.
 */
package com.ixdevo.yishoufu.pager.common;

import android.os.Bundle;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common);
    }
}

/*
 * Hosts the bank account screen. It sets a shared container layout, hides the action bar when
 * there is one, and places a BankAccountFragment in the container. After recreation it adds a new
 * fragment only when the restored state holds none, so a restored fragment is not duplicated.
 */
package com.ixdevo.yishoufu.pager.user;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class BankAccountActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);

        init();

        if (this.getActionBar() != null) {
            this.getActionBar().hide();
        }

        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment,BankAccountFragment.newInstance());
        } else {
            if(findFragment(BankAccountFragment.class) == null){
                loadRootFragment(R.id.layoutFragment,BankAccountFragment.newInstance());
            }
        }
    }
}

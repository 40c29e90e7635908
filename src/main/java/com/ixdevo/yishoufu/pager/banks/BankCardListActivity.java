/*
 * Hosts the bound-card list. It inflates the shared container layout and hides the action bar, and
 * on a fresh start it loads BankCardListFragment as the root. On recreation it adds a new root
 * only when no AddBankCardFragment can be found, so a restored add-card screen is kept and not
 * covered.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class BankCardListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        init();
        ButterKnife.bind(this);
        if (getActionBar() != null){
            getActionBar().hide();
        }
        if(savedInstanceState == null) {
            loadRootFragment(R.id.layoutFragment, BankCardListFragment.newInstance());
        }else{
            if(findFragment(AddBankCardFragment.class) == null){
                loadRootFragment(R.id.layoutFragment, BankCardListFragment.newInstance());
            }
        }
    }
}

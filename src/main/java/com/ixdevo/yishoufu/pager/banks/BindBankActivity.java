/*
 * Hosts AddBankCardFragment in the shared container with the list type BANK_CARD_LIST. A fresh
 * start always loads it as the root. On recreation a new root is added only when no
 * AddBankCardFragment was restored, so the screen is never stacked twice. BankListActivity starts
 * this activity for a result.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class BindBankActivity extends BaseActivity {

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
            loadRootFragment(R.id.layoutFragment, AddBankCardFragment.newInstance(BindResultHelper.BankListType.BANK_CARD_LIST));
        }else{
            if(findFragment(AddBankCardFragment.class) == null){
                loadRootFragment(R.id.layoutFragment, AddBankCardFragment.newInstance(BindResultHelper.BankListType.BANK_CARD_LIST));
            }
        }
    }

}

/*
 * Hosts the transaction record list as the root fragment of the layoutFragment container, with
 * views bound through ButterKnife. The root fragment is loaded on a fresh start. After recreation
 * it is loaded only if no TradeRecordFragment was restored, which avoids a duplicate.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseActivity;

public class TransactionRecordActivity extends BaseActivity {

    @BindView(R.id.layoutFragment)
    FrameLayout layoutFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common);
        // Binding must follow setContentView so the container exists when layoutFragment is looked
        // up.
        ButterKnife.bind(this);
        init();
        if (bundle == null) {
            loadRootFragment(R.id.layoutFragment, TradeRecordFragment.newInstance());
        } else {
            TradeRecordFragment tradeRecordFragment = findFragment(TradeRecordFragment.class);
            if (tradeRecordFragment == null) {
                loadRootFragment(R.id.layoutFragment, TradeRecordFragment.newInstance());
            }
        }
    }
}

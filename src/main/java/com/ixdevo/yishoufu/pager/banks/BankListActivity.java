/*
 * An activity-based list of bound cards built on BankListAdapter and ButterKnife field bindings.
 * onCreate binds the views, sets up the adapter and presenter, then asks for the cards.
 * showBoundCards switches between the list and the empty layout, and after a short delay decides
 * whether the floating add icon or a list footer offers binding a new card. The icon, the bind
 * button and the footer all start BindBankActivity for a result, and RESULT_OK triggers a reload.
 * Row clicks open an unbind bottom sheet that forwards to the presenter, and onDestroy clears the
 * adapter's references back to this activity.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.presenter.CardPresenterImpl;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.pager.base.BaseActivity;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

/**
 * 银行卡列表
 */
public class BankListActivity extends BaseActivity implements BankCardContract.BankCardView {

    private BankCardContract.BankCardPresenter presenter;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    BankListAdapter adapter;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.tv_hint)
    CustomTextView tvHint;

    @BindView(R.id.lin_bank_none)
    LinearLayout lin_bank_none;

    @BindView(R.id.rl_bank_list)
    RelativeLayout rl_bank_list;

    @BindView(R.id.bind_new_card)
    Button bind_new_card;

    private final int REQUEST_BIND_CARD = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        // Must follow setContentView; every @BindView field is null until this call.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new BankListAdapter<>();
        recycleView.setAdapter(adapter);
        presenter = new CardPresenterImpl(this);

        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                BankListActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        adapter.setItemClickListener(new BankCardItemClickListener());
        adapter.setActivity(this);

        adapter.setFooterClickListener(new BankListAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(View v) {
                // The footer starts the same bind flow, with the same request code, as the add
                // icon and the bind button.
                startActivityForResult(new Intent(BankListActivity.this.getApplicationContext(), BindBankActivity.class), REQUEST_BIND_CARD);
            }
        });

        loadBankCards();
        // The cast applies before doubling. For example, a 1920 px screen at density 3 gives 1920
        // - 135*2 - 180 = 1470. In this class the value is only logged.
        listHeight = CommonUtils.getScreenHeight(this.getApplicationContext()) - (int)CommonUtils.dpToPx(getResources(), 45f) * 2 - (int)CommonUtils.dpToPx(getResources(), 60f);

        Log.d(logTag, "listViewHeight =" + listHeight);
    }

   /**
    * Assigned by the field initializer before onCreate runs, so it can already be used there.
    */
   private String logTag = "BankListActivity";

    private int listHeight;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the activity and both listeners, so the adapter keeps no references to this
        // activity once it is destroyed.
        if (adapter != null){
            adapter.setActivity((Activity) null);
            adapter.setItemClickListener((BankListAdapter.BankItemClickListener) null);
            adapter.setFooterClickListener((BankListAdapter.FooterClickListener) null);
        }
    }

    private void loadBankCards() {
        presenter.loadBankCards(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a bind that comes back with RESULT_OK reloads; a cancelled bind leaves the list as
        // it was.
        if (requestCode == REQUEST_BIND_CARD && resultCode == Activity.RESULT_OK) {
            loadBankCards();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxLifecycle() {
        return null;
    }

    @Override
    public void showMessage(String message) {
        DialogUtil.showToast(this, message);
    }

    @Override
    public void dismissLoading() {
        DialogUtil.dismissLoadingDialog();
    }

    @Override
    public void showBoundCards(final ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> boundList) {

        // A null or empty list shows the empty layout; that branch does not touch the add icon's
        // visibility.
        if (boundList != null && boundList.size() > 0) {
            rl_bank_list.setVisibility(View.VISIBLE);
            lin_bank_none.setVisibility(View.GONE);

            ivAdd.setVisibility(View.VISIBLE);

            // The footer is hidden and the items set first, then the choice is delayed 100 ms so
            // that the list has been laid out with the new items before positions are measured.
            adapter.setShowFooter(false);
            adapter.setBankCards(boundList);
            ivAdd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 列表底部已到达添加按钮时，改用脚布局
                    if (isAddIconOverlapping()) {
                        // Once the list reaches the icon, the footer takes over and the icon is
                        // hidden. The next result sets the icon visible again and checks again.
                        adapter.setShowFooter(true);
                        ivAdd.setVisibility(View.GONE);
                    } else {
                        adapter.setShowFooter(false);
                    }
                }
            }, 100);

        } else {

            rl_bank_list.setVisibility(View.GONE);
            lin_bank_none.setVisibility(View.VISIBLE);

        }
    }

    private boolean isAddIconOverlapping() {
        // Overlap means the list's visible bottom edge is at or below the icon's top Y. For
        // example, a bottom of 1500 against an icon at 1400 returns true.
        Rect scrollBounds = new Rect();
        recycleView.getGlobalVisibleRect(scrollBounds);
        Log.d(logTag, "scroll Range =" + scrollBounds.toString());


        int[] location = new int[2];
        ivAdd.getLocationOnScreen(location);
        Log.d(logTag, "view Y =" + location[1]);


        return scrollBounds.bottom >= location[1];
    }


    private void showUnbindDialog(final String model, final String bind_id, final String auth_mode) {

        // Same sheet as in BankCardListFragment: unbind forwards the captured values to the
        // presenter, and both buttons dismiss the sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bank_card_unbind, null);
        dialogView.findViewById(R.id.tvUnbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.unbindCard(BankListActivity.this, model, bind_id, auth_mode);
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * An inner class, so it can reach showUnbindDialog; a null item is ignored.
     */
    private class BankCardItemClickListener implements BankListAdapter.BankItemClickListener<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> {

        @Override
        public void onItemClick(ReqBoundQpayBankCardBean.BoundQpayBankCardItem item) {
            if (item != null) {
                showUnbindDialog(item.getModel(), item.getBind_id(), item.getAuth_mode());
            }
        }
    }

    /**
     * ButterKnife routes clicks on both the add icon and the bind-new-card button here.
     */
    @OnClick({R.id.iv_add, R.id.bind_new_card})
    public void onViewClicked() {
        startActivityForResult(new Intent(getApplicationContext(), BindBankActivity.class), REQUEST_BIND_CARD);
    }

    @Override
    public void showBankCardDetail(String cardId, String cardNo, String bankName, String bankCode, String cardType, String validityDate) {
        // 不处理

    }
}

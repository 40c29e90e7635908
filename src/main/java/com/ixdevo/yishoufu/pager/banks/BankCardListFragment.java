/*
 * Shows the user's bound cards under a collapsing toolbar and lets the user unbind a card or go on
 * to add one. Loading is lazy: onLazyInitView and onSupportVisible both call fetchBankCards, which
 * asks the presenter only when no request is marked pending. The presenter replies through
 * showBoundCards, which clears that mark, puts credit cards first, and builds or refreshes a
 * single BaseListAdapter. Tapping a row opens a bottom sheet whose unbind button passes that
 * card's model, bind id and auth mode to the presenter. onDestroyView cancels the presenter's work
 * and resets the mark, so a rebuilt view loads again.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.BaseListAdapter;
import com.ixdevo.yishoufu.pager.common.CommonViewHolder;
import com.ixdevo.yishoufu.pager.common.EmptyViewHolder;
import com.ixdevo.yishoufu.pager.common.HeaderViewHolder;
import com.ixdevo.yishoufu.presenter.CardPresenterImpl;
import com.ixdevo.yishoufu.util.BankLogoUtil;
import com.ixdevo.yishoufu.util.CommonUtils;

import java.util.ArrayList;

/**
 * 展示绑定的银行卡列表
 */

public class BankCardListFragment extends BaseFragment implements BankCardContract.BankCardView, BaseListAdapter.OnItemClickListener {

    /* View */
    RecyclerView recyclerView;
    /**
     * Looked up in onViewCreated; these view fields are null until it has run.
     */
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    Toolbar toolbar;

    /* Variables */
    private BankCardContract.BankCardPresenter presenter;
    /**
     * Outlives onDestroyView while recyclerView is replaced by a new instance, which is why
     * showBoundCards reattaches it.
     */
    private BaseListAdapter<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> adapter;
    /**
     * True from the moment a load is sent until showBoundCards runs. showBoundCards clears it, as
     * does onDestroyView when it cancels the pending request, so the lazy-load hooks do not send a
     * second request while one is pending.
     */
    private boolean loadRequested = false;

    /**
     * Each call builds a new sheet, and the three strings are captured for the unbind click. Any
     * change to the list after unbinding has to arrive through the view callbacks.
     */
    private void showUnbindDialog(final String model, final String bind_id, final String auth_mode) {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_bank_card_unbind, null);
        dialogView.findViewById(R.id.tvUnbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.unbindCard(activity, model, bind_id, auth_mode);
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
     * The argument is the pending flag, and true means skip. The flag is set before the presenter
     * call so that a reply that arrives and clears it during that call is not overwritten
     * afterwards.
     */
    private void fetchBankCards(boolean hasLoaded) {
        if (!hasLoaded) {
            loadRequested = true;
            presenter.loadBankCards(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onCancel();
        loadRequested = false;
    }

    /**
     * Takes no arguments; the fragment reads nothing from a bundle.
     */
    public static BankCardListFragment newInstance() {
        return new BankCardListFragment();
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        // The title stays black on white whether the toolbar is expanded or collapsed.
        collapsingToolbar.setTitle(getString(R.string.my_pay_cards));
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.black));
        collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
        collapsingToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // This hook and onSupportVisible can both fire on the first display. The pending flag
        // turns whichever comes second into a no-op while the first request is still out.
        fetchBankCards(loadRequested);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The click position is used directly as an index into the adapter's item list, and that
        // item is read three times.
        showUnbindDialog(adapter.getItems().get(position).getModel(),
                adapter.getItems().get(position).getBind_id(),
                adapter.getItems().get(position).getAuth_mode());
    }

    @Override
    public void showBankCardDetail(String cardId, String cardNo, String bankName, String bankCode, String cardType, String validityDate) {
        // 不处理
    }

    @Override
    public void showBoundCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> boundList) {
        loadRequested = false;
        // An empty result collapses the app bar so the empty layout is in view. Otherwise the list
        // is reordered and the bar expanded.
        if (CommonUtils.isListEmpty(boundList)) {
            appBar.setExpanded(false);
        } else {
            // The return value is unused, so the ordering is applied to boundList itself before
            // the adapter gets it.
            BankCardUtils.sortCreditFirst(boundList);
            appBar.setExpanded(true);
        }
        // The adapter is built on the first result and then reused; later results swap its items
        // and attach it to the current list if needed. It is configured with no header, one footer
        // row and the default empty layout.
        if (adapter == null) {
            adapter = new BaseListAdapter<ReqBoundQpayBankCardBean.BoundQpayBankCardItem>(
                    boundList,
                    new BaseListAdapter.AdapterConfig()
                            .setItemLayoutId(R.layout.adapter_bank_list)
                            .setHeaderCount(0)
                            .setFooterCount(1)
                            .setFooterLayoutId(R.layout.adapter_bankcard_footer)
                            .setEmptyEnabled(true)
                            .setEmptyLayoutId(R.layout.layout_bank_card_list_default)
            ) {

                @Override
                public void bindItem(CommonViewHolder holder, int position, ReqBoundQpayBankCardBean.BoundQpayBankCardItem item) {
                    holder.bindText(R.id.tv_bankcard_name, item.getBank_name());
                    holder.bindText(R.id.tv_bankcard_type, BankCardUtils.cardTypeName(item.getCard_type()));
                    holder.bindText(R.id.tv_bankcard_number, item.getCardidLast4Char());
                    int logoResId = BankLogoUtil.getBankLogo(item.getBank_code(), true);
                    // -1 means there is no logo for this bank code, and the image is cleared.
                    if (logoResId != -1) {
                        ((ImageView) holder.findView(R.id.iv_logo)).setImageResource(logoResId);
                    } else {
                        ((ImageView) holder.findView(R.id.iv_logo)).setImageDrawable(null);
                    }
                }

                @Override
                public void bindEmpty(EmptyViewHolder holder) {
                    // On the empty layout, the message view opens the add-card screen.
                    holder.findView(R.id.textViewMessage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            start(AddBankCardFragment.newInstance(
                                    BindResultHelper.BankListType.BANK_CARD_LIST));
                        }
                    });
                }

                @Override
                public void bindHeader(HeaderViewHolder holder, int position) {
                    holder.findView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            start(AddBankCardFragment.newInstance(
                                    BindResultHelper.BankListType.BANK_CARD_LIST));
                        }
                    });
                }
            };
            adapter.setItemClickListener(this);
            // The adapter is attached only once the first result arrives; until then the list has
            // a layout manager and no adapter.
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(boundList);
            // After the view has been recreated, recyclerView is a new instance that does not yet
            // hold the kept adapter.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible again, for example on returning from
        // AddBankCardFragment, so a newly bound card shows up unless a load is already pending.
        fetchBankCards(loadRequested);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the toolbar fields are already set.
        setupToolbar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made for each view, and onDestroyView cancels through the presenter
        // belonging to the view being torn down.
        presenter = new CardPresenterImpl(this);
        return inflater.inflate(R.layout.fragment_page_bank_card_list, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbarLayout);
        appBar = (AppBarLayout) view.findViewById(R.id.app_bar_scrolling);
        recyclerView = (RecyclerView) view.findViewById(R.id.listMyCard);
        setupRecyclerView();
    }
}

/*
 * Shows the first level of the two-level pick as a divided RecyclerView of ProvinceCityBean names.
 * The list comes from the arguments under "DATA_LIST", and an empty list shows the adapter's empty
 * view with a message. Tapping a row starts a CitySelectFragment with that item's child list. It
 * also posts IntPair(position, 32) on the event bus, and PageContainerFragment keeps that position
 * for the final result.
 */
package com.ixdevo.yishoufu.pager.common;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.util.holder.IntPair;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

public class SingleSelectFragment extends BaseFragment {

    TopBar topBar;

    RecyclerView recyclerView;

    /**
     * Holds the empty default unless onCreate finds arguments. If the arguments lack "DATA_LIST",
     * the list becomes null.
     */
    ArrayList<ProvinceCityBean> dataList = new ArrayList<>();

    public SingleSelectFragment() {
    }

    public static SingleSelectFragment newInstance(ArrayList<ProvinceCityBean> dataList) {
        Bundle args = new Bundle();
        args.putSerializable("DATA_LIST", dataList);
        SingleSelectFragment fragment = new SingleSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initList() {
        // With a header count of 0, the click position passed to the listener is used directly as
        // the dataList index.
        BaseListAdapter<ProvinceCityBean> adapter = new BaseListAdapter<ProvinceCityBean >(dataList, new BaseListAdapter.AdapterConfig().setItemLayoutId(R.layout.item_single_select).setHeaderCount(0)) {

            @Override
            public void bindHeader(HeaderViewHolder headerHolder, int position) {

            }

            @Override
            public void bindItem(CommonViewHolder holder, int position, ProvinceCityBean data) {
                holder.bindText(R.id.tvItem, data.name);
            }

            @Override
            public  void bindEmpty(EmptyViewHolder emptyHolder){

                emptyHolder.showMessage("暂无数据");
            }

        };
        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The next level receives only the tapped item's child list. The first-level
                // position travels separately, through the event posted below.
                start(CitySelectFragment.newInstance( dataList.get(position).child));
                // 32: first-level item chosen, the container keeps its position
                EventBusHelper.post(new IntPair(position, 32));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataList = (ArrayList) getArguments().getSerializable("DATA_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_single_select, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topBar = (TopBar) view.findViewById(R.id.top_bar);
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {

            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // activity comes from BaseFragment and serves as the context for both the layout manager
        // and the divider.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // The divider drawable replaces DividerItemDecoration's default, and it is drawn between
        // vertical items.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_recyclerview_common_divider));
        recyclerView.addItemDecoration(itemDecoration);

        // initList needs recyclerView to be set, so it runs last.
        initList();
    }


}

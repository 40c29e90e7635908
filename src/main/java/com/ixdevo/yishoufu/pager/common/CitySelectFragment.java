/*
 * Shows a list of cities in a RecyclerView and reports a tap by posting an IntPair event that
 * carries the tapped position. The city list comes from the fragment arguments in onCreate, and
 * the list view is set up in onViewCreated. setupAdapter configures a BaseListAdapter with one
 * body layout and no header, so the posted position is the index into the list. The top bar's
 * buttons do nothing.
 */
package com.ixdevo.yishoufu.pager.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 城市单选页面，选中后通过事件回传结果
 */

public class CitySelectFragment extends BaseFragment {
    TopBar topBar;
    RecyclerView recyclerView;

    /**
     * Starts empty, but onCreate replaces it with the argument list, which is null if the key is
     * missing; the adapter then shows its empty page.
     */
    ArrayList<ProvinceCityBean.CityBean> cities = new ArrayList<>();

    /**
     * @param cities 需要显示的数据列表
     */
    public static CitySelectFragment newInstance(ArrayList<ProvinceCityBean.CityBean> cities) {
        // The list is stored as a Serializable, so the cities reach onCreate through the arguments
        // Bundle.
        final Bundle args = new Bundle();
        args.putSerializable("DATA_LIST", cities);
        final CitySelectFragment fragment = new CitySelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            cities = (ArrayList<ProvinceCityBean.CityBean>) getArguments().getSerializable("DATA_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_select, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topBar = (TopBar) view.findViewById(R.id.top_bar);
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // do nothing
            }

            @Override
            public void onRightClick() {
                // do nothing
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Draws the common divider drawable between vertical rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_recyclerview_common_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        setupAdapter();
    }

    /**
     * With header count 0 and no footer, adapter positions equal list indices, so a click position
     * maps straight onto cities.
     */
    private void setupAdapter() {
        final BaseListAdapter<ProvinceCityBean.CityBean> adapter = new BaseListAdapter<ProvinceCityBean.CityBean>(cities, new BaseListAdapter.AdapterConfig()
                .setItemLayoutId(R.layout.item_single_select)
                .setHeaderCount(0)) {
            @Override
            public void bindItem(CommonViewHolder holder, int position, ProvinceCityBean.CityBean item) {
                holder.bindText(R.id.tvItem, item.name);
            }

            @Override
            public void bindEmpty(EmptyViewHolder holder) {
                holder.showMessage("暂无数据");
            }

            @Override
            public void bindHeader(HeaderViewHolder holder, int position) {
            }
        };

        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The first value is the tapped index into cities. The choice leaves only through
                // EventBusHelper, and this fragment does not close itself.
                EventBusHelper.post(new IntPair(position, 48));
            }
        });

        recyclerView.setAdapter(adapter);
    }
}

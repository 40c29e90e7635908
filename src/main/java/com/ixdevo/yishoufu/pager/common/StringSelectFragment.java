/*
 * Single-choice list of strings. The title and strings come from the arguments, each string fills
 * one row, and tapping a row sends its position back with RESULT_OK under the key position and
 * pops the page. It uses a BaseListAdapter with no header, so the position is the index into the
 * strings. The top bar shows the title, and its buttons do nothing.
 */
package com.ixdevo.yishoufu.pager.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.util.MoneyUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

/**
 * 通用单选框，回传结果
 */

public class StringSelectFragment extends BaseFragment {
    TopBar topBar;
    RecyclerView recyclerView;

    private String title;
    /**
     * Replaced in onCreate by the argument list, which is null if DATA_LIST is missing; the
     * adapter treats null as empty and shows its empty page.
     */
    private ArrayList<String> items = new ArrayList<>();

    /**
     * @param title 标题
     */
    public static StringSelectFragment newInstance(String title, ArrayList<String> items) {
        // Both values travel in the fragment arguments and are read back in onCreate.
        final Bundle args = new Bundle();
        args.putStringArrayList("DATA_LIST", items);
        args.putString("TITLE", title);
        final StringSelectFragment fragment = new StringSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            items = getArguments().getStringArrayList("DATA_LIST");
            title = getArguments().getString("TITLE");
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
        topBar.setmCenterText(title);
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
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_recyclerview_common_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        setupAdapter();
    }

    private void setupAdapter() {
        // No header and no footer, so the click position equals the index in items.
        final BaseListAdapter<String> adapter = new BaseListAdapter<String>(items, new BaseListAdapter.AdapterConfig()
                .setItemLayoutId(R.layout.item_single_select)
                .setHeaderCount(0)) {
            @Override
            public void bindItem(CommonViewHolder holder, int position, String item) {
                holder.bindText(R.id.tvItem, MoneyUtils.firstNonEmpty(item, "未知选项"));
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
                // The caller gets the index, not the string, so it has to look the value up in the
                // list it passed to newInstance.
                final Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                loadRootWithBundle(Activity.RESULT_OK, bundle);
                pop();
            }
        });

        recyclerView.setAdapter(adapter);
    }
}

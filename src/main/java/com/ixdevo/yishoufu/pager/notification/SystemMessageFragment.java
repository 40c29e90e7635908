/*
 * Lists system messages from BaseApplication's notice bean in a RecyclerView, with a read or
 * unread icon on each row and a bottom divider on every row except the last. Tapping a row marks
 * it read locally and reports the read to the server with "0" as the second argument. It then
 * opens SystemMessageDetailFragment for that row's index and posts "true" so the notification
 * center refreshes its red dots. When the list is empty, the RecyclerView is stretched to fill its
 * parent and the top divider is hidden so the empty layout covers the page.
 */
package com.ixdevo.yishoufu.pager.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean.SystemNewsBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.BaseListAdapter;
import com.ixdevo.yishoufu.pager.common.CommonViewHolder;
import com.ixdevo.yishoufu.pager.common.EmptyViewHolder;
import com.ixdevo.yishoufu.pager.common.HeaderViewHolder;
import com.ixdevo.yishoufu.util.AmountUtils;
import com.ixdevo.yishoufu.util.ListUtils;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.util.holder.FragmentHolder;

import retrofit2.Call;

public class SystemMessageFragment extends BaseFragment {

    RecyclerView recyclerView;

    public static SystemMessageFragment newInstance() {
        Bundle args = new Bundle();

        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_system_message, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Checked once at view creation, so the full-size params and hidden divider stay in place
        // even if messages appear later.
        if(ListUtils.isListEmpty(BaseApplication.getInstance().getNotice().getSystemMsgList())){
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            rootView.findViewById(R.id.divider1).setVisibility(View.GONE);
        }

        BaseListAdapter<SystemNewsBean> adapter = new BaseListAdapter<SystemNewsBean>(BaseApplication.getInstance().getNotice().getSystemMsgList(), new BaseListAdapter.AdapterConfig()
                .setItemLayoutId(R.layout.list_item_system_message)
                .setEmptyLayoutId(R.layout.list_default_record_null)
        ) {
            @Override
            public void bindHeader(HeaderViewHolder headerHolder, int position) {
            }

            @Override
            public void bindEmpty(EmptyViewHolder emptyHolder) {
                emptyHolder.showMessage("暂无系统消息");
            }

            @Override
            public void bindItem(CommonViewHolder holder, int position, SystemNewsBean item) {
                // Only the exact string "1" counts as read. Both branches set the icon because
                // recycled holders keep the previous row's image.
                if("1".equals(item.getFIsRead())){
                    ((ImageView)holder.findView(R.id.ivRead)).setImageResource(R.mipmap.icon_system_message_read);
                }else{
                    ((ImageView)holder.findView(R.id.ivRead)).setImageResource(R.mipmap.icon_system_message_unread);
                }

                // Empty title, content or time fall back to placeholder text.
                holder.bindText(R.id.tvTitle, AmountUtils.defaultIfEmpty(item.getFTitle(), "未知标题"));
                holder.bindText(R.id.tvContent, AmountUtils.defaultIfEmpty(item.getFContent(), "未知内容"));
                holder.bindText(R.id.tvTime, AmountUtils.defaultIfEmpty(item.getFStartTime(), "未知时间"));

                // Hides the divider under the last row only; for example, when getItemCount() is
                // 3, position 2 hides it and positions 0 and 1 show it.
                if(position==(getItemCount()-1)){
                    holder.findView(R.id.dividerBottom).setVisibility(View.GONE);
                }else{
                    holder.findView(R.id.dividerBottom).setVisibility(View.VISIBLE);
                }
            }
        };

        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Set before the detail page opens, so the row shows the read icon on return and
                // event subscribers already count it as read.
                adapter.getItems().get(position).setFIsRead("1");
                adapter.notifyItemChanged(position);
                showMessage2(adapter.getItems().get(position).getFId());

                // The adapter position is passed as the detail page's list index. That index
                // matches only while getItems() and BaseApplication's system message list keep the
                // same order.
                startFragmentHolder(new FragmentHolder(SystemMessageDetailFragment.newInstance(position)));

                // Posted last, after the read flag is set, so the notification center's recount
                // sees the change.
                EventBusHelper.post("true");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same server call as in NoticeListFragment but with "0" as the second argument. Both
     * callbacks are empty, so the result is ignored and the local read flag stays set either way.
     */
    private void showMessage2(String FId){
        Call<NoticeAndSysNewsBean> call = ApiFactory.createProxy(ApiConfig.posHost).msgReaded(BaseApplication.getInstance().getMachInfo().getMachId(), "0", FId);
        call.enqueue(new ApiCallback<NoticeAndSysNewsBean>(activity) {
            @Override
            protected void onSuccess(NoticeAndSysNewsBean responseData) {}
            @Override
            protected void onFailed(Call<NoticeAndSysNewsBean> call) {}
        });
    }
}

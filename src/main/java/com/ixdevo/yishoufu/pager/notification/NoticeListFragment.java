/*
 * Lists activity notices from BaseApplication's notice bean in a RecyclerView, with a placeholder
 * message when the list is empty. Tapping a notice sets its read flag in the adapter's items and
 * redraws that row. It then reports the read to the server in the background and opens the
 * notice's jump URL in a CommonWebViewFragment. Last, it posts the string "true" on the event bus,
 * which NotificationCenterFragment uses to refresh its unread red dots.
 */
package com.ixdevo.yishoufu.pager.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean.ActivitiesNoticeBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.BaseListAdapter;
import com.ixdevo.yishoufu.pager.common.CommonViewHolder;
import com.ixdevo.yishoufu.pager.common.EmptyViewHolder;
import com.ixdevo.yishoufu.pager.common.HeaderViewHolder;
import com.ixdevo.yishoufu.pager.webview.CommonWebViewFragment;
import com.ixdevo.yishoufu.pager.webview.WebViewBackTarget;
import com.ixdevo.yishoufu.util.AmountUtils;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.util.holder.FragmentHolder;

import retrofit2.Call;

public class NoticeListFragment extends BaseFragment {

    RecyclerView recyclerView;

    public static NoticeListFragment newInstance() {
        Bundle args = new Bundle();

        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_common_recyclerview, container, false);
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
        // Items are taken from the notice bean once, when the view is created. Nothing here
        // fetches them again, so the list shows whatever BaseApplication held at that moment.
        BaseListAdapter<ActivitiesNoticeBean> adapter = new BaseListAdapter<ActivitiesNoticeBean>(BaseApplication.getInstance().getNotice().getActivityMsgList(), new BaseListAdapter.AdapterConfig()
                .setItemLayoutId(R.layout.list_item_public_notice)
                .setEmptyLayoutId(R.layout.list_default_record_null)
        ) {
            @Override
            public void bindHeader(HeaderViewHolder headerHolder, int position) {
            }

            @Override
            public void bindEmpty(EmptyViewHolder emptyHolder) {
                // Shown in the empty layout given in the adapter config when there are no activity
                // notices.
                emptyHolder.showMessage("暂无活动公告");
            }

            @Override
            public void bindItem(CommonViewHolder holder, int position, ActivitiesNoticeBean item) {
                // Only the exact string "1" counts as read, so null or any other value shows the
                // new badge. Both branches set visibility because a recycled holder keeps the
                // previous row's state.
                if("1".equals(item.getFIsRead())){
                    holder.findView(R.id.ivNew).setVisibility(View.GONE);
                }else{
                    holder.findView(R.id.ivNew).setVisibility(View.VISIBLE);
                }

                // An empty title or start time falls back to placeholder text rather than leaving
                // the field blank.
                holder.bindText(R.id.tvTitle, AmountUtils.defaultIfEmpty(item.getFTitle(), "未知标题"));
                holder.bindText(R.id.tvTime, AmountUtils.defaultIfEmpty(item.getFStartTime(), "未知时间"));
                SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.ivNoticePic);

                // The image URL goes to Fresco as given.
                draweeView.setImageURI(item.getFImgUrl());
            }
        };

        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marked read locally before the server call, so the row and the red dots update
                // at once. onFailed in showMessage2 is empty, so the local flag stays "1" even if
                // the request fails.
                adapter.getItems().get(position).setFIsRead("1");
                adapter.notifyItemChanged(position);

                showMessage2(adapter.getItems().get(position).getFId());

                // The tapped item supplies the URL and title. WebViewBackTarget.notifacation and
                // true are passed through to CommonWebViewFragment unchanged.
                startFragmentHolder(new FragmentHolder(CommonWebViewFragment.newInstance(
                        adapter.getItems().get(position).getFJumpUrl(),
                        adapter.getItems().get(position).getFTitle(),
                        WebViewBackTarget.notifacation,
                        true)));

                // Posted after the flag is set, so subscribers that recount unread items already
                // see this notice as read.
                EventBusHelper.post("true");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Tells the server that notice FId was read for the current machine id, with "1" as the second
     * argument; SystemMessageFragment sends "0" instead. Both callbacks are empty, so success and
     * failure are both ignored.
     */
    private void showMessage2(String FId){
        Call<NoticeAndSysNewsBean> call = ApiFactory.createProxy(ApiConfig.posHost).msgReaded(BaseApplication.getInstance().getMachInfo().getMachId(), "1", FId);
        call.enqueue(new ApiCallback<NoticeAndSysNewsBean>(activity) {
            @Override
            protected void onSuccess(NoticeAndSysNewsBean responseData) {}
            @Override
            protected void onFailed(Call<NoticeAndSysNewsBean> call) {}
        });
    }
}

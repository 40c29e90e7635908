/*
 * Shows one system message in full: its title, its start time formatted through a string resource,
 * its content, and an optional QR code image with a caption. The message is found by its index in
 * BaseApplication's system message list, passed in the arguments under "MSG_POSITION". The list
 * must therefore hold the same items in the same order as when SystemMessageFragment took the
 * index.
 */
package com.ixdevo.yishoufu.pager.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean.SystemNewsBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.widget.TopBar;

public class SystemMessageDetailFragment extends BaseFragment {
    private final static String TAG = SystemMessageDetailFragment.class.getSimpleName();
    
    TextView messageTitle;
    TextView startTimeView;
    TextView contentView;
    TextView qrCodeTitle;

    RelativeLayout qrCodeLayout;

    SimpleDraweeView qrCodeImage;

    TopBar topBar;

    /**
     * position is an index into the shared system message list, not a message id.
     */
    public static SystemMessageDetailFragment newInstance(int position) {
        Bundle args = new Bundle();

        args.putInt("MSG_POSITION", position);

        SystemMessageDetailFragment fragment = new SystemMessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_system_message_detail, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topBar = (TopBar) view.findViewById(R.id.top_bar);
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // The left button closes this page; the right button only logs.
                pop();
                LogUtil.debug(TAG, "onLeftClick");
            }

            @Override
            public void onRightClick() {
                LogUtil.debug(TAG, "onRightClick");
            }
        });

        messageTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        startTimeView = (TextView) view.findViewById(R.id.tvStartTime);
        contentView = (TextView) view.findViewById(R.id.tvContent);
        qrCodeTitle = (TextView) view.findViewById(R.id.tvQrCodeTitle);
        qrCodeLayout = (RelativeLayout) view.findViewById(R.id.layoutQrCode);
        qrCodeImage = (SimpleDraweeView) view.findViewById(R.id.ivSystemMsgQrcode);

        // Index 0 is used when there are no arguments, and getInt also returns 0 when the key is
        // missing. An index past the end of the list throws when get is called.
        int position = 0;
        if (getArguments() != null) {
            position = getArguments().getInt("MSG_POSITION");
        }
        SystemNewsBean item = BaseApplication.getInstance().getNotice().getSystemMsgList().get(position);

        messageTitle.setText(item.getFTitle());
        // The raw start time is inserted into the tips_system_msg_startTime format string.
        startTimeView.setText(getString(R.string.tips_system_msg_startTime, item.getFStartTime()));
        contentView.setText(item.getFContent());

        // A null or empty QR code URL hides both the QR block and its caption. Otherwise both are
        // shown and filled, so the two always share visibility.
        if (TextUtils.isEmpty(item.getFQrcodeUrl())) {
            qrCodeLayout.setVisibility(View.GONE);
            qrCodeTitle.setVisibility(View.GONE);
        } else {
            qrCodeLayout.setVisibility(View.VISIBLE);
            qrCodeTitle.setVisibility(View.VISIBLE);
            qrCodeImage.setImageURI(item.getFQrcodeUrl());
            qrCodeTitle.setText(item.getFQrcodeDesc());
        }

    }


}

/*
 * A full-width dialog that shows a title, a description and an image, and closes when the confirm
 * view is tapped. newInstance stores the three values in the arguments, onCreate reads them back
 * into fields, and onViewCreated puts them into the views. Because the values go through the
 * arguments, a recreated dialog shows the same content. The window animation is set in
 * onActivityCreated, once the dialog window exists.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.FullWidthDialogFragment;
import com.ixdevo.yishoufu.widget.CustomTextView;

public class ExplainDialogFragment extends FullWidthDialogFragment {

    CustomTextView titleView;
    CustomTextView descView;
    CustomTextView confirmView;
    ImageView picView;

    private String title;
    private String desc;
    private int picResId;

    public static ExplainDialogFragment newInstance(String title, String desc, int resId) {
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("DESC", desc);
        args.putInt("PIC_RES_ID", resId);
        ExplainDialogFragment fragment = new ExplainDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() can be null when the fragment is not shown as a dialog, so failures here are
        // logged instead of crashing.
        try {
            //自定义添加dialog的动画效果
            getDialog().getWindow().setWindowAnimations(R.style.AlphaDialogAnimation);
        } catch (Exception e) {
            NetworkLogger.logException(e);
        }
    }

    /**
     * 设置全屏
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.commonFullWindowsDialog);
        // The keys must match those used in newInstance. Without arguments the title and
        // description stay null and the image id stays 0.
        if (getArguments() != null) {
            title = getArguments().getString("TITLE");
            desc = getArguments().getString("DESC");
            picResId = getArguments().getInt("PIC_RES_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_explain, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (CustomTextView) view.findViewById(R.id.tvTitle);
        descView = (CustomTextView) view.findViewById(R.id.tvDesc);
        confirmView = (CustomTextView) view.findViewById(R.id.tvConfirm);
        picView = (ImageView) view.findViewById(R.id.ivPic);
        titleView.setText(title);
        descView.setText(desc);
        // The resource id is passed through from newInstance without any check.
        picView.setImageResource(picResId);
        setupListeners();
    }

}

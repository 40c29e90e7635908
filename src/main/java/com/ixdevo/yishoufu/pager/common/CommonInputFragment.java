/*
 * Text edit page: the title, initial text and hint come from the arguments, and saving sends the
 * trimmed input back as inputContent with RESULT_OK before popping the page. ButterKnife binds the
 * top bar and edit field in onCreateView. initData fills those fields, and initView wires the top
 * bar's back and save actions.
 */
package com.ixdevo.yishoufu.pager.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.AmountUtils;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 通用输入内容的页面，保存后回传输入结果
 */

public class CommonInputFragment extends BaseFragment {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.etContent)
    EditText mEditTextContent;// 内容

    private String title;
    private String content;// 默认内容
    private String contentHint;// 默认输入提示

    /**
     * @param title       标题
     * @param content     默认内容
     * @param contentHint 默认输入提示
     */
    public static CommonInputFragment newInstance(String title, String content, String contentHint) {
        final Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("CONTENT_HINT", contentHint);
        final CommonInputFragment fragment = new CommonInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        lazyInitView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing keys fall back to empty strings, and initData then applies its own fallback
            // texts.
            title = getArguments().getString("TITLE", "");
            content = getArguments().getString("CONTENT", "");
            contentHint = getArguments().getString("CONTENT_HINT", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_common_input, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    /**
     * Each value goes through AmountUtils.defaultIfEmpty with its own fallback: 内容 for the title,
     * an empty string for the text, and 请输入内容 for the hint.
     */
    @Override
    public void initData() {
        super.initData();

        topBar.setmCenterText(AmountUtils.defaultIfEmpty(title, "内容"));
        mEditTextContent.setText(AmountUtils.defaultIfEmpty(content, ""));
        mEditTextContent.setHint(AmountUtils.defaultIfEmpty(contentHint, "请输入内容"));
    }

    @Override
    public void initView() {
        super.initView();

        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // Back pops without sending any result.
                pop();
            }

            @Override
            public void onRightClick() {
                // Input is trimmed first, so whitespace alone counts as empty and shows a prompt
                // instead of saving.
                String input = mEditTextContent.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showMessage("请输入内容后再保存");
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("inputContent", input);
                    // Sends RESULT_OK with the trimmed text under inputContent, then pop closes
                    // the page.
                    loadRootWithBundle(Activity.RESULT_OK, bundle);
                    pop();
                }
            }
        });
    }
}

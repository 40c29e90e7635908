/*
 * ViewHolder for body and footer rows. It finds views by id under the row view and sets text on a
 * TextView, returning itself so bindText calls can be chained.
 */
package com.ixdevo.yishoufu.pager.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 通用 ViewHolder，提供查找 View 和设置文本的方法
 */

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private View rootView;

    public CommonViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    public CommonViewHolder bindText(int textViewId, String content) {
        TextView textView = findView(textViewId);
        textView.setText(content);

        return this;
    }
}

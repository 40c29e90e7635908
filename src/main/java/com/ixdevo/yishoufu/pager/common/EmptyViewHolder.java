/*
 * ViewHolder for the empty-page row. It looks up textViewMessage once, and showMessage writes to
 * it only when that view exists and the message is non-empty; otherwise the layout's own text
 * stays.
 */
package com.ixdevo.yishoufu.pager.common;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private TextView messageView;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;

        if (itemView.findViewById(R.id.textViewMessage) != null) {
            messageView = (TextView) itemView.findViewById(R.id.textViewMessage);
        }
    }

    public void showMessage(String message) {
        if (TextUtils.isEmpty(message) || messageView == null) return;

        messageView.setText(message);
    }

    public <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }
}

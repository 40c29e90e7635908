/*
 * ViewHolder for header rows that keeps the row view and finds child views by id under it.
 */
package com.ixdevo.yishoufu.pager.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private View rootView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }
}

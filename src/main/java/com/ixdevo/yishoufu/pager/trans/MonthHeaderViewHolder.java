/*
 * Holds the two text views of a month header row, the month title and the show-bill action. Both
 * are found once when the holder is built, so binding code can set them directly.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;

public class MonthHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView monthView;
    TextView actionShowBillView;
    public MonthHeaderViewHolder(View itemView) {
        super(itemView);

        actionShowBillView = (TextView) itemView.findViewById(R.id.tvActionShowBill);
        monthView = (TextView) itemView.findViewById(R.id.tvMonth);
    }
}

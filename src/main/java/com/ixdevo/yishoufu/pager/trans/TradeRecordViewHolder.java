/*
 * Caches the views of one trade record row: week, date, amount, account type, order id, trade
 * action text and pay-type icon. Each view is looked up once in the constructor, so binding code
 * can fill them on every reuse without searching the layout again.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;

public class TradeRecordViewHolder extends RecyclerView.ViewHolder {
    TextView weekView;
    TextView dateView;
    TextView amountView;
    TextView accountTypeView;
    TextView orderIdView;
    TextView tradeActionView;
    ImageView payTypeView;

    public TradeRecordViewHolder(View itemView) {
        super(itemView);
        weekView = (TextView) itemView.findViewById(R.id.tvWeek);
        dateView = (TextView) itemView.findViewById(R.id.tvDate);
        amountView = (TextView) itemView.findViewById(R.id.tvAmount);
        accountTypeView = (TextView) itemView.findViewById(R.id.tvAccountType);
        orderIdView = (TextView) itemView.findViewById(R.id.tvOrderId);
        tradeActionView = (TextView) itemView.findViewById(R.id.tvTradeAction);
        payTypeView = (ImageView) itemView.findViewById(R.id.ivPayType);
    }
}

/*
 * Feeds a RecyclerView from one flat list of order beans that mixes month headers and trade rows,
 * each bean choosing its row kind through getItemType. A null or empty list is shown as a single
 * placeholder row. Clicks on a past-month header or on a trade row hand the bean, stored as the
 * view's tag, to one OnItemClickListener, which must tell headers and rows apart itself.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.bean.BaseOrderBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.common.EmptyViewHolder;
import com.ixdevo.yishoufu.util.CommonUtils;

import java.util.ArrayList;

public class TransactionRecordAdapter extends RecyclerView.Adapter implements android.view.View.OnClickListener {

    /**
     * The list is kept by reference, not copied. setRecords swaps it without notifying the
     * RecyclerView, so callers must call a notify method afterwards.
     */
    private ArrayList<BaseOrderBean> records;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BaseOrderBean record);
    }

    public TransactionRecordAdapter(ArrayList<BaseOrderBean> data) {
        this.records = data;
    }

    private void bindNullRecordHolder(EmptyViewHolder holder, int position) {
        holder.showMessage("暂无任何交易记录");
    }

    private void bindHeaderHolder(MonthHeaderViewHolder holder, int position) {
        BaseOrderBean record = records.get(position);
        String date = record.getYYMM();
        holder.monthView.setText(date);
        // The current month ("本月", this month) gets no bill link. Every other month shows one and
        // tags it with its bean. Header clicks are wired even without a listener, and onClick then
        // does nothing.
        if ("本月".equals(date)) {
            holder.actionShowBillView.setVisibility(View.GONE);
        } else {
            holder.actionShowBillView.setVisibility(View.VISIBLE);
            holder.actionShowBillView.setOnClickListener(this);
            holder.actionShowBillView.setTag(record);
        }
    }

    private void bindEmptyHolder(TradeRecordViewHolder holder, int position) {
        BaseOrderBean record = records.get(position);
        holder.dateView.setText(record.getMMDD());
        holder.weekView.setText(record.getWeek());
        holder.amountView.setText(record.getAmountStr());
        holder.orderIdView.setText(String.format("订单号: %s", record.getOrderid()));
        holder.accountTypeView.setText(record.getT0Txt());
        // Row clicks are wired only if a listener was set before binding; a listener set later
        // reaches only rows bound after that.
        if (listener != null) {
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(record);
        }
        // Flag "5" gets the quick-pay icon, "2" and "4" get the Alipay icon, and "1" or any other
        // value gets the WeChat icon.
        switch (records.get(position).getWx_flag()) {
            case "5": //其他-数收付
                holder.payTypeView.setImageResource(R.drawable.icon_trade_mode_quick);
                break;
            case "4":
            case "2": //支付宝
                holder.payTypeView.setImageResource(R.drawable.icon_trade_mode_alipay);
                break;
            case "1": //微信
            default:
                holder.payTypeView.setImageResource(R.drawable.icon_trade_mode_wechat);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // With no records the count is 1, matching the placeholder type 18 that getItemViewType
        // returns for position 0.
        return CommonUtils.isListEmpty(records) ? 1 : records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MonthHeaderViewHolder) {
            bindHeaderHolder((MonthHeaderViewHolder) holder, position);
        } else if (holder instanceof TradeRecordViewHolder) {
            bindEmptyHolder((TradeRecordViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            bindNullRecordHolder((EmptyViewHolder) holder, position);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setRecords(ArrayList<BaseOrderBean> records) {
        this.records = records;
    }

    @Override
    public int getItemViewType(int position) {
        // 18: 无记录占位
        return CommonUtils.isListEmpty(records) ? 18 : records.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 16, 17 or 18 leaves the holder null, so getItemType must return
        // one of these values for every bean.
        RecyclerView.ViewHolder viewHolder = null;
        // 18: 无记录, 17: 月份头部, 16: 交易记录
        if (viewType == 18) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_default_record_null, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else if (viewType == 17) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_trade_record, parent, false);
            viewHolder = new MonthHeaderViewHolder(view);
        } else if (viewType == 16) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_trade_record, parent, false);
            viewHolder = new TradeRecordViewHolder(view);
        }
        return viewHolder;
    }

    public ArrayList<BaseOrderBean> getRecords() {
        return records;
    }

    @Override
    public void onClick(View v) {
        // The tag is the bean set while binding, belonging either to a month header or to a trade
        // row.
        if (listener != null)
            listener.onItemClick((BaseOrderBean) v.getTag());
    }
}

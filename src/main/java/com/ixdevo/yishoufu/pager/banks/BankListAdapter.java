/*
 * Shows bound bank cards in a RecyclerView, optionally followed by one add footer, and reports
 * taps through two listener interfaces. setBankCards and setShowFooter replace state and refresh
 * the whole list. getItemCount and getItemViewType together place the footer at the last position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills card rows and
 * attaches click handlers.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.BankLogoUtil;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String logTag = "BankListAdapter";
    private Activity activity;
    /**
     * Either listener may be left null; the click handlers check for null before calling it.
     */
    BankItemClickListener<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> itemClickListener;
    FooterClickListener footerClickListener;

    // 卡数据
    List<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> bankCards = new ArrayList<>();
    // view type
    private final int itemType = 0;
    /**
     * View type for the trailing footer row; card rows use itemType 0.
     */
    private final int footerType = 1;

    // 是否显示footer，默认不显示
    private boolean showFooter = false;

    public interface BankItemClickListener<T> {
        void onItemClick(T item);
    }

    public interface FooterClickListener<T> {
        void onFooterClick(View view);
    }

    /**
     * Caches the four views of a card row so binding does not repeat findViewById.
     */
    public static class BankCardViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvBankName;
        TextView tvCardType;
        TextView tvCardNumber;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bankcard_name);
            tvCardType = (TextView) itemView.findViewById(R.id.tv_bankcard_type);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_bankcard_number);
        }
    }

    /**
     * Holds only the add icon; the footer's click handler is attached to the icon, not to the
     * whole row.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdd;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A card position indexes bankCards directly; this works because the footer, when shown, is
     * always the one position past the last card.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BankCardViewHolder) {
            BankCardViewHolder viewHolder = (BankCardViewHolder) holder;
            // 初始化银行卡
            final ReqBoundQpayBankCardBean.BoundQpayBankCardItem item = bankCards.get(position);
            Log.d(logTag, item == null ? "item is null" : item.toString());
            final int logo = BankLogoUtil.getBankLogo(item.getBank_code(), true);
            viewHolder.ivLogo.setImageResource(logo);
            viewHolder.tvBankName.setText(item.getBank_name());
            String cardType = BankCardUtils.cardTypeName(item.getCard_type());
            Log.d(logTag, "cardType=" + cardType);
            viewHolder.tvCardType.setText(cardType);
            // Only the last four characters are shown; for example, a last4 of "1234" displays as
            // "**** **** **** 1234".
            String cardId = "**** **** **** " + item.getCardidLast4Char();
            Log.d(logTag, "cardId=" + cardId);
            viewHolder.tvCardNumber.setText(cardId);
            // The listener captures this row's item, so a tap reports the card bound here even
            // after the holder is recycled and bound again.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(footerClickListener != null) {
                        footerClickListener.onFooterClick(v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; for example, three cards with the footer shown give 4, and
        // without it 3.
        return bankCards != null ? (showFooter ?  bankCards.size() + 1 : bankCards.size()) : 0;
    }

    public void setItemClickListener(BankItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFooterClickListener(FooterClickListener listener) {
        this.footerClickListener = listener;
    }

    /**
     * Stores the list reference and redraws everything, so the list passed in becomes the
     * adapter's data.
     */
    public void setBankCards(List<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> bankCards) {
        this.bankCards = bankCards;
        notifyDataSetChanged();
    }

    /**
     * Toggling the footer changes the item count, so the whole list is refreshed.
     */
    public void setShowFooter(boolean show) {
        showFooter = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three cards and the footer shown, positions 0 to 2 are cards and
        // position 3 is the footer.
        return (showFooter && position == getItemCount() - 1) ?
                footerType : itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the two known view types inflates its own layout and wraps it in the matching
        // holder.
        RecyclerView.ViewHolder holder = null;
        if(viewType == itemType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_bank_list, parent, false);
            holder = new BankCardViewHolder(view);
        }else if(viewType == footerType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .layout_bank_list_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }
}

/*
 * Drives a RecyclerView over a list of T that may be framed by header and footer rows, or replaced
 * by a single empty-page row when the list is null or empty. getItemCount and getItemViewType
 * split adapter positions into header, body and footer ranges using the counts in AdapterConfig.
 * onCreateViewHolder inflates the configured layout for each type, and onBindViewHolder hands
 * headers, body rows and the empty row to the abstract bind methods that subclasses supply. Body
 * rows carry their adapter position as a view tag, and the adapter is their click listener,
 * forwarding that position to the OnItemClickListener.
 */
package com.ixdevo.yishoufu.pager.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.CommonUtils;

import java.util.List;

/**
 * 通用 Adapter 封装，封装常用的显示空页面，Header，Footer内容显示
 *
 * @param <T> 接收的数据对象
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Held by reference, not copied; a null list is treated like an empty one by getDataCount,
     * getItemCount and getItemViewType.
     */
    private List<T> items;
    /**
     * Layout ids and header/footer counts that decide the position ranges and which views get
     * inflated; never null after construction.
     */
    private AdapterConfig config;

    public BaseListAdapter(List<T> items, AdapterConfig config) {
        this.items = items;
        // A null config falls back to the defaults: no header or footer, empty page enabled, and
        // item layout -1, so onCreateViewHolder inflates nothing for body rows until a config sets
        // an id.
        if (config == null) {
            this.config = new AdapterConfig();
        } else {
            this.config = config;
        }
    }

    /**
     * 数据为空时，显示空页面
     *
     * @param holder
     */
    public abstract void bindEmpty(EmptyViewHolder holder);

    /**
     * 绑定Header数据方法
     *
     * @param holder
     * @param position
     */
    public abstract void bindHeader(HeaderViewHolder holder, int position);

    /**
     * 绑定数据方法
     *
     * @param holder   holder
     * @param position 位置
     * @param item     item
     */
    public abstract void bindItem(CommonViewHolder holder, int position, T item);

    /**
     * Receives clicks from body rows only; while it is null, clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Swaps the list reference without calling any notify method, so the RecyclerView shows the
     * new data only after the caller notifies the adapter.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Example with 1 header, 3 items and 1 footer: position 0 is header (81), positions 1 to 3 are
     * body (82), and position 4 is footer (83), because a footer starts at headerCount +
     * dataCount.
     */
    @Override
    public int getItemViewType(int position) {
        // footStart is the last data index, so footStart + 1 in the footer test equals the data
        // count.
        int footStart = getDataCount() - 1;

        // 数据为空时的处理
        if ((items == null || items.isEmpty()) && config.isEmptyEnabled()) return 80;// 80 表示空页面

        // Reached only when the empty page is not shown; with an empty list and the empty page
        // disabled, every position past the headers falls in the footer range.
        if (config.getHeaderCount() != 0 && position < config.getHeaderCount()) {
            return 81;// 81 表示 header
        } else if (config.getFooterCount() != 0 && position >= config.getHeaderCount() + footStart + 1) {
            return 83;// 83 表示 footer
        } else {
            return 82;// 82 表示 body
        }
    }

    /**
     * For header, body and footer the layout is inflated only when its id is not -1, otherwise
     * holder stays null. Footers reuse CommonViewHolder, and onBindViewHolder tells them apart
     * from body rows by view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 80) {
            // 80 是空页面ViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(config.getEmptyLayoutId(), parent, false);
            holder = new EmptyViewHolder(view);
        } else if (viewType == 81) {// 表示 header 的ViewHolder
            if (config.getHeaderLayoutId() != -1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(config.getHeaderLayoutId(), parent, false);
                holder = new HeaderViewHolder(view);
            }
        } else if (viewType == 82) {// 表示 body 的ViewHolder
            if (config.getItemLayoutId() != -1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(config.getItemLayoutId(), parent, false);
                // Only body views get the adapter as click listener; onClick reads the position
                // tag that onBindViewHolder stores on them.
                view.setOnClickListener(this);

                holder = new CommonViewHolder(view);
            }
        } else if (viewType == 83) {// 表示 footer 的ViewHolder
            if (config.getFooterLayoutId() != -1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(config.getFooterLayoutId(), parent, false);
                holder = new CommonViewHolder(view);
            }
        }
        return holder;
    }

    /**
     * Dispatches on holder class. Body rows map to data index position - headerCount, so with 2
     * headers position 5 reads items.get(3). Footer holders are also CommonViewHolder but fail the
     * view-type test, so nothing binds them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            bindEmpty((EmptyViewHolder) holder);
        } else if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, position);
        } else if (holder instanceof CommonViewHolder && getItemViewType(position) == 82) {
            // 设置 点击事件
            // The tag is the adapter position, headers included, and is written on every bind.
            holder.itemView.setTag(position);
            bindItem((CommonViewHolder) holder, position, items.get(position - config.getHeaderCount()));
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Returns zero for a null list, so counting and type lookup work before any data is set.
     */
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        // Empty or null data counts as one row for the empty page when it is enabled. Otherwise the
        // count is headers + data + footers, e.g. 1 + 3 + 1 = 5.
        return CommonUtils.isListEmpty(items) && config.isEmptyEnabled() ? 1 : config.getHeaderCount() + config.getFooterCount() + getDataCount();
    }

    /**
     * The tag is the adapter position, so with headers the listener receives a position that
     * counts them, not the data index.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Chainable settings that the adapter reads on every count, type and inflate call. -1 marks a
     * layout id as unset, and the empty layout defaults to R.layout.item_list_page.
     */
    public static class AdapterConfig {
        // 各布局ID
        private int headerLayoutId = -1;
        private int itemLayoutId = -1;
        private int footerLayoutId = -1;
        private int emptyLayoutId = R.layout.item_list_page;
        // 长度
        private int headerCount = 0;
        private int footerCount = 0;

        /**
         * When true, a null or empty list shows one empty-page row instead of any headers or
         * footers.
         */
        private boolean emptyEnabled = true;

        public int getHeaderLayoutId() {
            return headerLayoutId;
        }

        public int getItemLayoutId() {
            return itemLayoutId;
        }

        public int getFooterLayoutId() {
            return footerLayoutId;
        }

        public int getEmptyLayoutId() {
            return emptyLayoutId;
        }

        public int getFooterCount() {
            return footerCount;
        }

        public int getHeaderCount() {
            return headerCount;
        }

        // 设置器
        public AdapterConfig setHeaderLayoutId(int headerLayoutId) {
            this.headerLayoutId = headerLayoutId;
            return this;
        }

        public AdapterConfig setFooterLayoutId(int footerLayoutId) {
            this.footerLayoutId = footerLayoutId;
            return this;
        }

        public AdapterConfig setItemLayoutId(int itemLayoutId) {
            this.itemLayoutId = itemLayoutId;
            return this;
        }

        public AdapterConfig setEmptyLayoutId(int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        public AdapterConfig setHeaderCount(int headerCount) {
            this.headerCount = headerCount;
            return this;
        }

        public AdapterConfig setFooterCount(int footerCount) {
            this.footerCount = footerCount;
            return this;
        }

        public boolean isEmptyEnabled() {
            return emptyEnabled;
        }

        public AdapterConfig setEmptyEnabled(boolean emptyEnabled) {
            this.emptyEnabled = emptyEnabled;
            return this;
        }
    }
}

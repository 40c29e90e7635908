/*
 * Shows trade records in a RecyclerView, with a month header pinned above the list. The presenter
 * delivers orders to showOrders, which creates the adapter the first time and refreshes it after
 * that. On each scroll, a listener copies the nearest month header's title into the pinned header
 * and slides the pinned header up as the next month header reaches it. The top bar's right button
 * opens a filter dialog. Its result, under request code 101, reloads the orders with the chosen
 * dates, account types and modes. onCreate fills the default date range before onLazyInitView
 * starts the first load.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdevo.android.qpayappdo.bean.BaseOrderBean;
import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.OrderListContract;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.presenter.TradeRecordPresenter;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.holder.FragmentHolder;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

public class TradeRecordFragment extends BaseFragment implements View.OnClickListener, OrderListContract.OrderListView, TransactionRecordAdapter.OnItemClickListener {

    /**
     * Every load asks for page 1 with up to 1000 records, and pageNo is never changed in this
     * class, so the list arrives as one large page.
     */
    private int pageSize = 1000;
    private int pageNo = 1;
    private String TAG = "TradeRecordFragment";
    /**
     * Height of the pinned header in pixels, read in onLazyInitView. The scroll listener pushes
     * the header up only while the next month header's top is above this value.
     */
    private int headerHeight;

    /**
     * Request code for the filter dialog. onFragmentResult matches it by the literal 101, so the
     * two must change together.
     */
    private final int requestCode = 101;

    /**
     * Current filter choices. They stay null until the filter dialog returns, and they are handed
     * back to the dialog each time it opens.
     */
    private ArrayList<String> t0Modes;
    private ArrayList<String> accountTypes;

    /**
     * Date range sent with every load. onCreate fills each value only when it is empty, and a
     * filter result replaces both.
     */
    private String startTime;
    private String endTime;

    RecyclerView recyclerView;

    TransactionRecordAdapter adapter;

    RelativeLayout layoutHeader;
    TextView tvMonth;
    TextView tvActionShowBill;
    private LinearLayoutManager layoutManager;
    /**
     * Layout params of the pinned header, taken once in onViewCreated. The scroll code edits only
     * topMargin, which goes negative to slide the header up.
     */
    FrameLayout.LayoutParams headerLayoutParams;

    private OrderListContract.OrderListPresenter presenter;
    private TopBar topBar;

    // view type 17 marks a month header row
    private int findMonthHeaderIndex(int first, int last) {
        // Scans from first up to, but not including, last and returns the first header position,
        // or -1 when there is none. For example, first 4 and last 9 with a header at 6 gives 6,
        // while a header only at 9 gives -1.
        int i = first;
        int result = -1;
        while (i < last) {
            if (adapter.getItemViewType(i) == 17) {
                return i;
            } else {
                i++;
            }
        }
        return result;
    }

    /**
     * Walks back from monthPosition toward 0 and returns the YYMM of the closest header at or
     * above it. This is the month a plain record row belongs to; with no header above, the title
     * comes back empty.
     */
    private String findMonthTitle(int monthPosition) {
        for (int i = monthPosition; i > -1; i--) {
            if (adapter.getItemViewType(i) == 17) {
                return ((BaseOrderBean) adapter.getRecords().get(i)).getYYMM();
            }
        }
        return "";
    }

    public static TradeRecordFragment newInstance() {
        Bundle args = new Bundle();
        TradeRecordFragment fragment = new TradeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets a vertical list layout, draws the trade-record divider drawable between rows and
     * attaches the sticky-header scroll listener. It must run after recyclerView has been found.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_recyclerview_trade_record_divider));

        recyclerView.addItemDecoration(itemDecoration);

        setScrollListener();
    }


    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Clamped to 0 so the getItemViewType() and getRecords() lookups below never get a
                // negative position.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() < 0 ?
                        0 : layoutManager.findFirstVisibleItemPosition();
                int endVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // When a month header sits at the top, its own record supplies the pinned title
                // and becomes the tag of the show-bill action.
                if (adapter.getItemViewType(firstVisiblePosition) == 17) {
                    tvMonth.setText(((BaseOrderBean) adapter.getRecords().get(firstVisiblePosition)).getYYMM());
                    // The bill action is hidden for the 本月 title and shown, with this fragment as
                    // its click listener, for any other month.
                    if ("本月".equals(tvMonth.getText().toString().trim())) {
                        tvActionShowBill.setVisibility(View.GONE);
                    } else {
                        tvActionShowBill.setVisibility(View.VISIBLE);
                        tvActionShowBill.setOnClickListener(TradeRecordFragment.this);
                        tvActionShowBill.setTag(adapter.getRecords().get(firstVisiblePosition));
                    }
                }

                // Looks for the next month header among the rows below the top one. With two or
                // fewer visible rows this step is skipped and the margin is left unchanged.
                int nextFirstVisible = firstVisiblePosition + 1;
                if (nextFirstVisible < endVisiblePosition) {
                    int headerIndex = findMonthHeaderIndex(nextFirstVisible, endVisiblePosition);
                    // A missing header, or a position past the last attached child (child count
                    // plus first visible, minus one), puts the pinned header back at rest.
                    if (headerIndex < 0 || headerIndex > (TradeRecordFragment.this.recyclerView.getChildCount() + firstVisiblePosition - 1)) {
                        resetHeaderOffset();
                    } else {
                        //top of the next month header
                        View view = layoutManager.findViewByPosition(headerIndex);
                        int top = view.getTop();

                        //pushing the sticky header up
                        if (top < headerHeight) {
                            // The overlap becomes a negative top margin. With headerHeight 120 and
                            // the next header's top at 80, the margin is -40, so the pinned header
                            // slides up as the next one arrives.
                            headerLayoutParams.topMargin = -(headerHeight - top);
                            layoutHeader.setLayoutParams(headerLayoutParams);
                            // While the header is being pushed, a plain row at the top takes its
                            // title from the nearest header above it.
                            if (adapter.getItemViewType(firstVisiblePosition) != 17) {
                                tvMonth.setText(findMonthTitle(firstVisiblePosition));
                            }
                        } else {
                            resetHeaderOffset();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the pinned header to margin 0, calling setLayoutParams only when the margin actually
     * changed, so no extra layout request is made.
     */
    private void resetHeaderOffset() {
        if (headerLayoutParams.topMargin != 0) {
            headerLayoutParams.topMargin = 0;
            layoutHeader.setLayoutParams(headerLayoutParams);
        }
    }

    @Override
    public void onItemClick(BaseOrderBean item) {
        startFragmentHolder(new FragmentHolder(TradeDetailFragment.newInstance(item.getOrderid(), item.getWx_flag())));
    }

    @Override
    public void showOrders(ArrayList<BaseOrderBean> orders) {
        // An empty result hides the pinned header so no month title shows over an empty list; any
        // data makes it visible again.
        if (CommonUtils.isListEmpty(orders)) {
            Log.d(TAG, "data is empty");
            layoutHeader.setVisibility(View.GONE);

        } else {
            Log.d(TAG, "data size =" + orders.size());
            layoutHeader.setVisibility(View.VISIBLE);
        }

        // The adapter is built and attached only on the first result. Later results swap its
        // records and redraw the whole list.
        if (adapter == null) {
            adapter = new TransactionRecordAdapter(orders);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setRecords(orders);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only an OK result from the filter dialog is handled. It stores the chosen account types,
        // modes and dates, then reloads page 1 with the filter flag set to true.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    accountTypes = data.getStringArrayList("ACCOUNT_TYPE");
                    t0Modes = data.getStringArrayList("T0_MODES");
                    startTime = data.getString("START_TIME");
                    endTime = data.getString("END_TIME");
                    Log.d(TAG, "result ok");
                    Log.d(TAG, String.format(" startTime %s endTime %s", startTime, endTime));
                    presenter.loadOrders(activity, pageSize, pageNo, startTime, endTime, true, accountTypes, t0Modes);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load uses the current date range with the filter flag false and no account
        // types or modes. The header height is captured after this call.
        presenter.loadOrders(activity, pageSize, pageNo, startTime, endTime, false, null, null);
        headerHeight = layoutHeader.getHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TradeRecordPresenter(this);
        // Defaults apply only while a date is still empty, so dates already set are kept.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtils.dateAfterDays(-89);
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.currentDate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_trade_record, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onConfirm();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutHeader = (RelativeLayout) view.findViewById(R.id.layoutHeader);
        tvMonth = (TextView) view.findViewById(R.id.tvMonth);
        tvActionShowBill = (TextView) view.findViewById(R.id.tvActionShowBill);

        topBar = (TopBar) view.findViewById(R.id.top_bar);
        // The cast requires the header's parent to be a FrameLayout. These params are kept and
        // edited in place by the scroll listener.
        headerLayoutParams = (FrameLayout.LayoutParams) layoutHeader.getLayoutParams();
        // Runs only after the views are found, because it sets up recyclerView and the listener
        // reads the header views.
        initRecyclerView();

        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onRightClick() {
                // Opens the filter dialog seeded with the current range and filters; its choice
                // returns through onFragmentResult.
                startForResult(TransactionFilterDialogFragment.newInstance(startTime, endTime, accountTypes, t0Modes), requestCode);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}

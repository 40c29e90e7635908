/*
 * Drives the home screen: an advert banner, a two-column grid of app menu entries, an
 * unread-message dot in the top bar, and buttons that open payment screens or web pages.
 * onViewCreated creates the three presenters and requests adverts, whose callback feeds
 * showBanner. onActivityCreated asks the notice and menu presenters to load, and onResult passes
 * the list from an AppMenusResponse on to showMenus. The quick-pay button asks the withdraw
 * presenter for bound cards, and showWithdrawCards picks the next screen from the list it
 * receives. The message dot is recomputed on fragment result 512 and on a "true" EventBus string,
 * which can arrive only between onCreateView and onDestroyView.
 */
package com.ixdevo.yishoufu.pager.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayOrderStatusBean;
import com.ixdevo.android.qpayappdo.beanysf.AdvertiseBean;
import com.ixdevo.android.qpayappdo.beanysf.AppMenusBean;
import com.ixdevo.android.qpayappdo.beanysf.AppMenusResponse;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.adapter.AppMenusAdapter;
import com.ixdevo.yishoufu.contract.ResultCallback;
import com.ixdevo.yishoufu.contract2.WithdrawContract;
import com.ixdevo.yishoufu.imagecache.ImageDownLoader;
import com.ixdevo.yishoufu.pager.home.advert.AdvertHelper;
import com.ixdevo.yishoufu.presenter.AppMenuPresenter;
import com.ixdevo.yishoufu.presenter.NoticePresenter;
import com.ixdevo.yishoufu.presenter.QuickPayPresenterImpl;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.ListUtils;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.util.holder.FragmentHolder;
import com.ixdevo.yishoufu.pager.banks.BindBankActivity;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.coupon.CouponActivity;
import com.ixdevo.yishoufu.pager.notification.NotificationCenterFragment;
import com.ixdevo.yishoufu.pager.pay.quickpay.QuickPayMainActivity;
import com.ixdevo.yishoufu.pager.pay.scanpay.ScanPayMainActivity;
import com.ixdevo.yishoufu.pager.trans.TransactionRecordActivity;
import com.ixdevo.yishoufu.pager.user.MyQuotaActivity;
import com.ixdevo.yishoufu.pager.user.MyRateActivity;
import com.ixdevo.yishoufu.widget.TopBar;
import com.youth.banner.Banner;
import com.youth.banner.a.b_2;
import com.youth.banner.b.a_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ysf首页
 */
public class HomePageFragment extends BaseFragment implements ResultCallback, WithdrawContract.WithdrawView {
    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Created in onViewCreated with this fragment as its view; the quick-pay click calls it.
     */
    private WithdrawContract.WithdrawPresenter presenter;

    @BindView(R.id.app_center_banner)
    Banner banner;

    //banner
    @BindView(R.id.tv_recommend)
    TextView recommend;
    @BindView(R.id.lin_get_coun)
    View llgetCoupon;

    /**
     * Despite the field name, this is a NoticePresenter, used in onActivityCreated to load
     * notices.
     */
    private NoticePresenter menuPresenter;
    /**
     * An AppMenuPresenter, used in onActivityCreated to load the app menus.
     */
    private AppMenuPresenter tipsPresenter;
    @BindView(R.id.recycle_view_appList)
    RecyclerView recyclerView;
    private AppMenusAdapter menuAdapter;
    /**
     * Column count of the menu grid, also used by GridSpacingDecoration to work out which row an
     * item is in, so changing it changes both.
     */
    private int spanCount = 2;

    /**
     * For a null or empty list, hides both the banner and its label and returns early. Otherwise
     * it shows both and hands the list to the banner together with the two callbacks below.
     */
    private void showBanner(View parent, final List<AdvertiseBean.AdvertiseItemBean> top) {

        if (top == null || top.size() == 0) {
            banner.setVisibility(View.GONE);
            recommend.setVisibility(View.GONE);
            return;
        } else {
            recommend.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
        }
        banner.a(new a_2() {
            @Override
            public void a(Context context, Object o, ImageView imageView) {
                // Casts the incoming object to AdvertiseItemBean, throwing ClassCastException for
                // any other type, and displays its ad_pic in the given ImageView.
                AdvertiseBean.AdvertiseItemBean bean = (AdvertiseBean.AdvertiseItemBean) o;
                ImageDownLoader.getInstance(context).displayImage(bean.ad_pic, imageView);
            }
        });

        banner.a(top);

        banner.c(6);
        banner.a();
        banner.a(new b_2() {
            @Override
            public void a(int i) {
                // i indexes into top, the list captured when this listener was created, so it must
                // lie in 0..top.size()-1. The matching advert is passed to AdvertHelper together
                // with the hosting activity.
                AdvertiseBean.AdvertiseItemBean bean = top.get(i);
                AdvertHelper.onAdClicked(HomePageFragment.this.getActivity(), bean);
            }
        });

    }

    /**
     * Attaches an empty argument Bundle.
     */
    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the first call for each view builds the layout manager, decoration and adapter. Later
     * calls on the same view leave the existing adapter and its list untouched.
     */
    private void showMenus(ArrayList<AppMenusBean> menuList) {
        // A recreated view has a fresh RecyclerView with no adapter, so the grid is rebuilt there
        // even though menuAdapter still holds the old adapter.
        if (menuAdapter == null || recyclerView.getAdapter() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);

            recyclerView.setLayoutManager(layoutManager);
            //设置item间距
            recyclerView.addItemDecoration(new GridSpacingDecoration(getActivity()));

            //设置适配器
            menuAdapter = new AppMenusAdapter(getActivity(), menuList);
            recyclerView.setAdapter(menuAdapter);
        }
    }

    /**
     * Inner, non-static class: it reads the fragment's spanCount and menuAdapter, so the spacing
     * follows the current adapter. Every item gets top and left spacing; only items in the last
     * row also get bottom spacing.
     */
    class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int topSpacing;
        private int bottomSpacing;
        private int leftSpacing;
        private int rightSpacing;

        public GridSpacingDecoration(Context context) {
            Resources r = context.getResources();
            // Top and bottom both use common_margin25; left and right both use common_margin.
            topSpacing = r.getDimensionPixelSize(R.dimen.common_margin25);
            bottomSpacing = r.getDimensionPixelSize(R.dimen.common_margin25);
            leftSpacing = r.getDimensionPixelSize(R.dimen.common_margin);
            rightSpacing = r.getDimensionPixelSize(R.dimen.common_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The default call zeroes outRect, so bottom stays 0 for every item outside the last
            // row.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topSpacing;
            outRect.left = leftSpacing;
            // 最后一行加底部间距
            if (parent.getChildAdapterPosition(view) / spanCount == (menuAdapter.getItemCount() - 1) / spanCount) {
                outRect.bottom = bottomSpacing;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    //返回 的消息
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 512 with RESULT_OK is the only result handled. It posts "true", the string that event()
        // reacts to, and also recomputes the dot here directly.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            EventBusHelper.post("true");
            refreshMessageBadge();
        }
    }

    /* 消息提醒 */
    private void refreshMessageBadge() {
        // 如果有消息需要显示通知
        try {
            // Shows the dot for any count above zero and hides it otherwise. Any exception while
            // reading the count or the view is printed and leaves the dot as it was.
            if (BaseApplication.getInstance().getNotice().getAllUnreadNewsOrNotice() > 0) {
                topBar.getImgMesg().setVisibility(View.VISIBLE);
            } else {
                topBar.getImgMesg().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T extends BaseBeanYsf> void onResult(T result) {
        try {

            // Only AppMenusResponse is handled; any other result type, or null (instanceof is
            // false for null), is just logged.
            if (result instanceof AppMenusResponse) {
                AppMenusResponse response = (AppMenusResponse) result;
                if (response != null) {
                    // Raw cast of getData() to ArrayList: a different List type throws
                    // ClassCastException and a null list throws on size(). Both are caught below
                    // and logged without touching the grid.
                    ArrayList<AppMenusBean> menuList = (ArrayList) response.getData();
                    LogUtil.debug("HomePageFragment", "ListSize==" + menuList.size());
                    showMenus(menuList);
                }
            } else {
                LogUtil.debug("HomePageFragment", "the avilable is not used or is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug("HomePageFragment", "the avilable is not used or is null");
        }
    }

    @Override
    public <T> void onAnyResult(T error) {
        LogUtil.debug("HomePageFragment", "onFail()==" + error);
    }

    /**
     * Replaced by each showPopup call. The dismiss listeners read this field, so they act on the
     * most recently created popup.
     */
    private PopupWindow popupWindow;

    @OnClick({
            R.id.rl_scan_pay, R.id.rl_quick_pay, R.id.lin_get_coun, R.id.lin_get_credit, R.id.lin_credit_bill
    })
    public void onClicks(View v) {
        String url;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_scan_pay://ysf
                startActivityClearTop(ScanPayMainActivity.class);
                break;
            case R.id.rl_quick_pay://快捷支付

                // Opens no screen itself; showWithdrawCards, the view callback for bound cards,
                // decides between QuickPayMainActivity and the bind-card dialog.
                presenter.loadWithdrawInfo(this.activity);
                break;
            case R.id.lin_get_credit://办理信用卡
                // Session parameters are appended to the card URL, which goes to CouponActivity in
                // the "url" extra along with a "title".
                url = CommonUtils.appendSessionParams(getActivity().getApplicationContext(), ApiConfig.createCardUrl);
                bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "办理信用卡");
                startActivityWithExtras(CouponActivity.class, 0, bundle);
                break;

            case R.id.lin_credit_bill://代还信用卡
                url = CommonUtils.appendSessionParams(getActivity().getApplicationContext(), ApiConfig.isFirstInUrl);
                bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "代还信用卡");
                startActivityWithExtras(CouponActivity.class, 0, bundle);
                break;

            case R.id.lin_get_coun://领取优惠劵

                String username = SettingPrefs.getString2(getActivity(), "userLoginName");
                String token = SettingPrefs.getString2(getActivity(), "token");
                // Unlike the two branches above, this URL is built by hand: the stored login name
                // is appended straight after indexUrl, then a token parameter. An extra "target"
                // of "coupon" is added.
                url = ApiConfig.indexUrl + username + "&token=" + token;
                bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "领取优惠券");
                bundle.putString("target", "coupon");
                startActivityWithExtras(CouponActivity.class, 0, bundle);

                break;


        }

    }


    /*
      更多页面的弹窗
     */
    private void showPopup() {
        // Builds a new full-screen, focusable popup on every call and shows it anchored to the
        // bottom of the fragment's root view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_proceed_goto_page, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        TextView tvItem1 = (TextView) view.findViewById(R.id.tvItem1);
        TextView tvItem2 = (TextView) view.findViewById(R.id.tvItem2);
        TextView tvItem3 = (TextView) view.findViewById(R.id.tvItem3);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        View v = getView();
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Both Cancel and a tap on dialog_main dismiss the popup; the three item taps only start
        // their screens.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //交易查询
        tvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityClearTop(TransactionRecordActivity.class);
            }
        });
        //费率查询
        tvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityClearTop(MyRateActivity.class);
            }
        });
        //额度查询
        tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityClearTop(MyQuotaActivity.class);
            }
        });
        //弹出层

        view.findViewById(R.id.dialog_main).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    private void showBindBankDialog() {
        // Only the confirm button has a listener, which leads to BindBankActivity; cancel passes
        // null.
        DialogInterface.OnClickListener oksure = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityClearTop(BindBankActivity.class);
            }
        };
        DialogUtil.showConfirm(this.getActivity(), "提示", "未绑定银行卡，请绑定银行卡后，使用快捷支付。", "去绑定卡", "取消", oksure, null);
    }


    @Override
    public void showWithdrawResult(String err, String arrive_at) {

    }

    @Override
    public void showWithdrawCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> boundCards) {

        // A non-empty card list opens quick pay; any list that ListUtils reports as empty shows
        // the bind-card prompt instead.
        if (!ListUtils.isListEmpty(boundCards)) {
            //有卡才跳转到 快捷， 否则直接提示到绑定卡
            startActivityClearTop(QuickPayMainActivity.class);
        } else {
            showBindBankDialog();
        }

    }

    @Override
    public void showOrderStatus(RespQpayOrderStatusBean bean) {

    }

    @Override
    public void showOrderDetail(RespQpayOrderStatusBean bean) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both presenters were constructed with this fragment, whose onResult and onAnyResult
        // implement ResultCallback.
        if (menuPresenter != null) {
            menuPresenter.loadNotices(BaseApplication.getInstance().getMachInfo().getMachId(),
                    "4",
                    "0");// 消息提醒
        }

        if (tipsPresenter != null) {
            tipsPresenter.loadAppMenus();
        }
    }


    //EventBus消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(final String event) {
        // 处理接收到的消息
        LogUtil.debug("HomePageFragment", "event=" + event);
        // Any other string is only logged.
        if (event.equals("true")) {
            refreshMessageBadge();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        // Left opens the notification centre inside a FragmentHolder; right opens the popup menu.
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                LogUtil.debug("HomePageFragment", "onLeftClick");
                startFragmentHolder(new FragmentHolder(NotificationCenterFragment.newInstance()));
            }

            @Override
            public void onRightClick() {
                showPopup();
            }
        });
        // The dot starts visible here and stays visible until refreshMessageBadge next runs.
        topBar.getImgMesg().setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Views are bound before EventBus registration, so an event delivered to event() finds
        // topBar set.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onCreateView, so a recreated view registers
        // again without a duplicate.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        presenter = new QuickPayPresenterImpl(this);

        // The callback holds view and calls showBanner with whatever list arrives, including null
        // or empty, which hides the banner.
        AdvertHelper.loadAds(new AdvertHelper.AdsCallback() {
            @Override
            public void onAdsLoaded(List<AdvertiseBean.AdvertiseItemBean> ads) {
                showBanner(view, ads);
            }
        });

        // Created after the view exists. onActivityCreated reads both presenters and skips
        // loading while either is still null.
        menuPresenter = new NoticePresenter(this);
        tipsPresenter = new AppMenuPresenter(this, getActivity());
    }
}

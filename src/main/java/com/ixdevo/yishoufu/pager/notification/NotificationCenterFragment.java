/*
 * Hosts a two-page notification center: page 0 holds activity notices (NoticeListFragment) and
 * page 1 holds system messages (SystemMessageFragment). The user moves between them by swiping the
 * ViewPager or by tapping two custom tab headers. Tab highlighting follows the pager's
 * onPageSelected, and each tab's red dot shows whether BaseApplication's notice bean still has
 * unread items of that kind. The fragment is subscribed to the event bus from view inflation until
 * onDestroyView, and the child pages post "true" after marking an item read, which refreshes the
 * dots. On lazy init it opens the tab that the notice bean reports as holding the latest unread
 * item.
 */
package com.ixdevo.yishoufu.pager.notification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.adapter.FragmentListAdapter;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.LogUtil;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.widget.CustomTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationCenterFragment extends BaseFragment {

    ImageView closeButton;

    CustomTextView tabTitle1;
    CustomTextView tabTitle2;

    View tabIcon1;
    View tabIcon2;

    /**
     * Unread markers for the two tabs; only refreshRedPoints changes their visibility.
     */
    View redPoint1;
    View redPoint2;

    RelativeLayout tabLayout1;
    RelativeLayout tabLayout2;

    public static NotificationCenterFragment newInstance() {
        Bundle args = new Bundle();

        NotificationCenterFragment fragment = new NotificationCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_notification_center, container, false);

        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // views they touch exist.
        EventBusHelper.register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton = (ImageView) view.findViewById(R.id.ivCancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        // The pager is set up before the tabs because the tab click listeners read the viewPager
        // field.
        initViewPager(view);
        initTabs(view);

        // Sets the initial dot state; later changes arrive through event().
        refreshRedPoints();
    }

    private void initTabs(View rootView) {
        tabTitle1 = (CustomTextView) rootView.findViewById(R.id.tvItem1);
        tabTitle2 = (CustomTextView) rootView.findViewById(R.id.tvItem2);
        tabIcon1 = rootView.findViewById(R.id.ivItem1);
        tabIcon2 = rootView.findViewById(R.id.ivItem2);
        redPoint1 = rootView.findViewById(R.id.ivRedPoint1);
        redPoint2 = rootView.findViewById(R.id.ivRedPoint2);

        tabLayout1 = (RelativeLayout) rootView.findViewById(R.id.layoutItem1);
        tabLayout2 = (RelativeLayout) rootView.findViewById(R.id.layoutItem2);

        tabLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks only move the pager; the highlight changes in the page listener's
                // onPageSelected.
                viewPager.setCurrentItem(0);
            }
        });
        tabLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Highlights a tab by text color and shows only its icon. Any value other than 0 or 1 leaves
     * both tabs unchanged.
     */
    private void selectTab(int currentTab){
        if(currentTab==0){
            tabTitle1.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
            tabTitle2.setTextColor(getResources().getColor(R.color.tabTextColor));
            tabIcon1.setVisibility(View.VISIBLE);
            tabIcon2.setVisibility(View.GONE);
        }else if(currentTab==1){
            tabTitle1.setTextColor(getResources().getColor(R.color.tabTextColor));
            tabTitle2.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
            tabIcon1.setVisibility(View.GONE);
            tabIcon2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads unread state from the shared notice bean. If anything throws, for example because the
     * bean is null, the stack trace is printed and the dots keep their previous state.
     */
    private void refreshRedPoints() {
        try {
            NoticeAndSysNewsBean message = BaseApplication.getInstance().getNotice();
            if (message.checkNoticeHasUnread()) {
                redPoint1.setVisibility(View.VISIBLE);
            } else {
                redPoint1.setVisibility(View.GONE);
            }
            if (message.checkSysNewsHasUnread()) {
                redPoint2.setVisibility(View.VISIBLE);
            } else {
                redPoint2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // whichIsLatestUnread is used directly as a page index, so it should be 0 or 1. selectTab
        // is called explicitly because ViewPager does not fire onPageSelected when the requested
        // page is already current, as with 0 on first display.
        int currentTab = BaseApplication.getInstance().getNotice().whichIsLatestUnread();
        selectTab(currentTab);
        viewPager.setCurrentItem(currentTab);


    }


    /***************************************导入VIEWPAGER 部分***************************************/
    ViewPager viewPager;
    private void initViewPager(View rootView){
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        ArrayList<Fragment> listFragment = new ArrayList<>();
        //fragment列表

        listFragment.add(NoticeListFragment.newInstance());
        listFragment.add(SystemMessageFragment.newInstance());

        // The child fragment manager makes both pages children of this fragment, so they follow
        // its lifecycle.
        FragmentListAdapter fragmentAdapter = new FragmentListAdapter (getChildFragmentManager(), listFragment);
        viewPager.setAdapter(fragmentAdapter);//给ViewPager设置适配器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes as well as tab taps.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    /***************************************导入VIEWPAGER 部分***************************************/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread so it can update views. Any string other than "true" is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String eventType) {
        LogUtil.debug("NotificationCenterFragment", "event="+eventType);

        if(eventType.equals("true")){
            refreshRedPoints();
        }
    }

}

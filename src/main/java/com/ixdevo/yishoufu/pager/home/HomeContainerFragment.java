package com.ixdevo.yishoufu.pager.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.user.MerchantInfoActivity;

/**
 * 首页容器：底部菜单 + 首页。Tab 0 shows HomePageFragment; tab 1 opens the merchant page and the
 * menu goes back to home. "TARGET_ITEM" picks the tab to open with.
 */
public class HomeContainerFragment extends BaseFragment implements HomepageMenuFragment.OnMenuSelectListener {

    private HomepageMenuFragment menuFragment;

    public static HomeContainerFragment newInstance(int targetItem) {
        Bundle args = new Bundle();
        args.putInt("TARGET_ITEM", targetItem);
        HomeContainerFragment fragment = new HomeContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuFragment = (HomepageMenuFragment) getChildFragmentManager().findFragmentById(R.id.layoutMenu);
        if (menuFragment == null) {
            menuFragment = new HomepageMenuFragment();
            getChildFragmentManager().beginTransaction().add(R.id.layoutMenu, menuFragment).commitAllowingStateLoss();
        }
        // Set before the menu's initView checks home, so tab 0 is shown by that first check.
        menuFragment.setMenuSelectListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Posted: the menu's views exist only once this round of fragment transactions is done.
        i().a(new Runnable() {
            @Override
            public void run() {
                menuFragment.selectTab(getArguments().getInt("TARGET_ITEM", 0));
            }
        });
    }

    public void putNewBundle(Bundle newBundle) {
        i().putNewBundle(newBundle);
    }

    @Override
    public void c(Bundle data) {
        super.c(data);
        menuFragment.selectTab(data.getInt("TARGET_ITEM", 0));
    }

    @Override
    public void onMenuSelected(int index) {
        if (index == 0) {
            if (getChildFragmentManager().findFragmentByTag(HomePageFragment.class.getName()) == null) {
                loadRootFragment(R.id.layoutHomeContent, HomePageFragment.newInstance());
            }
        } else if (index == 1) {
            startActivityClearTop(MerchantInfoActivity.class);
            menuFragment.selectTab(0);
        }
    }
}

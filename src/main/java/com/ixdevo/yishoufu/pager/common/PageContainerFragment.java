/*
 * Runs a two-level pick over a list of ProvinceCityBean items and hands both chosen positions back
 * to the fragment that opened it. The list arrives in the arguments under "DATA_LIST" and is
 * passed on to a SingleSelectFragment, which becomes the root child. The first-level position is
 * kept from a code-32 IntPair event, and a code-48 event finishes the pick. Event-bus delivery is
 * tied to the view's lifetime, because registration happens in onCreateView and unregistration in
 * onDestroyView.
 */
package com.ixdevo.yishoufu.pager.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.util.holder.IntPair;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageContainerFragment extends BaseFragment {
    /**
     * Stays 0 until a code-32 event arrives, so a 48 event that comes first reports position1 as
     * 0.
     */
    private int selectedPosition;

    /**
     * Holds the empty default unless onCreate finds arguments, in which case the argument list
     * replaces it.
     */
    ArrayList<ProvinceCityBean> dataList = new ArrayList<>();

    public PageContainerFragment() {
    }

    /**
     * Storing the list in the arguments lets it survive fragment recreation, and onCreate reads it
     * back under the same key.
     */
    public static PageContainerFragment newInstance( ArrayList<ProvinceCityBean> dataList) {
        Bundle args = new Bundle();
        args.putSerializable("DATA_LIST", dataList);
        PageContainerFragment fragment = new PageContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed. With more than one child entry it calls popChild,
        // otherwise pop.
        int childCount = getChildFragmentManager().getBackStackEntryCount();
        if (childCount > 1) {
            popChild();
        } else {
            pop();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments have no "DATA_LIST" entry, getSerializable returns null and
            // dataList becomes null rather than the empty default.
            dataList = (ArrayList) getArguments().getSerializable("DATA_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every call is paired with the unregister in onDestroyView, so a recreated view registers
        // again without double delivery.
        EventBusHelper.register(this);
        View root = inflater.inflate(R.layout.fragment_page_common, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores its own root, so loading it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.layoutContainer, SingleSelectFragment.newInstance( dataList));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEenet(IntPair eventBusData) {
        // 32: first-level item chosen; 48: second-level item chosen, selection finished
        if (eventBusData.second == 32) {
            selectedPosition = eventBusData.first;
        }
        else if( eventBusData.second ==  48){

            Bundle args = new Bundle();
            // Example: a 32 event with first=3 and then a 48 event with first=5 return position1=3
            // and position2=5.
            args.putInt("position1", selectedPosition);
            args.putInt("position2", eventBusData.first);
            loadRootWithBundle(Activity.RESULT_OK, args);
            pop();
        }
    }

}

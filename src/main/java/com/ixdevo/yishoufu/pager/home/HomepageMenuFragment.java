/*
 * Runs the two-button home/user bottom menu. A checked change on the RadioGroup becomes index 0 or
 * 1 for an optional listener. initView checks the home button once the activity exists, and
 * selectTab switches tabs by feeding a synthetic tap to the chosen button.
 */
package com.ixdevo.yishoufu.pager.home;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.LogUtil;

/**
 * 首页的menu 逻辑处理
 */
public class HomepageMenuFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;
    @BindView(R.id.rb_home)
    RadioButton mHomeItem;
    @BindView(R.id.rb_user)
    RadioButton mUsertem;

    private final String tag = "HomepageMenuFragment";

    /** RadioGroup 菜单的回调*/
    public interface OnMenuSelectListener {
        public void onMenuSelected(int index);
    }

    /**
     * Optional; while it is null, checked changes are only logged.
     */
    private OnMenuSelectListener listener;

    public HomepageMenuFragment() {

    }

    /**
     * Targets a point 20 px right of and below the button's top-left screen corner and sends the
     * up event 300 ms after the down event. It calls onTouchEvent directly instead of dispatching
     * through the parent. Both events are recycled afterwards and must not be used again.
     */
    private void simulateTouch(View button) {
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        LogUtil.debug(tag, "getLocationOnScreen:"+location[0]+","+location[1]);
        float xLoc = location[0]+20;
        float yLoc = location[1]+20;

        long downTime = SystemClock.uptimeMillis();
        MotionEvent evtDown = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, xLoc, yLoc, 0);
        MotionEvent evtUp = MotionEvent.obtain(downTime+300, downTime+300, MotionEvent.ACTION_UP, xLoc, yLoc, 0);

        button.onTouchEvent(evtDown);
        button.onTouchEvent(evtUp);
        evtDown.recycle();
        evtUp.recycle();

    }

    public void initView() {

        //menu radioButton 逻辑
        mMenuGroup.setOnCheckedChangeListener(this);
        // The listener is set first, so if this changes the checked state it goes through
        // onCheckedChanged and reports index 0.
        mHomeItem.setChecked(true);
        LogUtil.debug(tag, "initView");
    }

    public void selectTab (int index) {
        // Re-attaches the listener before the tap; any index other than 0 or 1 does nothing.
        mMenuGroup.setOnCheckedChangeListener(this);
        switch(index) {
            case 0:
                simulateTouch(mHomeItem);
                break;
            case 1:
                simulateTouch(mUsertem);
                break;
        }
    }

    public void setMenuSelectListener(OnMenuSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // Ids other than the two buttons produce no callback.
        if(listener != null) {
            if(checkedId == R.id.rb_home) {
                listener.onMenuSelected(0);
            } else if(checkedId == R.id.rb_user) {
                listener.onMenuSelected(1);
            }
        }

        LogUtil.debug(tag, "checkedId--"+checkedId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage_menu, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }


}

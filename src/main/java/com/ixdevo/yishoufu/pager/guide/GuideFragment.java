/*
 * Shows a two-image guide in a Banner, stores a false "show_guide" setting, then opens the login
 * screen 2600 ms after the view is created.
 */
package com.ixdevo.yishoufu.pager.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.login.LoginActivity;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：显示引导页面
 */

public class GuideFragment extends BaseFragment {

    Banner banner;

    /**
     * Holds drawable resource ids, not URLs. The list is cleared before it is filled, so a view
     * recreated on the same fragment instance does not append the two images again.
     */
    List<Integer> guideImages = new ArrayList<>();

    public static GuideFragment newInstance() {
        Bundle args = new Bundle();

        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_guide, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        banner = (Banner) view.findViewById(R.id.app_center_banner);
        banner.a(new com.youth.banner.b.a_2() {
            @Override
            public void a(Context context, Object path, ImageView imageView) {
                // Each path is an entry from guideImages, an Integer resource id. The cast unboxes
                // it to the drawable id; any non-Integer entry would throw a ClassCastException.
                imageView.setImageResource((int)path);
            }
        });

        guideImages.clear();
        guideImages.add(R.drawable.ic_guide_crepay_1);
        guideImages.add(R.drawable.ic_guide_crepay_2);
        banner.a(guideImages);

        banner.a();

        // Stored at once, before the delayed jump, so the flag is false even if the user leaves
        // during the wait.
        SettingPrefs.putBoolean2(getActivity().getApplicationContext(), "show_guide", false);

        //进入登录页
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on the banner view, so this runs on the main thread 2600 ms after
                // onViewCreated, whichever guide image is showing then.
                LoginActivity.start(getActivity(),0);
            }
        }, 2600);
    }


}

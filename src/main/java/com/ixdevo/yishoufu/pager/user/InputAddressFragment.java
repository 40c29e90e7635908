/*
 * Lets a merchant view and edit a region (province, city, area) plus a detailed address, and hands
 * the result back to the screen that opened it. initData fills the inputs from the application's
 * merchant data. It then either locks editing or, when no region data is stored locally, requests
 * it; the reply arrives in onNetEvent, which stores it through FileHelper. The picker opened from
 * the city view updates the three region fields and the shown text. The top bar's right button
 * validates both inputs and returns them in a Bundle. EventBusHelper registration in onStart is
 * paired with unregistration in onStop.
 */
package com.ixdevo.yishoufu.pager.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevo.android.qpayappdo.bean.OACMDProvinceCity;
import com.ixdevo.android.qpayappdo.network.ApiAction;
import com.ixdevo.android.qpayappdo.network.NetworkManager;
import com.ixdevo.android.qpayappdo.util.response.ResponseWrapper;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.FileHelper;
import com.ixdevo.yishoufu.util.holder.EventBusHelper;
import com.ixdevo.yishoufu.region.ProvinceUtils;
import com.ixdevo.yishoufu.widget.CommonSelectInputView;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputAddressFragment extends BaseFragment {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.viewSelectCity)
    CommonSelectInputView mViewCity;    //选择城市
    @BindView(R.id.etAddress)
    CustomEditText mEditTextAddress;    //输入详细地址

    //已选择的省市区及详细地址
    private String province;
    private String city;
    private String area;
    /**
     * address is loaded from merchant data, but saving returns the text in the address field
     * instead.
     */
    private String address;

    /**
     * The arguments bundle is empty, but setting it means getArguments() returns a bundle rather
     * than null.
     */
    public static InputAddressFragment newInstance() {
        Bundle b = new Bundle();
        InputAddressFragment fragment = new InputAddressFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The picker and the address field are disabled when there is no merchant data or level 3 is
     * already passed. The province data request is sent only when merchant data exists,
     * isCurrentLevelAnditPass("3") is false, and no province data is stored locally.
     */
    @Override
    public void initData() {
        super.initData();

        //显示已保存的商户地址信息
        if (BaseApplication.getInstance().getMerchantData() != null) {
            // Each getter calls BaseApplication.getInstance().getMerchantData() again rather than
            // reusing one reference.
            province = BaseApplication.getInstance().getMerchantData().getProvince();
            city = BaseApplication.getInstance().getMerchantData().getCity();
            area = BaseApplication.getInstance().getMerchantData().getArea();
            address = BaseApplication.getInstance().getMerchantData().getAddress();
            mViewCity.getEditTextContent().setVisibility(View.VISIBLE);
            // The region text is shown only when all three parts are non-null. For example, with
            // area null the field stays empty, and saving then stops at the first message.
            if (province != null && city != null && area != null) {
                mViewCity.getEditTextContent().setText(province + city + area);
            }
            mEditTextAddress.setText(address);
            if (BaseApplication.getInstance().getMerchantData().isCurrentLevelAnditPass("3")) {
                topBar.setmRightText("");
                mViewCity.setLayoutEnable(false);
                mEditTextAddress.setEnabled(false);
                //已审核通过，隐藏保存并禁止编辑
            } else {
                //本地没有省市区数据时从网络获取
                if (!FileHelper.getInstance(activity).hasProvinceData()) {
                    // The reply comes back through onNetEvent, which matches it by
                    // ApiAction.rigsterPrinceCity.
                    NetworkManager.getInstance().resetParams().request(ApiAction.rigsterPrinceCity);
                }
            }
        } else {
            topBar.setmRightText("");
            mViewCity.setLayoutEnable(false);
            mEditTextAddress.setEnabled(false);
            //没有商户信息时禁止编辑
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.register(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The left button discards any edits; the right button validates them and returns them.
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                //直接弹出，不保存
                pop();
            }

            @Override
            public void onRightClick() {
                //保存填写的数据，并弹出
                String cityStr = mViewCity.getEditTextContent().getText().toString().trim();
                String addressStr = mEditTextAddress.getText().toString().trim();

                //判断市/区与地址是否填写完成
                if (TextUtils.isEmpty(cityStr)) {
                    showMessage("\u8bf7\u9009\u62e9\u5730\u533a\u540e\u518d\u4fdd\u5b58");
                } else if (TextUtils.isEmpty(addressStr)) {
                    showMessage("\u8bf7\u9009\u8f93\u5165\u8be6\u7ec6\u5730\u5740\u540e\u518d\u4fdd\u5b58");
                } else { // 保存
                    Bundle b = new Bundle();
                    // The region parts come from the fields set by the picker or the merchant
                    // data, not from the shown cityStr.
                    b.putString("provice", province);
                    b.putString("city", city);
                    b.putString("area", area);
                    b.putString("address", addressStr);
                    // The bundle is handed over before pop is called.
                    loadRootWithBundle(Activity.RESULT_OK, b);
                    pop();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }


    @OnClick({R.id.viewSelectCity})
    public void onClicks() {
        // The picker gets the activity and reports back through the callback, either with an error
        // string or with a full selection.
        ProvinceUtils.showPicker(activity, new ProvinceUtils.ProvinceCallback() {
            @Override
            public void showError(String string) {
                showMessage(string);
            }

            @Override
            public void onAreaSelected(String province, String provinceCode, String city, String cityCode, String area, String areaCode) {
                //选中完成
                InputAddressFragment.this.province = province;
                InputAddressFragment.this.city = city;
                InputAddressFragment.this.area = area;

                // The parts are joined with no separator, so "P", "C" and "A" show as "PCA".
                mViewCity.getEditTextContent().setText(province + city + area);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_page_input_address, container, false);
        // Binding here runs before onViewCreated calls init(), so the bound fields are set by
        // then.
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs on the main thread, so the dialogs and messages it shows are handled on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(ResponseWrapper msg) {
        // Replies to other requests also reach this method and are ignored here.
        if (msg.request == ApiAction.rigsterPrinceCity) {
            // Loading is dismissed for every matching reply, before success is checked.
            dismissLoading();
            if (msg.body != null) {
                // A null body leaves nothing saved and shows no message.
                OACMDProvinceCity crDatas = (OACMDProvinceCity) msg.body;
                if (crDatas.isSuccess()) {
                    if (crDatas.getD() != null) {
                        // The data part is turned into JSON with Gson before it is saved. A
                        // successful reply whose data part is null saves nothing.
                        FileHelper.getInstance(activity).saveProvinceData(new Gson().toJson(crDatas.getD()));
                    }
                } else {
                    // On failure, the reply's own message from getM is shown.
                    showMessage(crDatas.getM());
                }
            }
        }
    }


}

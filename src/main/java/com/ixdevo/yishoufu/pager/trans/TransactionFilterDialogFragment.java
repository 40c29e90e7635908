/*
 * Full-screen filter form for the transaction list, covering a start and end date, the T0/T1
 * settlement modes and three pay types. The caller passes its current filter through newInstance,
 * onCreate copies it into fields, and onViewCreated turns it into date texts and selected toggles.
 * The toggle views hold the selection until Done. submitFilter then rebuilds both lists from the
 * toggles, returns them with the dates through loadRootWithBundle and pops. Cancel pops without
 * returning anything.
 */
package com.ixdevo.yishoufu.pager.trans;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdevo.android.qpayappdo.bean.T0Mode;
import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TransactionFilterDialogFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Keys shared by the argument bundle and the result bundle, so the receiver reads the result
     * under the same names it used to open this screen.
     */
    private static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    private static final String T0_MODES = "T0_MODES";
    private static final String START_TIME = "START_TIME";
    private static final String END_TIME = "END_TIME";

    ImageView cancelIcon;
    CustomTextView startTimeText;
    CustomTextView endTimeText;
    CustomTextView t0Text;
    CustomTextView t1Text;
    CustomTextView qpayText;
    CustomTextView aliText;
    CustomTextView wechatText;
    CustomTextView doneText;

    /**
     * Pay-type flags kept as strings; Alipay is stored as both "2" and "4".
     */
    private ArrayList<String> accountTypes;
    private ArrayList<String> t0Modes;
    /**
     * These hold only what the caller passed or what the user picked, never the defaults that
     * onViewCreated displays.
     */
    private String startTime;
    private String endTime;

    public static TransactionFilterDialogFragment newInstance(String startTime, String endTime, ArrayList<String> payTypes, ArrayList<String> t0Modes) {
        Bundle args = new Bundle();
        // Null lists become empty ones, so the bundle carries a list under each key.
        args.putStringArrayList(ACCOUNT_TYPE, payTypes == null ? new ArrayList<String>() : payTypes);
        args.putStringArrayList(T0_MODES, t0Modes == null ? new ArrayList<String>() : t0Modes);
        args.putString(START_TIME, startTime);
        args.putString(END_TIME, endTime);
        TransactionFilterDialogFragment fragment = new TransactionFilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 时间选择弹出框, isStart 为 true 时设置开始时间, 否则设置结束时间
     */
    private void showTimePicker(final boolean isStart) {
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.ALL, R.layout.pickerview_time_common);
        Calendar calendar = Calendar.getInstance();
        // Selectable years run from 50 years back to 50 years ahead, and the picker opens on
        // the current time.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR) + 50);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The same formatted string is both shown and stored, so the returned value
                // matches what the user saw.
                if (isStart) {
                    startTimeText.setText(DateUtils.formatDate(date));
                    startTime = DateUtils.formatDate(date);
                } else {
                    endTimeText.setText(DateUtils.formatDate(date));
                    endTime = DateUtils.formatDate(date);
                }
            }
        });
        pvTime.show();
    }

    /**
     * 提交选择:  数收付, 支付宝, 微信, T0/T1
     */
    private void submitFilter() {
        // The list starts empty, so the result holds only the modes whose toggles are selected.
        // With both toggles selected it holds the T0 key followed by the T1 key.
        t0Modes = new ArrayList<>();
        if (t0Text.isSelected()) {
            t0Modes.add(String.valueOf(T0Mode.T0.getKey()));
        } else {
            t0Modes.remove(String.valueOf(T0Mode.T0.getKey()));
        }
        if (t1Text.isSelected()) {
            t0Modes.add(String.valueOf(T0Mode.T1.getKey()));
        } else {
            t0Modes.remove(String.valueOf(T0Mode.T1.getKey()));
        }
        // Alipay covers two flags, 2 and 4, which matches the list adapter's icon mapping. Pay
        // types are rebuilt from their toggles too.
        accountTypes = new ArrayList<>();
        // Example: with Alipay and WeChat selected the list ends as "2", "4", "1". The order
        // follows these checks, not the order of the clicks.
        if (aliText.isSelected()) {  //2,4
            accountTypes.add("2");
            accountTypes.add("4");
        } else {
            accountTypes.remove("2");
            accountTypes.remove("4");
        }
        if (qpayText.isSelected()) { // 5
            accountTypes.add("5");
        } else {
            accountTypes.remove("5");
        }
        if (wechatText.isSelected()) { //1
            accountTypes.add("1");
        } else {
            accountTypes.remove("1");
        }
        Bundle data = new Bundle();
        data.putStringArrayList(ACCOUNT_TYPE, accountTypes == null ? new ArrayList<String>() : accountTypes);
        data.putStringArrayList(T0_MODES, t0Modes == null ? new ArrayList<String>() : t0Modes);
        // A date is still null here if the caller passed none and the user never opened that
        // picker, so the receiver must handle null dates.
        data.putString(START_TIME, startTime);
        data.putString(END_TIME, endTime);
        // Hands the result back with RESULT_OK before pop is called.
        loadRootWithBundle(Activity.RESULT_OK, data);
        pop();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Each toggle only flips its view's selected state, and nothing reaches the fields until
        // Done runs submitFilter. Cancel leaves with no result.
        switch (v.getId()) {
            case R.id.ivCancel:
                pop();
                break;
            case R.id.tvStartTime:
                showTimePicker(true);
                break;
            case R.id.tvEndTime:
                showTimePicker(false);
                break;
            case R.id.tvQpay:
                qpayText.setSelected(!qpayText.isSelected());
                break;
            case R.id.tvWechat:
                wechatText.setSelected(!wechatText.isSelected());
                break;
            case R.id.tvAli:
                aliText.setSelected(!aliText.isSelected());
                break;
            case R.id.tvT0:
                t0Text.setSelected(!t0Text.isSelected());
                break;
            case R.id.tvT1:
                t1Text.setSelected(!t1Text.isSelected());
                break;
            case R.id.tvDone:
                submitFilter();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accountTypes = getArguments().getStringArrayList(ACCOUNT_TYPE);
            t0Modes = getArguments().getStringArrayList(T0_MODES);
            startTime = getArguments().getString(START_TIME);
            endTime = getArguments().getString(END_TIME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_trade_recoder_filter, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelIcon = view.findViewById(R.id.ivCancel);
        cancelIcon.setOnClickListener(this);
        startTimeText = view.findViewById(R.id.tvStartTime);
        startTimeText.setOnClickListener(this);
        endTimeText = view.findViewById(R.id.tvEndTime);
        endTimeText.setOnClickListener(this);

        t0Text = view.findViewById(R.id.tvT0);
        t0Text.setOnClickListener(this);

        t1Text = view.findViewById(R.id.tvT1);
        t1Text.setOnClickListener(this);

        qpayText = view.findViewById(R.id.tvQpay);
        qpayText.setOnClickListener(this);

        wechatText = view.findViewById(R.id.tvWechat);
        wechatText.setOnClickListener(this);

        aliText = view.findViewById(R.id.tvAli);
        aliText.setOnClickListener(this);

        doneText = view.findViewById(R.id.tvDone);
        doneText.setEnabled(true);
        doneText.setText(getString(R.string.bt_ok));
        doneText.setOnClickListener(this);

        // The default range of 89 days ago through today is only displayed and never stored in
        // startTime or endTime. Submitting without picking a date therefore returns null or the
        // caller's value, not these defaults.
        if (TextUtils.isEmpty(startTime)) {
            startTimeText.setText(DateUtils.dateAfterDays(-89));
        } else {
            startTimeText.setText(startTime);
        }
        if (TextUtils.isEmpty(endTime)) {
            endTimeText.setText(DateUtils.currentDate());
        } else {
            endTimeText.setText(endTime);
        }
        // Restores the toggles from the incoming lists. Values matching no key leave every toggle
        // unselected, and a repeated key just selects its toggle again.
        if (!CommonUtils.isListEmpty(t0Modes))
            for (String t0 : t0Modes) {
                if (t0.equals(String.valueOf(T0Mode.T0.getKey())))
                    t0Text.setSelected(true);
                if (t0.equals(String.valueOf(T0Mode.T1.getKey())))
                    t1Text.setSelected(true);
            }
        if (!CommonUtils.isListEmpty(accountTypes))
            for (String payType : accountTypes) {
                // Either Alipay flag alone selects the Alipay toggle, and submitting writes both
                // flags back, so an incoming list of only "4" returns as "2", "4".
                if (payType.equals("2") || payType.equalsIgnoreCase("4")) // 支付宝
                    aliText.setSelected(true);
                if (payType.equals("5")) //其他-数收付
                    qpayText.setSelected(true);
                if (payType.equals("1")) //微信
                    wechatText.setSelected(true);

            }
    }
}

/*
 * Lets the user view the settlement bank card and, when the login info allows it, change it.
 * Fields are filled from the stored login info. Picking a bank, a province and city, and a branch
 * each follows the same path: presenter load, then showBranchResult, then a selection page, then
 * onFragmentResult. These use codes 16, 17 and 18 for both the presenter reply and the page
 * result. Saving sends the SMS code for checking under code 2; success there binds the card under
 * code 1, and the code-1 reply closes the activity. A new bank or city clears the branch, so a
 * branch from an earlier choice is not submitted.
 */
package com.ixdevo.yishoufu.pager.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdevo.android.qpayappdo.beanysf.BankBean;
import com.ixdevo.android.qpayappdo.beanysf.BankBranchBean;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.contract2.BankBranchContract;
import com.ixdevo.yishoufu.presenter.BankCardPresenter;
import com.ixdevo.yishoufu.util.countdown.CountDownTimerHelper;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.NameValidator;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.pager.common.PageContainerFragment;
import com.ixdevo.yishoufu.pager.common.SearchSelectFragment;
import com.ixdevo.yishoufu.pager.common.StringSelectFragment;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.CustomEditTextWithClear;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;

public class BankAccountFragment extends BaseFragment implements BankBranchContract.BankBranchView {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_bank_account_name)
    CustomTextView tvBankAccountName;
    @BindView(R.id.layout_bank_name)
    RelativeLayout layoutBankName;
    @BindView(R.id.layout_bank_location)
    RelativeLayout layoutBankLocation;
    @BindView(R.id.layout_bank_branch)
    RelativeLayout layoutBankBranch;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.layout_check_code)
    RelativeLayout layoutCheckCode;
    @BindView(R.id.tv_bank_name)
    CustomTextView tvBankName;
    @BindView(R.id.layout_bank_mobile)
    RelativeLayout layoutBankMobile;
    @BindView(R.id.layout_tips)
    RelativeLayout layoutTips;
    @BindView(R.id.tv_bank_number)
    CustomEditText tvBankNumber;
    @BindView(R.id.tv_bank_location)
    CustomTextView tvBankLocation;
    @BindView(R.id.tv_bank_branch)
    CustomTextView tvBankBranch;
    @BindView(R.id.tv_send_code)
    CustomTextView tvSendCode;
    @BindView(R.id.tv_bank_mobile)
    CustomEditTextWithClear etBankMobile;
    @BindView(R.id.et_check_code)
    CustomEditTextWithClear etCheckCode;
    @BindView(R.id.btn_edit_open)
    Button btnEditOpen;
    @BindView(R.id.lin_show_edit)
    LinearLayout linShowEdit;

    private BankCardPresenter presenter;
    private Unbinder unbinder;
    /**
     * Countdown for the send-code button. It is created on the first successful code request and
     * reused after that.
     */
    private CountDownTimerHelper sendCodeTimer;
    /**
     * bankCode and cityCode are the inputs of the branch lookup.
     */
    private String bankCode;
    private String bankName;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String branchName;
    /**
     * branchId is the value that gets bound. It starts as the stored settlement bank info id and
     * is cleared whenever the bank or city changes, which blocks saving until a new branch is
     * picked.
     */
    private String branchId;

    private String TAG = "BankAccountFragment";

    public BankAccountFragment() {
        // Required empty public constructor
    }

    /**
     * true shows the mobile row and the open-edit button, keeps the save button hidden until
     * open-edit is tapped, and enables the card number and mobile fields. false hides both
     * buttons, the code row and the tips, and disables the card number, the three text fields and
     * their picker rows, so the pickers cannot be opened by a tap.
     */
    private void setEditable(boolean canModify) {
        if (canModify) {

            btnEdit.setVisibility(View.GONE);
            layoutBankMobile.setVisibility(View.VISIBLE);
            btnEditOpen.setVisibility(View.VISIBLE);

            //卡号
            tvBankNumber.setEnabled(true);

            //编辑
            btnEdit.setEnabled(true);
            btnEditOpen.setEnabled(true);

            //聚焦
            tvBankNumber.setFocusable(true);
            tvBankNumber.setFocusableInTouchMode(true);

            //手机号
            etBankMobile.setEnabled(true);
            etBankMobile.setFocusable(true);
            etBankMobile.setFocusableInTouchMode(true);


        } else {
            btnEditOpen.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            layoutCheckCode.setVisibility(View.GONE);
            layoutTips.setVisibility(View.GONE);
            //卡号
            tvBankNumber.setEnabled(false);
            //银行名称
            tvBankName.setEnabled(false);
            //地区
            tvBankLocation.setEnabled(false);
            //分支
            tvBankBranch.setEnabled(false);

            layoutBankName.setEnabled(false);
            layoutBankLocation.setEnabled(false);
            layoutBankBranch.setEnabled(false);

        }

    }

    public static BankAccountFragment newInstance() {
        BankAccountFragment fragment = new BankAccountFragment();
        return fragment;
    }

    /**
     * Copies branch names in presenter order, so the index the search page returns maps straight
     * back into getBranches(). An empty list shows an error instead of opening the page.
     */
    private void showBankBranchPicker() {
        if (CommonUtils.isListEmpty(presenter.getBranches())) {
            showMessage(getString(R.string.error_msg_bank_branch_list_null));
        } else {
            String[] bankBranchs = new String[presenter.getBranches().size()];
            int i = 0;
            for(BankBranchBean branch : presenter.getBranches()){
                bankBranchs[i] = branch.name;
                ++i;
            }
            startForResult(SearchSelectFragment.newInstance(false, bankBranchs, "开户行网点"), 18);
        }
    }

    /**
     * Wires the back button to close the activity, then reads the stored login info. With no info
     * the page stays read-only.
     */
    private void fillBankInfo() {
        topBar.setTopBarListener(new TopBar.TopBarListener() {
            @Override
            public void onLeftClick() {
                getActivity().finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        WebUserLoginInfoBean info = BaseApplication.getInstance().getLoginInfo();

        if(null != info) {

            setEditable(info.canModify());

            // branchId is seeded from the stored record, so an unchanged branch can be saved
            // without opening the branch picker.
            branchId = String.valueOf(info.getSettleBankInfoId());
            tvBankNumber.setText(info.getSettleBankAccountNo());
            if (info.canModify()) {
                // The cursor moves to the end of the card number only when the number can be
                // edited.
                tvBankNumber.setSelection(tvBankNumber.getText().length());
            }
            tvBankAccountName.setText(info.getSettleBankAccountName());
            tvBankName.setText(info.getSettleBankName());
            // Province and city are joined with no separator, the same form that the city picker
            // result writes.
            tvBankLocation.setText(String.format("%s%s", info.getSettleProvince(), info.getSettleCity()));
            tvBankBranch.setText(info.getSettleOpenBankName());
            etBankMobile.setText(info.getSettleMobile());

            // The stored bank and city codes let the branch lookup work before the user picks a
            // new bank or city.
            this.bankCode = info.getSettleBankCode();
            this.cityCode = info.getSettleCityCode();

        } else {
            // 默认不可以修改
            setEditable(false);
        }

    }

    /**
     * Counts down 60 seconds in 1-second steps. Type 1 updates disable the button and show whole
     * seconds left, so 42500 ms shows 42s; type 0 re-enables it with the resend text.
     */
    private void startCountDown() {
        if (sendCodeTimer == null) {
            sendCodeTimer = new CountDownTimerHelper(60000, 1000, new CountDownTimerHelper.ProgressListener() {
                @Override
                public void onProgress(int type, long millisUntilFinished) {
                    switch (type) {
                        case 1:
                            tvSendCode.setEnabled(false);
                            tvSendCode.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)));
                            break;
                        case 0:
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText(R.string.bt_resend_verify_code);
                            break;
                        default:
                            break;

                    }
                }
            });
            sendCodeTimer.start();
        } else {
            // An existing timer is restarted rather than rebuilt, so it keeps the same listener.
            sendCodeTimer.start();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with its own message: card
     * number present and well formed, bank name, location, branch text, branch id, mobile, then
     * SMS code. Only the card number, mobile and code are trimmed.
     */
    private void submitBankInfo() {

        //卡号
        String cardNum = tvBankNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            showMessage(getString(R.string.error_message_bank_card_num_null));
            return;
        } else if (!NameValidator.isBankCardNumber(cardNum)) {
            //银行卡验证
            showMessage(getString(R.string.error_message_bank_card_num_format));
            return;
        }

        //银行名称
        String bankName = tvBankName.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            showMessage(getString(R.string.error_message_bank_name_null));
            return;
        }

        //地区
        String bankLocation = tvBankLocation.getText().toString();
        if (TextUtils.isEmpty(bankLocation)) {
            showMessage(getString(R.string.error_message_bank_location_null));
            return;
        }

        //分支
        String bankBranch =  tvBankBranch.getText().toString();
        if (TextUtils.isEmpty(bankBranch)) {
            showMessage(getString(R.string.error_message_bank_branch_null));
            return;
        }

        // The branch id is checked on its own because it, not the branch text, is what gets bound.
        if (TextUtils.isEmpty(this.branchId)) {
            showMessage(getString(R.string.error_message_bank_branch_null));
            return;
        }

        //手机号
        String mobile = etBankMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showMessage(getString(R.string.error_msg_phone_num_null));
            return;
        }

        //验证码
        String verifyCode = etCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(getString(R.string.error_msg_verify_code_null));
            return;
        }

        // Only the mobile and the code go out for checking; a successful check returns as code 2,
        // where the card is bound.
        showLoading();
        // 修改是验证
        presenter.verifyBankInfo(getActivity(), mobile, verifyCode, 2);
    }

    /**
     * Handles an OK code-19 result the same way showBranchResult handles 19: it confirms the SMS
     * was sent and starts the countdown.
     */
    public void onRequestResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            // 获取短信验证码
            showMessage(getString(R.string.suc_msg_verify_send));
            startCountDown();
        }
    }

    @Override
    public void showBranchResult(int requestCode, String resultMessage) {
        dismissLoading();
        if (requestCode == 16) {
            if (CommonUtils.isListEmpty(presenter.getBanks())) {
                showMessage(getString(R.string.error_msg_bank_info_list_null));
            } else {
                ArrayList<String> banks = new ArrayList<>();
                for(BankBean bank : presenter.getBanks()){
                    banks.add(bank.bankName);
                }
                // Bank names are listed in presenter order, so the position returned under 16
                // indexes getBanks().
                startForResult(StringSelectFragment.newInstance("选择开户行", banks), 16);
            }
        } else if (requestCode == 17) {
            if (CommonUtils.isListEmpty(presenter.getProvinces())) {
                showMessage(getString(R.string.error_msg_bank_province_city_list_null));
            } else {
                startForResult(PageContainerFragment.newInstance(presenter.getProvinces()), 17);
            }
        } else if (requestCode == 18) {
            showBankBranchPicker();
        } else if (requestCode == 1) {
            if (!TextUtils.isEmpty(resultMessage)) {
                showMessage(resultMessage);
            } else {
                showMessage(getString(R.string.modify_success));
            }

            // After a successful bind, the countdown is stopped and dropped before the activity
            // closes.
            if (sendCodeTimer != null) {
                sendCodeTimer.cancel();
                sendCodeTimer = null;
            }
            getActivity().finish();
        } else if (requestCode == 2) {

            // 验证短信验证码，
            String bankHolder = BaseApplication.getInstance().getMerchantData().getBank_holder();

            presenter.bindBankCard(getActivity(), this.branchId, bankHolder
                    , CommonUtils.getTextOrEmpty(tvBankNumber), CommonUtils.getTextOrEmpty(etBankMobile), 1);

        } else if (requestCode == 19) {
            // 获取短信验证码
            showMessage(getString(R.string.suc_msg_verify_send));
            startCountDown();

        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only OK results that carry data are handled; each code sets its own field and clears the
        // choices that depend on it.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle;
            switch (requestCode) {
                case 16:
                    bundle = data;
                    if (bundle != null) {
                        // A missing position falls back to 0, the first bank in the list.
                        int selectedBankIndex = bundle.getInt("position", 0);
                        tvBankName.setText(presenter.getBanks().get(selectedBankIndex).bankName);
                        this.bankCode = presenter.getBanks().get(selectedBankIndex).bankCode;
                        this.bankName = presenter.getBanks().get(selectedBankIndex).bankName;

                        // Changing the bank empties the location and branch text and drops the
                        // branch id, so both must be picked again before saving.
                        provinceName = "";
                        tvBankLocation.setText(provinceName);
                        cityName = "";
                        tvBankBranch.setText(cityName);
                        branchName = "";
                        branchId = "";
                    }
                    break;

                case 17:
                    bundle = data;
                    if (bundle != null) {
                        // Both indices must be present. position1 picks the province and position2
                        // the city inside it; for example, 2 and 0 give the third province's first
                        // city, whose id becomes cityCode.
                        int parentPosition = bundle.getInt("position1", -1);
                        int childPosition = bundle.getInt("position2", -1);
                        if ((parentPosition != -1) &&
                                (childPosition != -1)) {
                            provinceName = presenter.getProvinces().get(parentPosition).name;
                            this.cityCode = presenter.getProvinces().get(parentPosition).child.get(childPosition).id;
                            cityName = presenter.getProvinces().get(parentPosition).child.get(childPosition).name;
                            tvBankLocation.setText(String.format("%s%s", provinceName, cityName));
                            // A new city voids the branch, so its text and id are cleared.
                            tvBankBranch.setText("");
                            branchName = "";
                            branchId = "";
                        }
                    }
                    break;

                case 18:
                    bundle = data;
                    if (bundle != null) {
                        int branchIndex = bundle.getInt("INDEX", -1);

                        // The index is checked against the branch list before use; a missing or
                        // out-of-range value leaves the current branch as it is.
                        if ((branchIndex >= 0) && branchIndex < presenter.getBranches().size()) {
                            branchName = presenter.getBranches().get(branchIndex).name;
                            this.branchId = presenter.getBranches().get(branchIndex).id + "";
                            tvBankBranch.setText(branchName);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bank_account, container, false);
        // Views are bound here and released in onDestroyView through the kept Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The countdown is cancelled with the view but kept, so a later startCountDown restarts
        // the same timer.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused and resumed along with the fragment.
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @OnClick({R.id.layout_bank_name, R.id.layout_bank_location, R.id.layout_bank_branch
            , R.id.layout_bank_mobile, R.id.btn_edit, R.id.tv_send_code, R.id.btn_edit_open})
    public void onViewClicked(View view) {
        Log.d(TAG," view id="+view.toString());
        switch (view.getId()) {
            case R.id.layout_bank_name:
                showLoading();
                presenter.loadBanks(getActivity(), 16);
                break;

            case R.id.layout_bank_location:
                // Location needs a bank first, and branch needs both bank and location, because
                // the branch lookup uses bankCode and cityCode.
                if (TextUtils.isEmpty(tvBankName.getText().toString())) {
                    showMessage(getString(R.string.error_message_bank_name_null));
                } else {
                    showLoading();
                    presenter.loadProvinces(getActivity(), 17);
                }
                break;

            case R.id.layout_bank_branch:
                if (TextUtils.isEmpty(tvBankName.getText().toString())) {
                    showMessage(getString(R.string.error_message_bank_name_null));
                } else if (TextUtils.isEmpty(tvBankLocation.getText().toString())) {
                    showMessage(getString(R.string.error_message_bank_location_null));
                } else {
                    showLoading();
                    presenter.loadBankBranches(getActivity(), bankCode, cityCode, 18);
                }
                break;

            case R.id.layout_bank_mobile:
                break;

            case R.id.tv_send_code:
                // The mobile must be non-empty and pass the phone check before a code is requested
                // under 19.
                String mobile = etBankMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showMessage(getString(R.string.error_msg_phone_num_null));
                } else if (!NameValidator.isPhoneNumber(mobile)) {
                    showMessage(getString(R.string.error_msg_phone_num_format));
                } else {
                    showLoading();
                    presenter.submitVerifyCode(getActivity(), mobile, 19);
                }
                break;
            case R.id.btn_edit_open:
                // Open-edit reveals the save button and the edit section, then hides itself.
                btnEdit.setVisibility(View.VISIBLE);
                linShowEdit.setVisibility(View.VISIBLE);
                btnEditOpen.setVisibility(View.GONE);
                break;
            case R.id.btn_edit:
                // When the stored modify count equals 3, a confirm dialog appears and saving
                // happens only from its confirm button; any other count saves at once.
                if(BaseApplication.getInstance().getLoginInfo().getUpdateSettleCount() == 3){
                    //提示3次
                    DialogUtil.showConfirm(getActivity(), "提示", "APP修改结算卡限3次，请您谨慎操作。", "确定", "取消"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitBankInfo();
                                }
                            }, null);
                }else{

                    //不提示3次
                    submitBankInfo();

                }

                break;

            default:
                Log.d(TAG,"what is going on");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before fillBankInfo runs. Any exception while filling is
        // printed and swallowed, so the view still appears.
        presenter = new BankCardPresenter(this);
        try{
            fillBankInfo();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}

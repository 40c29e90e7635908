/*
 * Gathers the shared constants of the payment code: string keys, binding and configuration names,
 * state and card-type codes, amounts in units of one hundredth of a yuan, request codes and fixed
 * command values. As interface fields they are all implicitly public static final. The ones
 * initialised with literals are compile-time constants, so other classes get their values inlined
 * and must be recompiled when a value changes.
 */
package com.ixdevo.android.qpayappdo.bean;

public interface PayConst {

    boolean QPAY_RESULT_SUCCEED = true;
    boolean QPAY_RESULT_FAIL = false;

    /**
     * A 30000 ms span polled every 300 ms gives 30000 / 300 = 100 intervals.
     */
    long POLL_MILLISINFUTURE = 30 * 1000;
    long POLL_COUNTDOWNINTERVAL = 300;

    /**
     * Only the string values act as keys, and they mix lower and upper case. A writer and a reader
     * must therefore use the same constant rather than retyping the text.
     */
    String KEY_CREDIT_CARD_MANAGE_ADD_NEW_CARD = "cdm_request_add_new_card";

    String KEY_BANK_CARD_DETAIL_SERIALIZABLE = "key_bank_card_detail_serializable";
    String KEY_SELECTED_BANK_SERIALIZABLE = "KEY_SELECTED_BANK_SERIALIZABLE";
    String KEY_SUPPORT_BANK_SERIALIZABLE = "key_support_bank_serializable";
    String KEY_BIND_BANK_CODE = "key_bind_bank_code";
    String KEY_BIND_BANK_NAME = "key_bind_bank_name";
    String KEY_BIND_CARD_TYPE = "key_bind_card_type";
    String KEY_BIND_CARD_HOLD = "key_bind_card_hold";
    String KEY_BIND_CARD_NOMB = "key_bind_card_nomb";

    String KEY_CHECK_CODE_PHONE_NO = "key_check_code_phone_no";
    String KEY_CHECK_CODE_VERIFY_ID = "key_check_code_verify_id";
    String KEY_CHECK_CODE_ORDER_ID = "key_check_code_order_id";

    String KEY_QPAY_RESULT_SUCC_SERIALIZABLE = "key_qpay_result_succ_serializable";
    String KEY_QPAY_RESULT_SUCC_FALG = "key_qpay_result_succ_falg";
    String KEY_QRCODE_PAY_WECHAT_ALIPAY = "key_qrcode_pay_wechat_alipay";
    String KEY_SCAN_CODE_PAY_URL = "key_scan_code_pay_url";
    String KEY_BIND_AUTH_TYPE = "KEY_BIND_AUTH_TYPE";
    String KEY_QUICKPAY_TYPE = "KEY_QUICKPAY_TYPE";

    String RPAY_COFIG_DEFAULT_BIND_ID = "rpay_cofig_default_bind_id";
    String RPAY_COFIG_NEW_BIND_ID = "rpay_cofig_new_bind_id";

    String QPAY_COFIG_DEFAULT_BIND_ID = "qpay_cofig_default_bind_id";
    String QPAY_COFIG_NEW_BIND_ID = "qpay_cofig_new_bind_id";
    String QPAY_COFIG_T0_FLAG = "qpay_cofig_t0_flag";
    String QPAY_COFIG_TRADE_NAME = "qpay_cofig_trade_name";
    String QPAY_COFIG_DEFAULT_MASK_ID = "qpay_cofig_default_mask_id";

    int RPAY_BINDCARD_SWIPE_AMOUNT = 100;//1元
    int UNIONPAY_QUICK_MIN_LIMIT = 500000;//5000元
    String UNION_QUICK_MODE = "00";

    /**
     * Payment and binding states use the same five codes, "0" to "4", so a state string alone does
     * not tell which flow it came from.
     */
    String QPAY_STATE_UNKNOWN = "0";
    String QPAY_STATE_QPAYING = "1";
    String QPAY_STATE_WAITMSG = "2";
    String QPAY_STATE_SUCCEED = "3";
    String QPAY_STATE_FAILURE = "4";

    String BIND_STATE_UNKNOWN = "0";
    String BIND_STATE_BINDING = "1";
    String BIND_STATE_WAITMSG = "2";
    String BIND_STATE_SUCCEED = "3";
    String BIND_STATE_FAILURE = "4";

    /**
     * These codes line up with CARD_TYPE_NAME by position: parsing CARD_TYPE_CREDIT, "2", gives
     * index 2, the credit card name. Adding or reordering a type means changing both.
     */
    String CARD_TYPE_UNKNOWN = "0";
    String CARD_TYPE_DEBIT = "1";//借记卡
    String CARD_TYPE_CREDIT = "2";//信用卡
    String CARD_TYPE_OVERSEAS = "3";//境外卡
    String CARD_TYPE_BANKBOOK = "4";//存折

    String SUPPORT_TRADE_4 = "1";
    String SUPPORT_TRADE_6 = "2";
    String SUPPORT_TRADE_R = "3";

    String BT_UPGRADE_CARD = "1";
    String BT_TO_BIND_CARD = "0";

    String[] CARD_TYPE_NAME = {"未知", "借记卡", "信用卡", "境外卡", "存折"};
    String AUTH_MODE_3F = "1";
    String AUTH_MODE_4F = "2";
    String AUTH_MODE_6F = "3";

    String TAG = "QuickPay";

    int REQUEST_CODE_CAPTUER_QRCODE = 5000;

    int REQUEST_CODE_GET_SUPPORT_BANK = 6000;
    int REQUEST_CODE_SCAN_BANK_CARD = 1;

    int REQUEST_CODE_COUPON_WEB = 7000;

    String CLIENT_TYPE = "1";

    String SCAN_TYPE = "5";

    String CMD_MK_ORDER = "mk_order";
    /**
     * QPAY_MODEL has the same text as the value of PaySubType.QUICK_PAYMENT, "600". Changing one
     * leaves the other no longer matching.
     */
    String QPAY_MODEL = "600";
    String UPAY_MODEL = "400";
    String IS_SELF_CARD = "0";
    /**
     * Request and result codes share the value 1024, but they are separate constants, so either
     * can change on its own.
     */
    int REQUEST_CODE_FINISH = 1024;
    int RESULT_CODE_FINISH = 1024;
}

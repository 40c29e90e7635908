/*
 * Collects constants shared by the merchant screens: photo slot indexes with their upload field
 * names, activity request and result codes, intent extra keys, audit and privilege status strings,
 * payment and card type codes, and settlement flags. The interface has only fields, so any class
 * can implement it to use the names unqualified. Every field is implicitly public, static and
 * final, whatever modifiers are written.
 */
package com.ixdevo.android.qpayappdo.bean;

public interface MerchConst {

    public final static String TAG = "LePOS_Privilege";
    public final static String IMAGE_UNSPECIFIED = "image/*";
    /**
     * These are zero-based slot indexes into PHOTO_ARRAYKEY, while the trailing comments count
     * from 1. For example, PIC_KEY_IDTY_FROT 0 maps to "idcard_front_photo" and PIC_KEY_MECH_AGR2
     * 11 maps to "merchant_protocol_page2".
     */
    public final static int PIC_KEY_IDTY_FROT = 0; // 1.身份证(正面)
    public final static int PIC_KEY_IDTY_BACK = 1; // 2.身份证(反面)
    public final static int PIC_KEY_IDTY_HAND = 2; // 3.手持身份证(正面)
    public final static int PIC_KEY_BANK_FROT = 3; // 4.结算卡(正面)
    public final static int PIC_KEY_BUSI_LICE = 4; // 5.营业执照
    public final static int PIC_KEY_DOOR_OTSD = 5; // 6.门头照(外景)
    public final static int PIC_KEY_DOOR_INSD = 6; // 7.门头照(内景)
    public final static int PIC_KEY_STOR_CASH = 7; // 8.收银台照
    public final static int PIC_KEY_RLTY_CERT = 8; // 9.实体证件照
    public final static int PIC_KEY_FACE_CERT = 9; // 10.人脸识别照
    public final static int PIC_KEY_MECH_AGR1 = 10; //第一张协议
    public final static int PIC_KEY_MECH_AGR2 = 11; //第二张协议

    /**
     * Result codes are grouped by range: 2001-2006 for single-field edits, 5000 for merchant type,
     * 6000-6002 for photo capture, and 8001 for audit submission. New codes must avoid these
     * values so handlers can tell results apart.
     */
    public final static int RESOULT_CODE_STOR_NAME = 2001;
    public final static int RESOULT_CODE_IDCD_NAME = 2002;
    public final static int RESOULT_CODE_IDCD_NUMB = 2003;
    public final static int RESOULT_CODE_BUSI_LICE_NAME = 2004;
    public final static int RESOULT_CODE_BUSI_LICE_NUMB = 2005;
    public final static int RESOULT_CODE_BUSI_LICE_ADDR = 2006;
    public final static int RESOULT_CODE_SUBMIT_AUDIT = 8001;
    public final static int RESOULT_CODE_MERCHANTTYPE = 5000;
    public final static int RESOULT_CODE_PHOTO_RAPH = 6000;
    public final static int RESOULT_CODE_PHOTO_ZOOM = 6001;
    public final static int RESOULT_CODE_PHOTO_RSLT = 6002;
    public final static String KEY_INPUT_ACTION = "KEY_INPUT_ACTION";

    public final static String KEY_MERCH_LEVEL = "KEY_MERCH_LEVEL";
    public final static String KEY_SHOW_CURRENT_LIMIT = "KEY_SHOW_CURRENT_LIMIT";
    public final static String KEY_MODIFY_STATU = "KEY_MODIFY_STATU";

    // 审核状态
    public static final String AUDIT_UN_COMMIT = "-1";// 未提交
    /**
     * Audit codes are not in workflow order: passed is "1", rejected is "2", and never submitted
     * is "-1". Compare by constant, not by numeric order.
     */
    public static final String AUDIT_STATUS_DOING = "0";// 待审核
    public static final String AUDIT_STATUS_RETURN = "2";// 被拒绝
    public static final String AUDIT_STATUS_PASSED = "1";// 已通过

    // 读取用户商户基本信息错误返回码
    public static final String GET_MERCHDATA_FAIL = "-2016";

    public final static String PHOTO_FORM = "jpg";
    public final static int PHOTO_SIZE_LIMIT = 300;                    // 图片大小的最大限制
    public final static double uploadPhotoWidth = 0;
    public final static double uploadPhotoHight = 0;

    public final static boolean DISENBALE = false;
    public final static boolean ENBALE = true;
    public final static boolean CLOSE = false;
    public final static boolean OPEN = true;

    public static final String ZERO_AMOUT_0_00 = "0.00";

    public static final String SP_KEY_PAYMENT_TYPE = "PAYMENT_TYPE";

    /**
     * These payment-method codes share one int range, 3000-3012, with RNAME_PAYMENT and the codes
     * after it, so every value must stay unique across both groups.
     */
    public static final int SWIP_CARD_PAY = 3001;
    public static final int SCAN_CODE_PAY = 3000;
    public static final int QUICK_PAYMENT = 3002;
    public static final int WECHAT_SCAN_PAYMENT = 3003;
    public static final int ALIPAY_SCAN_PAYMENT = 3004;
    public static final int WECHAT_QR_PAYMENT = 3005;// 微信二维码
    public static final int ALIPAY_QR_PAYMENT = 3006;// 支付宝二维码
    public static final int RESUEST_CODE_CHOOS_PVCT = 6050;


    // 私有凭证标识
    public static final String PRIV_PRIMARY_MERCHANT = "2"; //初级商户
    /**
     * Privilege codes are not ranked by value: registered is "1" and primary is "2".
     */
    public static final String PRIV_REGISTERED_MERCH = "1"; //注册商户
    public static final String PRIV_CERTIFIED_MERCHT = "3"; //认证商户
    public static final String PRIV_ENTERPRIS_MERCHT = "4"; //企业商户
    public static final String PRIV_VIP_MERCHT = "8"; //VIP商户

    /**
     * Uses the same encoding as MachInfoModel's bank_account_type field, where "1" is private and
     * "2" is public.
     */
    public static final String MERCHTYPE_SETTLEMENT_PUBLIC = "2";//商户结算卡公私对标识，2表示对公
    public static final String MERCHTYPE_SETTLEMENT_PRIVAT = "1";//商户结算卡公私对标识，1表示对私

    //银行卡地址修改
    public static final int RESUEST_CODE_MODIFY_BANK = 7000;
    public static final int RESUEST_CODE_MODIFY_BANK_ADDR = 7001;
    public static final int RESUEST_CODE_MODIFY_BANK_POINT = 7002;


    /**
     * 支付 卡类型标识
     */
    public static final int CREDIT_CARD = 1;  //信用卡
    public static final int DEBIT_CARD = 2;// 储蓄卡
    /**
     * 支付方式
     */
    public static final int RNAME_PAYMENT = 3007;// 实名认证
    public static final int UNION_QR_PAYMENT = 3008;// 银联QR支付
    public static final int QQPAY_QR_PAYMENT = 3010;//QQ支付扫码
    public static final int JHLZF_QR_PAYMENT = 3011;
    public static final int UNIONPAYQUICK = 3012;//银联快捷

    /**
     * Element order must match the PIC_KEY_* indexes, and the array length of 12 equals
     * PIC_KEY_MECH_AGR2 + 1. The array reference is final, but any caller can still reassign its
     * elements.
     */
    public final static String[] PHOTO_ARRAYKEY = {"idcard_front_photo", "idcard_back_photo", "idcard_hand_photo", "bankcard_front_photo", "business_license_front_photo", "store_door_photo",
            "store_inside_photo", "store_checkstand_photo", "store_certificate_photo", "face_recognize_facepic", "merchant_protocol_page1", "merchant_protocol_page2"};
}

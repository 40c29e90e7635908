/*
 * Holds the logged-in merchant's store profile as a mutable bean: identity and operator login
 * fields, a session id, fee rates kept as strings, and "0"/"1" string flags for payment and
 * service features. Callers fill it through the setters and read it back through getters. Several
 * getters derive a value instead of returning the raw field: open or not-open display text,
 * boolean feature checks, a yuan-formatted limit, and a fallback phone number. Several commission
 * getters also replace a null field with a default and store it, so a read can change state.
 * Nothing is synchronized, and readers and writers share the fields without locking.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;
import android.util.Log;

import com.ixdevo.android.network.util.NetworkLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 门店信息显示
 */
public class MachInfoModel {
    /**
     * Unlike the constants further down, these level and merchant-kind codes are not final, so any
     * code may reassign them and every later reader sees the new value.
     */
    public static String ENTRANCE_LEVEL = "0";
    public static String BASE_LEVEL = "1";
    public static String RECOGNIZED_LEVEL = "2";
    public static String ADVANCE_LEVEL = "3";

    public static String DIRECT_MERCHENT = "0";
    public static String SERVICE_MERCHENT = "1";
    public static String OTHER_MERCHENT = "2";

	/**
	 * Status codes match the values described on merchant_statue; compare with equals, since the
	 * field holds whatever string the setter received.
	 */
	public static final String MERCHANT_STATUE_NORMAL = "0";
    public static final String MERCHANT_STATUE_NOT_PASS_VALIDATE = "1";
    public static final String MERCHANT_STATUE_FREEZE = "2";

	/**
	 * These are the values of merchant_dev_type. isZhixiao tests for the direct-sale value, while
	 * isOnLineMerch compares category, not merchant_dev_type, against both.
	 */
	public static final String MERCHANT_DEV_TYPE_OFF_LINE = "0";         // 机具未划拨
    public static final String MERCHANT_DEV_TYPE_ON_LINE_DIRECT_MARKETING = "1"; // 机具已划拨（直销）


    // 特殊连锁门店的渠道标识
    public static final String SPECIAL_MERCHANT_TYPE_DEFAULT = "0";
    public static final String SPECIAL_MERCHANT_TYPE_WINDSORKTV = "1";

    // 商户是否微信免1
    public static final String WX_GOODS_TYPE_NOT_SET = "0";

	public static final String MERCHANT_OWNER = "1";
	public static final String MERCHANT_STAFF = "2";

	/**
	 * Generic flag strings. isUnionPayOpen and isUnionQuickOpen call YES.equals, which returns
	 * false for an unset flag instead of throwing.
	 */
	public static final String YES = "1";
	public static final String NO = "0";

	public static final String NOT_OPEN_FLAG = "0";         // 未开通
	public static final String OPEN_FLAG = "1";             // 已开通
	public static final String SUPPORT_WECHAT_PAY = "1";    // 支持微信支付
	public static final String NOT_SUPPORT_WECHAT_PAY = "0";// 不支持微信支付

    /**
     * Instance field used as the NetworkLogger tag by the logging accessors; getMobile logs
     * through android Log with a literal tag instead.
     */
    private String TAG = "MachInfoModel";

	private String machId = null;						//商户号
	private String machName = null;						//商户名
	private String operatorName = null;					//操作员号
	private String operatorPass = null;					//操作员密码
	private String loginTime = null;					//登录时间
	private String terminalId = null;					//终端号
	private String category = null;						//商户客户类型
	/**
	 * Fee fields are stored exactly as received. Their getters substitute a default for null and
	 * write it back into the field: "" for most, "0.00%" for the deduct pair, and "0.0" for
	 * t0_commisson_add.
	 */
	private String t0_commisson_add = null;
	private String credit_t1_commisson = null;
	private String credit_t0_commisson = null;
	private String credit_t0_commisson_fix = null;
	private String debit_t1_commisson = null;
	private String debit_t0_commisson = null;
	private String debit_t0_commisson_fix = null;
	private String debit_t1_commisson_max = null;

    private String oversea_t1_commisson = null;
    private String oversea_t0_commisson = null;

    private String deduct_t1_commisson = null;
    private String deduct_t0_commisson = null;

	private String id_card = null;
	private String user_name = null;
	private String phone_no = null;
	private String bank_account_type = null;			//1为私 2为公
	private String bank_holder = null;					//结算卡开户行户名
	private String bank_phoneNum = null;

	private String mobile = null;
	private String verifyCode = null;

	private String session_id = null;

	private String merchant_type = null;
	private String merchant_type_flag = null;

	private String read_card_merchant_flag = null;      //刷卡标志 "1"开通

	private String scan_yes = null;                     //主扫标志 "1"开通，"0"不开通
	private String uploadsign = null;
	private String ibeacon_status = null;				//0:未开通，1:已开通
	private String advertise_status = null;             //广告推送，0:未开通，1:已开通
	private String precreate = null;                    //预下单聚合支付 0:未开通，1:已开通
	private String miaodao_activity = null;                    //秒到活动标识
	private String shb_status = null;                   //商户服务 0:未开通，1:已开通
	private String agent_schema = null;
	private String merchant_statue;                     // 商户状态:0-正常，1-未通过验证，2-商户被冻结



	/**
	 * Starts false and changes only through setT0_settle, which turns its String argument into
	 * this boolean.
	 */
	private boolean t0_settle_flag = false;
	private String value_voucher;

	private String merchant_dev_type;       //机具划拨信息，0:未划拨 1:直销

	/**
	 * Defaults to "0" rather than null, so isWepayOpen treats this flag as closed until a setter
	 * replaces it.
	 */
	private String wx_merchant_flag = "0";
	private String wx_merchant_1_flag = null;
	private String wx_class = null;
	private String wx_goods_type;   // 微信免1标识

	private String no_commisson_limit = null;

	private String old_commisson = null;
	private String old_commisson_max = null;

	/**
	 * The UnionPay flags have setters but no getters; they are read only through isUnionPayOpen
	 * and isUnionQuickOpen.
	 */
	private String upsm_flag;
	private String upqp_flag;
    private String SpecialMerchantType = null;

	/**
	 * Returns "已开通" only when the status is exactly "1"; null, "", "0" or any other value gives
	 * "未开通". The isEmpty check runs first so a null field never reaches equals. The iBeacon, MPOS
	 * and SHB text getters follow the same rule.
	 */
	public String getAdvertiseText() {
		return TextUtils.isEmpty(advertise_status) == false && advertise_status.equals("1") ? "已开通" : "未开通";
	}

	public String getAdvertise_status() {
		return advertise_status;
	}

	public String getAgent_schema() {
		// Every read logs the current value through NetworkLogger. The setter and the miaodao and
		// wx_class accessors log the same way.
		NetworkLogger.logInfoWithTag(TAG, agent_schema);
		return agent_schema;
	}

	public String getBank_account_type() {
		return bank_account_type;
	}

	public String getBank_holder() {
		return bank_holder;
	}

	public String getBank_phoneNum() {
		return bank_phoneNum;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * Replaces null with "" and stores it, so after the first read the field stays non-null until
	 * the setter is given null again. The other commission getters follow this pattern.
	 */
	public String getCredit_t0_commisson() {
		if (credit_t0_commisson == null) {
			credit_t0_commisson = "";
		}
		return credit_t0_commisson;
	}

	public String getCredit_t0_commisson_fix() {
		if (credit_t0_commisson_fix == null) {
			credit_t0_commisson_fix = "";
		}
		return credit_t0_commisson_fix;
	}

	public String getCredit_t1_commisson() {
		if (credit_t1_commisson == null) {
			credit_t1_commisson = "";
		}
		return credit_t1_commisson;
	}

	public String getDebit_t0_commisson() {
		if (debit_t0_commisson == null) {
			debit_t0_commisson = "";
		}
		return debit_t0_commisson;
	}

	public String getDebit_t0_commisson_fix() {
		if (debit_t0_commisson_fix == null) {
			debit_t0_commisson_fix = "";
		}
		return debit_t0_commisson_fix;
	}

	public String getDebit_t1_commisson() {
		if (debit_t1_commisson == null) {
			debit_t1_commisson = "";
		}
		return debit_t1_commisson;
	}

	public String getDebit_t1_commisson_max() {
		if (debit_t1_commisson_max == null) {
			debit_t1_commisson_max = "";
		}
		return debit_t1_commisson_max;
	}

    /**
     * Defaults to the percent string "0.00%" instead of "", so callers get a displayable rate even
     * when none was set.
     */
    public String getDeduct_t0_commisson() {
        if (deduct_t0_commisson == null) {
            deduct_t0_commisson = "0.00%";
        }
        return deduct_t0_commisson;
    }

    public String getDeduct_t1_commisson() {
        if (deduct_t1_commisson == null) {
            deduct_t1_commisson = "0.00%";
        }
        return deduct_t1_commisson;
    }

	public String getIbeaconText() {
		return TextUtils.isEmpty(ibeacon_status) == false && ibeacon_status.equals("1") ? "已开通" : "未开通";
	}

	public String getIbeacon_status() {
		return ibeacon_status;
	}

	public String getId_card() {
		return id_card;
	}

	public String getLoginTime() {
		return loginTime;
	}

	/**
	 * The MPOS state comes from read_card_merchant_flag; isMPOSOpen applies the same "1" test and
	 * returns the result as a boolean.
	 */
	public String getMPOSText() {
		return TextUtils.isEmpty(read_card_merchant_flag) == false && read_card_merchant_flag.equals("1") ? "已开通" : "未开通";
	}

	public String getMachId() {
		return machId;
	}

	public String getMachName() {
		return machName;
	}

	public String getMerchant_dev_type() {
		return merchant_dev_type;
	}

	public String getMerchant_statue() {
		return merchant_statue;
	}

	public String getMerchant_type() {
		return merchant_type;
	}

	public String getMerchant_type_flag() {
		return merchant_type_flag;
	}

	public String getMiaodao_activity() {
		NetworkLogger.logInfoWithTag(TAG, "get miaodao_activity=" + miaodao_activity);
		return miaodao_activity;
	}

	/**
	 * Prefers mobile and falls back to phone_no when mobile is null or empty, so the result is
	 * null only if both are unset. Both values go to the debug log on every call.
	 */
	public String getMobile() {
		Log.d("MachInfoModel", " mobile =" + mobile + " phone number =" + phone_no);
		if (!TextUtils.isEmpty(mobile)) {
			return mobile;
		} else {
			return phone_no;
		}
	}

	public String getNo_commisson_limit() {
		return no_commisson_limit;
	}

	/**
	 * Divides the stored limit by 100 and formats it with a default-locale DecimalFormat, which in
	 * common locales groups thousands and keeps up to three fraction digits. Example: "123456"
	 * becomes 1234.56, then "1,234.56" where comma grouping is used. Null or "" is treated as "0"
	 * and gives "0". A non-numeric string makes the BigDecimal constructor throw
	 * NumberFormatException.
	 */
	public String getNo_commisson_limit_by_yuan() {
		String limit = getNo_commisson_limit();
		if (TextUtils.isEmpty(limit))
			limit = "0";
		DecimalFormat df = new DecimalFormat();
		// Dividing by 100 always gives a terminating decimal, so this unscaled divide cannot throw
		// ArithmeticException; precision can drop only in the doubleValue conversion of very long
		// inputs.
		return df.format(new BigDecimal(limit).divide(new BigDecimal(100)).doubleValue());
	}

	public String getOld_commisson() {
		if (old_commisson == null) {
			old_commisson = "";
		}
		return old_commisson;
	}

	public String getOld_commisson_max() {
		if (old_commisson_max == null) {
			old_commisson_max = "";
		}
		return old_commisson_max;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getOperatorPass() {
		return operatorPass;
	}

    public String getOversea_t0_commisson() {
        if (oversea_t0_commisson == null) {
            oversea_t0_commisson = "";
        }
        return oversea_t0_commisson;
    }

    public String getOversea_t1_commisson() {
        if (oversea_t1_commisson == null) {
            oversea_t1_commisson = "";
        }
        return oversea_t1_commisson;
    }

	public String getPhone_no() {
		return phone_no;
	}

	public String getPrecreate() {
		return precreate;
	}

	public String getRead_card_merchant_flag() {
		return read_card_merchant_flag;
	}

	public String getSHBText() {
		return TextUtils.isEmpty(shb_status) == false && shb_status.equals("1") ? "已开通" : "未开通";
	}

	public String getScan_yes() {
		return scan_yes;
	}

	public String getSession_id() {
		return session_id;
	}

	public String getShb_status() {
		return shb_status;
	}

    public String getSpecialMerchantType() {
        return SpecialMerchantType;
    }

	/**
	 * Uses isEmpty rather than a null check, so both null and "" become "0.0", which is then
	 * stored.
	 */
	public String getT0_commisson_add() {
		if(TextUtils.isEmpty(t0_commisson_add))
			t0_commisson_add = "0.0";
		return t0_commisson_add;
	}

	/**
	 * Reflects the last non-null value passed to setT0_settle; it is false before any such call.
	 */
	public boolean getT0_settle() {
		return t0_settle_flag;
	}

	public String getTerminalId() {
		// A terminal id of sixteen F characters, in any letter case, is reported as "5". Any other
		// value, including null, is returned unchanged.
		return (null != terminalId && terminalId.equalsIgnoreCase("FFFFFFFFFFFFFFFF")) ? "5" : terminalId;
	}

	public String getUploadsign() {
		return uploadsign;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getValue_voucher() {
		return value_voucher;
	}

    public String getVerifyCode() {
        return verifyCode;
    }

	public String getWx_class() {
		return wx_class;
	}

	public String getWx_goods_type() {
		return wx_goods_type;
	}

	public String getWx_merchant_1_flag() {
		return wx_merchant_1_flag;
	}

	public String getWx_merchant_flag() {
		return wx_merchant_flag;
	}


	/**
	 * Same condition as getMPOSText; true only for the exact string "1".
	 */
	public boolean isMPOSOpen() {
		return TextUtils.isEmpty(read_card_merchant_flag) == false && read_card_merchant_flag.equals("1") ? true : false;
	}

    /**
     * Compares category, not merchant_dev_type, against the two dev-type codes, so category "0" or
     * "1" counts as online. Null or any other value gives false.
     */
    public boolean isOnLineMerch(){
        return (MERCHANT_DEV_TYPE_OFF_LINE.equals(category) || MERCHANT_DEV_TYPE_ON_LINE_DIRECT_MARKETING.equals(category)) ;
    }

    /**
     * True only for category "2". Categories "0" and "1" belong to isOnLineMerch, so at most one
     * of the two methods returns true.
     */
    public boolean isPffLineMerch(){
        return "2".equals(category) ;
    }

	/**
	 * @return true if ShangHuiBao is open
	 */
	public boolean isShangHuiBaoOpen() {
		return TextUtils.isEmpty(shb_status) == false && shb_status.equals("1") ? true : false;
	}

	/**
	 * @return true if UnionPay is open
	 */
	public boolean isUnionPayOpen() {
		// An unset upsm_flag yields false.
		return YES.equals(upsm_flag);
	}

	/**
	 * @return true if UnionPay quick payment is open
	 */
	public boolean isUnionQuickOpen() {
        return YES.equals(upqp_flag);
	}

	/**
	 * @return true if wepay is open
	 */
	public boolean isWepayOpen() {

		// && binds tighter than ||, so this is open when either WeChat flag equals "1". Example:
		// wx_merchant_1_flag "0" with wx_merchant_flag "1" gives true; both null or "0" gives
		// false.
		boolean isOpen = TextUtils.isEmpty(wx_merchant_1_flag) == false && wx_merchant_1_flag.equals("1")
				|| TextUtils.isEmpty(wx_merchant_flag) == false && wx_merchant_flag.equals("1");

		return isOpen;
	}

	/**
	 * @return 当前门店是否为直销门店
	 */
	public boolean isZhixiao() {
		if (TextUtils.isEmpty(merchant_dev_type))
			return false;
		// The direct-sale code is a digit, so ignoring case changes nothing; only "1" returns
		// true.
		if (merchant_dev_type.equalsIgnoreCase(MERCHANT_DEV_TYPE_ON_LINE_DIRECT_MARKETING)) {
			return true;
		} else {
			return false;
		}
	}

	public void setAdvertise_status(String advertise_status) {
		this.advertise_status = advertise_status;
	}

	/**
	 * Logs the incoming value before storing it; the getter logs again on each read.
	 */
	public void setAgent_schema(String agent_schema) {
		NetworkLogger.logInfoWithTag(TAG, "agent_schema=" + agent_schema);
		this.agent_schema = agent_schema;
	}

	public void setBank_account_type(String bank_account_type) {
		this.bank_account_type = bank_account_type;
	}

	public void setBank_holder(String bank_holder) {
		this.bank_holder = bank_holder;
	}

	public void setBank_phoneNum(String bank_phoneNum) {
		this.bank_phoneNum = bank_phoneNum;
	}

	public void setCredit_t0_commisson(String credit_t0_commisson) {
		this.credit_t0_commisson = credit_t0_commisson;
	}

	public void setCredit_t0_commisson_fix(String credit_t0_commisson_fix) {
		this.credit_t0_commisson_fix = credit_t0_commisson_fix;
	}

	public void setCredit_t1_commisson(String credit_t1_commisson) {
		this.credit_t1_commisson = credit_t1_commisson;
	}

	public void setDebit_t0_commisson(String debit_t0_commisson) {
		this.debit_t0_commisson = debit_t0_commisson;
	}

	public void setDebit_t0_commisson_fix(String debit_t0_commisson_fix) {
		this.debit_t0_commisson_fix = debit_t0_commisson_fix;
	}

	public void setDebit_t1_commisson(String debit_t1_commisson) {
		this.debit_t1_commisson = debit_t1_commisson;
	}

	public void setDebit_t1_commisson_max(String debit_t1_commisson_max) {
		this.debit_t1_commisson_max = debit_t1_commisson_max;
	}

    public void setDeduct_t0_commisson(String deduct_t0_commisson) {
        this.deduct_t0_commisson = deduct_t0_commisson;
    }

    public void setDeduct_t1_commisson(String deduct_t1_commisson) {
        this.deduct_t1_commisson = deduct_t1_commisson;
    }

	public void setIbeacon_status(String ibeacon_status) {
		this.ibeacon_status = ibeacon_status;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public void setMachId(String machId) {
		this.machId = machId;
	}

	public void setMachName(String machName) {
		this.machName = machName;
	}

	public void setMerchant_dev_type(String merchant_dev_type) {
		this.merchant_dev_type = merchant_dev_type;
	}

	public void setMerchant_statue(String merchant_statue) {
		this.merchant_statue = merchant_statue;
	}

	public void setMerchant_type(String merchant_type) {
		this.merchant_type = merchant_type;
	}

	public void setMerchant_type_flag(String merchant_type_flag) {
		this.merchant_type_flag = merchant_type_flag;
	}

	/**
	 * Logs with a "set" prefix, while the getter uses "get", so log lines show whether the value
	 * was written or read.
	 */
	public void setMiaodao_activity(String miaodao_activity) {
		NetworkLogger.logInfoWithTag(TAG, "set miaodao_activity=" + miaodao_activity);
		this.miaodao_activity = miaodao_activity;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNo_commisson_limit(String no_commisson_limit) {
		this.no_commisson_limit = no_commisson_limit;
	}

	public void setOld_commisson(String old_commisson) {
		this.old_commisson = old_commisson;
	}

	public void setOld_commisson_max(String old_commisson_max) {
		this.old_commisson_max = old_commisson_max;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOperatorPass(String operatorPass) {
		this.operatorPass = operatorPass;
	}

    public void setOversea_t0_commisson(String oversea_t0_commisson) {
        this.oversea_t0_commisson = oversea_t0_commisson;
    }

    public void setOversea_t1_commisson(String oversea_t1_commisson) {
        this.oversea_t1_commisson = oversea_t1_commisson;
    }

	public void setPhone_no(String phone_no) {
		this.phone_no = phone_no;
	}

	public void setPrecreate(String precreate) {
		this.precreate = precreate;
	}

	public void setRead_card_merchant_flag(String read_card_merchant_flag) {
		this.read_card_merchant_flag = read_card_merchant_flag;
	}

	public void setScan_yes(String scan_yes) {
		this.scan_yes = scan_yes;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setShb_status(String shb_status) {
		this.shb_status = shb_status;
	}

    /**
     * The field name starts with an upper-case letter, so it differs from the parameter and needs
     * no this qualifier.
     */
    public void setSpecialMerchantType(String specialMerchantType) {
        SpecialMerchantType = specialMerchantType;
    }

	public void setT0_commisson_add(String t0_commisson_add) {
		this.t0_commisson_add = t0_commisson_add;
	}

	/**
	 * A null argument leaves the previous flag unchanged. "1" sets true, and any other string,
	 * including "", sets false. Example: setT0_settle("1") followed by setT0_settle(null) still
	 * reports true.
	 */
	public void setT0_settle(String settle) {
		if (null != settle)
			t0_settle_flag = settle.equals("1");
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setUploadsign(String uploadsign) {
		this.uploadsign = uploadsign;
	}

	public void setUpqp_flag(String upqp_flag) {
		this.upqp_flag = upqp_flag;
	}

	public void setUpsm_flag(String upsm_flag) {
		this.upsm_flag = upsm_flag;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setValue_voucher(String value_voucher) {
		this.value_voucher = value_voucher;
	}

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

	/**
	 * Logs each assignment through NetworkLogger; getWx_class returns the field without logging.
	 */
	public void setWx_class(String wx_class) {
        NetworkLogger.logInfoWithTag(TAG, "setting class=" + wx_class);
		this.wx_class = wx_class;
	}

	public void setWx_goods_type(String wx_goods_type) {
		this.wx_goods_type = wx_goods_type;
	}

	public void setWx_merchant_1_flag(String wx_merchant_1_flag) {
		this.wx_merchant_1_flag = wx_merchant_1_flag;
	}

	public void setWx_merchant_flag(String wx_merchant_flag) {
		this.wx_merchant_flag = wx_merchant_flag;
	}


}

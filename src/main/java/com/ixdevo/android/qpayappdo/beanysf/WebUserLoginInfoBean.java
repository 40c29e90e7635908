/*
 * Holds a merchant account's profile, session token and settlement bank details as a Serializable
 * value object. The data includes registration details, an account level, VIP and review counters,
 * and uploaded identity and bank card pictures. Fields are set and read through plain accessors
 * with no validation, so whatever a caller stores is returned unchanged. Two methods derive
 * values. canModify turns the string flag isCanUpdateSettleInfo into a boolean.
 * getMerchantLevelNameTxt maps the merchant_level code onto one of five display labels, using the
 * constants declared at the top.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.io.Serializable;

/**
 * Every field type is a String or a primitive, so Java serialization can write an instance whole
 * with no extra work.
 */
public class WebUserLoginInfoBean implements Serializable {
    /**
     * These five codes are the merchant_level values that getMerchantLevelNameTxt recognises; they
     * are not contiguous, since the last one is "8" and follows "4".
     */
    public static final String REGISTER = "1";  // 注册用户
    public static final String BASIC = "2";  // 基础用户
    public static final String AUDITED = "3";  // 认证用户
    public static final String ENTERPRISE = "4";  // 企业用户
    public static final String HIGHAUDITED = "8";  // 高级用户

    private String token;
    private String customerNo;
    private String f_merchant_id;
    private String f_user_name;
    private String f_merchant_name;

    /**
     * The f_ fields are plain copies of account details with no formatting or checks applied on
     * set or get.
     */
    private String f_password;
    private String f_address;
    private String f_area;
    private String f_province;
    private String f_city;
    private String f_idcard;
    /**
     * Stored as a long, so it reads 0 when never set, whereas the check time f_chk_time is kept as
     * a String and reads null.
     */
    private long f_create_time;
    private String f_status;
    private String f_applicant;
    private String f_bank_account;
    private String f_mobile;
    /**
     * As primitives, f_privilege_level and f_t0_programme_flag default to 0, so an unset value
     * cannot be told apart from an explicit 0.
     */
    private int f_privilege_level;
    private String f_chk_time;
    private int f_t0_programme_flag;

    private String nocturnal_t0;
    /**
     * Two independent flags with near-identical names: isIsOpenCreditT0 and setIsOpenCreditT0
     * reach this field, while isOpenCreditT0 and setOpenCreditT0 reach openCreditT0 below.
     */
    private boolean isOpenCreditT0;
    private boolean openCreditT0;

    private String merchant_level;      //用户审核身份
    private String status;
    private String isVip;
    private String vipExpireTime;
    private String vipExpireDays;
    private String insurance;

    /**
     * Kept as text and turned into a boolean only by canModify; the three counters below are ints
     * that default to 0, and no code in this class compares them.
     */
    private String isCanUpdateSettleInfo;
    private int updateSettleCount;
    private int maxCheckCount;
    private int nowCheckCount;
    private String checkResult;

    /**
     * Each picture is held as a String exactly as given; nothing here checks its format or whether
     * it is present.
     */
    private String idCardFrontPic;
    private String idCardBackPic;
    private String idCardHandPic;
    private String faceRecognizePic;
    private String bankCardFrontPic;
    private String bankCardBackPic;

    /**
     * Bank account details used for settlement; settleBankInfoId is an int and reads 0 when unset,
     * while the other fields read null.
     */
    private String settleBankName;
    private String settleCity;
    private String settleCityCode;
    private String settleMobile;
    private String settleAlliedBankCode;
    private String settleBankAccountName;
    private String settleBankAccountNo;
    private String settleBankCode;
    private int settleBankInfoId;
    private String settleOpenBankName;
    private String settleProvince;

    /**
     * Leaves every String null, every number 0 and every boolean false, so a caller must fill the
     * object through the setters.
     */
    public WebUserLoginInfoBean() {
    }

    /**
     * Compares the flag with the literal "1" ignoring case, so "1" gives true, while "0", "" or
     * null give false; calling equalsIgnoreCase on the literal means a null flag cannot throw.
     */
    public boolean canModify() {
        return "1".equalsIgnoreCase(this.isCanUpdateSettleInfo);
    }

    public Object getBankCardBackPic() {
        return bankCardBackPic;
    }

    public String getBankCardFrontPic() {
        return bankCardFrontPic;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getF_address() {
        return f_address;
    }

    public String getF_applicant() {
        return f_applicant;
    }

    public String getF_area() {
        return f_area;
    }

    public String getF_bank_account() {
        return f_bank_account;
    }

    public Object getF_chk_time() {
        return f_chk_time;
    }

    public String getF_city() {
        return f_city;
    }

    public long getF_create_time() {
        return f_create_time;
    }

    public String getF_idcard() {
        return f_idcard;
    }

    public String getF_merchant_id() {
        return f_merchant_id;
    }

    public String getF_merchant_name() {
        return f_merchant_name;
    }

    public String getF_mobile() {
        return f_mobile;
    }

    public String getF_password() {
        return f_password;
    }

    public int getF_privilege_level() {
        return f_privilege_level;
    }

    public String getF_province() {
        return f_province;
    }

    public String getF_status() {
        return f_status;
    }

    public int getF_t0_programme_flag() {
        return f_t0_programme_flag;
    }

    public String getF_user_name() {
        return f_user_name;
    }

    public Object getFaceRecognizePic() {
        return faceRecognizePic;
    }

    public String getIdCardBackPic() {
        return idCardBackPic;
    }

    public String getIdCardFrontPic() {
        return idCardFrontPic;
    }

    public String getIdCardHandPic() {
        return idCardHandPic;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getIsCanUpdateSettleInfo() {
        return isCanUpdateSettleInfo;
    }

    public int getMaxCheckCount() {
        return maxCheckCount;
    }

    /**
     * Returns the display label for merchant_level; for example, "3" matches AUDITED and yields
     * the third label, while an unlisted code such as "5" matches no case and keeps the starting
     * label.
     */
    public String getMerchantLevelNameTxt() {
        // The starting value doubles as the fallback returned when the default branch is taken.
        String merchantLevelName = "注册用户";
        // merchant_level must be set before this call, because a switch on a null String throws
        // NullPointerException.
        switch (merchant_level) {
            case REGISTER: {
                merchantLevelName = "注册用户";
                break;
            }
            case BASIC: {
                merchantLevelName = "基础用户";
                break;
            }
            case AUDITED: {
                merchantLevelName = "认证用户";
                break;
            }
            case ENTERPRISE: {
                merchantLevelName = "企业用户";
                break;
            }
            case HIGHAUDITED: {
                merchantLevelName = "高级用户";
                break;
            }
            // Leaves merchantLevelName at its starting value, so unknown codes are shown with the
            // same label as REGISTER.
            default: {
                break;
            }
        }
        return merchantLevelName;
    }

    public String getMerchant_level() {
        return merchant_level;
    }

    public String getNocturnal_t0() {
        return nocturnal_t0;
    }

    public int getNowCheckCount() {
        return nowCheckCount;
    }

    public String getSettleAlliedBankCode() {
        return settleAlliedBankCode;
    }

    public String getSettleBankAccountName() {
        return settleBankAccountName;
    }

    public String getSettleBankAccountNo() {
        return settleBankAccountNo;
    }

    public String getSettleBankCode() {
        return settleBankCode;
    }

    public int getSettleBankInfoId() {
        return settleBankInfoId;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public String getSettleCity() {
        return settleCity;
    }

    public String getSettleCityCode() {
        return settleCityCode;
    }

    public String getSettleMobile() {
        return settleMobile;
    }

    public String getSettleOpenBankName() {
        return settleOpenBankName;
    }

    public String getSettleProvince() {
        return settleProvince;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getUpdateSettleCount() {
        return updateSettleCount;
    }

    public String getVipExpireDays() {
        return vipExpireDays;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    /**
     * Reads the isOpenCreditT0 field, which only setIsOpenCreditT0 writes.
     */
    public boolean isIsOpenCreditT0() {
        return isOpenCreditT0;
    }

    /**
     * Reads the openCreditT0 field, which only setOpenCreditT0 writes; it is a different flag from
     * the one read by isIsOpenCreditT0.
     */
    public boolean isOpenCreditT0() {
        return openCreditT0;
    }

    /**
     * Returns the isVip field as a String, not as a boolean; it is paired with setVip.
     */
    public String isVip() {
        return isVip;
    }

    public void setBankCardBackPic(String bankCardBackPic) {
        this.bankCardBackPic = bankCardBackPic;
    }

    public void setBankCardFrontPic(String bankCardFrontPic) {
        this.bankCardFrontPic = bankCardFrontPic;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setF_address(String f_address) {
        this.f_address = f_address;
    }

    public void setF_applicant(String f_applicant) {
        this.f_applicant = f_applicant;
    }

    public void setF_area(String f_area) {
        this.f_area = f_area;
    }

    public void setF_bank_account(String f_bank_account) {
        this.f_bank_account = f_bank_account;
    }

    public void setF_chk_time(String f_chk_time) {
        this.f_chk_time = f_chk_time;
    }

    public void setF_city(String f_city) {
        this.f_city = f_city;
    }

    public void setF_create_time(long f_create_time) {
        this.f_create_time = f_create_time;
    }

    public void setF_idcard(String f_idcard) {
        this.f_idcard = f_idcard;
    }

    public void setF_merchant_id(String f_merchant_id) {
        this.f_merchant_id = f_merchant_id;
    }

    public void setF_merchant_name(String f_merchant_name) {
        this.f_merchant_name = f_merchant_name;
    }

    public void setF_mobile(String f_mobile) {
        this.f_mobile = f_mobile;
    }

    public void setF_password(String f_password) {
        this.f_password = f_password;
    }

    public void setF_privilege_level(int f_privilege_level) {
        this.f_privilege_level = f_privilege_level;
    }

    public void setF_province(String f_province) {
        this.f_province = f_province;
    }

    public void setF_status(String f_status) {
        this.f_status = f_status;
    }

    public void setF_t0_programme_flag(int f_t0_programme_flag) {
        this.f_t0_programme_flag = f_t0_programme_flag;
    }

    public void setF_user_name(String f_user_name) {
        this.f_user_name = f_user_name;
    }

    public void setFaceRecognizePic(String faceRecognizePic) {
        this.faceRecognizePic = faceRecognizePic;
    }

    public void setIdCardBackPic(String idCardBackPic) {
        this.idCardBackPic = idCardBackPic;
    }

    public void setIdCardFrontPic(String idCardFrontPic) {
        this.idCardFrontPic = idCardFrontPic;
    }

    public void setIdCardHandPic(String idCardHandPic) {
        this.idCardHandPic = idCardHandPic;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    /**
     * Stores the raw string; canModify is the place that decides what value counts as true.
     */
    public void setIsCanUpdateSettleInfo(String isCanUpdateSettleInfo) {
        this.isCanUpdateSettleInfo = isCanUpdateSettleInfo;
    }

    public void setIsOpenCreditT0(boolean isOpenCreditT0) {
        this.isOpenCreditT0 = isOpenCreditT0;
    }

    public void setMaxCheckCount(int maxCheckCount) {
        this.maxCheckCount = maxCheckCount;
    }

    public void setMerchant_level(String merchant_level) {
        this.merchant_level = merchant_level;
    }

    public void setNocturnal_t0(String nocturnal_t0) {
        this.nocturnal_t0 = nocturnal_t0;
    }

    public void setNowCheckCount(int nowCheckCount) {
        this.nowCheckCount = nowCheckCount;
    }

    public void setOpenCreditT0(boolean openCreditT0) {
        this.openCreditT0 = openCreditT0;
    }

    public void setSettleAlliedBankCode(String settleAlliedBankCode) {
        this.settleAlliedBankCode = settleAlliedBankCode;
    }

    public void setSettleBankAccountName(String settleBankAccountName) {
        this.settleBankAccountName = settleBankAccountName;
    }

    public void setSettleBankAccountNo(String settleBankAccountNo) {
        this.settleBankAccountNo = settleBankAccountNo;
    }

    public void setSettleBankCode(String settleBankCode) {
        this.settleBankCode = settleBankCode;
    }

    public void setSettleBankInfoId(int settleBankInfoId) {
        this.settleBankInfoId = settleBankInfoId;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    public void setSettleCity(String settleCity) {
        this.settleCity = settleCity;
    }

    public void setSettleCityCode(String settleCityCode) {
        this.settleCityCode = settleCityCode;
    }

    public void setSettleMobile(String settleMobile) {
        this.settleMobile = settleMobile;
    }

    public void setSettleOpenBankName(String settleOpenBankName) {
        this.settleOpenBankName = settleOpenBankName;
    }

    public void setSettleProvince(String settleProvince) {
        this.settleProvince = settleProvince;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateSettleCount(int updateSettleCount) {
        this.updateSettleCount = updateSettleCount;
    }

    /**
     * Writes the isVip field, which is read back through isVip().
     */
    public void setVip(String vip) {
        isVip = vip;
    }

    public void setVipExpireDays(String vipExpireDays) {
        this.vipExpireDays = vipExpireDays;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}

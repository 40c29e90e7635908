/*
 * Holds a merchant's profile and review state as strings, and turns a few status codes into yes/no
 * answers and display text. Every field starts as an empty string except bank_phoneno and
 * audit_state, which start null. Setters store whatever they are given, so any field can become
 * null. Each derived check calls TextUtils.isEmpty before comparing, so a null or empty code
 * yields false instead of throwing. getSHBText reuses isSHBVerify, isAllowModifyMerchantType
 * combines three other checks, and six isAllowModify methods each read one bit of
 * modify_once_bit_flag; none of them change state, so they can be called in any order.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

public class MerchantBaseInfoBean
{
	private String applicant = "";
	private String merchant_id = "";
	private String mobile = "";
	private String province = "";
	private String city = "";
	private String email = "";
	private String agent_id = "";
	private String merchant_name = "";
	private String merchant_type_id = "";
	/**
	 * Only this name, not merchant_type_id, decides isPersonalMerchant and therefore whether the
	 * merchant type may be changed.
	 */
	private String merchant_type_name = "";
	private String category_id = "";
	private String category_name = "";
	//申化宝图片审核
	private String shb_pic = "";
	private String idcard = "";
	private String trade = "";
	private String trade_parent = "";
	private String address = "";
	private String bank_account = "";
	private String bank_holder = "";
	private String bank_name = "";
	private String bank_name_code = "";
	private String bank_area = "";
	private String bank_area_code = "";
	private String bank_city = "";
	private String bank_city_code = "";
	private String bank_branch = "";
	private String idcard_hand = "";
	private String idcard_front = "";
	private String idcard_back = "";
	private String bankcard_front = "";
	private String bankcard_back = "";
	private String business_license = "";
	private String business_license_p = "";
	private String business_license_c = "";
	private String cashier_desk = "";
	private String business_inside = "";
	private String address_prove = "";
	private String direct_sell_prove = "";
	private String net_shop_cert = "";
	private String bank_credit_cert = "";
	private String credit_card_cert = "";
	private String personal_tax_prove = "";
	private String rent_protocol = "";
	private String door_photo = "";
	private String organization_code = "";
	private String other = "";
	private String status = "";
	private String nopass_reason = "";
	private String license = "";
	/**
	 * Compared as an exact code by isSHBVerify and getSHBText: "0" with a non-empty shb_pic counts
	 * as under review, "1" as passed and "2" as failed; any other value gives no text.
	 */
	private String lb305_state = "";
	private String lb305_remark = "";
	/**
	 * isShangHuiBaoOpen is true only for exactly "1".
	 */
	private String shb_state = "";
	private String operator_id = "";
	private String bank_account_type_id = "";
	private String bank_account_type_name = "";
	/**
	 * isMPOSVerify matches "1" and isMPOSVerifyPass matches "3"; either one blocks merchant type
	 * changes for a non-personal merchant.
	 */
	private String register_status = "";
	private String register_nopass_reason = "";
	private String bank_branch_code = "";
	/**
	 * Has no initializer, unlike the fields above, so it stays null until set and toString then
	 * prints null for it.
	 */
	private String bank_phoneno;
	/**
	 * Decimal integer text whose low six bits each lock one item: 1 applicant, 2 ID card, 4
	 * province/city, 8 bank account type, 16 ID photo, 32 business licence photo. A set bit means
	 * that item may not be changed.
	 */
	private String modify_once_bit_flag = "";
	/**
	 * isWepayOpen treats "1" in either this flag or the 100 flag as open, while
	 * checkIfShowUpdateWepayFreeBy78Flag needs this flag to be exactly "0".
	 */
	private String commission_by_weixin_78_flag = "";
	private String commission_by_weixin_100_flag = "";
	/**
	 * Starts null; the two Wx checks test for empty before comparing, so a null value reads as
	 * neither verifying nor locked.
	 */
	private String audit_state;

	public boolean isSHBVerify()
	{
		// True only when lb305_state is exactly "0" and shb_pic is non-empty; "0" with no shb_pic
		// gives false. The empty check runs first, so a null state never reaches equals.
		return ! TextUtils.isEmpty(lb305_state) && lb305_state.equals("0") && ! TextUtils.isEmpty(shb_pic);
	}

	public boolean isShangHuiBaoOpen()
	{
		// Exact match on "1"; a value such as "01" or " 1" does not count as open.
		return ! TextUtils.isEmpty(shb_state) && shb_state.equals("1");
	}

	public boolean isWepayOpen()
	{
		// && binds tighter than ||, so this reads as (78 flag is "1") or (100 flag is "1"). For
		// example, 78 = "0" and 100 = "1" gives true.
		return ! TextUtils.isEmpty(commission_by_weixin_78_flag) && commission_by_weixin_78_flag.equals("1") || ! TextUtils.isEmpty(commission_by_weixin_100_flag) && commission_by_weixin_100_flag.equals("1");
	}

	public boolean checkIfShowUpdateWepayFreeBy78Flag()
	{
		// An empty flag gives false here, so only an explicit "0" makes this true; both "1" and ""
		// give false.
		return ! TextUtils.isEmpty(this.commission_by_weixin_78_flag) && this.commission_by_weixin_78_flag.equals("0");
	}

	public String getSHBText()
	{
		// Checks run in order: an empty state gives ""; then isSHBVerify gives "审核中" (under
		// review); then "1" gives "审核已通过" (review passed) and "2" gives "审核未通过" (review failed).
		// Any other code falls through to "". Trace: state "0" with shb_pic "" makes isSHBVerify
		// false, and "0" is neither "1" nor "2", so the result is "".
		return TextUtils.isEmpty(lb305_state) ? "" :
			isSHBVerify() ? "审核中" :
				lb305_state.equals("1") ? "审核已通过" :
					lb305_state.equals("2") ? "审核未通过" : "";
	}

	public boolean isMPOSVerify()
	{
		// Exact "1"; this and the "3" check in isMPOSVerifyPass are the only register states that
		// isAllowModifyMerchantType looks at.
		return ! TextUtils.isEmpty(register_status) && register_status.equals("1");
	}

	public boolean isMPOSVerifyPass()
	{
		return ! TextUtils.isEmpty(register_status) && register_status.equals("3");
	}

	public boolean isPersonalMerchant()
	{
		// A null or empty type name counts as personal, so a merchant with no type name may always
		// change type. Otherwise any name containing "个人" (personal) anywhere in the string
		// matches.
		return TextUtils.isEmpty(merchant_type_name) || merchant_type_name.contains("个人");
	}

	//是否允许修改商户基本类型
	public boolean isAllowModifyMerchantType()
	{
		// Allowed for any personal merchant. For others it is allowed only while register_status
		// is neither "1" nor "3". For example, a non-personal merchant with register_status "2"
		// may change type, but one with "3" may not.
		return isPersonalMerchant() || !(isMPOSVerify() || isMPOSVerifyPass());
	}

	public boolean isWxVerifying()
	{
		// Exact "6" only; audit_state starts null, so a bean that never had it set is not
		// verifying.
		return !TextUtils.isEmpty(audit_state) && audit_state.equals("6");
	}

	public boolean isWxNotAllowChange()
	{
		// Covers every case of isWxVerifying: "6" blocks changes in both, while "1" blocks changes
		// here without counting as verifying.
		return !TextUtils.isEmpty(audit_state) && (audit_state.equals("6") || audit_state.equals("1"));
	}

	/**
	 * 处理部分信息是否允许修改的标志位
	 */
	public boolean isAllowModifyApplicant() //申请人信息（0）
	{
		// Starts false, so an empty flag string or one that cannot be parsed locks the item rather
		// than allowing it.
		boolean isAllow = false;
		if(!TextUtils.isEmpty(modify_once_bit_flag))
		{
			try
			{
				// Integer.parseInt reads decimal text and accepts a leading minus: "-1" sets every
				// bit and locks all six items. Text such as "1.0" throws, and the catch below
				// swallows the exception, leaving false.
				int flags = Integer.parseInt(modify_once_bit_flag);
				// A clear bit 1 means the applicant may still be edited. For example, "4" gives 4
				// & 1 = 0, so true; "5" gives 5 & 1 = 1, so false.
				isAllow = ((flags & 1) == 0);
			}
			catch (Exception e)
			{
			}
		}
		return isAllow;
	}
	public boolean isAllowModifyProvinceCity() //省份城市（2）
	{
		boolean isAllow = false;
		if(!TextUtils.isEmpty(modify_once_bit_flag))
		{
			try
			{
				int flags = Integer.parseInt(modify_once_bit_flag);
				// Mask 4 is the bit the trailing note numbers (2). For example, flags "3" gives 3
				// & 4 = 0, so province and city stay editable.
				isAllow = ((flags & 4) == 0);
			}
			catch (Exception e)
			{
			}
		}
		return isAllow;
	}
	public boolean isAllowModifyIdCard() //身份证（1）
	{
		boolean isAllow = false;
		if(!TextUtils.isEmpty(modify_once_bit_flag))
		{
			try
			{
				int flags = Integer.parseInt(modify_once_bit_flag);
				// Mask 2 is numbered (1) in the note; across all six methods, the note's index n
				// matches mask 2^n.
				isAllow = ((flags & 2) == 0);
			}
			catch (Exception e)
			{
			}
		}
		return isAllow;
	}
	public boolean isAllowModifyBankAccountType() //银行账户类型（3）
	{
		boolean isAllow = false;
		if(!TextUtils.isEmpty(modify_once_bit_flag))
		{
			try
			{
				int flags = Integer.parseInt(modify_once_bit_flag);
				// Mask 8. For example, "12" (8 + 4) locks both the bank account type and
				// province/city.
				isAllow = ((flags & 8) == 0);
			}
			catch (Exception e)
			{
			}
		}
		return isAllow;
	}
	public boolean isAllowModifyBusinessLicensePhoto() //营业执照（5）
	{
		boolean isAllow = false;
		if(!TextUtils.isEmpty(modify_once_bit_flag))
		{
			try
			{
				int flags = Integer.parseInt(modify_once_bit_flag);
				// Mask 32 is the highest bit read here; bits from 64 upward are not checked by any
				// method.
				isAllow = ((flags & 32) == 0);
			}
			catch (Exception e)
			{
			}
		}
		return isAllow;
	}
	public boolean isAllowModifyIDPhoto() //身份证照片（4）
	{
		boolean isAllow = false;
		if(!TextUtils.isEmpty(modify_once_bit_flag))
		{
			try
			{
				int flags = Integer.parseInt(modify_once_bit_flag);
				// Mask 16. For example, "16" locks only the ID photo and leaves the other five
				// items editable.
				isAllow = ((flags & 16) == 0);
			}
			catch (Exception e)
			{
			}
		}
		return isAllow;
	}

	@Override
	public String toString()
	{
		// Builds a readable dump. StringBuilder appends a null String as the text null, so fields
		// set to null still print without throwing.
		final StringBuilder sb = new StringBuilder("MerchantBaseInfoBean{");
		sb.append(", bank_phoneno='").append(bank_phoneno).append('\'');
		sb.append("applicant='").append(applicant).append('\'');
		sb.append(", merchant_id='").append(merchant_id).append('\'');
		sb.append(", mobile='").append(mobile).append('\'');
		sb.append(", province='").append(province).append('\'');
		sb.append(", city='").append(city).append('\'');
		sb.append(", email='").append(email).append('\'');
		sb.append(", agent_id='").append(agent_id).append('\'');
		sb.append(", merchant_name='").append(merchant_name).append('\'');
		sb.append(", merchant_type_id='").append(merchant_type_id).append('\'');
		sb.append(", merchant_type_name='").append(merchant_type_name).append('\'');
		sb.append(", category_id='").append(category_id).append('\'');
		sb.append(", category_name='").append(category_name).append('\'');
		sb.append(", shb_pic='").append(shb_pic).append('\'');
		sb.append(", idcard='").append(idcard).append('\'');
		sb.append(", trade='").append(trade).append('\'');
		sb.append(", trade_parent='").append(trade_parent).append('\'');
		sb.append(", address='").append(address).append('\'');
		sb.append(", bank_account='").append(bank_account).append('\'');
		sb.append(", bank_holder='").append(bank_holder).append('\'');
		sb.append(", bank_name='").append(bank_name).append('\'');
		sb.append(", bank_name_code='").append(bank_name_code).append('\'');
		sb.append(", bank_area='").append(bank_area).append('\'');
		sb.append(", bank_area_code='").append(bank_area_code).append('\'');
		sb.append(", bank_city='").append(bank_city).append('\'');
		sb.append(", bank_city_code='").append(bank_city_code).append('\'');
		sb.append(", bank_branch='").append(bank_branch).append('\'');
		sb.append(", idcard_hand='").append(idcard_hand).append('\'');
		sb.append(", idcard_front='").append(idcard_front).append('\'');
		sb.append(", idcard_back='").append(idcard_back).append('\'');
		sb.append(", bankcard_front='").append(bankcard_front).append('\'');
		sb.append(", bankcard_back='").append(bankcard_back).append('\'');
		sb.append(", business_license='").append(business_license).append('\'');
		sb.append(", business_license_p='").append(business_license_p).append('\'');
		sb.append(", business_license_c='").append(business_license_c).append('\'');
		sb.append(", cashier_desk='").append(cashier_desk).append('\'');
		sb.append(", business_inside='").append(business_inside).append('\'');
		sb.append(", address_prove='").append(address_prove).append('\'');
		sb.append(", direct_sell_prove='").append(direct_sell_prove).append('\'');
		sb.append(", net_shop_cert='").append(net_shop_cert).append('\'');
		sb.append(", bank_credit_cert='").append(bank_credit_cert).append('\'');
		sb.append(", credit_card_cert='").append(credit_card_cert).append('\'');
		sb.append(", personal_tax_prove='").append(personal_tax_prove).append('\'');
		sb.append(", rent_protocol='").append(rent_protocol).append('\'');
		sb.append(", door_photo='").append(door_photo).append('\'');
		sb.append(", organization_code='").append(organization_code).append('\'');
		sb.append(", other='").append(other).append('\'');
		sb.append(", status='").append(status).append('\'');
		sb.append(", nopass_reason='").append(nopass_reason).append('\'');
		sb.append(", license='").append(license).append('\'');
		sb.append(", lb305_state='").append(lb305_state).append('\'');
		sb.append(", lb305_remark='").append(lb305_remark).append('\'');
		sb.append(", shb_state='").append(shb_state).append('\'');
		sb.append(", operator_id='").append(operator_id).append('\'');
		sb.append(", bank_account_type_id='").append(bank_account_type_id).append('\'');
		sb.append(", bank_account_type_name='").append(bank_account_type_name).append('\'');
		sb.append(", register_status='").append(register_status).append('\'');
		sb.append(", register_nopass_reason='").append(register_nopass_reason).append('\'');
		sb.append(", bank_branch_code='").append(bank_branch_code).append('\'');
		sb.append(", modify_once_bit_flag='").append(modify_once_bit_flag).append('\'');
		sb.append(", commission_by_weixin_78_flag='").append(commission_by_weixin_78_flag).append('\'');
		sb.append(", commission_by_weixin_100_flag='").append(commission_by_weixin_100_flag).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public String getApplicant()
	{
		return applicant;
	}

	public void setApplicant(String applicant)
	{
		this.applicant = applicant;
	}

	public String getMerchant_id()
	{
		return merchant_id;
	}

	public void setMerchant_id(String merchant_id)
	{
		this.merchant_id = merchant_id;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getProvince()
	{
		return province;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getAgent_id()
	{
		return agent_id;
	}

	public void setAgent_id(String agent_id)
	{
		this.agent_id = agent_id;
	}

	public String getMerchant_name()
	{
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name)
	{
		this.merchant_name = merchant_name;
	}

	public String getMerchant_type_id()
	{
		return merchant_type_id;
	}

	public void setMerchant_type_id(String merchant_type_id)
	{
		this.merchant_type_id = merchant_type_id;
	}

	public String getMerchant_type_name()
	{
		return merchant_type_name;
	}

	public void setMerchant_type_name(String merchant_type_name)
	{
		this.merchant_type_name = merchant_type_name;
	}

	public String getCategory_id()
	{
		return category_id;
	}

	public void setCategory_id(String category_id)
	{
		this.category_id = category_id;
	}

	public String getCategory_name()
	{
		return category_name;
	}

	public void setCategory_name(String category_name)
	{
		this.category_name = category_name;
	}

	public String getIdcard()
	{
		return idcard;
	}

	public void setIdcard(String idcard)
	{
		this.idcard = idcard;
	}

	public String getTrade()
	{
		return trade;
	}

	public void setTrade(String trade)
	{
		this.trade = trade;
	}

	public String getTrade_parent()
	{
		return trade_parent;
	}

	public void setTrade_parent(String trade_parent)
	{
		this.trade_parent = trade_parent;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getBank_account()
	{
		return bank_account;
	}

	public void setBank_account(String bank_account)
	{
		this.bank_account = bank_account;
	}

	public String getBank_holder()
	{
		return bank_holder;
	}

	public void setBank_holder(String bank_holder)
	{
		this.bank_holder = bank_holder;
	}

	public String getBank_name()
	{
		return bank_name;
	}

	public void setBank_name(String bank_name)
	{
		this.bank_name = bank_name;
	}

	public String getBank_name_code()
	{
		return bank_name_code;
	}

	public void setBank_name_code(String bank_name_code)
	{
		this.bank_name_code = bank_name_code;
	}

	public String getBank_area()
	{
		return bank_area;
	}

	public void setBank_area(String bank_area)
	{
		this.bank_area = bank_area;
	}

	public String getBank_area_code()
	{
		return bank_area_code;
	}

	public void setBank_area_code(String bank_area_code)
	{
		this.bank_area_code = bank_area_code;
	}

	public String getBank_city()
	{
		return bank_city;
	}

	public void setBank_city(String bank_city)
	{
		this.bank_city = bank_city;
	}

	public String getBank_city_code()
	{
		return bank_city_code;
	}

	public void setBank_city_code(String bank_city_code)
	{
		this.bank_city_code = bank_city_code;
	}

	public String getBank_branch()
	{
		return bank_branch;
	}

	public void setBank_branch(String bank_branch)
	{
		this.bank_branch = bank_branch;
	}

	public String getIdcard_hand()
	{
		return idcard_hand;
	}

	public void setIdcard_hand(String idcard_hand)
	{
		this.idcard_hand = idcard_hand;
	}

	public String getIdcard_front()
	{
		return idcard_front;
	}

	public void setIdcard_front(String idcard_front)
	{
		this.idcard_front = idcard_front;
	}

	public String getIdcard_back()
	{
		return idcard_back;
	}

	public void setIdcard_back(String idcard_back)
	{
		this.idcard_back = idcard_back;
	}

	public String getBankcard_front()
	{
		return bankcard_front;
	}

	public void setBankcard_front(String bankcard_front)
	{
		this.bankcard_front = bankcard_front;
	}

	public String getBankcard_back()
	{
		return bankcard_back;
	}

	public void setBankcard_back(String bankcard_back)
	{
		this.bankcard_back = bankcard_back;
	}

	public String getBusiness_license()
	{
		return business_license;
	}

	public void setBusiness_license(String business_license)
	{
		this.business_license = business_license;
	}

	public String getBusiness_license_p()
	{
		return business_license_p;
	}

	public void setBusiness_license_p(String business_license_p)
	{
		this.business_license_p = business_license_p;
	}

	public String getBusiness_license_c()
	{
		return business_license_c;
	}

	public void setBusiness_license_c(String business_license_c)
	{
		this.business_license_c = business_license_c;
	}

	public String getCashier_desk()
	{
		return cashier_desk;
	}

	public void setCashier_desk(String cashier_desk)
	{
		this.cashier_desk = cashier_desk;
	}

	public String getBusiness_inside()
	{
		return business_inside;
	}

	public void setBusiness_inside(String business_inside)
	{
		this.business_inside = business_inside;
	}

	public String getAddress_prove()
	{
		return address_prove;
	}

	public void setAddress_prove(String address_prove)
	{
		this.address_prove = address_prove;
	}

	public String getDirect_sell_prove()
	{
		return direct_sell_prove;
	}

	public void setDirect_sell_prove(String direct_sell_prove)
	{
		this.direct_sell_prove = direct_sell_prove;
	}

	public String getNet_shop_cert()
	{
		return net_shop_cert;
	}

	public void setNet_shop_cert(String net_shop_cert)
	{
		this.net_shop_cert = net_shop_cert;
	}

	public String getBank_credit_cert()
	{
		return bank_credit_cert;
	}

	public void setBank_credit_cert(String bank_credit_cert)
	{
		this.bank_credit_cert = bank_credit_cert;
	}

	public String getCredit_card_cert()
	{
		return credit_card_cert;
	}

	public void setCredit_card_cert(String credit_card_cert)
	{
		this.credit_card_cert = credit_card_cert;
	}

	public String getPersonal_tax_prove()
	{
		return personal_tax_prove;
	}

	public void setPersonal_tax_prove(String personal_tax_prove)
	{
		this.personal_tax_prove = personal_tax_prove;
	}

	public String getRent_protocol()
	{
		return rent_protocol;
	}

	public void setRent_protocol(String rent_protocol)
	{
		this.rent_protocol = rent_protocol;
	}

	public String getDoor_photo()
	{
		return door_photo;
	}

	public void setDoor_photo(String door_photo)
	{
		this.door_photo = door_photo;
	}

	public String getOrganization_code()
	{
		return organization_code;
	}

	public void setOrganization_code(String organization_code)
	{
		this.organization_code = organization_code;
	}

	public String getOther()
	{
		return other;
	}

	public void setOther(String other)
	{
		this.other = other;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getNopass_reason()
	{
		return nopass_reason;
	}

	public void setNopass_reason(String nopass_reason)
	{
		this.nopass_reason = nopass_reason;
	}

	public String getLicense()
	{
		return license;
	}

	public void setLicense(String license)
	{
		this.license = license;
	}

	public String getLb305_state()
	{
		return lb305_state;
	}

	public void setLb305_state(String lb305_state)
	{
		this.lb305_state = lb305_state;
	}

	public String getLb305_remark()
	{
		return lb305_remark;
	}

	public void setLb305_remark(String lb305_remark)
	{
		this.lb305_remark = lb305_remark;
	}

	public String getShb_state()
	{
		return shb_state;
	}

	public void setShb_state(String shb_state)
	{
		this.shb_state = shb_state;
	}

	public String getOperator_id()
	{
		return operator_id;
	}

	public void setOperator_id(String operator_id)
	{
		this.operator_id = operator_id;
	}

	public String getBank_account_type_id()
	{
		return bank_account_type_id;
	}

	public void setBank_account_type_id(String bank_account_type_id)
	{
		this.bank_account_type_id = bank_account_type_id;
	}

	public String getBank_account_type_name()
	{
		return bank_account_type_name;
	}

	public void setBank_account_type_name(String bank_account_type_name)
	{
		this.bank_account_type_name = bank_account_type_name;
	}

	public String getRegister_status()
	{
		return register_status;
	}

	public void setRegister_status(String register_status)
	{
		this.register_status = register_status;
	}

	public String getRegister_nopass_reason()
	{
		return register_nopass_reason;
	}

	public void setRegister_nopass_reason(String register_nopass_reason)
	{
		this.register_nopass_reason = register_nopass_reason;
	}

	public String getBank_branch_code()
	{
		return bank_branch_code;
	}

	public void setBank_branch_code(String bank_branch_code)
	{
		this.bank_branch_code = bank_branch_code;
	}

	public String getBank_phoneno()
	{
		return bank_phoneno;
	}

	public void setBank_phoneno(String bank_phoneno)
	{
		this.bank_phoneno = bank_phoneno;
	}

	public String getModify_once_bit_flag()
	{
		return modify_once_bit_flag;
	}

	/**
	 * Any string is accepted here. Its validity is judged only when the isAllowModify methods
	 * parse it, and unparseable text then locks every item.
	 */
	public void setModify_once_bit_flag(String modify_once_bit_flag)
	{
		this.modify_once_bit_flag = modify_once_bit_flag;
	}

	public String getCommission_by_weixin_78_flag()
	{
		return commission_by_weixin_78_flag;
	}

	public void setCommission_by_weixin_78_flag(String commission_by_weixin_78_flag)
	{
		this.commission_by_weixin_78_flag = commission_by_weixin_78_flag;
	}

	public String getCommission_by_weixin_100_flag()
	{
		return commission_by_weixin_100_flag;
	}

	public void setCommission_by_weixin_100_flag(String commission_by_weixin_100_flag)
	{
		this.commission_by_weixin_100_flag = commission_by_weixin_100_flag;
	}

	public String getShb_pic()
	{
		return shb_pic;
	}

	/**
	 * A non-empty shb_pic is one of the two conditions of isSHBVerify, so clearing it turns state
	 * "0" from "under review" into empty text in getSHBText.
	 */
	public void setShb_pic(String shb_pic)
	{
		this.shb_pic = shb_pic;
	}

	public String getAudit_state()
	{
		return audit_state;
	}

	/**
	 * Storing null or "" makes both isWxVerifying and isWxNotAllowChange return false.
	 */
	public void setAudit_state(String audit_state)
	{
		this.audit_state = audit_state;
	}

}

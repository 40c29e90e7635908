/*
 * Holds a merchant's profile as plain strings: identity documents, uploaded photo names, bank
 * settlement details, store location, certification state and level codes. Most getters turn a
 * null field into an empty string and store that empty string back into the field, so after the
 * first read the field stays non-null until a setter stores null again. A few getters return the
 * raw value, which may be null. The level in audit_pass_level is read three ways that treat null
 * and empty differently: the getter turns them into "1", the name lookup shows them as 注册用户, and
 * the level comparison answers false.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

/**
 * 获取商户信息类
 */
public class MerchantDataBean {
    /**
     * Raw value kept beside the structured fields; getData and setData pass it through unchanged,
     * with no null replacement.
     */
    private String data;
    private String merchant_id;
    private String username;
    private String audit_status;
    /**
     * Starts at "0" rather than null, so getRequest_level returns "0" until a setter overwrites
     * it; that getter has no null check, so after setRequest_level(null) it returns null.
     */
    private String request_level = "0";
    /**
     * Starts at "0", which is neither null nor empty, so getAudit_pass_level keeps "0" instead of
     * substituting "1", and isCurrentLevelAnditPass compares 0 against the requested level.
     */
    private String audit_pass_level = "0";
    /**
     * Same default and raw return as request_level: "0" until set, returned exactly as stored.
     */
    private String auditting_level = "0";
    /**
     * Defaults to "1"; getQuick_pay_layer_switch returns whatever is stored, null included.
     */
    private String quick_pay_layer_switch = "1";

    private String applicant;
    private String idcard;
    private String idcard_front_photo;
    private String idcard_back_photo;
    private String idcard_hand_photo;
    private String mobile;
    private String ext;//邮箱地址
    /**
     * Primitive boolean, so it reads false until assigned; canModifyAccount returns it directly.
     */
    private boolean can_account_modify;//是否可以绑定新的银行卡

    private String sessionid;//小微认证里需要

    /*********************小微认证部分*****************************/
    private String bCertifyPass;//是否认证通过
    private String centifyCount;//目前认证信息第几条了
    private String face_recognize_facepic;//识别的人脸图片


    private String merchant_protocol_page1;//商户协议第一页
    private String merchant_protocol_page2;//商户协议第二页
    private String business_license_no;
    private String business_license_front_photo;
    private String bankcard_front_photo;
    private String store_door_photo;
    private String store_checkstand_photo;
    private String store_inside_photo;
    private String store_certificate_photo;
    private String nopass_reason;

    private String bank_account;
    private String bank_holder;
    private String bank_name;
    private String bank_branch;
    private String bank_province;
    private String bank_province_code;
    private String bank_city;
    private String bank_city_code;
    private String bank_phone;
    private String unionpay_code;
    private String bank_name_code;
    private String store_name;
    private String account_type;
    private String business_license_name;
    private String business_license_addr;
    private String change_bank_acount;
    /**
     * -1或者还没认证
     * 0未一证通认证
     * 1已一证通认证
     */
    private String bAutoCertify;

    private String address;
    private String province;
    private String city;
    private String photo_name;
    private String area;


    public boolean canModifyAccount() {
        return can_account_modify;
    }

    /**
     * Null-to-empty pattern shared by most getters: the field itself is overwritten with "", so
     * code that later reads the field directly also sees "" rather than null.
     */
    public String getSessionid() {
        if (sessionid == null) {
            sessionid = "";
        }
        return sessionid;
    }

    //返回用户名
    public String getUsername() {
        if (username == null) {
            username = "";
        }
        return username;
    }


    //获取一证通是否认证成功
    public String getbCertifyPass() {
        if (bCertifyPass == null) {
            bCertifyPass = "";
        }
        return bCertifyPass;
    }



    //获取一证通认证状态
    public String getbAutoCertify() {
        // An unset state comes back as "", which matches none of the -1, 0 or 1 codes listed at
        // the field, so callers comparing against those codes treat it as none of them.
        if (bAutoCertify == null) {
            bAutoCertify = "";
        }
        return bAutoCertify;
    }



    //获取商户id
    public String getMerchant_id() {
        if (merchant_id == null) {
            merchant_id = "";
        }
        return merchant_id;
    }

    //获取商户姓名
    public String getApplicant() {
        if (applicant == null) {
            applicant = "";
        }

        return applicant;
    }

    //获取身份证号
    public String getIdcard() {
        if (idcard == null) {
            idcard = "";
        }

        return idcard;
    }

    //获取商户身份证正面照片
    public String getIdcard_front_photo() {
        if (idcard_front_photo == null) {
            idcard_front_photo = "";
        }

        return idcard_front_photo;
    }

    //获取商户身份证背面照片
    public String getIdcard_back_photo() {
        if (idcard_back_photo == null) {
            idcard_back_photo = "";
        }

        return idcard_back_photo;
    }

    //获取商户手持身份证照片
    public String getIdcard_hand_photo() {
        if (idcard_hand_photo == null) {
            idcard_hand_photo = "";
        }

        return idcard_hand_photo;
    }

    //获取商户手机号
    public String getMobile() {

        // Unlike most getters here, mobile is returned as stored, so callers must handle null;
        // getExt below behaves the same way.
        return mobile;
    }

    //获取商户邮箱
    public String getExt() {

        return ext;
    }

    //获取商户协议第一页文件名
    public String getMerchant_protocol_page1() {
        if (merchant_protocol_page1 == null) {
            merchant_protocol_page1 = "";
        }

        return merchant_protocol_page1;
    }

    //获取商户协议第二页文件名
    public String getMerchant_protocol_page2() {
        if (merchant_protocol_page2 == null) {
            merchant_protocol_page2 = "";
        }

        return merchant_protocol_page2;
    }


    //获取商户营业执照编码
    public String getBusiness_license_no() {
        if (business_license_no == null) {
            business_license_no = "";
        }

        return business_license_no;
    }


    //获取商户营业执照照片名称
    public String getBusiness_license_front_photo() {
        if (business_license_front_photo == null) {
            business_license_front_photo = "";
        }

        return business_license_front_photo;
    }


    //获取商户银行卡照片名称
    public String getBankcard_front_photo() {
        if (bankcard_front_photo == null) {
            bankcard_front_photo = "";
        }

        return bankcard_front_photo;
    }


    //获取商户店面门口照片名称
    public String getStore_door_photo() {
        if (store_door_photo == null) {
            store_door_photo = "";
        }

        return store_door_photo;
    }


    //获取商户收银台照片名称
    public String getStore_checkstand_photo() {
        if (store_checkstand_photo == null) {
            store_checkstand_photo = "";
        }

        return store_checkstand_photo;
    }


    //获取商户店内环境照片
    public String getStore_inside_photo() {
        if (store_inside_photo == null) {
            store_inside_photo = "";
        }

        return store_inside_photo;
    }


    //获取商户签购单照片
    public String getStore_certificate_photo() {
        if (store_certificate_photo == null) {
            store_certificate_photo = "";
        }

        return store_certificate_photo;
    }


    //获取未通过的原因
    public String getNopass_reason() {
        // Returned without null replacement; null here means no reason was ever set.
        return nopass_reason;
    }


    //获取银行卡号
    public String getBank_account() {
        if (bank_account == null) {
            bank_account = "";
        }

        return bank_account;
    }


    //获取开户人姓名
    public String getBank_holder() {
        if (bank_holder == null) {
            bank_holder = "";
        }

        return bank_holder;
    }

    //获取开户银行
    public String getBank_name() {
        if (bank_name == null) {
            bank_name = "";
        }

        return bank_name;
    }

    /**
     * 获取 开户支行
     */
    public String getBank_branch() {
        if (bank_branch == null) {
            bank_branch = "";
        }

        return bank_branch;
    }


    //获取开户支行所在省份
    public String getBank_province() {
        if (bank_province == null) {
            bank_province = "";
        }

        return bank_province;
    }

    /**
     * 获取银行省级代码
     */
    public String getBank_province_code() {
        if (bank_province_code == null) {
            bank_province_code = "";
        }
        return bank_province_code;
    }

    //获取开户支行所在城市
    public String getBank_city() {
        if (bank_city == null) {
            bank_city = "";
        }

        return bank_city;
    }

    /**
     * 获取银行市级区级代码
     */
    public String getBank_city_code() {
        if (bank_city_code == null) {
            bank_city_code = "";
        }
        return bank_city_code;
    }

    //获取银行预留手机号
    public String getBank_phone() {
        if (bank_phone == null) {
            bank_phone = "";
        }

        return bank_phone;
    }


    //获取银联行号
    public String getUnionpay_code() {
        if (unionpay_code == null) {
            unionpay_code = "";
        }

        return unionpay_code;
    }

    /**
     * 获取 开户银行代码
     */
    public String getBank_name_code() {
        if (bank_name_code == null) {
            bank_name_code = "";
        }

        return bank_name_code;
    }

    /**
     * 获取账户类型
     */
    public String getAccount_type() {
        if (account_type == null) {
            account_type = "";
        }

        return account_type;
    }


    //获取营业执照名字
    public String getBusiness_license_name() {
        if (business_license_name == null) {
            business_license_name = "";
        }

        return business_license_name;
    }

    //获取营业执照地址
    public String getBusiness_license_addr() {
        if (business_license_addr == null) {
            business_license_addr = "";
        }

        return business_license_addr;
    }


    /**
     * Returned as stored with no null check; the "0" default only holds until a setter replaces
     * it.
     */
    public String getRequest_level() {
        return request_level;
    }

    /**
     * Same raw return as getRequest_level, starting from "0".
     */
    public String getAuditting_level() {
        return auditting_level;
    }

    //商户等级
    // 用户状态，1 注册用户，2 基础用户，3 认证用户，4 企业用户 为空时默认为1
    public String getAudit_pass_level() {
        // TextUtils.isEmpty covers both null and "", and the "1" is written back into the field,
        // so getMerchantLevelNameTxt and isCurrentLevelAnditPass called afterwards also see "1".
        // The initial "0" is not empty and is returned unchanged.
        if (TextUtils.isEmpty(audit_pass_level)) {
            audit_pass_level = "1";
        }
        return audit_pass_level;
    }

    //商户等级描述
    public String getMerchantLevelNameTxt() {
        // Reads the field directly rather than through getAudit_pass_level, so the result is the
        // same whether or not the getter has already substituted "1".
        String levelNameTxt = "";
        // Null needs its own branch because switching on a null String throws
        // NullPointerException.
        if (audit_pass_level == null) {
            levelNameTxt = "注册用户";
        } else {
            switch (audit_pass_level) {
                case "2":
                    levelNameTxt = "基础用户";
                    break;
                case "3":
                    levelNameTxt = "认证用户";
                    break;
                case "4":
                    levelNameTxt = "企业用户";
                    break;
                // "1" shares the default branch, so "1", "", "0" and any unknown code all map to
                // 注册用户; for example "3" gives 认证用户 while "5" gives 注册用户.
                case "1":
                default:
                    levelNameTxt = "注册用户";
                    break;
            }
        }
        return levelNameTxt;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getData() {
        return data;
    }

    //判断当前是否已经审核通过之后的等级
    public boolean isCurrentLevelAnditPass(String level) {
        // Parses both the stored level and the argument as ints and passes when stored >=
        // requested: stored "3" with level "2" gives 3 >= 2, true, while level "4" gives false.
        boolean isPass = false;
        try {
            // An empty or null stored level skips the comparison and answers false, unlike
            // getAudit_pass_level, which would report "1".
            if (!TextUtils.isEmpty(audit_pass_level)) {
                // A non-numeric value on either side, or a null argument, makes Integer.parseInt
                // throw NumberFormatException; the catch below absorbs it, so the method answers
                // false.
                if (Integer.parseInt(audit_pass_level) >= Integer.parseInt(level)) {
                    isPass = true;
                }

            }
        } catch (Exception e) {
            // Only logs the exception; isPass keeps its false value.
            e.printStackTrace();
        }
        return isPass;
    }


    //获取地址
    public String getAddress() {
        if (address == null) {
            address = "";
        }

        return address;
    }


    //获取所在省
    public String getProvince() {
        if (province == null) {
            province = "";
        }

        return province;
    }


    //获取所在市
    public String getCity() {
        if (city == null) {
            city = "";
        }

        return city;
    }

    //获取到店面照片
    public String getPhoto_name() {
        if (photo_name == null) {
            photo_name = "";
        }
        return photo_name;
    }

    //获取实名认证第几条信息了
    public String getCentifyCount() {
        // An unset count reads as "" rather than "0", so callers expecting a number must handle
        // the empty case.
        if (centifyCount == null) {
            centifyCount = "";
        }

        return centifyCount;
    }


    //获取识别的人脸图片
    public String getFace_recognize_facepic() {
        // Returned as stored, so this may be null.
        return face_recognize_facepic;
    }


    public String getStore_name() {
        if (store_name == null) {
            store_name = "";
        }
        return store_name;
    }


    //获取所在区域
    public String getArea() {
        if (area == null) {
            area = "";
        }

        return area;
    }


    /**********************************
     * seter
     ***************************************************************/
    //设置一证通是否认证通过
    public void setbCertifyPass(String bCertifyPass) {
        // Setters store the argument as given, null included; where the matching getter has a null
        // check, the next read turns that null into "" and stores it.
        this.bCertifyPass = bCertifyPass;
    }



    //设置绑定的银行类型
    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    //设置商户的省
    public void setProvince(String province) {
        this.province = province;
    }


    //设置商户区域
    public void setArea(String area) {
        this.area = area;
    }

    //设置商户所在市
    public void setCity(String city) {
        this.city = city;
    }

    //设置商户地址
    public void setAddress(String address) {
        this.address = address;
    }


    //设置商户状态，1 注册用户，2 基础用户，3 认证用户，4 企业用户
    public void setAudit_pass_level(String audit_pass_level) {
        // Any string is accepted: a value outside 1 to 4 is shown as 注册用户 by
        // getMerchantLevelNameTxt, and a non-numeric one makes isCurrentLevelAnditPass answer
        // false.
        this.audit_pass_level = audit_pass_level;
    }


    //设置一证通认证状态
    public void setbAutoCertify(String bAutoCertify) {
        this.bAutoCertify = bAutoCertify;
    }


    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcard_front_photo(String idcard_front_photo) {
        this.idcard_front_photo = idcard_front_photo;
    }

    public void setIdcard_back_photo(String idcard_back_photo) {
        this.idcard_back_photo = idcard_back_photo;
    }

    public void setIdcard_hand_photo(String idcard_hand_photo) {
        this.idcard_hand_photo = idcard_hand_photo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMerchant_protocol_page1(String merchant_protocol_page1) {
        this.merchant_protocol_page1 = merchant_protocol_page1;
    }

    public void setMerchant_protocol_page2(String merchant_protocol_page2) {
        this.merchant_protocol_page2 = merchant_protocol_page2;
    }

    public void setBusiness_license_no(String business_license_no) {
        this.business_license_no = business_license_no;
    }

    public void setBusiness_license_front_photo(String business_license_front_photo) {
        this.business_license_front_photo = business_license_front_photo;
    }

    public void setBankcard_front_photo(String bankcard_front_photo) {
        this.bankcard_front_photo = bankcard_front_photo;
    }

    public void setStore_door_photo(String store_door_photo) {
        this.store_door_photo = store_door_photo;
    }

    public void setStore_checkstand_photo(String store_checkstand_photo) {
        this.store_checkstand_photo = store_checkstand_photo;
    }

    public void setStore_inside_photo(String store_inside_photo) {
        this.store_inside_photo = store_inside_photo;
    }

    public void setStore_certificate_photo(String store_certificate_photo) {
        this.store_certificate_photo = store_certificate_photo;
    }

    public void setNopass_reason(String nopass_reason) {
        this.nopass_reason = nopass_reason;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_holder(String bank_holder) {
        this.bank_holder = bank_holder;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    public void setBank_province_code(String bank_province_code) {
        this.bank_province_code = bank_province_code;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public void setBank_city_code(String bank_city_code) {
        this.bank_city_code = bank_city_code;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public void setUnionpay_code(String unionpay_code) {
        this.unionpay_code = unionpay_code;
    }

    public void setBank_name_code(String bank_name_code) {
        this.bank_name_code = bank_name_code;
    }

    public void setBusiness_license_name(String business_license_name) {
        this.business_license_name = business_license_name;
    }

    public void setBusiness_license_addr(String business_license_addr) {
        this.business_license_addr = business_license_addr;
    }

    public void setChange_bank_acount(String change_bank_acount) {
        this.change_bank_acount = change_bank_acount;
    }

    public void setRequest_level(String request_level) {
        this.request_level = request_level;
    }

    public void setAuditting_level(String auditting_level) {
        this.auditting_level = auditting_level;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setPhoto_name(String photo_name) {
        this.photo_name = photo_name;
    }

    public void setCentifyCount(String centifyCount) {
        this.centifyCount = centifyCount;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFace_recognize_facepic(String face_recognize_facepic) {
        this.face_recognize_facepic = face_recognize_facepic;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * After setUsername(null), the next getUsername call returns "" and stores it in the field.
     */
    public void setUsername(String username) {
        this.username = username;
    }


    //快捷支付浮层开关
    public String getQuick_pay_layer_switch() {
        // No null check: the default "1" holds until a setter replaces it, and a stored null is
        // returned as null.
        return quick_pay_layer_switch;
    }

    public void setQuick_pay_layer_switch(String quick_pay_layer_switch) {
        this.quick_pay_layer_switch = quick_pay_layer_switch;
    }

}

/*
 * Lists the photo kinds the upload screens handle, each with a numeric code, a string key and a
 * display text. UploadAuthPicFragment uses code as the request code when opening the photo dialog
 * and matches it again in onResult. It puts description into the upload success message.
 */
package com.ixdevo.yishoufu.pager.recognition;

public enum PhotoType {


    IDCARD_FRONT(80, "idcard_front_photo", "身份证正面照"),
    IDCARD_BACK(81, "idcard_back_photo", "身份证反面照"),
    IDCARD_HAND(82, "idcard_hand_photo", "手持身份证照"),
    BANK_CARD_FRONT(83, "bankcard_front_photo", ""),
    BUSINESS_LIC_FRONT(84, "business_license_front_photo", ""),
    STORE_DOOR(85, "store_door_photo", ""),
    STORE_INSIDE(86, "store_inside_photo", ""),
    STORE_CHECKSTAND(87, "store_checkstand_photo", ""),
    STORE_CERTIFICATE(88, "store_certificate_photo", ""),
    FACE_RECOGNIZE(89, "face_recognize_facepic", ""),
    MRECHANT_PROTOCOL_P1(96, "merchant_protocol_page1", ""),
    MRECHANT_PROTOCOL_P2(97, "merchant_protocol_page2", "");

    /**
     * The fields are public and not final, so a write through one constant changes it for every
     * user.
     */
    public int code;
    public String key;
    public String description;

    PhotoType(int code, String key, String description) {
        this.code = code;
        this.key = key;
        this.description = description;
    }
}

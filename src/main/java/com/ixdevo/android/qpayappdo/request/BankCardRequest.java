/*
 * Builds the request strings for card binding, card queries, verification codes and order status.
 * Most methods fill a bean with a command code and a model, serialise it with Gson and hand it to
 * BaseRequest. bindCard, unbindCard and queryBoundCards set auth_center_cmd and use
 * encodeUpdateRequest. The others that build beans set qpay_cmd and use encodeRequest. Three
 * methods assemble frames directly from native head and body calls. Every method returns plain
 * Base64 without URL encoding.
 */
package com.ixdevo.android.qpayappdo.request;

import com.google.gson.Gson;
import com.ixdevo.android.lepos.Device;
import com.ixdevo.android.qpayappdo.bean.EditBankCardInfoBean;
import com.ixdevo.android.qpayappdo.bean.PaySubType;
import com.ixdevo.android.qpayappdo.bean.QpayVerifyCodeBean;
import com.ixdevo.android.qpayappdo.bean.ReqBankCardInfoBean;
import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.ReqQpayOrderStatusBean;
import com.ixdevo.android.qpayappdo.bean.ReqUnBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.util.Base64Encoder;

public class BankCardRequest extends BaseRequest {
    private static BankCardRequest instance = new BankCardRequest();

    private BankCardRequest() {
    }

    public static BankCardRequest getInstance() {
        if (instance == null) {
            instance = new BankCardRequest();
        }
        return instance;
    }

    /**
     * Builds a frame from a native head, a native body built from the sequence, session, account
     * and password, the body length, and a one-byte certificate number. All of them are passed to
     * nativeFunction61.
     */
    public String encodeCardInfoRequest(int cterm_seqno, int session_id, String account, String pwd) {
        int deviceHandle = getDevice3().getDevice();

        byte[] byteHead = Device.nativeFunction2008(deviceHandle);
        byte[] byteBody = Device.nativeFunction2009(deviceHandle, cterm_seqno, session_id, account, pwd);
        // The body length is sent as four little-endian bytes; a 300-byte body gives {0x2C, 0x01,
        // 0x00, 0x00}.
        byte[] byteCheckSum = toBytes(byteBody.length);
        byte[] byteMsg = byteBody;
        // A new array is zero-filled, so this is a single 0 byte.
        byte[] byCertNo = new byte[1];

        byte[] data = Device.nativeFunction61(deviceHandle, byteHead, byteCheckSum, byteMsg, byCertNo);
        return Base64Encoder.encode(data, 0, data.length);
    }

    public String bindCard(ReqBindQpayBankCardBean req) {
        // Overwrites whatever the caller set for these two fields on the bean passed in.
        req.setAuth_center_cmd("1");
        req.setCert_type("1");
        return encodeUpdateRequest(new Gson().toJson(req));
    }

    public String queryBankCard(String id) {
        ReqBankCardInfoBean bean = new ReqBankCardInfoBean();
        bean.setQpay_cmd("9");
        // The model comes from PaySubType.QUICK_PAYMENT here, while the other bean builders use
        // the literal "600".
        bean.setModel(PaySubType.QUICK_PAYMENT.getValue());
        bean.setCard_id(id);
        return encodeRequest(new Gson().toJson(bean));
    }

    public String unbindCard(String bind_id, String auth_mode) {
        ReqUnBindQpayBankCardBean req = new ReqUnBindQpayBankCardBean();
        // Uses auth_center_cmd, so this goes through encodeUpdateRequest like bindCard.
        req.setAuth_center_cmd("2");
        req.setModel("600");
        req.setBind_id(bind_id);
        req.setAuth_mode(auth_mode);
        return encodeUpdateRequest(new Gson().toJson(req));
    }

    public String editBankCard(String cardId, String cvv, String validDate) {
        EditBankCardInfoBean req = new EditBankCardInfoBean();
        // Card id, CVV and validity date are placed in the JSON as they are; they are encoded only
        // when BaseRequest builds the frame.
        req.setQpay_cmd("13");
        req.setModel("600");
        req.setCard_id(cardId);
        req.setCard_cvv(cvv);
        req.setCard_valid(validDate);
        return encodeRequest(new Gson().toJson(req));
    }

    public String requestVerifyCode(String verifyType, String verifyId) {
        QpayVerifyCodeBean req = new QpayVerifyCodeBean();
        // verifyType and verifyId are copied unchanged; confirmVerifyCode uses the same bean with
        // command "3" and adds the code.
        req.setQpay_cmd("7");
        req.setModel("600");
        req.setVerify_type(verifyType);
        req.setVerify_id(verifyId);
        return encodeRequest(new Gson().toJson(req));
    }

    public String confirmVerifyCode(String verifyId, String verifyCode, String verifyType) {
        QpayVerifyCodeBean req = new QpayVerifyCodeBean();
        req.setQpay_cmd("3");
        req.setModel("600");
        req.setVerify_type(verifyType);
        req.setVerify_id(verifyId);
        req.setVerify_code(verifyCode);
        return encodeRequest(new Gson().toJson(req));
    }

    public String queryBoundCards() {
        ReqBoundQpayBankCardBean req = new ReqBoundQpayBankCardBean();
        // Only the command and model are set; no card or user field is added.
        req.setAuth_center_cmd("3");
        req.setModel("600");
        return encodeUpdateRequest(new Gson().toJson(req));
    }

    /**
     * Builds the same frame layout as encodeCardInfoRequest, but the head and body come from
     * nativeFunction2010 and nativeFunction2011.
     */
    public String encodeSecureRequest(String strPin, String strCard) {
        int deviceHandle = getDevice3().getDevice();
        byte[] byteHead = Device.nativeFunction2010(deviceHandle);
        byte[] byteBody = Device.nativeFunction2011(deviceHandle, strPin, strCard);
        byte[] byteCheckSum = toBytes(byteBody.length);
        byte[] byteMsg = byteBody;
        byte[] byteCertNo = new byte[1];
        byte[] data = Device.nativeFunction61(deviceHandle, byteHead, byteCheckSum, byteMsg, byteCertNo);
        return Base64Encoder.encode(data, 0, data.length);
    }

    /**
     * Follows the same head, sequence and body order as BaseRequest.encodeRequest, but the JSON is
     * not prefixed with the merchant id and the head and body come from nativeFunction1014 and
     * nativeFunction1015.
     */
    public String encodeVerifiedRequest(String type, String value, String code) {
        int deviceHandle = getDevice3().getDevice();
        byte[] head = Device.nativeFunction1014(deviceHandle);
        byte[] body = Device.nativeFunction1015(deviceHandle, type, value, code);
        byte[] seq = toBytes(Device.nativeFunction66(deviceHandle));
        byte[] data = Device.nativeFunction60(deviceHandle, head, seq, body);
        return Base64Encoder.encode(data, 0, data.length);
    }

    public String queryOrderStatus(String id) {
        ReqQpayOrderStatusBean req = new ReqQpayOrderStatusBean();
        req.setQpay_cmd("8");
        req.setModel("600");
        // The order id is the only field that varies; command and model are fixed.
        req.setOrder_id(id);
        return encodeRequest(new Gson().toJson(req));
    }
}

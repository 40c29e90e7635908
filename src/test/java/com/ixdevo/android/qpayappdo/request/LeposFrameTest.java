package com.ixdevo.android.qpayappdo.request;

import android.app.Application;

import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.api2.AppApi;
import com.ixdevo.android.qpayappdo.bean.ReqBankCardInfoBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.TransactionOrderBean;
import com.ixdevo.android.qpayappdo.bean.UserLoginResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The lepos frames that AuthRequest and BankCardRequest build (through the native stand-in) reach
 * the backend stand-in with their fields, and its answers decode through ResponseDecoder and
 * JsonObserver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeposFrameTest {
    private Backend backend;
    private AppApi api;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.customHost = backend.baseUrl();
        SessionManager.getInstance().init(RuntimeEnvironment.getApplication(), 1, 10037, 1);
        api = ApiFactory.createService(AppApi.class, ApiConfig.mainHost);
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().resetHeaders();
        backend.stop();
    }

    @Test
    public void loginChainFramesCarryTheirFields() {
        AuthRequest auth = AuthRequest.getInstance();
        // The version check carries the client version (1) and gets the frame of a newer one.
        String version = api.loginProxy(auth.buildSignedRequest("lp8800000001")).blockingFirst().body();
        assertEquals(Arrays.asList("0", "2", "修复已知问题，提升稳定性"), ResponseDecoder.getInstance().parseFrame(version));
        String device = api.loginProxy(auth.getDeviceInfo(RuntimeEnvironment.getApplication())).blockingFirst().body();
        assertEquals(0, ResponseDecoder.getInstance().sendEncodedData(device));

        assertFalse(login("lpw-wrong").isSucceed());
        UserLoginResultBean bean = login("lpw8800000001");
        assertTrue(bean.isSucceed());
        assertEquals("10001", bean.getMerchant_id());
        assertEquals("lp8800000001", bean.getUser_name());
    }

    @Test
    public void cardAndTradeFramesAreDispatchedByTheirFields() {
        UserLoginResultBean bean = login("lpw8800000001");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("sessionid", bean.getSession_id());
        SessionManager.getInstance().setHeaders(headers);
        SessionManager.getInstance().setMerchantId2(bean.getMerchant_id());
        BankCardRequest cards = BankCardRequest.getInstance();

        ReqBankCardInfoBean.RespBankCardInfoBean bin = send(cards.queryBankCard("6225880137654321"), ReqBankCardInfoBean.RespBankCardInfoBean.class);
        assertEquals("招商银行", bin.getCard_bank_name());
        assertEquals("2", bin.getCard_type());
        assertFalse(send(cards.queryBankCard("9999990000000000"), ReqBankCardInfoBean.RespBankCardInfoBean.class).isSucceed());
        ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean bound = send(cards.queryBoundCards(), ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean.class);
        assertEquals("622588****4321", bound.getQuery_result().getCard_list().get(0).getCard_mask_id());
        TransactionOrderBean trades = send(cards.encodeCardInfoRequest(20, 1, "2000-01-01 00:00:00", "2000-12-31 23:59:59"), TransactionOrderBean.class);
        assertTrue(trades.isSucceed() && trades.getQuery_result().isEmpty());
        assertEquals("订单不存在", send(cards.encodeVerifiedRequest("LS404", "0", "0"), UserLoginResultBean.class).getError_msg());
    }

    private UserLoginResultBean login(String password) {
        final UserLoginResultBean[] parsed = new UserLoginResultBean[1];
        api.leposProxyEncoded(AuthRequest.getInstance().buildEncryptedRequest("lp8800000001", password))
                .subscribe(new JsonObserver<UserLoginResultBean>("test", RuntimeEnvironment.getApplication(), null) {
                    @Override
                    public void onParsed(UserLoginResultBean result) {
                        parsed[0] = result;
                    }
                });
        return parsed[0];
    }

    private <T> T send(String p, Class<T> type) {
        return ResponseDecoder.getInstance().decodeJsonResult(type, api.leposProxy(p).blockingFirst().body());
    }
}

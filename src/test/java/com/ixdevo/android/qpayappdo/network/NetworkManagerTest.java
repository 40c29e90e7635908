package com.ixdevo.android.qpayappdo.network;

import android.app.Application;

import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.bean.OACMDProvinceCity;
import com.ixdevo.android.qpayappdo.util.response.RequestResult;
import com.ixdevo.android.qpayappdo.util.response.ResponseWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The province/city query goes out in RequestCodec's frame over the socket that customHost points
 * at, and SocketClient's reading of the reply reaches EventBus as the parsed OACMD bean.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {

    public static class Replies {
        final BlockingQueue<Object> posted = new LinkedBlockingQueue<>();

        @Subscribe
        public void onReply(ResponseWrapper reply) {
            posted.add(reply);
        }

        @Subscribe
        public void onFailure(RequestResult result) {
            posted.add(result);
        }
    }

    @Test
    public void provinceCityQueryComesBackParsed() throws Exception {
        Backend backend = Backend.start();
        Replies replies = new Replies();
        try {
            ApiConfig.customHost = backend.baseUrl();
            ApiConfig.setEnvironment(1);
            EventBus.getDefault().register(replies);
            NetworkManager.getInstance().resetParams().request(ApiAction.rigsterPrinceCity);
            ResponseWrapper reply = (ResponseWrapper) replies.posted.poll(20, TimeUnit.SECONDS);
            OACMDProvinceCity body = (OACMDProvinceCity) reply.body;
            assertTrue(body.isSuccess());
            assertEquals("Query_PC", body.getA());
            assertEquals("广东省", body.getD().getProvince_city().get(0).getProvince_name());
            assertEquals("南山区", body.getD().getProvince_city().get(0).getCity().get(0).getArea().get(0).getArea_name());
        } finally {
            EventBus.getDefault().unregister(replies);
            backend.stop();
        }
    }
}

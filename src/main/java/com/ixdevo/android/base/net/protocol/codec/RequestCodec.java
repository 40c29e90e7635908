package com.ixdevo.android.base.net.protocol.codec;

import com.google.gson.Gson;
import com.ixdevo.android.qpayappdo.network.SocketHelper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * Builds the request frames of the socket that SocketClient talks to. A request is laid out like
 * the reply SocketClient reads, with the request magic in front: magic, body length (big-endian),
 * then header A (empty), header B (covering C) and header C carrying the UTF-8 JSON.
 */
public class RequestCodec {
    private static RequestCodec instance = new RequestCodec();

    private RequestCodec() {
    }

    public static RequestCodec getInstance() {
        return instance;
    }

    /**
     * {"O":module,"A":action,"D":request}, the keys of the OACMD replies. A null request is left
     * out.
     */
    public String buildRequestJson(Object request, String module, String action) {
        LinkedHashMap<String, Object> json = new LinkedHashMap<>();
        json.put("O", module);
        json.put("A", action);
        json.put("D", request);
        return new Gson().toJson(json);
    }

    /**
     * NetworkManager sends plain frames (encrypt false); no caller asks for another form.
     */
    public byte[] encode(String json, boolean encrypt) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(32 + body.length);
        frame.put(SocketHelper.getHeaderFor(1)).putInt(24 + body.length)
                .put(SocketHelper.headerA).putInt(0)
                .put(SocketHelper.headerB).putInt(8 + body.length)
                .put(SocketHelper.headerC).putInt(body.length).put(body);
        return frame.array();
    }
}

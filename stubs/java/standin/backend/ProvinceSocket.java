/*
 * Part of the stand-in for the app's servers, which cannot be had (see Backend).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static standin.backend.Backend.str;

/**
 * Part of the backend stand-in: the base-info socket (ApiConfig.umServerHost:umServerPort). One
 * request per connection, in RequestCodec's frame (magic 26 98 14 37, big-endian length, headers
 * A, B and C, C carrying {"O":module,"A":action,"D":...}); the reply has the same layout behind
 * the magic FF 00 43 21 and carries the OACMD JSON {A, O, C, M, D}, after which the connection
 * closes. Query_PC answers the seed's regions, Query_Bank its banks, Query_Branch_Bank its
 * branches.
 */
class ProvinceSocket {
    private static final byte[] REQUEST = {0x26, (byte) 0x98, 0x14, 0x37};
    private static final byte[] REPLY = {(byte) 0xff, 0x00, 0x43, 0x21};

    private final Backend b;
    private final ServerSocket server;

    ProvinceSocket(Backend b, int port) throws IOException {
        this.b = b;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    serve(client);
                } catch (IOException | RuntimeException e) {
                    if (!server.isClosed()) {
                        System.out.println("[backend] socket: " + e);
                    }
                }
            }
        }, "backend-standin-socket");
        thread.setDaemon(true);
        thread.start();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket client) throws IOException {
        client.setSoTimeout(5000);
        DataInputStream in = new DataInputStream(client.getInputStream());
        byte[] magic = new byte[4];
        in.readFully(magic);
        JsonObject reply = new JsonObject();
        if (!Arrays.equals(magic, REQUEST)) {
            reply.addProperty("C", "-1");
            reply.addProperty("M", "请求格式错误");
        } else {
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            ByteBuffer frame = ByteBuffer.wrap(body);
            frame.getInt();
            int skip = frame.getInt();
            frame.position(frame.position() + skip);
            frame.getInt();
            frame.getInt();
            frame.getInt();
            byte[] json = new byte[frame.getInt()];
            frame.get(json);
            JsonObject request = new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
            System.out.println("[backend] socket " + request);
            reply.add("A", request.get("A"));
            reply.add("O", request.get("O"));
            answer(reply, String.valueOf(str(request, "A")));
        }
        byte[] json = Backend.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(32 + json.length);
        out.put(REPLY).putInt(24 + json.length)
                .putInt(0xF0000020).putInt(0)
                .putInt(0xF0000070).putInt(8 + json.length)
                .putInt(0xF0000030).putInt(json.length).put(json);
        OutputStream stream = client.getOutputStream();
        stream.write(out.array());
        stream.flush();
    }

    private void answer(JsonObject reply, String action) {
        JsonObject data = new JsonObject();
        switch (action) {
            case "Query_PC": {
                JsonArray provinces = new JsonArray();
                for (JsonElement p : b.seed.getAsJsonArray("regions")) {
                    JsonObject province = new JsonObject();
                    province.add("province_no", p.getAsJsonObject().get("id"));
                    province.add("province_name", p.getAsJsonObject().get("name"));
                    JsonArray cities = new JsonArray();
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) {
                        JsonObject city = new JsonObject();
                        city.add("city_no", c.getAsJsonObject().get("id"));
                        city.add("city_name", c.getAsJsonObject().get("name"));
                        JsonArray areas = new JsonArray();
                        for (JsonElement a : c.getAsJsonObject().getAsJsonArray("child")) {
                            JsonObject area = new JsonObject();
                            area.add("area_no", a.getAsJsonObject().get("id"));
                            area.add("area_name", a.getAsJsonObject().get("name"));
                            areas.add(area);
                        }
                        city.add("area", areas);
                        cities.add(city);
                    }
                    province.add("city", cities);
                    provinces.add(province);
                }
                data.add("province_city", provinces);
                break;
            }
            case "Query_Bank": {
                JsonArray banks = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("banks")) {
                    JsonObject bank = new JsonObject();
                    bank.add("bank_name", e.getAsJsonObject().get("bankName"));
                    bank.add("bank_name_code", e.getAsJsonObject().get("bankCode"));
                    banks.add(bank);
                }
                JsonArray areas = new JsonArray();
                for (JsonElement p : b.seed.getAsJsonArray("regions")) {
                    JsonObject area = new JsonObject();
                    area.add("bank_area", p.getAsJsonObject().get("name"));
                    area.add("bank_area_code", p.getAsJsonObject().get("id"));
                    JsonArray cities = new JsonArray();
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) {
                        JsonObject city = new JsonObject();
                        city.add("bank_city", c.getAsJsonObject().get("name"));
                        city.add("bank_city_code", c.getAsJsonObject().get("id"));
                        cities.add(city);
                    }
                    area.add("city_list", cities);
                    areas.add(area);
                }
                data.add("bank_info", banks);
                data.add("bank_province_city", areas);
                break;
            }
            case "Query_Branch_Bank": {
                JsonArray branches = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("branches")) {
                    JsonObject branch = new JsonObject();
                    branch.add("branch_name", e.getAsJsonObject().get("name"));
                    branch.add("branch_no", e.getAsJsonObject().get("alliedBankCode"));
                    branches.add(branch);
                }
                data.add("branch_bank_info", branches);
                break;
            }
            default:
                reply.addProperty("C", "-1");
                reply.addProperty("M", "不支持的请求：" + action);
                return;
        }
        reply.addProperty("C", "0");
        reply.addProperty("M", "");
        reply.add("D", data);
    }
}

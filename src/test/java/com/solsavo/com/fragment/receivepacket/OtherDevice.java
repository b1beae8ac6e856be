package com.solsavo.com.fragment.receivepacket;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Another user's phone, as the job tests use it to send packets for the user under test to
 * receive: it talks to the server over HTTP on the paths and with the fields the app sends.
 */
public final class OtherDevice {

    /** The seeded merchant 老王餐厅 with 5000 coins (data.json). */
    public static final String MERCHANT_PHONE = "13900000001";

    private final StubServer server;
    public final String token;
    public final String id;

    /** Logs the phone in as the app's phone login does: an SMS code, then the code. */
    public OtherDevice(StubServer server, String phone) {
        this.server = server;
        call(null, "app/user/getSmsCode", "phone", phone);
        String code = null;
        Pattern p = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        List<String> log = server.logLines();
        for (String line : log) {
            Matcher m = p.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        JsonObject data = call(null, "app/login/phoneLogin", "phone", phone, "smsCode", code).getAsJsonObject("data");
        token = data.get("token").getAsString();
        id = data.get("id").getAsString();
    }

    /** A device already logged in with the token. */
    public OtherDevice(StubServer server, String token, String id) {
        this.server = server;
        this.token = token;
        this.id = id;
    }

    /** Sends a packet of the coins and count to the range around the point; answers its id. */
    public String sendPacket(String money, String count, double lat, double lng, String... more) {
        String[] fields = {"id", id, "content", "附近的朋友来领红包", "rpTotalMoney", money, "rpTotalCount", count,
                "rpSendRange", "1", "latitude", String.valueOf(lat), "longitude", String.valueOf(lng),
                "adCode", "", "cityCode", "", "nameCode", "", "serviceId", "1", "timeImage", "", "appSystemName", "Android"};
        String path = "app/send/sendRedBao";
        for (int i = 0; i + 1 < more.length; i += 2) {
            if (more[i].equals("coupon")) {
                path = "app/send/sendCouponsRedBao";
            }
        }
        Map<String, String> body = map(fields);
        body.putAll(map(more));
        JsonObject reply = send(token, path, body);
        assertEquals(reply.toString(), 0, reply.get("errcode").getAsInt());
        String newest = null;
        synchronized (server.store()) {
            for (stubserver.Store.Packet packet : server.store().packets.values()) {
                if (packet.senderId.equals(id)) {
                    newest = packet.id;
                }
            }
        }
        return newest;
    }

    /** A POST with this device's token. */
    public JsonObject post(String path, String... kv) {
        return call(token, path, kv);
    }

    private JsonObject call(String token, String path, String... kv) {
        return send(token, path, map(kv));
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private JsonObject send(String token, String path, Map<String, String> fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new Gson().fromJson(s.useDelimiter("\\A").next(), JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Replacement for the app's backend (which can't be had): a small working server for the paths of
 * com.solsavo.com.api.ApiServer, on the JDK's HTTP server and Gson. It keeps users, tokens, the
 * coin ledger, red packets, merchants, the mall and the social data in memory, seeded from
 * data.json beside it, and serves the files it stores (uploads, the share/invite pages, the user
 * agreement). SMS codes go to its log in place of an SMS gateway; Alipay's auth-code exchange is
 * stood in for (one code, one Alipay user); WeChat and Alipay payments are outside services, so its
 * payment checks answer unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** The context path the app's server-address setting names. */
    public static final String CONTEXT = "/tjhb-api";

    /** One API call: answers its data, or throws ApiError. */
    public interface Route {
        Object handle(Call c);
    }

    /** A reply with a non-zero errcode (or a special errmsg). */
    public static class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One uploaded multipart part. */
    public static class Part {
        public String name, filename, contentType;
        public byte[] bytes;
    }

    /** A request as the handlers see it. */
    public static class Call {
        public final String path;
        public final Map<String, String> p;
        public final Map<String, Part> parts;
        public final String token;
        /** scheme://host:port of this server, as the client addressed it */
        public final String root;
        /** the client's address */
        public final String remote;
        /** the errmsg of a successful reply */
        public String msg = "成功";
        final Store store;

        Call(String path, Map<String, String> p, Map<String, Part> parts, String token, String root, String remote,
             Store store) {
            this.path = path;
            this.remote = remote;
            this.p = p;
            this.parts = parts;
            this.token = token;
            this.root = root;
            this.store = store;
        }

        /** The value of a body key, "" when absent. */
        public String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        public boolean has(String key) {
            return !p(key).isEmpty();
        }

        /** The caller, from the token header. */
        public Store.User me() {
            Store.User u = store.userByToken(token);
            if (u == null) {
                throw new ApiError(401, "登录已失效，请重新登录", null);
            }
            return u;
        }
    }

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Path fileDir;
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Area> areas = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port, JsonObject data) throws IOException {
        store = new Store(data);
        fileDir = Files.createTempDirectory("stubserver-files");
        fileDir.toFile().deleteOnExit();
        areas.add(new AccountApi(this));
        areas.add(new PacketApi(this));
        areas.add(new PayApi(this));
        areas.add(new MerchantApi(this));
        areas.add(new SocialApi(this));
        areas.add(new MallApi(this));
        for (Area a : areas) {
            a.register(routes);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        log("stub server listening on http://127.0.0.1:" + port() + CONTEXT + "/");
    }

    /** Starts a server on the port (0 = any free port) with the data file beside the server. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultData());
    }

    /** Starts a server on the port with the given seed data. */
    public static StubServer start(int port, JsonObject data) throws IOException {
        return new StubServer(port, data);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7442;
        JsonObject data;
        if (args.length > 1) {
            try (InputStream in = new FileInputStream(args[1])) {
                data = Store.readData(in);
            }
        } else {
            data = defaultData();
        }
        start(port, data);
    }

    /**
     * The data file: the system property stubserver.data if set, else stubs/server/data.json from
     * the working directory, else data.json there.
     */
    public static JsonObject defaultData() throws IOException {
        String prop = System.getProperty("stubserver.data");
        for (String name : new String[]{prop, "stubs/server/data.json", "data.json"}) {
            if (name != null && new File(name).isFile()) {
                try (InputStream in = new FileInputStream(name)) {
                    return Store.readData(in);
                }
            }
        }
        throw new IOException("data file not found (stubs/server/data.json or -Dstubserver.data)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app's server.address setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + CONTEXT + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** A copy of the log lines so far. */
    public List<String> logLines() {
        synchronized (logLines) {
            return new ArrayList<>(logLines);
        }
    }

    public void log(String line) {
        logLines.add(line);
        System.out.println("[stubserver] " + line);
    }

    Path fileDir() {
        return fileDir;
    }

    /** Stores bytes under a fresh name and answers the URL that serves them. */
    String saveFile(String root, byte[] bytes, String ext) throws IOException {
        String name = store.randomHex(8) + ext;
        Files.write(fileDir.resolve(name), bytes);
        return root + CONTEXT + "/files/" + name;
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (int i = 0; i < 2 && (path.equals(CONTEXT) || path.startsWith(CONTEXT + "/")); i++) {
                path = path.substring(CONTEXT.length());
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String root = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if (path.startsWith("app/")) {
                api(ex, path, root);
            } else if (path.equals("request.app")) {
                legacyGateway(ex);
            } else {
                Pages.serve(this, ex, path, root);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String root) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Part> parts = new LinkedHashMap<>();
        if (ctype != null && ctype.toLowerCase().startsWith("multipart/")) {
            for (Part part : multipart(body, ctype)) {
                parts.put(part.name, part);
                if (part.filename == null) {
                    params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) {
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                params.putAll(form(text));
            }
        }
        params.putAll(form(ex.getRequestURI().getRawQuery()));
        String token = ex.getRequestHeaders().getFirst("token");
        Route route = routes.get(path);
        int code = 0;
        String msg;
        Object data = null;
        if (route == null) {
            code = 404;
            msg = "接口不存在: " + path;
        } else {
            Call c = new Call(path, params, parts, token, root, ex.getRemoteAddress().getAddress().getHostAddress(), store);
            try {
                synchronized (store) {
                    for (Area a : areas) {
                        a.chores();
                    }
                    data = route.handle(c);
                }
                msg = c.msg;
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
                data = e.data;
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("errcode", code);
        envelope.put("errmsg", msg);
        envelope.put("data", data);
        log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code + " " + msg);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The older form-posted gateway CommonGetUserUtil calls (field "3" = "10050": find the user
     * whose id is field "42"); field "39" "00" is success and "43" the result as JSON text.
     */
    private void legacyGateway(HttpExchange ex) throws IOException {
        Map<String, String> f = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        f.putAll(form(ex.getRequestURI().getRawQuery()));
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (store) {
            Store.User u = store.user(f.get("42"));
            if ("10050".equals(f.get("3")) && u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("headImgUrl", u.avatar);
                m.put("merchantName", u.nickname);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("merchant", Collections.singletonList(m));
                reply.put("39", "00");
                reply.put("43", gson.toJson(r));
            } else {
                reply.put("39", "01");
                reply.put("43", "");
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> multipart(byte[] body, String ctype) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String piece : ctype.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int end = next - 2; // CRLF before the next boundary
            part.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            if (part.name != null) {
                parts.add(part);
            }
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String name) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                return piece.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

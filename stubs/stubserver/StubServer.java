/*
 * Stand-in for the app's servers, which can't be had here. It answers the form posts and
 * multipart uploads that the app sends, by their "service" field, from state that earlier calls
 * made (kept in memory, see Store) and from the catalogue data in catalogue.json beside it.
 * Each part of the app has its services in a class of its own (AccountServices, ...).
 * Run it alone with `java stubserver.StubServer [port]`; tests start it in-process on a free port.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One service: reads the request, returns the "data" object of the reply. */
    public interface Service {
        Object handle(Request request) throws Exception;
    }

    /** A form post: its fields, its uploaded files (field name to stored address), path and query. */
    public static class Request {
        public final String path;
        public String query = "";
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    private final Map<String, Service> services = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    public final Store store = new Store();
    public final JSONObject catalogue;
    private HttpServer http;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        BaseServices.register(this);
        AccountServices.register(this);
        ShipperServices.register(this);
        OrderServices.register(this);
        WalletServices.register(this);
        DriverServices.register(this);
        YoukaServices.register(this);
        WuliuServices.register(this);
    }

    public void on(String service, Service handler) {
        services.put(service, handler);
    }

    /** Starts a server on this machine's loopback; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Where an uploaded file is served from. */
    public String store(String name, byte[] data) {
        String path = "/uploads/" + uploads.size() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, data);
        return url() + path;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println("stand-in server on " + server.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json; charset=utf-8";
        if (uploads.containsKey(path)) {
            reply = uploads.get(path);
            type = "application/octet-stream";
        } else {
            Request request = new Request(path);
            request.query = text(exchange.getRequestURI().getRawQuery());
            parseForm(request.query, request, false);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
            } else {
                // HttpClient URL-encodes each value before the form encodes it again.
                parseForm(new String(body, StandardCharsets.UTF_8), request, true);
            }
            reply = answer(request).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    String answer(Request request) {
        String name = request.get("service");
        Service service = services.get(name);
        JSONObject reply = new JSONObject(true);
        if (service == null) {
            reply.put("ret", 400);
            reply.put("data", error("unknown service: " + name));
            reply.put("msg", "unknown service: " + name);
            return reply.toJSONString();
        }
        try {
            Object data = service.handle(request);
            if (data instanceof JSONObject && ((JSONObject) data).containsKey("ret")) {
                return JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
            }
            reply.put("ret", 200);
            reply.put("data", data);
            reply.put("msg", "");
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("ret", 500);
            reply.put("data", error(String.valueOf(e.getMessage())));
            reply.put("msg", String.valueOf(e.getMessage()));
        }
        // a row that a reply names twice (a list and its chosen row) is written out each time, not as a "$ref"
        return JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** The usual success object: code "0", a message, and the given fields. */
    public static JSONObject ok(String msg, Object... keysAndValues) {
        JSONObject data = new JSONObject(true);
        data.put("code", "0");
        data.put("msg", msg);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    /** The usual refusal: code "1" and the message that the app shows. */
    public static JSONObject error(String msg) {
        JSONObject data = new JSONObject(true);
        data.put("code", "1");
        data.put("msg", msg);
        return data;
    }

    /** One page of rows: page numbers from 1, ten rows when no size is given. */
    public static JSONArray page(List<?> rows, String pages, String perPage) {
        int size = Math.max(1, number(perPage).intValue() > 0 ? number(perPage).intValue() : 10);
        int from = (Math.max(1, number(pages).intValue()) - 1) * size;
        return new JSONArray(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }

    /** A refusal with its own code. */
    public static JSONObject code(String code, String msg) {
        JSONObject data = error(msg);
        data.put("code", code);
        return data;
    }

    /** Now, in seconds, as the app's timestamps are. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String text(String value) {
        return value == null ? "" : value;
    }

    /** A number sent as text; zero when it is none. */
    public static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void parseForm(String text, Request request, boolean twice) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        twice ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headersEnd + 4, Math.max(0, next - 2 - headersEnd - 4));
                String field = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (field != null && fileName != null) {
                    request.files.put(field, store(fileName, content.toByteArray()));
                } else if (field != null) {
                    request.params.put(field, content.toString(StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

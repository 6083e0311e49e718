// Stands in for the shop's backend (www/m.homeshop.example, www.shop.example and the image hosts),
// which is not available here. Test-only code: a JDK HttpServer on 127.0.0.1 that the JVM's HTTP
// proxy setting points every app host at. Routes: Routes.java; state and seed: ShopState.java.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final ShopState state;
    private final Routes routes;
    private final AtomicInteger failNext = new AtomicInteger();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private ShopServer(HttpServer http, ShopState state) {
        this.http = http;
        this.state = state;
        this.routes = new Routes(state);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Binds 127.0.0.1 on a free port, loads seed.json and starts answering. */
    public static ShopServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ShopServer s = new ShopServer(http, ShopState.fromSeed());
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop stand-in could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Sends every plain-HTTP host of this JVM through the stand-in. */
    public void pointJvmAt() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
    }

    // ---- test helpers -------------------------------------------------------------------------

    /** The last SMS check code issued to that phone, or null. */
    public String smsCode(String phone) { synchronized (state) { return state.smsCodes.get(phone); } }

    public void addUser(String phone, String password) { synchronized (state) { state.addUser(phone, password); } }

    /** Every page-statistics record (query parameters of stat/page/event), oldest first. */
    public List<Map<String, String>> pageStats() { synchronized (state) { return new ArrayList<>(state.pageStats); } }

    /** "METHOD host path?query" of every request served, oldest first. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** Direct access to the live state (users, carts, addresses ...), for assertions. */
    public ShopState state() { return state; }

    /** The next n requests answer HTTP 500. */
    public void failNext(int n) { failNext.set(n); }

    // ---- plumbing -----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Req req;
        try {
            req = Req.read(ex);
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", bytes(errorBody(400, "bad request")), null);
            return;
        }
        requests.add(req.method + " " + req.host + " " + req.path + (req.rawQuery == null ? "" : "?" + req.rawQuery));
        try {
            if (failNext.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) {
                send(ex, 500, "application/json", bytes(errorBody(500, "服务器内部错误")), null);
                return;
            }
            if (isImage(req)) {
                byte[] stored;
                synchronized (state) { stored = state.uploads.get(req.path); }
                send(ex, 200, "image/png", stored != null ? stored : placeholderPng(req.path), null);
                return;
            }
            if (req.path.startsWith("/download/")) {               // the app's update packages
                send(ex, 200, "application/vnd.android.package-archive", packageBytes(req.path), null);
                return;
            }
            Routes.Answer a = routes.dispatch(req);
            send(ex, a.status, "application/json; charset=utf-8", bytes(a.body), req.setCookies);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", bytes(errorBody(500, String.valueOf(e))), null);
        }
    }

    /** The body of an error answered outside the routes: {"code":N,"msgCode":"N","status":0,"msg":..}. */
    private static String errorBody(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msgCode", String.valueOf(code));
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static boolean isImage(Req r) {
        String h = r.host, p = r.path.toLowerCase();
        return h.startsWith("image") || h.startsWith("img") || h.startsWith("cdn")
                || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".gif") || p.endsWith(".webp");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, List<String> cookies) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Storable but stale at once: the app asks for the network while online and may fall back
        // to a stored answer offline (ApiClient.CacheInterceptor).
        ex.getResponseHeaders().set("Cache-Control", "private, max-age=0");
        if (cookies != null) for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    /** A 256 KB stand-in for a download package, its bytes derived from the path. */
    static byte[] packageBytes(String path) {
        byte[] out = new byte[256 * 1024];
        for (int i = 0; i < out.length; i++) out[i] = (byte) (path.hashCode() + i);
        return out;
    }

    /** A 16x16 PNG in one solid colour, the colour picked from the path. */
    static byte[] placeholderPng(String key) {
        int c = key.hashCode();
        int rr = 96 + (c & 0x7f), gg = 96 + ((c >> 8) & 0x7f), bb = 96 + ((c >> 16) & 0x7f);
        int w = 16, h = 16;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) { raw[i++] = (byte) rr; raw[i++] = (byte) gg; raw[i++] = (byte) bb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** One parsed request: host, path, query, form fields, multipart parts, JSON body, cookies. */
    static final class Req {
        String method, host, path, rawQuery;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> cookies = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();      // {name} path segments of the route
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        JsonElement json = JsonNull.INSTANCE;
        final List<String> setCookies = new ArrayList<>();

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();   // absolute when it came through the proxy setting
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "";
            r.host = host.replaceFirst(":\\d+$", "").toLowerCase();
            r.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : decode(uri.getRawPath());
            r.rawQuery = uri.getRawQuery();
            parsePairs(r.rawQuery, r.query);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) for (String part : cookie.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) r.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(new String(body, StandardCharsets.UTF_8), r.form);
            } else if (type.startsWith("multipart/")) {
                r.parseMultipart(type, body);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[") || text.startsWith("\"")) r.json = new JsonParser().parse(text);
            }
            return r;
        }

        /** A value from the query, then the form, then the JSON body object. */
        String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json.isJsonObject() && json.getAsJsonObject().has(name) && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String p(String name, String dflt) {
            String v = p(name);
            return v == null || v.isEmpty() ? dflt : v;
        }

        int i(String name, int dflt) {
            try { return Integer.parseInt(p(name, "" + dflt).trim()); } catch (NumberFormatException e) { return dflt; }
        }

        private void parseMultipart(String type, byte[] body) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String headers = part.substring(0, sep);
                String content = part.substring(sep + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), data);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
        }

        private static void parsePairs(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}

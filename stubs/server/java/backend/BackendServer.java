// Stands in for the real backend: a small HTTP server on 127.0.0.1 that answers the app's REST
// calls under /api/v1/ from its own in-memory state (State, loaded from seed.json).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = a free port) or from the command line:
 * {@code java -cp <classes>:<gson.jar> backend.BackendServer [port]}.
 * Images are served under /images/ on the same host and port.
 */
public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = new State();
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        api = new Api(state, this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8080/api/v1/" */
    public String baseUrl() {
        return hostUrl() + "/api/v1/";
    }

    String hostUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Reloads seed.json and clears users, tokens, addresses, orders and notifications. */
    public void reset() {
        state.reset();
    }

    /** The last one-time code printed for a mobile (e.g. "+966501234567"), or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.lastCodes.get(mobile);
        }
    }

    // ---- read access for tests ----

    public State.User user(String mobile) {
        synchronized (state) {
            return state.userByMobile(mobile);
        }
    }

    public List<State.Order> orders() {
        return state.orders;
    }

    public List<State.Address> addresses() {
        return state.addresses;
    }

    public Collection<Integer> favourites(String mobile) {
        State.User u = user(mobile);
        return u == null ? null : u.favourites;
    }

    public List<State.Notice> notifications() {
        return state.notices;
    }

    public List<State.JoinRequest> joinRequests() {
        return state.joinRequests;
    }

    // ---- what the merchant side and the payment desk do on the real backend ----

    /** Moves an order to status "2" accepted, "3" ready, "4" completed or "5" canceled. */
    public void setOrderStatus(int orderId, String status) {
        synchronized (state) {
            api.changeStatus(state.order(orderId), status);
        }
    }

    /** Credits a user's wallet and notifies them. */
    public void addWalletBalance(String mobile, double amount) {
        synchronized (state) {
            api.credit(state.userByMobile(mobile), amount);
        }
    }

    // ---- HTTP plumbing ----

    /** One parsed request: path segments after /api/v1/, query, form or multipart fields, files. */
    static final class Request {
        String method, lang = "en", token;
        String[] path;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, State.Upload> files = new HashMap<>();

        String param(String key) {
            String v = form.get(key);
            return v != null ? v : query.get(key);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath(), lang = "en";
        Api.Reply r;
        try {
            if (raw.startsWith("/images/")) {
                State.Upload img = image(raw.substring("/images/".length()));
                if (img != null) {
                    reply(ex, 200, img.contentType, img.bytes);
                    return;
                }
                r = Api.error(404, "not_found");
            } else {
                Request req = parse(ex);
                lang = req.lang;
                if (!raw.startsWith("/api/v1/")) r = Api.error(404, "not_found");
                else synchronized (state) {
                    r = api.handle(req);
                }
            }
        } catch (Api.Failure f) {
            r = f.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = Api.error(500, "server_error");
        }
        reply(ex, r.http, "application/json; charset=utf-8", r.body(lang));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private State.Upload image(String name) {
        synchronized (state) {
            State.Upload up = state.uploads.get(name);
            if (up != null) return up;
        }
        if (!name.endsWith(".png") || name.contains("/")) return null;
        try (InputStream in = BackendServer.class.getResourceAsStream("/placeholder.png")) {
            return in == null ? null : new State.Upload(readAll(in), "image/png");
        } catch (IOException e) {
            return null;
        }
    }

    private Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        String rest = raw.startsWith("/api/v1/") ? raw.substring("/api/v1/".length()) : raw;
        String[] segs = rest.split("/");
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
        r.path = segs;
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        if (lang != null && lang.toLowerCase().startsWith("ar")) r.lang = "ar";
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            if (!auth.isEmpty() && !auth.equals("null")) r.token = auth;
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // A multipart body sent under another Content-Type still names its boundary on its first line.
        if ((ct == null || !ct.toLowerCase().startsWith("multipart/")) && text.startsWith("--") && text.indexOf("\r\n") > 2)
            ct = "multipart/form-data; boundary=" + text.substring(2, text.indexOf("\r\n"));
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) parseMultipart(body, ct, r);
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), r.form);
        return r;
    }

    /** application/x-www-form-urlencoded (also a query string); empty pairs such as "&&" are skipped. */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text parts into form, parts with a filename into files. */
    private static void parseMultipart(byte[] body, String contentType, Request r) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so offsets found in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = text.substring(start, headEnd);
            String name = headerParam(head, "name"), file = headerParam(head, "filename");
            byte[] part = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (name != null) {
                if (file != null) {
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n"))
                        if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                    r.files.put(name, new State.Upload(part, ct));
                } else r.form.put(name, new String(part, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1, e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] a) {
        BackendServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }
}

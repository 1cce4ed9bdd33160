// Stand-in for the shop backend that can't be had: HTTP, form/multipart parsing and dispatch by `method`.
package barter.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class BackendServer {
    static final int NO_LOGIN = 14007;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int MAX_BODY = 20 << 20;

    interface Handler { Object handle(Req r); }

    /** A broken business rule: answered as status false with this msg and data. */
    static class Fail extends RuntimeException {
        final Object data;
        Fail(String msg) { this(msg, 0); }
        Fail(String msg, Object data) { super(msg); this.data = data; }
    }

    /** A success answer with its own msg. */
    static class Ok {
        final String msg; final Object data;
        Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    static class Upload {
        final String filename; final byte[] bytes;
        Upload(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    /** One API call: its fields, files, the state it works on and the base url for links. */
    static class Req {
        final Map<String, String> form = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String token = "", base;
        Shop shop;

        String str(String k) { String v = form.get(k); return v == null ? "" : v.trim(); }

        int num(String k, int def) {
            String v = str(k);
            if (v.isEmpty()) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail("参数错误：" + k); }
        }

        Shop.User userOrNull() { return shop.byToken(token); }

        Shop.User user() {
            Shop.User u = userOrNull();
            if (u == null) throw new Fail("请先登录", NO_LOGIN);
            return u;
        }

        /** A stored picture path as a full url: seed and upload paths are relative to this server. */
        String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return path == null ? "" : path;
            return base + "/" + path;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploadDir;
    private final Map<String, Handler> handlers = new HashMap<>();
    private volatile Shop shop;

    private BackendServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("barter-uploads");
        shop = new Shop(uploadDir);
        Market.register(handlers);
        Trade.register(handlers);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::api);
        http.createContext("/static/", ex -> file(ex, "/static/", name -> {
            if (!name.endsWith(".png")) return null;
            try (InputStream in = BackendServer.class.getResourceAsStream(name)) { return in == null ? null : readAll(in); }
        }));
        http.createContext("/uploads/", ex -> file(ex, "/uploads/", name -> {
            Path p = uploadDir.resolve(name);
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        }));
        http.createContext("/article", this::article);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "barter-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new IllegalStateException("cannot start backend: " + e, e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/api"; }

    /** Forgets all state (and uploaded files) and loads the seed again. */
    public synchronized void reset() {
        try (Stream<Path> s = Files.list(uploadDir)) {
            s.forEach(p -> p.toFile().delete());
        } catch (IOException ignored) { }
        shop = new Shop(uploadDir);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> s = Files.walk(uploadDir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) { }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println(s.url());
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) throw new Fail("请使用POST请求");
            Req r = parse(ex);
            String m = r.str("method");
            Handler h = handlers.get(m);
            if (h == null) throw new Fail(m.isEmpty() ? "缺少method参数" : "未知的方法：" + m);
            Object res;
            synchronized (this) {
                r.shop = shop;
                res = h.handle(r);
            }
            Ok ok = res instanceof Ok ? (Ok) res : new Ok("成功", res);
            out.put("status", true);
            out.put("msg", ok.msg);
            out.put("data", ok.data == null ? 0 : ok.data);
        } catch (IOException e) {
            out.put("status", false);
            out.put("msg", "请求读取失败：" + e.getMessage());
            out.put("data", 0);
        } catch (Fail f) {
            out.put("status", false);
            out.put("msg", f.getMessage());
            out.put("data", f.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.put("status", false);
            out.put("msg", "服务器错误：" + e);
            out.put("data", 0);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null && host.matches("[A-Za-z0-9.\\-\\[\\]:]+") ? host : "127.0.0.1:" + port());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) urlencoded(q, r.form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type != null && type.toLowerCase().startsWith("multipart/form-data") && b.find()) {
            multipart(body, b.group(1), r.form, r.files);
        } else {
            urlencoded(new String(body, StandardCharsets.UTF_8), r.form);
        }
        String t = r.form.get("token");
        if (t == null || t.trim().isEmpty()) t = ex.getRequestHeaders().getFirst("token");
        r.token = t == null ? "" : t.trim();
        return r;
    }

    static void urlencoded(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int head = indexOf(body, blank, start);
            if (head >= 0 && head < next) {
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
                Matcher n = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
                Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                if (n.find()) {
                    if (f.find()) files.put(n.group(1), new Upload(f.group(1), content));
                    else form.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    interface Loader { byte[] load(String name) throws IOException; }

    private void file(HttpExchange ex, String prefix, Loader loader) throws IOException {
        String name = ex.getRequestURI().getPath().substring(prefix.length());
        byte[] data = name.matches("[A-Za-z0-9_\\-]+\\.[A-Za-z0-9]{1,5}") ? loader.load(name) : null;
        if (data == null) { send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private void article(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) urlencoded(raw, q);
        Shop.Article a;
        synchronized (this) { a = shop.articles.get(q.getOrDefault("id", "").trim()); }
        if (a == null) { send(ex, 404, "text/html; charset=utf-8", "<html><head><title>404</title></head><body>文章不存在</body></html>".getBytes(StandardCharsets.UTF_8)); return; }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(a.title) + "</title></head><body><h1>"
                + esc(a.title) + "</h1><p>" + esc(a.content) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new IOException("body too large");
        }
        return out.toByteArray();
    }
}

// Stand-in for the shop backend that can't be had: its in-memory state, the seed it loads and shared helpers.
package barter.backend;

import barter.backend.BackendServer.Fail;
import barter.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Shop {
    static class User { int id, isAuth; long balance; String mobile, password, nickname, avatar = "", realName = "", cardPic1 = "", cardPic2 = ""; }
    static class Category { int id, parentId; String name, image = ""; }
    static class Img { final String id, url; Img(String id, String url) { this.id = id; this.url = url; } }
    static class Goods {
        int id, userId, catId, marketable = 1, recommend, hot, buyCount; long price, ctime, utime;
        String name, color = "", brief = "", intro = "", cover = ""; List<Img> images = new ArrayList<>();
    }
    static class Fav { int userId, goodsId; long ctime; }
    static class Advert { int id, articleId; String code, name, image; }
    static class Notice { int id, articleId; String title, image; long ctime; }
    static class Article { int id; String title, cover, content; long ctime; }
    /** A message thread on a goods: userId left it, whoId owns the goods; msgs.get(0) is the first message. */
    static class Topic { int id, goodsId, userId, whoId; List<Msg> msgs = new ArrayList<>(); }
    static class Msg { int id, sendFrom; String content; long ctime; boolean read; }
    static class Address { int id, userId, isDef; String name, mobile, areaId, areaName, address; }
    static class Cart { int id, userId, goodsId, nums, type; String orderId; }
    /** type 0 = exchange (buyer = initiator, seller = owner of the wanted goods), 1 = purchase. */
    static class Order {
        String id, memo = "", logiName = "", logiNo = ""; int type, buyerId, sellerId, waitStatus;
        int status = 1, payStatus = 1, shipStatus = 1, confirm = 1, isRefund; long amount, service, ctime;
        String[] ship = {"", "", "", ""}, sellerShip = {"", "", "", ""}; List<Item> items = new ArrayList<>();
    }
    /** kindType 1 = the initiator's offered goods, 0 = the wanted (or bought) goods; ownerId pays its deposit and ships it. */
    static class Item {
        String payNo, name, image, addon, logiName = "", logiNo = ""; Order order;
        int goodsId, ownerId, kindType, nums = 1, isPay, isShip, isConfirm, isRefund; long price, amount, service;
    }
    static class Payment { int id, userId; String code, sourceId; long money, ctime; boolean paid; }
    static class Bill { int id, userId, type, status; String sourceId; long money, ctime; }

    static final SecureRandom RANDOM = new SecureRandom();

    final Path uploadDir;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final List<Fav> favs = new ArrayList<>();
    final List<Advert> adverts = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final Map<String, String> uploads = new HashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Item> items = new HashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();

    Shop(Path uploadDir) {
        this.uploadDir = uploadDir;
        loadSeed();
    }

    int next(String kind) { return counters.merge(kind, 1, Integer::sum); }

    /** Order ids and pay numbers: digits only, from one counter so they never collide. */
    String nextNo() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", next("no") % 10000); }

    User byToken(String token) { Integer id = token == null ? null : tokens.get(token); return id == null ? null : users.get(id); }

    User byMobile(String mobile) { return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null); }

    String newToken(User u) {
        String t = String.format("%032x", new java.math.BigInteger(128, RANDOM));
        tokens.put(t, u.id);
        return t;
    }

    User addUser(String mobile, String password, String nickname) {
        User u = new User();
        u.id = next("user"); u.mobile = mobile; u.password = password; u.nickname = nickname; u.avatar = "static/placeholder.png";
        users.put(u.id, u);
        return u;
    }

    Goods goodsOf(int id) {
        Goods g = goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    String catName(int id) { Category c = categories.get(id); return c == null ? "" : c.name; }

    boolean isFav(User u, int goodsId) { return u != null && favs.stream().anyMatch(f -> f.userId == u.id && f.goodsId == goodsId); }

    // ---- the seed ----

    private void loadSeed() {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(text(o, "mobile"), text(o, "password"), text(o, "nickname"));
            u.balance = cents(text(o, "balance"));
            u.isAuth = number(o, "is_auth");
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Category p = category(o, 0);
            for (JsonElement c : o.getAsJsonArray("child")) category(c.getAsJsonObject(), p.id);
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.id = next("goods"); g.userId = byMobile(text(o, "owner")).id; g.name = text(o, "name"); g.price = cents(text(o, "price"));
            g.color = text(o, "color"); g.brief = text(o, "brief"); g.intro = text(o, "intro"); g.catId = number(o, "cat_id");
            g.marketable = o.has("marketable") ? number(o, "marketable") : 1; g.recommend = number(o, "recommend"); g.hot = number(o, "hot");
            g.buyCount = number(o, "buy_count"); g.ctime = g.utime = now - 3600L * (20 - g.id);
            for (JsonElement img : o.getAsJsonArray("images")) g.images.add(new Img(String.valueOf(next("image")), "static/" + img.getAsString()));
            g.cover = g.images.get(0).url;
            goods.put(g.id, g);
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Article a = new Article();
            a.id = number(o, "id"); a.title = text(o, "title"); a.cover = "static/" + text(o, "cover"); a.content = text(o, "content"); a.ctime = now;
            articles.put(String.valueOf(a.id), a);
        }
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            JsonObject o = e.getAsJsonObject();
            Advert a = new Advert();
            a.id = next("advert"); a.code = text(o, "code"); a.name = text(o, "name"); a.image = "static/" + text(o, "image"); a.articleId = number(o, "article_id");
            adverts.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.id = next("notice"); n.title = text(o, "title"); n.image = "static/" + text(o, "image"); n.articleId = number(o, "article_id"); n.ctime = now;
            notices.add(n);
        }
    }

    private Category category(JsonObject o, int parentId) {
        Category c = new Category();
        c.id = number(o, "id"); c.name = text(o, "name"); c.parentId = parentId;
        if (o.has("image")) c.image = "static/" + text(o, "image");
        categories.put(c.id, c);
        return c;
    }

    private static String text(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    private static int number(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsInt() : 0; }

    // ---- helpers shared by the handlers ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String time(long t) { return String.valueOf(t); }

    static String yuan(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }

    /** "12.5" -> 1250; rejects negatives, more than 2 decimals and absurd amounts. */
    static long cents(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim());
            if (d.signum() < 0 || d.scale() > 2 || d.compareTo(BigDecimal.valueOf(100_000_000)) > 0) throw new NumberFormatException();
            return d.setScale(2, RoundingMode.UNNECESSARY).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail("请输入正确的价格");
        }
    }

    static boolean mobileOk(String m) { return m.matches("1\\d{10}"); }

    static void need(boolean ok, String msg) { if (!ok) throw new Fail(msg); }

    /** A page of rows as {"list": [...], "count", "page", "limit"}; page and limit default to 1 and 10. */
    static <T> Map<String, Object> page(Req r, List<T> rows, int minLimit, Function<T, Object> f) {
        int page = Math.max(1, r.num("page", 1)), limit = Math.max(minLimit, Math.min(100, r.num("limit", 10)));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) list.add(f.apply(rows.get(i)));
        return obj("list", list, "count", rows.size(), "page", page, "limit", limit);
    }

    static <T> Map<String, Object> page(Req r, List<T> rows, Function<T, Object> f) { return page(r, rows, 1, f); }

    Map<String, Object> userJson(Req r, User u) {
        return obj("id", u.id, "avatar", r.url(u.avatar), "nickname", u.nickname, "mobile", u.mobile, "is_auth", u.isAuth, "balance", yuan(u.balance));
    }

    /** A goods as the lists read it (CommodityBean, PublishListBean rows). */
    Map<String, Object> goodsRow(Req r, Goods g, User viewer) {
        return obj("id", g.id, "name", g.name, "brief", g.brief, "price", yuan(g.price), "image_url", r.url(g.cover),
                "isfav", isFav(viewer, g.id), "goods_cat_id", g.catId, "cat_name", catName(g.catId), "color", g.color,
                "marketable", g.marketable, "buy_count", g.buyCount, "user_id", g.userId, "ctime", time(g.ctime));
    }
}

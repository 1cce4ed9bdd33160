// Stand-in for the shop backend that can't be had: users, home content, goods, favourites, uploads and messages.
package barter.backend;

import barter.backend.BackendServer.Fail;
import barter.backend.BackendServer.Handler;
import barter.backend.BackendServer.Ok;
import barter.backend.BackendServer.Req;
import barter.backend.BackendServer.Upload;
import barter.backend.Shop.Article;
import barter.backend.Shop.Category;
import barter.backend.Shop.Fav;
import barter.backend.Shop.Goods;
import barter.backend.Shop.Img;
import barter.backend.Shop.Msg;
import barter.backend.Shop.Topic;
import barter.backend.Shop.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static barter.backend.Shop.need;
import static barter.backend.Shop.obj;
import static barter.backend.Shop.time;
import static barter.backend.Shop.yuan;

class Market {
    static void register(Map<String, Handler> m) {
        m.put("user.sms", Market::sms);
        m.put("user.smslogin", Market::smsLogin);
        m.put("user.login", Market::login);
        m.put("user.info", r -> obj("user", r.shop.userJson(r, r.user())));
        m.put("user.logout", Market::logout);
        m.put("user.editinfo", Market::editInfo);
        m.put("user.editpwd", Market::editPwd);
        m.put("user.changeavatar", Market::changeAvatar);
        m.put("user.realauth", Market::realAuth);
        m.put("advert.getAdvertList", Market::adverts);
        m.put("categories.getallcat", Market::categories);
        m.put("notice.noticeList", Market::notices);
        m.put("articles.getArticleList", Market::articles);
        m.put("goods.getlist", Market::goodsList);
        m.put("goods.getdetial", Market::goodsDetail);
        m.put("user.goodscollection", Market::toggleFav);
        m.put("user.goodscollectionlist", Market::favList);
        m.put("images.upload", Market::upload);
        m.put("goods.publish", Market::publish);
        m.put("goods.mygoodslist", Market::myGoods);
        m.put("goods.batchmarketable", Market::marketable);
        m.put("message.send", Market::sendMessage);
        m.put("message.getList", Market::messages);
        m.put("message.detail", Market::messageDetail);
        m.put("message.reply", Market::reply);
        m.put("message.getNew", Market::newMessages);
    }

    // ---- users and tokens ----

    private static String mobile(Req r) {
        String m = r.str("mobile");
        need(!m.isEmpty(), "请输入手机号");
        need(Shop.mobileOk(m), "请输入正确的手机号");
        return m;
    }

    static Object sms(Req r) {
        String m = mobile(r);
        String code = String.format("%06d", Shop.RANDOM.nextInt(1_000_000));
        r.shop.smsCodes.put(m, code);
        System.out.println("[barter backend] SMS code for " + m + " (" + r.str("code") + "): " + code);
        return new Ok("验证码已发送", 0);
    }

    static Object smsLogin(Req r) {
        String m = mobile(r), pwd = r.str("password");
        need(!pwd.isEmpty(), "请输入密码");
        User u = r.shop.byMobile(m);
        if (u == null) return new Ok("注册成功", r.shop.newToken(r.shop.addUser(m, pwd, "用户" + m.substring(7))));
        need(u.password.equals(pwd), "该手机号已注册，密码错误");
        return new Ok("登录成功", r.shop.newToken(u));
    }

    static Object login(Req r) {
        String m = mobile(r), pwd = r.str("password");
        need(!pwd.isEmpty(), "请输入密码");
        User u = r.shop.byMobile(m);
        need(u != null, "该手机号未注册");
        need(u.password.equals(pwd), "密码错误");
        return new Ok("登录成功", r.shop.newToken(u));
    }

    static Object logout(Req r) {
        r.user();
        r.shop.tokens.remove(r.token);
        return new Ok("已退出登录", 0);
    }

    static Object editInfo(Req r) {
        User u = r.user();
        String n = r.str("nickname");
        need(!n.isEmpty(), "请输入昵称");
        need(n.length() <= 20, "昵称不能超过20个字");
        u.nickname = n;
        return new Ok("修改成功", 0);
    }

    static Object editPwd(Req r) {
        User u = r.user();
        String old = r.str("pwd"), pwd = r.str("newpwd"), again = r.str("repwd");
        need(!old.isEmpty() && !pwd.isEmpty() && !again.isEmpty(), "请输入密码");
        need(u.password.equals(old), "原密码错误");
        need(pwd.equals(again), "两次输入的新密码不一致");
        need(pwd.length() >= 6, "密码至少6位");
        u.password = pwd;
        return new Ok("修改成功", 0);
    }

    static Object changeAvatar(Req r) {
        User u = r.user();
        String a = r.str("avatar");
        need(!a.isEmpty(), "请上传头像");
        u.avatar = a;
        return new Ok("头像修改成功", 0);
    }

    static Object realAuth(Req r) {
        User u = r.user();
        String name = r.str("real_name"), p1 = r.str("card_pic1"), p2 = r.str("card_pic2");
        need(!name.isEmpty(), "请输入真实姓名");
        need(!p1.isEmpty() && !p2.isEmpty(), "请上传身份证正反面照片");
        u.realName = name; u.cardPic1 = p1; u.cardPic2 = p2; u.isAuth = 1;
        return new Ok("实名认证已提交", 0);
    }

    // ---- home content ----

    static String articleUrl(Req r, int id) { return r.base + "/article?id=" + id; }

    static Object adverts(Req r) {
        String code = r.str("code").isEmpty() ? "tpl1_slider" : r.str("code");
        return obj("list", r.shop.adverts.stream().filter(a -> a.code.equals(code))
                .map(a -> obj("id", a.id, "name", a.name, "img", r.url(a.image), "val", articleUrl(r, a.articleId))).collect(Collectors.toList()));
    }

    static Object categories(Req r) {
        List<Object> out = new ArrayList<>();
        for (Category p : r.shop.categories.values()) {
            if (p.parentId != 0) continue;
            List<Object> child = r.shop.categories.values().stream().filter(c -> c.parentId == p.id)
                    .map(c -> obj("id", c.id, "name", c.name, "parent_id", p.id)).collect(Collectors.toList());
            out.add(obj("id", p.id, "name", p.name, "image_url", r.url(p.image), "child", child));
        }
        return out;
    }

    static Object notices(Req r) {
        return r.shop.notices.stream().map(n -> obj("id", n.id, "title", n.title, "img", r.url(n.image),
                "url", articleUrl(r, n.articleId), "ctime", time(n.ctime))).collect(Collectors.toList());
    }

    static Object articles(Req r) {
        List<Article> all = new ArrayList<>(r.shop.articles.values());
        return Shop.page(r, all, a -> obj("id", a.id, "title", a.title, "cover", r.url(a.cover), "url", articleUrl(r, a.id),
                "brief", a.content.length() > 40 ? a.content.substring(0, 40) : a.content, "ctime", time(a.ctime)));
    }

    // ---- goods ----

    static Object goodsList(Req r) {
        JsonObject where;
        try {
            String w = r.str("where");
            JsonElement e = w.isEmpty() ? new JsonObject() : JsonParser.parseString(w);
            where = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail("where参数格式错误");
        }
        String recommend = val(where, "recommend"), hot = val(where, "hot"), cat = val(where, "cat_id"), search = val(where, "search_name").toLowerCase();
        Shop s = r.shop;
        List<Goods> rows = s.goods.values().stream().filter(g -> g.marketable == 1)
                .filter(g -> recommend.isEmpty() || recommend.equals("0") || g.recommend == 1)
                .filter(g -> hot.isEmpty() || hot.equals("0") || g.hot == 1)
                .filter(g -> cat.isEmpty() || cat.equals("0") || cat.equals(String.valueOf(g.catId))
                        || (s.categories.containsKey(g.catId) && cat.equals(String.valueOf(s.categories.get(g.catId).parentId))))
                .filter(g -> search.isEmpty() || g.name.toLowerCase().contains(search))
                .collect(Collectors.toList());
        String order = r.str("order").toLowerCase().replaceAll("\\s+", " ");
        Comparator<Goods> c = Comparator.comparingInt((Goods g) -> g.id).reversed();
        if (order.equals("price asc")) c = Comparator.comparingLong((Goods g) -> g.price).thenComparing(c);
        else if (order.equals("price desc")) c = Comparator.comparingLong((Goods g) -> g.price).reversed().thenComparing(c);
        else if (order.equals("buy_count desc")) c = Comparator.comparingInt((Goods g) -> g.buyCount).reversed().thenComparing(c);
        rows.sort(c);
        User viewer = r.userOrNull();
        return Shop.page(r, rows, g -> s.goodsRow(r, g, viewer));
    }

    private static String val(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static Object goodsDetail(Req r) {
        Goods g = r.shop.goodsOf(r.num("id", 0));
        User owner = r.shop.users.get(g.userId);
        Map<String, Object> d = r.shop.goodsRow(r, g, r.userOrNull());
        d.put("intro", g.intro);
        d.put("utime", time(g.utime));
        d.put("images", g.images.stream().map(i -> obj("id", i.id, "url", r.url(i.url))).collect(Collectors.toList()));
        d.put("nickname", owner.nickname);
        d.put("avatar", r.url(owner.avatar));
        return d;
    }

    static Object toggleFav(Req r) {
        User u = r.user();
        Goods g = r.shop.goodsOf(r.num("goods_id", 0));
        if (r.shop.favs.removeIf(f -> f.userId == u.id && f.goodsId == g.id)) return new Ok("取消收藏", obj("isfav", false));
        Fav f = new Fav();
        f.userId = u.id; f.goodsId = g.id; f.ctime = Shop.now();
        r.shop.favs.add(0, f);
        return new Ok("收藏成功", obj("isfav", true));
    }

    static Object favList(Req r) {
        User u = r.user();
        List<Fav> rows = r.shop.favs.stream().filter(f -> f.userId == u.id && r.shop.goods.containsKey(f.goodsId)).collect(Collectors.toList());
        return Shop.page(r, rows, f -> obj("goods_id", f.goodsId, "ctime", time(f.ctime), "goods", r.shop.goodsRow(r, r.shop.goods.get(f.goodsId), u)));
    }

    static Object upload(Req r) {
        User u = r.user();
        Upload f = r.files.get("upfile");
        need(f != null && f.bytes.length > 0, "请选择要上传的图片");
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!ext.matches("[a-z0-9]{1,5}")) ext = "jpg";
        String id = String.valueOf(r.shop.next("image"));
        String name = "u" + u.id + "_" + id + "." + ext;
        try {
            Files.write(r.shop.uploadDir.resolve(name), f.bytes);
        } catch (IOException e) {
            throw new Fail("图片保存失败");
        }
        r.shop.uploads.put(id, "uploads/" + name);
        return new Ok("上传成功", obj("url", r.url("uploads/" + name), "image_id", id));
    }

    static Object publish(Req r) {
        User u = r.user();
        Shop s = r.shop;
        int id = r.num("goods_id", 0);
        Goods g = id == 0 ? new Goods() : s.goods.get(id);
        need(g != null && (id == 0 || g.userId == u.id), "商品不存在或无权编辑");
        need(g.marketable != 2, "已交易的商品不能编辑");
        String name = r.str("name");
        need(!name.isEmpty(), "请输入商品名称");
        long price = Shop.cents(r.str("price"));
        int cat = r.num("goods_cat_id", 0);
        need(s.categories.containsKey(cat), "请选择商品分类");
        List<Img> images = new ArrayList<>();
        for (int i = 0; r.form.containsKey("items[" + i + "][url]") || r.form.containsKey("items[" + i + "][id]"); i++) {
            String imgId = r.str("items[" + i + "][id]"), url = r.str("items[" + i + "][url]");
            if (url.isEmpty()) url = s.uploads.getOrDefault(imgId, "");
            if (!url.isEmpty()) images.add(new Img(imgId, url));
        }
        String cover = r.str("image_id");
        if (images.isEmpty() && s.uploads.containsKey(cover)) images.add(new Img(cover, s.uploads.get(cover)));
        need(!images.isEmpty(), "请上传商品图片");
        g.name = name; g.price = price; g.catId = cat;
        g.color = r.str("color"); g.brief = r.str("brief"); g.intro = r.str("intro");
        g.images = images;
        g.cover = images.stream().filter(i -> i.id.equals(cover)).map(i -> i.url).findFirst().orElse(images.get(0).url);
        g.utime = Shop.now();
        if (id == 0) {
            g.id = s.next("goods"); g.userId = u.id; g.ctime = g.utime;
            s.goods.put(g.id, g);
        }
        return new Ok(id == 0 ? "发布成功" : "修改成功", obj("id", g.id));
    }

    static Object myGoods(Req r) {
        User u = r.user();
        int status = r.num("status", 0);
        List<Goods> rows = r.shop.goods.values().stream().filter(g -> g.userId == u.id && (status == 0 || g.marketable == status))
                .sorted(Comparator.comparingInt((Goods g) -> g.id).reversed()).collect(Collectors.toList());
        return Shop.page(r, rows, g -> r.shop.goodsRow(r, g, u));
    }

    static Object marketable(Req r) {
        User u = r.user();
        String type = r.str("type");
        need(type.equals("up") || type.equals("down"), "参数错误：type");
        List<Goods> list = new ArrayList<>();
        for (String id : r.str("id").split(",")) {
            Goods g = r.shop.goods.get(parse(id.trim()));
            need(g != null && g.userId == u.id, "商品不存在或无权操作");
            need(g.marketable != 2, "已交易的商品不能上下架");
            list.add(g);
        }
        for (Goods g : list) { g.marketable = type.equals("up") ? 1 : 3; g.utime = Shop.now(); }
        return new Ok(type.equals("up") ? "上架成功" : "下架成功", 0);
    }

    static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }
    }

    // ---- messages ----

    static Object sendMessage(Req r) {
        User u = r.user();
        Goods g = r.shop.goodsOf(r.num("goods_id", 0));
        String content = r.str("content");
        need(!content.isEmpty(), "请输入留言内容");
        need(g.userId != u.id, "不能给自己的商品留言");
        Topic t = new Topic();
        t.id = r.shop.next("topic"); t.goodsId = g.id; t.userId = u.id; t.whoId = g.userId;
        t.msgs.add(msg(r, u, content));
        r.shop.topics.put(t.id, t);
        return new Ok("留言成功", obj("id", t.id));
    }

    private static Msg msg(Req r, User from, String content) {
        Msg m = new Msg();
        m.id = r.shop.next("msg"); m.sendFrom = from.id; m.content = content; m.ctime = Shop.now();
        return m;
    }

    /** A thread's head as the list and the detail read it: the first message, with both sides' names. */
    private static Map<String, Object> topicJson(Req r, Topic t) {
        User a = r.shop.users.get(t.userId), b = r.shop.users.get(t.whoId);
        Msg first = t.msgs.get(0), last = t.msgs.get(t.msgs.size() - 1);
        return obj("id", t.id, "goods_id", t.goodsId, "send_from", first.sendFrom, "user_id", a.id, "user_avatar", r.url(a.avatar),
                "user_nickname", a.nickname, "who_user_id", b.id, "who_user_avatar", r.url(b.avatar), "who_user_nickname", b.nickname,
                "content", first.content, "ctime", time(first.ctime), "reply_count", t.msgs.size() - 1, "last_time", time(last.ctime));
    }

    static Object messages(Req r) {
        User u = r.user();
        int type = r.num("type", 1);
        need(type == 1 || type == 2, "参数错误：type");
        List<Topic> rows = r.shop.topics.values().stream().filter(t -> (type == 1 ? t.userId : t.whoId) == u.id)
                .sorted(Comparator.comparingInt((Topic t) -> t.id).reversed()).collect(Collectors.toList());
        return Shop.page(r, rows, t -> topicJson(r, t));
    }

    private static Topic topic(Req r, User u) {
        Topic t = r.shop.topics.get(r.num("id", 0));
        need(t != null && (t.userId == u.id || t.whoId == u.id), "留言不存在");
        return t;
    }

    static Object messageDetail(Req r) {
        User u = r.user();
        Topic t = topic(r, u);
        t.msgs.stream().filter(m -> m.sendFrom != u.id).forEach(m -> m.read = true);
        Goods g = r.shop.goods.get(t.goodsId);
        Map<String, Object> info = topicJson(r, t);
        info.put("message_ist", t.msgs.subList(1, t.msgs.size()).stream()
                .map(m -> obj("id", m.id, "send_from", m.sendFrom, "content", m.content, "ctime", time(m.ctime))).collect(Collectors.toList()));
        return obj("goods_info", obj("id", g.id, "name", g.name, "price", yuan(g.price), "image_url", r.url(g.cover), "brief", g.brief), "message_info", info);
    }

    static Object reply(Req r) {
        User u = r.user();
        Topic t = topic(r, u);
        String content = r.str("content");
        need(!content.isEmpty(), "请输入回复内容");
        Msg m = msg(r, u, content);
        t.msgs.add(m);
        return new Ok("回复成功", obj("id", m.id));
    }

    static Object newMessages(Req r) {
        User u = r.user();
        long n = r.shop.topics.values().stream().filter(t -> t.userId == u.id || t.whoId == u.id)
                .flatMap(t -> t.msgs.stream()).filter(m -> m.sendFrom != u.id && !m.read).count();
        return obj("count", n);
    }
}

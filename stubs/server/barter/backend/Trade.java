// Stand-in for the shop backend that can't be had: addresses, cart, exchange and purchase orders, payments.
package barter.backend;

import barter.backend.BackendServer.Handler;
import barter.backend.BackendServer.Ok;
import barter.backend.BackendServer.Req;
import barter.backend.Shop.Address;
import barter.backend.Shop.Bill;
import barter.backend.Shop.Cart;
import barter.backend.Shop.Goods;
import barter.backend.Shop.Item;
import barter.backend.Shop.Order;
import barter.backend.Shop.Payment;
import barter.backend.Shop.User;
import com.yobo.third_sdk.widget.AddressPopup.Regions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static barter.backend.Shop.need;
import static barter.backend.Shop.obj;
import static barter.backend.Shop.time;
import static barter.backend.Shop.yuan;

/**
 * Maps action names to handlers that keep addresses, carts, orders, payment items, payments and
 * bills in the shared Shop held by each request, checking the caller's rights and each state with
 * need before changing anything. An exchange runs cart.add, order.create, order.waitorder, then
 * each side's orderitems.changepay, orderitems.send and orderitems.confirm, and ends with deposit
 * refunds through order.addbillrefund type 2. A purchase runs cart.add, order.buynow, pay.pay,
 * order.ship and order.confirm, and ends with the seller's type 1 withdrawal request. Order status
 * 1 means open, 2 done and 3 dropped, and traded goods get marketable 2 so that no other order can
 * take them.
 */
class Trade {
    /** Purchases carry no service fee here; the field is still computed and shown. */
    static long serviceFee(long goodsAmount) { return 0; }

    static void register(Map<String, Handler> m) {
        m.put("user.getusership", Trade::addresses);
        m.put("user.getuserdefaultship", Trade::defaultAddress);
        m.put("user.vuesaveusership", Trade::saveAddress);
        m.put("user.setdefship", Trade::setDefault);
        m.put("user.removeship", Trade::removeAddress);
        m.put("cart.add", Trade::cartAdd);
        m.put("cart.getlist", Trade::cartList);
        m.put("order.create", Trade::create);
        m.put("order.buynow", Trade::buyNow);
        m.put("order.getorderlist", Trade::orderList);
        m.put("order.waitorder", Trade::waitOrder);
        m.put("order.details", r -> orderJson(r, order(r, r.user(), r.str("order_id"))));
        m.put("orderitems.paydetail", Trade::payDetail);
        m.put("payments.getlist", r -> Arrays.asList(obj("code", "balancepay", "name", "余额支付", "memo", "使用账户余额支付"),
                obj("code", "wechatpay", "name", "微信支付", "memo", "使用微信支付"),
                obj("code", "offline", "name", "线下支付", "memo", "线下转账，到账确认后订单更新为已支付")));
        m.put("pay.pay", Trade::pay);
        m.put("pay.changepay", Trade::changePay);
        m.put("orderitems.send", Trade::sendItem);
        m.put("order.ship", Trade::ship);
        m.put("orderitems.confirm", Trade::confirmItem);
        m.put("order.confirm", Trade::confirm);
        m.put("order.addbillrefund", Trade::billRefund);
    }

    // ---- addresses ----

    static Map<String, Object> addressJson(Address a) {
        Object area = a.areaId.matches("\\d{1,9}") ? Integer.parseInt(a.areaId) : a.areaId;
        return obj("id", a.id, "name", a.name, "mobile", a.mobile, "area_id", area, "area_name", a.areaName, "address", a.address, "is_def", a.isDef);
    }

    private static List<Address> mine(Req r, User u) {
        return r.shop.addresses.values().stream().filter(a -> a.userId == u.id)
                .sorted(Comparator.comparingInt((Address a) -> a.isDef).thenComparing(Comparator.comparingInt((Address a) -> a.id).reversed()))
                .collect(Collectors.toList());
    }

    private static Address address(Req r, User u, int id) {
        Address a = r.shop.addresses.get(id);
        need(a != null && a.userId == u.id, id == 0 ? "请选择收货地址" : "收货地址不存在");
        return a;
    }

    private static void makeDefault(Req r, Address a) {
        r.shop.addresses.values().stream().filter(o -> o.userId == a.userId).forEach(o -> o.isDef = 2);
        a.isDef = 1;
    }

    static Object addresses(Req r) { return mine(r, r.user()).stream().map(Trade::addressJson).collect(Collectors.toList()); }

    static Object defaultAddress(Req r) {
        Address a = mine(r, r.user()).stream().filter(x -> x.isDef == 1).findFirst().orElse(null);
        need(a != null, "暂无默认收货地址，请先添加");
        return addressJson(a);
    }

    static Object saveAddress(Req r) {
        User u = r.user();
        int id = r.num("id", 0);
        Address a = id == 0 ? new Address() : address(r, u, id);
        String name = r.str("name"), mobile = r.str("mobile"), area = r.str("area_id"), detail = r.str("address");
        need(!name.isEmpty(), "请输入收货人姓名");
        need(Shop.mobileOk(mobile), "请输入正确的手机号");
        String areaName = Regions.nameOf(area);
        need(areaName != null, "请选择所在地区");
        need(!detail.isEmpty(), "请输入详细地址");
        a.name = name; a.mobile = mobile; a.areaId = area; a.areaName = areaName; a.address = detail;
        if (id == 0) {
            a.id = r.shop.next("address"); a.userId = u.id; a.isDef = 2;
            r.shop.addresses.put(a.id, a);
        }
        if (r.num("is_def", 2) == 1) makeDefault(r, a);
        return new Ok("保存成功", obj("id", a.id));
    }

    static Object setDefault(Req r) {
        makeDefault(r, address(r, r.user(), r.num("id", 0)));
        return new Ok("设置成功", 0);
    }

    static Object removeAddress(Req r) {
        r.shop.addresses.remove(address(r, r.user(), r.num("id", 0)).id);
        return new Ok("删除成功", 0);
    }

    // ---- cart ----

    private static Goods onSale(Req r, User u, int goodsId) {
        Goods g = r.shop.goodsOf(goodsId);
        need(g.marketable == 1, "商品已下架或已交易");
        need(g.userId != u.id, "不能购买或交换自己的商品");
        return g;
    }

    static Object cartAdd(Req r) {
        User u = r.user();
        Goods g = onSale(r, u, r.num("product_id", 0));
        Cart c = new Cart();
        c.id = r.shop.next("cart"); c.userId = u.id; c.goodsId = g.id; c.nums = Math.max(1, r.num("nums", 1)); c.type = r.num("type", 1);
        r.shop.carts.put(c.id, c);
        return new Ok("加入成功", c.id);
    }

    private static Cart cart(Req r, User u, String id) {
        Cart c = r.shop.carts.get(Market.parse(id.split(",")[0].trim()));
        need(c != null && c.userId == u.id, "购物车商品不存在");
        return c;
    }

    private static Goods ownGoods(Req r, User u, int id) {
        Goods g = r.shop.goods.get(id);
        need(g != null && g.userId == u.id, "请选择用于交换的商品");
        return g;
    }

    static Object cartList(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        long total = 0;
        for (String id : r.str("ids").split(",")) {
            Cart c = cart(r, u, id);
            Goods g = r.shop.goodsOf(c.goodsId);
            total += g.price * c.nums;
            list.add(obj("id", c.id, "goods_id", g.id, "nums", c.nums, "products", product(r, g)));
        }
        int trade = r.num("trade_goods_id", 0);
        List<Object> tradeList = new ArrayList<>();
        if (trade != 0) tradeList.add(product(r, ownGoods(r, u, trade)));
        long fee = serviceFee(total);
        return obj("list", list, "trade_goods_list", tradeList, "goods_amount", yuan(total), "service_amount", yuan(fee), "amount", yuan(total + fee));
    }

    private static Map<String, Object> product(Req r, Goods g) {
        return obj("id", g.id, "name", g.name, "price", yuan(g.price), "image_path", r.url(g.cover), "image_url", r.url(g.cover), "brief", g.brief);
    }

    // ---- orders ----

    private static Order newOrder(Req r, int type, User buyer, int sellerId, Address a, Cart c) {
        Order o = new Order();
        o.id = r.shop.nextNo(); o.type = type; o.buyerId = buyer.id; o.sellerId = sellerId; o.memo = r.str("memo"); o.ctime = Shop.now();
        o.ship = new String[]{a.name, a.mobile, a.areaName, a.address};
        c.orderId = o.id;
        r.shop.orders.put(o.id, o);
        return o;
    }

    private static Item item(Req r, Order o, Goods g, int kindType, int nums) {
        Item it = new Item();
        it.payNo = r.shop.nextNo(); it.order = o; it.goodsId = g.id; it.ownerId = g.userId; it.kindType = kindType; it.nums = nums;
        it.name = g.name; it.image = g.cover; it.addon = g.brief; it.price = g.price * nums; it.amount = it.price;
        o.items.add(it);
        r.shop.items.put(it.payNo, it);
        return it;
    }

    /** An exchange offer: items[0] the user's offered goods (kind 1), items[1] the wanted goods (kind 0); each deposit = its goods' price. */
    static Object create(Req r) {
        User u = r.user();
        Cart c = cart(r, u, r.str("cart_ids"));
        need(c.orderId == null || r.shop.orders.get(c.orderId).status != 1, "已提交报价，请等待对方确认");
        Goods want = onSale(r, u, c.goodsId), offer = ownGoods(r, u, r.num("trade_goods_id", 0));
        need(offer.marketable == 1, "用于交换的商品已下架或已交易");
        need(r.shop.orders.values().stream().noneMatch(o -> o.type == 0 && o.waitStatus == 0 && o.status == 1
                && o.items.get(0).goodsId == offer.id && o.items.get(1).goodsId == want.id), "已用该商品发起过报价，请等待对方确认");
        Address a = address(r, u, r.num("uship_id", 0));
        Order o = newOrder(r, 0, u, want.userId, a, c);
        item(r, o, offer, 1, 1);
        item(r, o, want, 0, 1);
        o.amount = o.items.stream().mapToLong(i -> i.amount).sum();
        return new Ok("报价已提交，等待对方确认", obj("order_id", o.id, "order_amount", yuan(o.amount)));
    }

    static Object buyNow(Req r) {
        User u = r.user();
        Cart c = cart(r, u, r.str("cart_ids"));
        if (c.orderId != null) {
            Order o = r.shop.orders.get(c.orderId);
            need(o.status == 1 && o.payStatus == 1, "该商品已下单");
            return new Ok("下单成功", obj("order_id", o.id, "order_amount", yuan(o.amount)));
        }
        Goods g = onSale(r, u, c.goodsId);
        Address a = address(r, u, r.num("uship_id", 0));
        Order o = newOrder(r, 1, u, g.userId, a, c);
        o.waitStatus = 1;
        Item it = item(r, o, g, 0, c.nums);
        o.service = it.service = serviceFee(it.price);
        o.amount = it.price + o.service;
        return new Ok("下单成功", obj("order_id", o.id, "order_amount", yuan(o.amount)));
    }

    private static Order order(Req r, User u, String id) {
        Order o = r.shop.orders.get(id);
        need(o != null && (o.buyerId == u.id || o.sellerId == u.id), "订单不存在");
        return o;
    }

    private static Item item(Req r, User u, String payNo) {
        Item it = r.shop.items.get(payNo);
        need(it != null && it.order.type == 0 && (it.order.buyerId == u.id || it.order.sellerId == u.id), "支付单不存在");
        return it;
    }

    static Object orderList(Req r) {
        User u = r.user();
        int type = r.num("order_type", 0), kind = r.num("kind_type", 1), tab = r.num("status", 0), wait = r.num("wait_status", 1);
        List<Order> rows = r.shop.orders.values().stream()
                .filter(o -> o.type == type && (kind == 2 ? o.sellerId : o.buyerId) == u.id && o.waitStatus == wait)
                .filter(o -> inTab(o, tab))
                .collect(Collectors.toList());
        Collections.reverse(rows);
        // The screens ask for page 2 only after a page of 10 rows, so a page is never under 10 rows.
        return Shop.page(r, rows, 10, o -> orderJson(r, o));
    }

    /** Tabs: 0 all, 1 awaiting payment (deposits), 2 paid and awaiting shipment, 3 shipped and awaiting receipt. */
    private static boolean inTab(Order o, int tab) {
        if (tab == 0) return true;
        if (o.status != 1) return false;
        if (tab == 1) return o.payStatus != 2;
        return o.payStatus == 2 && (tab == 2 ? o.shipStatus != 3 : tab == 3 && o.shipStatus == 3);
    }

    static Map<String, Object> orderJson(Req r, Order o) {
        User buyer = r.shop.users.get(o.buyerId), seller = r.shop.users.get(o.sellerId);
        String[] payText = {"", o.type == 0 ? "待支付保证金" : "待付款", "已付款", "部分已付款"};
        String[] shipText = {"", "待发货", "部分已发货", "已发货"}, confirmText = {"", "待收货", "已收货", "部分已收货"};
        // Offers list the offered goods first (the waiting list swaps them for the owner); once accepted, each side's own first.
        List<Item> its = new ArrayList<>(o.items);
        if (o.type == 0 && o.waitStatus != 0 && r.user().id == o.sellerId) Collections.reverse(its);
        List<Object> items = its.stream().map(i -> obj("pay_no", i.payNo, "goods_id", i.goodsId, "user_id", i.ownerId, "name", i.name,
                "image_url", r.url(i.image), "addon", i.addon, "nums", i.nums, "price", yuan(i.price), "amount", yuan(i.amount),
                "service_amount", yuan(i.service), "kind_type", i.kindType, "is_pay", i.isPay, "is_ship", i.isShip, "is_confirm", i.isConfirm,
                "is_refund", i.isRefund, "pay_text", i.isPay == 1 ? "已支付" : payText[1], "ship_text", i.isShip == 1 ? "已发货" : "待发货",
                "confirm_text", i.isConfirm == 1 ? "已收货" : "待收货", "logi_name", i.logiName, "logi_no", i.logiNo)).collect(Collectors.toList());
        return obj("order_id", o.id, "order_type", o.type, "status", o.status, "wait_status", o.waitStatus, "pay_status", o.payStatus,
                "ship_status", o.shipStatus, "confirm", o.confirm, "pay_status_text", payText[o.payStatus], "ship_status_text", shipText[o.shipStatus],
                "confirm_status_text", confirmText[o.confirm], "order_amount", yuan(o.amount), "service_amount", yuan(o.service),
                "is_refund", o.isRefund, "logi_name", o.logiName, "logi_no", o.logiNo, "memo", o.memo, "ctime", time(o.ctime),
                "buyer_id", buyer.id, "buyer_nickname", buyer.nickname, "seller_id", seller.id, "seller_nickname", seller.nickname,
                "ship_name", o.ship[0], "ship_mobile", o.ship[1], "ship_area_name", o.ship[2], "ship_address", o.ship[3],
                "seller_ship_name", o.sellerShip[0], "seller_ship_mobile", o.sellerShip[1], "seller_ship_area_name", o.sellerShip[2],
                "seller_ship_address", o.sellerShip[3], "items", items);
    }

    /** The owner of the wanted goods accepts an offer with an address (wait_status 1), or either side drops it (2). */
    static Object waitOrder(Req r) {
        User u = r.user();
        Order o = order(r, u, r.str("order_id"));
        need(o.type == 0 && o.waitStatus == 0 && o.status == 1, "该报价已处理");
        int ws = r.num("wait_status", 0);
        if (ws == 2) {
            o.waitStatus = 2; o.status = 3;
            return new Ok(o.sellerId == u.id ? "已拒绝该报价" : "已取消该报价", obj("order_id", o.id));
        }
        need(ws == 1, "参数错误：wait_status");
        need(o.sellerId == u.id, "只有被报价的一方可以确认易物");
        Address a = address(r, u, r.num("ship_id", 0));
        for (Item i : o.items) need(r.shop.goods.get(i.goodsId).marketable == 1, "商品已下架或已交易，无法易物");
        o.sellerShip = new String[]{a.name, a.mobile, a.areaName, a.address};
        o.waitStatus = 1;
        for (Item i : o.items) traded(r, i.goodsId);
        return new Ok("已确认易物", obj("order_id", o.id));
    }

    private static void traded(Req r, int goodsId) {
        Goods g = r.shop.goods.get(goodsId);
        g.marketable = 2; g.buyCount++;
    }

    // ---- payments ----

    static Object payDetail(Req r) {
        User u = r.user();
        Item it = item(r, u, r.str("pay_no"));
        need(it.ownerId == u.id, "支付单不存在");
        return obj("pay_no", it.payNo, "order_id", it.order.id, "pay_amount", yuan(it.amount), "is_pay", it.isPay);
    }

    /**
     * balancepay pays at once from the balance; offline is recorded and stays unpaid; wechatpay is recorded and answered
     * with the APP-pay parameters for the WeChat SDK, and stays unpaid: the billing service that would confirm it isn't here.
     */
    private static Object payWith(Req r, User u, String source, long money, Runnable check, Runnable paid) {
        String code = r.str("payment_code");
        need(code.equals("balancepay") || code.equals("offline") || code.equals("wechatpay"), "不支持的支付方式：" + code);
        check.run();
        Payment p = new Payment();
        if (code.equals("balancepay")) {
            need(u.balance >= money, "余额不足");
            u.balance -= money;
            p.paid = true;
            paid.run();
        }
        p.id = r.shop.next("payment"); p.userId = u.id; p.code = code; p.sourceId = source; p.money = money; p.ctime = Shop.now();
        r.shop.payments.add(p);
        Map<String, Object> data = obj("payment_id", p.id, "payment_code", code,
                "source_id", source, "money", yuan(money), "paid", p.paid, "balance", yuan(u.balance));
        if (code.equals("wechatpay")) {
            data.putAll(weChatPayReq(r.shop.nextNo()));
            return new Ok("请在微信中完成支付", data);
        }
        return new Ok(p.paid ? "支付成功" : "线下支付已登记，到账确认后订单更新为已支付", data);
    }

    /** The merchant account WeChat pay would credit, and its signing key; no billing service is behind them here. */
    private static final String WX_PARTNER_ID = "1900000109", WX_KEY = "barter-stand-in-merchant-key";

    /** A WeChat APP-pay request for the app's WeChat app id, signed as WeChat asks (MD5 of the sorted fields and the merchant key). */
    private static Map<String, Object> weChatPayReq(String prepayNo) {
        Map<String, Object> req = new java.util.TreeMap<>(obj("appid", com.myapp.barter.confing.AppConfig.WEIXIN_APP_ID,
                "partnerid", WX_PARTNER_ID, "prepayid", "wx" + prepayNo, "package", "Sign=WXPay",
                "noncestr", String.format("%032x", new java.math.BigInteger(128, Shop.RANDOM)), "timestamp", String.valueOf(Shop.now())));
        String signed = req.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + WX_KEY;
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(signed.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            req.put("sign", String.format("%032X", new java.math.BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return req;
    }

    static Object pay(Req r) {
        User u = r.user();
        Order o = order(r, u, r.str("order_id"));
        need(o.type == 1, "易物订单请支付保证金");
        need(o.buyerId == u.id, "只有买家可以支付");
        need(o.status == 1 && o.payStatus == 1, "订单已支付或已关闭");
        Item it = o.items.get(0);
        return payWith(r, u, o.id, o.amount, () -> need(r.shop.goods.get(it.goodsId).marketable == 1, "商品已售出或已下架"), () -> {
            o.payStatus = 2; it.isPay = 1;
            traded(r, it.goodsId);
        });
    }

    static Object changePay(Req r) {
        User u = r.user();
        Item it = item(r, u, r.str("pay_no"));
        Order o = it.order;
        need(it.ownerId == u.id, "支付单不存在");
        need(o.waitStatus == 1 && o.status == 1, "订单未确认或已关闭");
        need(it.isPay == 0, "保证金已支付");
        return payWith(r, u, it.payNo, it.amount, () -> { }, () -> {
            it.isPay = 1;
            o.payStatus = o.items.stream().allMatch(i -> i.isPay == 1) ? 2 : 3;
        });
    }

    // ---- shipping and receiving ----

    private static String[] logistics(Req r) {
        String name = r.str("logi_name"), no = r.str("logi_no");
        need(!name.isEmpty() && !no.isEmpty(), "请填写快递公司和快递单号");
        return new String[]{name, no};
    }

    static Object sendItem(Req r) {
        User u = r.user();
        Item it = item(r, u, r.str("pay_no"));
        Order o = it.order;
        need(it.ownerId == u.id, "只能发出自己的商品");
        need(o.waitStatus == 1 && o.status == 1, "订单未确认或已关闭");
        need(it.isPay == 1, "请先支付保证金");
        need(it.isShip == 0, "该商品已发货");
        String[] l = logistics(r);
        it.logiName = l[0]; it.logiNo = l[1]; it.isShip = 1;
        o.shipStatus = o.items.stream().allMatch(i -> i.isShip == 1) ? 3 : 2;
        return new Ok("发货成功", 0);
    }

    static Object ship(Req r) {
        User u = r.user();
        Order o = order(r, u, r.str("order_id"));
        need(o.type == 1 && o.sellerId == u.id, "只有卖家可以发货");
        need(o.status == 1 && o.payStatus == 2, "订单未支付或已关闭");
        need(o.shipStatus == 1, "订单已发货");
        String[] l = logistics(r);
        Item it = o.items.get(0);
        o.logiName = it.logiName = l[0]; o.logiNo = it.logiNo = l[1];
        o.shipStatus = 3; o.confirm = 1; it.isShip = 1;
        return new Ok("发货成功", 0);
    }

    static Object confirmItem(Req r) {
        User u = r.user();
        Item it = item(r, u, r.str("pay_no"));
        Order o = it.order;
        need(it.ownerId != u.id, "只能确认收到对方的商品");
        need(o.waitStatus == 1 && o.status == 1, "订单未确认或已关闭");
        need(it.isShip == 1, "对方尚未发货");
        need(it.isConfirm == 0, "已确认收货");
        it.isConfirm = 1;
        boolean all = o.items.stream().allMatch(i -> i.isConfirm == 1);
        o.confirm = all ? 2 : 3;
        if (all) o.status = 2;
        return new Ok(all ? "确认收货成功，易物完成" : "确认收货成功", 0);
    }

    static Object confirm(Req r) {
        User u = r.user();
        Order o = order(r, u, r.str("order_id"));
        need(o.type == 1 && o.buyerId == u.id, "只有买家可以确认收货");
        need(o.status == 1 && o.shipStatus == 3 && o.confirm == 1, "订单尚未发货或已完成");
        o.confirm = 2; o.status = 2; o.items.get(0).isConfirm = 1;
        return new Ok("确认收货成功", 0);
    }

    /** type 1: the seller asks to withdraw a completed purchase; type 2: an item's owner asks for its deposit back. */
    static Object billRefund(Req r) {
        User u = r.user();
        int type = r.num("type", 0);
        String source = r.str("source_id");
        Bill b = new Bill();
        if (type == 1) {
            Order o = order(r, u, source);
            need(o.type == 1 && o.sellerId == u.id, "只有卖家可以申请提现");
            need(o.status == 2, "订单未完成，不能申请提现");
            need(o.isRefund == 0, "已申请过提现");
            o.isRefund = 1; b.money = o.amount - o.service;
        } else {
            need(type == 2, "参数错误：type");
            Item it = item(r, u, source);
            need(it.ownerId == u.id, "只能申请退还自己支付的保证金");
            need(it.order.status == 2, "易物未完成，不能退保证金");
            need(it.isPay == 1, "未支付保证金");
            need(it.isRefund == 0, "已申请过退还保证金");
            it.isRefund = 1; b.money = it.amount;
        }
        b.id = r.shop.next("bill"); b.userId = u.id; b.type = type; b.sourceId = source; b.ctime = Shop.now();
        r.shop.bills.add(b);
        return new Ok("申请已提交", obj("id", b.id, "money", yuan(b.money)));
    }
}

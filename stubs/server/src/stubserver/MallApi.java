package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * The mall: goods with their specifications (from the data file), shipping addresses, orders and
 * their states (127 unpaid, 126 paid/to ship, 125 shipped, 124 received, 123 done, 122 closed,
 * 121 refunding, 120 refunded), paid in coins.
 */
class MallApi extends Area {

    /** An unpaid order closes after this long and its stock comes back. */
    private static final long PAY_WITHIN = 30L * 60 * 1000;

    MallApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Route> r) {
        r.put("app/mall/mallList", c -> {
            c.me();
            List<Object> all = new ArrayList<>();
            for (Store.Goods g : st.goods.values()) {
                if (g.status.equals("1")) {
                    all.add(o("id", g.id, "title", g.title, "name", g.title, "icon", g.icon, "imageUrl", g.icon,
                            "money", g.money, "price", g.money, "freight", g.freight, "status", g.status,
                            "inventory", String.valueOf(stock(g))));
                }
            }
            return o("list", page(c, all));
        });
        r.put("app/mall/getProductDetails", c -> {
            c.me();
            Store.Goods g = goodsOr(c.p("id"));
            List<Object> carousel = new ArrayList<>();
            for (String url : g.carousel) {
                carousel.add(o("url", url));
            }
            // The freight with two decimals: the app takes only "0.00" for free shipping.
            return o("id", g.id, "title", g.title, "money", g.money,
                    "freight", money2(coins(g.freight.isEmpty() ? "0" : g.freight, "运费")), "phone", g.phone,
                    "status", g.status, "details", g.details, "icon", g.icon, "carouselList", carousel);
        });
        r.put("app/mall/getSpecificationList", c -> {
            c.me();
            Store.Goods g = goodsOr(c.p("id"));
            List<Object> skus = new ArrayList<>();
            for (Store.Sku k : g.skus) {
                skus.add(o("id", k.id, "combinationKey", k.key, "money", String.valueOf(k.money),
                        "inventory", String.valueOf(k.inventory)));
            }
            return o("specificationName", g.specs, "combinationList", skus);
        });
        r.put("app/mall/getParameterInformation", c -> {
            c.me();
            List<Object> list = new ArrayList<>();
            for (String[] p : goodsOr(c.p("id")).params) {
                list.add(o("name", p[0], "value", p[1]));
            }
            return o("list", list);
        });
        r.put("app/mall/getShippingList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Store.Address a : st.addresses.values()) {
                if (a.userId.equals(me.id)) {
                    list.add(o("id", a.id, "name", a.name, "phone", a.phone, "province", a.province, "city", a.city,
                            "area", a.area, "address", a.address, "type", a.type, "isSelete", a.type.equals("0") ? "1" : "0"));
                }
            }
            return o("list", list);
        });
        r.put("app/mall/addShippingAddress", c -> {
            Store.User me = c.me();
            Store.Address a = new Store.Address();
            a.id = st.nextId();
            a.userId = me.id;
            fill(a, c);
            st.addresses.put(a.id, a);
            c.msg = "添加成功";
            return null;
        });
        r.put("app/mall/editShippingAddress", c -> {
            fill(addressOr(c.me(), c.p("id")), c);
            c.msg = "修改成功";
            return null;
        });
        r.put("app/mall/delShippingAddress", c -> {
            st.addresses.remove(addressOr(c.me(), c.p("id")).id);
            c.msg = "删除成功";
            return null;
        });
        r.put("app/mall/mallSubmitOrder", this::submit);
        r.put("app/mall-order/list", c -> {
            Store.User me = c.me();
            List<Object> all = new ArrayList<>();
            for (Store.MallOrder m : st.mallOrders.values()) {
                if (m.userId.equals(me.id) && !m.hidden && (!c.has("state") || m.state.equals(c.p("state")))) {
                    all.add(0, item(m));
                }
            }
            return o("list", page(c, all));
        });
        r.put("app/mall-order/detail", c -> {
            Store.MallOrder m = orderOr(c.me(), c.p("orderNo"));
            Map<String, Object> d = item(m);
            d.putAll(o("userName", m.userName, "phone", m.phone, "province", m.province, "city", m.city, "area", m.area,
                    "address", m.address, "remarks", m.remark, "createTime", String.valueOf(m.createTime),
                    "logisticsNo", m.logisticsNo,
                    "residueTime", String.valueOf(m.state.equals("127") ? Math.max(0, m.createTime + PAY_WITHIN - now()) : 0)));
            return d;
        });
        r.put("app/mall-order/operate", this::operate);
        r.put("app/mall-order/modify-address", c -> {
            Store.User me = c.me();
            Store.MallOrder m = orderOr(me, c.p("orderNo"));
            if (!m.state.equals("127") && !m.state.equals("126")) {
                throw err("订单已发货，无法修改地址");
            }
            ship(m, addressOr(me, c.p("id")));
            c.msg = "修改成功";
            return null;
        });
        r.put("app/mall/mall-Pay", this::pay);
    }

    @Override
    void chores() {
        for (Store.MallOrder m : st.mallOrders.values()) {
            if (m.state.equals("127") && m.createTime + PAY_WITHIN < now()) {
                close(m);
            }
        }
    }

    private Store.Goods goodsOr(String id) {
        Store.Goods g = st.goods.get(id);
        if (g == null) {
            throw err("商品不存在");
        }
        return g;
    }

    private static long stock(Store.Goods g) {
        long n = 0;
        for (Store.Sku k : g.skus) {
            n += k.inventory;
        }
        return n;
    }

    private Store.Address addressOr(Store.User me, String id) {
        Store.Address a = st.addresses.get(id);
        if (a == null || !a.userId.equals(me.id)) {
            throw err("地址不存在");
        }
        return a;
    }

    private void fill(Store.Address a, Call c) {
        if (!c.has("name") || !c.p("phone").matches("1\\d{10}") || !c.has("address")) {
            throw err("请填写收货人、手机号和详细地址");
        }
        a.name = c.p("name");
        a.phone = c.p("phone");
        a.province = c.p("province");
        a.city = c.p("city");
        a.area = c.p("area");
        a.address = c.p("address");
        a.type = c.p("type").equals("0") ? "0" : "1";
        if (a.type.equals("0")) {
            for (Store.Address x : st.addresses.values()) {
                if (x.userId.equals(a.userId) && x != a) {
                    x.type = "1";
                }
            }
        }
    }

    private Store.MallOrder orderOr(Store.User me, String orderNo) {
        Store.MallOrder m = st.mallOrders.get(orderNo);
        if (m == null || !m.userId.equals(me.id) || m.hidden) {
            throw err("订单不存在");
        }
        return m;
    }

    private Map<String, Object> item(Store.MallOrder m) {
        return o("orderNo", m.orderNo, "goodsId", m.goodsId, "name", m.name, "icon", m.icon,
                "specifications", m.spec, "price", String.valueOf(m.price), "count", String.valueOf(m.count),
                "freight", String.valueOf(m.freight), "state", m.state,
                "consumerHotline", Store.str(Store.obj(st.data, "mall"), "consumerHotline"),
                "totalPrice", String.valueOf(m.price * m.count + m.freight));
    }

    private static void ship(Store.MallOrder m, Store.Address a) {
        m.userName = a.name;
        m.phone = a.phone;
        m.province = a.province;
        m.city = a.city;
        m.area = a.area;
        m.address = a.address;
    }

    /** The names of the specification values a SKU's key lists. */
    private static String specText(Store.Goods g, Store.Sku k) {
        if (!k.spec.isEmpty()) {
            return k.spec;
        }
        List<String> names = new ArrayList<>();
        for (String id : k.key.split(",")) {
            for (JsonElement spec : g.specs) {
                for (JsonElement v : Store.arr(spec.getAsJsonObject(), "specificationValueList")) {
                    JsonObject x = v.getAsJsonObject();
                    if (Store.str(x, "id").equals(id.trim())) {
                        names.add(Store.str(x, "value"));
                    }
                }
            }
        }
        return String.join(" ", names);
    }

    private Object submit(Call c) {
        Store.User me = c.me();
        Store.Goods g = goodsOr(c.p("goodsId"));
        if (!g.status.equals("1")) {
            throw err("商品已下架");
        }
        Store.Sku sku = null;
        for (Store.Sku k : g.skus) {
            if (k.id.equals(c.p("combinationId"))) {
                sku = k;
            }
        }
        if (sku == null) {
            throw err("请选择商品规格");
        }
        Store.Address a = addressOr(me, c.p("addressId"));
        int count = intOr(c.p("quantity"), 0);
        if (count < 1) {
            throw err("请选择购买数量");
        }
        if (sku.inventory < count) {
            throw err("库存不足");
        }
        sku.inventory -= count;
        Store.MallOrder m = new Store.MallOrder();
        m.orderNo = st.orderNo("MO");
        m.userId = me.id;
        m.goodsId = g.id;
        m.skuId = sku.id;
        m.name = g.title;
        m.icon = g.icon;
        m.spec = specText(g, sku);
        m.price = sku.money;
        m.count = count;
        m.freight = coins(g.freight.isEmpty() ? "0" : g.freight, "运费");
        m.remark = c.p("remark");
        m.createTime = now();
        ship(m, a);
        st.mallOrders.put(m.orderNo, m);
        c.msg = "下单成功";
        return o("orderNo", m.orderNo);
    }

    /** Closes an unpaid order and gives its stock back. */
    private void close(Store.MallOrder m) {
        m.state = "122";
        Store.Goods g = st.goods.get(m.goodsId);
        if (g != null) {
            for (Store.Sku k : g.skus) {
                if (k.id.equals(m.skuId)) {
                    k.inventory += m.count;
                }
            }
        }
    }

    private Object operate(Call c) {
        Store.User me = c.me();
        Store.MallOrder m = orderOr(me, c.p("orderNo"));
        switch (c.p("type")) {
            case "1":
                if (m.state.equals("127")) {
                    close(m);
                } else if (m.state.equals("126")) {
                    close(m);
                    Store.Entry e = st.credit(me.id, m.price * m.count + m.freight, "10X");
                    e.payer = "商城";
                    e.orderNo = m.orderNo;
                    e.remarks = "订单退款";
                    m.state = "120";
                } else {
                    throw err("订单已发货，无法取消");
                }
                c.msg = "订单已取消";
                break;
            case "5":
                if (!m.state.equals("125")) {
                    throw err("订单尚未发货");
                }
                m.state = "124";
                c.msg = "已确认收货";
                break;
            case "6":
                if (m.state.equals("127") || m.state.equals("126") || m.state.equals("125") || m.state.equals("121")) {
                    throw err("订单进行中，无法删除");
                }
                m.hidden = true;
                c.msg = "删除成功";
                break;
            default:
                throw err("操作类型错误");
        }
        return o("state", m.state);
    }

    private Object pay(Call c) {
        Store.User me = c.me();
        Store.MallOrder m = orderOr(me, c.p("orderNo"));
        if (!m.state.equals("127")) {
            throw err(m.state.equals("122") ? "订单已关闭" : "订单已支付");
        }
        long total = m.price * m.count + m.freight;
        checkPay(me, c.p("pwd"), total, true);
        Store.Entry e = st.debit(me.id, total, "10V");
        e.payee = "商城";
        e.orderNo = m.orderNo;
        e.remarks = m.name;
        m.state = "126";
        c.msg = "支付成功";
        return null;
    }
}

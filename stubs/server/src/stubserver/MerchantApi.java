package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * Merchants: the application and its review (the review itself is the operator's, set in the data
 * file by phone), products, the trading area (approved merchants near a point, categories,
 * search with history), and the big-merchant back office (roles and stores set by the operator,
 * their wallets and allocations, statistics, timed-packet tasks).
 */
class MerchantApi extends Area {

    private static final String[] APPLICATION_FIELDS = {"businessName", "businessLicenseNumber", "merchantType",
            "businessIntroduction", "businessHoursStart", "businessHoursEnd", "merchantAddress", "merchantPhone",
            "consumptionPerPerson", "link_person", "logo", "frontPhotos", "theStore", "theFrontOfIDCard",
            "reversePageOfIdCard", "businessLicense", "businessLongitude", "businessLatitude"};

    MerchantApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Route> r) {
        r.put("app/my/merchantAuditStatus", c -> audit(c.me()));
        r.put("app/my/businessType", c -> o("list", Store.arr(st.data, "businessTypes")));
        r.put("app/my/recruitment", this::apply);
        r.put("app/my/productList", c -> {
            c.me();
            List<Object> list = new ArrayList<>();
            for (Store.Product p : st.products.values()) {
                if (p.merchantId.equals(c.p("merchantId"))) {
                    list.add(product(p));
                }
            }
            return o("list", list);
        });
        r.put("app/my/productDetails", c -> {
            c.me();
            return o("details", product(productOr(c.p("id"), null)));
        });
        r.put("app/my/productSave", c -> {
            Store.User me = c.me();
            if (!st.isMerchant(me)) {
                throw err("请先成为商家");
            }
            Store.Product p = new Store.Product();
            p.id = st.nextId();
            p.merchantId = me.id;
            fill(p, c);
            st.products.put(p.id, p);
            c.msg = "保存成功";
            return null;
        });
        r.put("app/my/productUpdate", c -> {
            fill(productOr(c.p("id"), c.me()), c);
            c.msg = "修改成功";
            return null;
        });
        r.put("app/my/productDelete", c -> {
            st.products.remove(productOr(c.p("id"), c.me()).id);
            c.msg = "删除成功";
            return null;
        });

        r.put("app/tradingArea/tradingAreaList", c -> area(c, "", ""));
        r.put("app/tradingArea/tradingAreaTypeList", c -> area(c, c.p("typeId"), ""));
        r.put("app/tradingArea/tradingAreaSearchList", c -> area(c, c.p("typeId"), c.p("keyword")));
        r.put("app/tradingArea/searchHistoryList", c -> o("tradingAreaList", new ArrayList<>(),
                "tjhbStoreType", new ArrayList<>(), "bannerList", new ArrayList<>(), "history", history(c.me())));
        r.put("app/tradingArea/uploadKeyword", c -> {
            Store.User me = c.me();
            if (c.has("keyword")) {
                List<String> h = st.searchHistory.get(me.id);
                if (h == null) {
                    h = new ArrayList<>();
                    st.searchHistory.put(me.id, h);
                }
                h.remove(c.p("keyword"));
                h.add(c.p("keyword"));
                while (h.size() > 10) {
                    h.remove(0);
                }
            }
            return null;
        });
        r.put("app/tradingArea/tradingAreaDetails", this::shopDetail);

        r.put("app/role/rolelist", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Store.Role x : st.roles.values()) {
                if (x.userId.equals(me.id)) {
                    list.add(o("roleId", x.roleId, "merchantName", x.merchantName, "linkman", x.linkman, "logo", x.logo,
                            "status", x.status, "shopRange", x.shopRange, "shopId", x.shopId));
                }
            }
            return o("roleList", list);
        });
        r.put("app/common/getHomepageTjData", c -> {
            Set<String> acc = accounts(c, c.p("roleId"), c.p("shopId"));
            int stores = 0;
            for (Store.Shop s : st.shops.values()) {
                stores += s.roleId.equals(c.p("roleId")) ? 1 : 0;
            }
            return o("currentOut", String.valueOf(out(acc, monthStart())), "historyOut", String.valueOf(out(acc, 0)),
                    "walletBalance", String.valueOf(balance(acc, c)), "mdsl", String.valueOf(stores));
        });
        r.put("app/common/getShopHomepageTjData", c -> storeHome(c, c.p("shopId")));
        r.put("app/bigMerchant/merchantHomeStatistics", c -> o("statistics", statistics(c, accounts(c, c.p("roleId"), ""))));
        r.put("app/shop/shopHomeTatistics", c -> o("statistics", statistics(c, accounts(c, "", c.p("shopId")))));
        r.put("app/bigMerchant/merchantStatistics", c -> full(c, accounts(c, c.p("roleId"), c.p("shopId"))));
        r.put("app/shop/shopTatistics", c -> full(c, accounts(c, "", c.p("shopId"))));
        r.put("app/shop/allShopTatistics", c -> {
            Set<String> acc = accounts(c, c.p("roleId"), "");
            acc.remove("role:" + c.p("roleId"));
            return full(c, acc);
        });
        r.put("app/bigMerchant/merchantsInTotal", c -> total(c, accounts(c, c.p("roleId"), c.p("shopId"))));
        r.put("app/shop/shopInTotal", c -> total(c, accounts(c, c.p("roleId"), c.p("shopId"))));
        r.put("app/shop/shoplist", c -> {
            Store.Role role = roleOr(c.me(), c.p("roleId"));
            List<Object> list = new ArrayList<>();
            for (Store.Shop s : st.shops.values()) {
                if (s.roleId.equals(role.roleId)) {
                    list.add(o("id", s.id, "shopName", s.shopName, "shopLogo", s.shopLogo, "address", s.shopAddress));
                }
            }
            return o("shopList", list);
        });
        r.put("app/shop/shopInfo", c -> {
            account(c.me(), "", c.p("id"));
            Store.Shop s = st.shops.get(c.p("id"));
            return o("shopName", s.shopName, "shopAddress", s.shopAddress, "shopRange", s.shopRange,
                    "telephone", s.telephone, "linkman", s.linkman, "phone", s.phone, "shopLogo", s.shopLogo);
        });
        r.put("app/stream/streamlist", c -> {
            Store.Role role = roleOr(c.me(), c.p("roleId"));
            String acc = "role:" + role.roleId;
            List<Object> list = new ArrayList<>();
            for (Store.Entry e : st.ledger) {
                if (e.account.equals(acc)) {
                    list.add(0, o("moneyType", e.moneyType, "shopName", e.shopName, "createDate", String.valueOf(e.time),
                            "trxAmt", String.valueOf(e.amount)));
                }
            }
            return o("sumMoney", String.valueOf(st.balance(acc)), "streamlist", list);
        });
        r.put("app/shop/shopWalletList", c -> {
            String acc = account(c.me(), "", c.p("id"));
            List<Object> list = new ArrayList<>();
            for (Store.Entry e : st.ledger) {
                if (e.account.equals(acc)) {
                    list.add(0, o("moneyType", e.moneyType, "roleName", e.roleName, "createDate", String.valueOf(e.time),
                            "trxAmt", String.valueOf(e.amount)));
                }
            }
            return o("sumMoney", String.valueOf(st.balance(acc)), "shopWalletList", list);
        });
        r.put("app/stream/addjb", this::allocate);
        r.put("app/task/tasklist", this::taskList);
        r.put("app/task/tasklistById", this::taskDetail);
        r.put("app/task/suspendTask", c -> {
            Store.TimedTask t = taskOr(c.me(), c.p("id"));
            t.stopped = !t.stopped;
            c.msg = t.stopped ? "已暂停" : "已恢复";
            return null;
        });
        r.put("app/task/deleteTaskById", this::deleteTask);
    }

    /** The operator's review (data file, by phone) decides applications under review. */
    @Override
    void chores() {
        for (Store.Application a : st.applications.values()) {
            if (!a.status.equals("3") && !a.status.equals("4")) {
                continue;
            }
            Store.User u = st.user(a.userId);
            JsonObject op = u == null ? null : st.operator(u.phone);
            JsonObject review = op == null ? null : Store.obj(op, "review");
            String verdict = Store.str(review, "merchantStatus");
            if (verdict.equals("1")) {
                if (a.status.equals("3")) {
                    a.approveTime = now();
                }
                a.status = "1";
                a.remarks = "";
                notice(u.id, "商家审核通过", "您的商家资料已审核通过");
            } else if (verdict.equals("2")) {
                a.status = a.status.equals("3") ? "2" : "5";
                a.remarks = Store.str(review, "remarks");
                notice(u.id, "商家审核未通过", a.remarks.isEmpty() ? "您的商家资料未通过审核" : a.remarks);
            }
        }
    }

    // ---------------------------------------------------------------- application, products

    private Map<String, Object> audit(Store.User me) {
        Store.Application a = st.applications.get(me.id);
        Map<String, Object> m = o("logo", "", "businessName", "", "merchantType", "", "businessIntroduction", "",
                "businessHoursStart", "", "businessHoursEnd", "", "merchantAddress", "", "merchantPhone", "",
                "businessPhone", "", "consumptionPerPerson", "", "theStore", "", "frontPhotos", "",
                "theFrontOfIDCard", "", "reversePageOfIdCard", "", "businessLicense", "", "businessLicenseNo", "",
                "businessLongitude", "", "businessLatitude", "", "merchantStatus", "0", "type", "", "linkPerson", "",
                "remarks", "", "id", "");
        if (a != null) {
            for (Map.Entry<String, String> e : a.fields.entrySet()) {
                if (m.containsKey(e.getKey())) {
                    m.put(e.getKey(), e.getValue());
                }
            }
            m.put("businessLicenseNo", s(a.fields.get("businessLicenseNumber")));
            m.put("linkPerson", s(a.fields.get("link_person")));
            m.put("businessPhone", s(a.fields.get("merchantPhone")));
            m.put("merchantStatus", a.status);
            m.put("type", typeTitle(s(a.fields.get("merchantType"))));
            // The screens show merchantType as it comes and map the shown title back to its id.
            m.put("merchantType", typeTitle(s(a.fields.get("merchantType"))));
            m.put("remarks", a.remarks);
            m.put("id", me.id);
        }
        return o("merchantAudit", m);
    }

    private String typeTitle(String id) {
        for (JsonElement e : Store.arr(st.data, "businessTypes")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(id)) {
                return Store.str(e.getAsJsonObject(), "title");
            }
        }
        return "";
    }

    /** The first submission (errmsg 提交成功) and later edits (修改成功) of the application. */
    private Object apply(Call c) {
        Store.User me = c.me();
        if (!c.has("businessName") || !c.has("merchantPhone") || !c.has("merchantAddress")) {
            throw err("请填写完整的商家信息");
        }
        Store.Application a = st.applications.get(me.id);
        boolean edit = a != null && (a.status.equals("1") || a.status.equals("4") || a.status.equals("5"));
        if (a == null) {
            a = new Store.Application();
            a.userId = me.id;
            st.applications.put(me.id, a);
        }
        for (String f : APPLICATION_FIELDS) {
            if (c.has(f) || !edit) {
                a.fields.put(f, c.p(f));
            }
        }
        a.remarks = "";
        a.submitTime = now();
        a.status = edit ? "4" : "3";
        c.msg = edit ? "修改成功" : "提交成功";
        return o("status", a.status);
    }

    private Map<String, Object> product(Store.Product p) {
        return o("id", p.id, "type", p.type, "name", p.name, "price", p.price, "intro", p.intro, "link", p.link,
                "logo", p.logo);
    }

    private Store.Product productOr(String id, Store.User owner) {
        Store.Product p = st.products.get(id);
        if (p == null || owner != null && !p.merchantId.equals(owner.id)) {
            throw err("商品不存在");
        }
        return p;
    }

    private void fill(Store.Product p, Call c) {
        if (!c.has("name")) {
            throw err("请输入名称");
        }
        p.type = c.p("type").equals("1") ? "1" : "0";
        p.name = c.p("name");
        p.price = c.p("money");
        p.intro = c.p("description");
        p.link = c.p("url");
        p.logo = c.p("imageUrl");
    }

    // ---------------------------------------------------------------- trading area

    private List<Object> history(Store.User me) {
        List<Object> list = new ArrayList<>();
        List<String> h = st.searchHistory.get(me.id);
        if (h != null) {
            for (String k : h) {
                list.add(0, o("keyWord", k));
            }
        }
        return list;
    }

    private Object area(Call c, String typeId, String keyword) {
        Store.User me = c.me();
        List<Object[]> found = new ArrayList<>();
        for (Store.Application a : st.applications.values()) {
            Store.User u = st.user(a.userId);
            if (u == null || !st.isMerchant(u)) {
                continue;
            }
            String name = s(a.fields.get("businessName"));
            if (!typeId.isEmpty() && !typeId.equals(s(a.fields.get("merchantType")))) {
                continue;
            }
            if (!keyword.isEmpty() && !name.contains(keyword)) {
                continue;
            }
            if (c.has("merchantAddress") && !s(a.fields.get("merchantAddress")).contains(c.p("merchantAddress"))) {
                continue;
            }
            long d = distance(c.p("latitude"), c.p("longitude"), s(a.fields.get("businessLatitude")),
                    s(a.fields.get("businessLongitude")));
            found.add(new Object[]{d < 0 ? Long.MAX_VALUE : d, o("id", u.id, "name", name, "logo", s(a.fields.get("logo")),
                    "consume", s(a.fields.get("consumptionPerPerson")), "distance", distText(d))});
        }
        found.sort((x, y) -> Long.compare((Long) x[0], (Long) y[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] f : found) {
            list.add(f[1]);
        }
        List<Object> types = new ArrayList<>();
        for (JsonElement e : Store.arr(st.data, "businessTypes")) {
            JsonObject t = e.getAsJsonObject();
            types.add(o("id", Store.str(t, "id"), "icon", Store.str(t, "icon"), "title", Store.str(t, "title")));
        }
        return o("tradingAreaList", page(c, list), "tjhbStoreType", types, "bannerList", Store.arr(st.data, "banners"),
                "history", history(me));
    }

    private Object shopDetail(Call c) {
        c.me();
        Store.User u = userOr(c.p("id"), "商家");
        Store.Application a = st.applications.get(u.id);
        if (a == null || !st.isMerchant(u)) {
            throw err("商家不存在");
        }
        List<Object> gallery = new ArrayList<>();
        for (String key : new String[]{"frontPhotos", "theStore"}) {
            for (String url : s(a.fields.get(key)).split(",")) {
                if (!url.trim().isEmpty()) {
                    gallery.add(url.trim());
                }
            }
        }
        List<Object> licence = new ArrayList<>();
        if (!s(a.fields.get("businessLicense")).isEmpty()) {
            licence.add(a.fields.get("businessLicense"));
        }
        List<Object> products = new ArrayList<>();
        for (Store.Product p : st.products.values()) {
            if (p.merchantId.equals(u.id)) {
                products.add(product(p));
            }
        }
        String hours = s(a.fields.get("businessHoursStart")) + "-" + s(a.fields.get("businessHoursEnd"));
        return o("detail", o("id", u.id, "name", s(a.fields.get("businessName")), "businessHours", hours,
                "address", s(a.fields.get("merchantAddress")), "phone", s(a.fields.get("merchantPhone")),
                "consume", s(a.fields.get("consumptionPerPerson")), "category", typeTitle(s(a.fields.get("merchantType"))),
                "intro", s(a.fields.get("businessIntroduction")), "logo", s(a.fields.get("logo")),
                "gallery", gallery, "lisence", licence,
                "latitude", s(a.fields.get("businessLatitude")), "longitude", s(a.fields.get("businessLongitude"))),
                "productList", products);
    }

    // ---------------------------------------------------------------- back office

    private Store.Role roleOr(Store.User me, String roleId) {
        Store.Role role = st.roles.get(roleId);
        if (role == null || !role.userId.equals(me.id)) {
            throw err("无权操作该商户");
        }
        return role;
    }

    /** The wallets a statistic covers: one store's, or a merchant's own and all its stores'. */
    private Set<String> accounts(Call c, String roleId, String shopId) {
        Store.User me = c.me();
        Set<String> acc = new HashSet<>();
        if (!shopId.isEmpty()) {
            acc.add(account(me, "", shopId));
            return acc;
        }
        Store.Role role = roleOr(me, roleId);
        if (!role.shopId.isEmpty()) {
            acc.add("shop:" + role.shopId);
            return acc;
        }
        acc.add("role:" + role.roleId);
        for (Store.Shop s : st.shops.values()) {
            if (s.roleId.equals(role.roleId)) {
                acc.add("shop:" + s.id);
            }
        }
        return acc;
    }

    private long balance(Set<String> acc, Call c) {
        String own = c.has("shopId") ? "shop:" + c.p("shopId") : "role:" + c.p("roleId");
        return acc.contains(own) ? st.balance(own) : 0;
    }

    private static long monthStart() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startOfDay(now()));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis();
    }

    /** Coins sent in packets from these wallets since the time given. */
    private long out(Set<String> acc, long from) {
        long sum = 0;
        for (Store.Entry e : st.ledger) {
            if (acc.contains(e.account) && e.moneyType.equals("10D") && e.time >= from) {
                sum += e.amount;
            }
        }
        return sum;
    }

    private Object storeHome(Call c, String shopId) {
        String acc = account(c.me(), "", shopId);
        Set<String> one = Collections.singleton(acc);
        return o("currentOut", String.valueOf(out(one, monthStart())), "historyOut", String.valueOf(out(one, 0)),
                "walletBalance", String.valueOf(st.balance(acc)));
    }

    private static int field(String unit) {
        return unit.equals("YY") ? Calendar.YEAR : unit.equals("MM") ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
    }

    /** The start of the day, month (MM) or year (YY) holding the time given. */
    private static long periodStart(String unit, long t) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startOfDay(t));
        if (!unit.equals("DD")) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (unit.equals("YY")) {
            cal.set(Calendar.MONTH, 0);
        }
        return cal.getTimeInMillis();
    }

    /** [from, to) of each day, month or year from the one holding `start` until `end`. */
    private static List<long[]> split(String unit, long start, long end) {
        List<long[]> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(periodStart(unit, start));
        while (cal.getTimeInMillis() < end) {
            long from = cal.getTimeInMillis();
            cal.add(field(unit), 1);
            list.add(new long[]{from, cal.getTimeInMillis()});
        }
        return list;
    }

    private static String unit(Call c) {
        String u = c.p("timeToType");
        return u.equals("MM") || u.equals("YY") ? u : "DD";
    }

    /** The chart's periods (timeToType DD/MM/YY): the last 7 days, 6 months or 3 years. */
    private List<long[]> periods(Call c) {
        String unit = unit(c);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(periodStart(unit, now()));
        cal.add(field(unit), unit.equals("DD") ? -6 : unit.equals("MM") ? -5 : -2);
        return split(unit, cal.getTimeInMillis(), now());
    }

    /**
     * The table's periods: those of the chart, or, when `days` names a chart point (its start in
     * ms), the days of that month or the months of that year.
     */
    private List<long[]> tablePeriods(Call c) {
        String unit = unit(c);
        long point;
        try {
            point = Long.parseLong(c.p("days"));
        } catch (NumberFormatException e) {
            return periods(c);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(periodStart(unit, point));
        cal.add(field(unit), 1);
        return split(unit.equals("YY") ? "MM" : "DD", point, Math.min(cal.getTimeInMillis(), now()));
    }

    private static String label(String unit, long from) {
        return new SimpleDateFormat(unit.equals("YY") ? "yyyy" : unit.equals("MM") ? "yyyy-MM" : "yyyy-MM-dd")
                .format(new Date(from));
    }

    /** {expenditure, packets, receipts, received coins, recharged, allocated} in [from, to). */
    private long[] figures(Set<String> acc, long from, long to) {
        long[] f = new long[6];
        Set<String> ids = new HashSet<>();
        for (Store.Packet p : st.packets.values()) {
            if (acc.contains(p.account)) {
                ids.add(p.id);
                if (p.createTime >= from && p.createTime < to) {
                    f[0] += p.totalMoney;
                    f[1]++;
                }
            }
        }
        for (Store.Receipt r : st.receipts) {
            if (ids.contains(r.packetId) && r.time >= from && r.time < to) {
                f[2]++;
                f[3] += r.money;
            }
        }
        for (Store.Entry e : st.ledger) {
            if (acc.contains(e.account) && e.time >= from && e.time < to) {
                if (e.moneyType.equals("10H")) {
                    f[4] += e.amount;
                } else if (e.moneyType.equals("10L")) {
                    f[5] += e.amount;
                }
            }
        }
        return f;
    }

    /** aTotalOfType: ZC expenditure, GS packets, RS receivers, JE coins received, CR recharged. */
    private List<Object> statistics(Call c, Set<String> acc) {
        String kind = c.p("aTotalOfType");
        int i = kind.equals("GS") ? 1 : kind.equals("RS") ? 2 : kind.equals("JE") ? 3 : kind.equals("CR") ? 4 : 0;
        List<Object> list = new ArrayList<>();
        for (long[] p : periods(c)) {
            list.add(o("days", String.valueOf(p[0]), "total", String.valueOf(figures(acc, p[0], p[1])[i])));
        }
        return list;
    }

    private Object full(Call c, Set<String> acc) {
        List<Object> details = new ArrayList<>();
        boolean narrowed = c.p("days").matches("\\d+");
        String unit = narrowed ? (unit(c).equals("YY") ? "MM" : "DD") : unit(c);
        for (long[] p : tablePeriods(c)) {
            long[] f = figures(acc, p[0], p[1]);
            details.add(o("days", label(unit, p[0]), "redBaoExpenditure", String.valueOf(f[0]),
                    "redBaoNumber", String.valueOf(f[1]), "totalClaim", String.valueOf(f[2]),
                    "cumulativeDistributionAmount", String.valueOf(f[5])));
        }
        return o("statistics", statistics(c, acc), "details", details);
    }

    private Object total(Call c, Set<String> acc) {
        long[] f = figures(acc, 0, Long.MAX_VALUE);
        return o("sum", o("totalExpenditureRedBao", String.valueOf(f[0]), "totalNumberRedBao", String.valueOf(f[1]),
                "totalClaim", String.valueOf(f[2]), "totalAmountAllocated", String.valueOf(f[5]),
                "days", c.p("days")));
    }

    /** Moves coins from the merchant's wallet to one of its stores (10L out, 10M in). */
    private Object allocate(Call c) {
        Store.Role role = roleOr(c.me(), c.p("roleId"));
        Store.Shop shop = st.shops.get(c.p("id"));
        if (shop == null || !shop.roleId.equals(role.roleId)) {
            throw err("门店不存在");
        }
        long money = coins(c.p("money"), "分配金额");
        if (money <= 0) {
            throw err("请输入分配金额");
        }
        String from = "role:" + role.roleId;
        if (st.balance(from) < money) {
            throw err(213, "钱包余额不足");
        }
        Store.Entry out = st.debit(from, money, "10L");
        out.shopName = shop.shopName;
        out.roleName = role.merchantName;
        Store.Entry in = st.credit("shop:" + shop.id, money, "10M");
        in.shopName = shop.shopName;
        in.roleName = role.merchantName;
        c.msg = "分配成功";
        return storeHome(c, shop.id);
    }

    // ---------------------------------------------------------------- timed-packet tasks

    private Store.TimedTask taskOr(Store.User me, String id) {
        Store.TimedTask t = st.timedTasks.get(id);
        if (t == null || t.deleted || !t.ownerId.equals(me.id)) {
            throw err("任务不存在");
        }
        return t;
    }

    private static String hm(String ms) {
        return ms.isEmpty() ? "" : new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(ms)));
    }

    /** "0" done, "1" running, "2" not started, "3" paused. */
    private String taskStatus(Store.TimedTask t) {
        if (t.stopped) {
            return "3";
        }
        boolean ahead = false;
        for (String id : t.packetIds) {
            Store.Packet p = st.packets.get(id);
            if (p.status.equals("1") && Long.parseLong(p.startTime) <= now()) {
                return "1";
            }
            ahead |= p.status.equals("1");
        }
        return ahead ? "2" : "0";
    }

    private boolean mine(Call c, String roleId, String shopId) {
        return c.has("shopId") ? c.p("shopId").equals(shopId) : c.p("roleId").equals(roleId);
    }

    private Object taskList(Call c) {
        Store.User me = c.me();
        List<Object> list = new ArrayList<>();
        if (c.p("type").equals("1")) {
            // One-off packets sent from the back office.
            for (Store.Packet p : st.packets.values()) {
                if (p.senderId.equals(me.id) && p.startTime.isEmpty() && mine(c, p.roleId, p.shopId)
                        && (!p.roleId.isEmpty() || !p.shopId.isEmpty())) {
                    list.add(0, o("id", p.id, "taskName", p.content.isEmpty() ? "普通红包" : p.content,
                            "status", p.status.equals("1") ? "1" : "0", "date", day(p.createTime),
                            "currentStartTime", "", "currentEndTime", "", "nextStartTime", "", "nextEndTime", "",
                            "lastStartTime", "", "lastEndTime", "", "timeList", new ArrayList<>()));
                }
            }
            return o("taskList", list);
        }
        for (Store.TimedTask t : st.timedTasks.values()) {
            if (t.deleted || !t.ownerId.equals(me.id) || !mine(c, t.roleId, t.shopId)) {
                continue;
            }
            Store.Packet current = null, next = null, last = null;
            for (String id : t.packetIds) {
                Store.Packet p = st.packets.get(id);
                long start = Long.parseLong(p.startTime), end = Long.parseLong(p.endTime);
                if (start <= now() && end >= now()) {
                    current = p;
                } else if (start > now() && next == null) {
                    next = p;
                }
                last = p;
            }
            Store.Packet shown = current != null ? current : next != null ? next : last;
            List<Object> times = new ArrayList<>();
            for (String id : t.packetIds) {
                Store.Packet p = st.packets.get(id);
                if (day(Long.parseLong(p.startTime)).equals(day(Long.parseLong(shown.startTime)))) {
                    times.add(o("currentStartTime", hm(p.startTime), "currentEndTime", hm(p.endTime)));
                }
            }
            list.add(0, o("id", t.id, "taskName", t.taskName, "status", taskStatus(t),
                    "date", day(Long.parseLong(shown.startTime)),
                    "currentStartTime", current == null ? "" : hm(current.startTime),
                    "currentEndTime", current == null ? "" : hm(current.endTime),
                    "nextStartTime", next == null ? "" : hm(next.startTime), "nextEndTime", next == null ? "" : hm(next.endTime),
                    "lastStartTime", hm(last.startTime), "lastEndTime", hm(last.endTime), "timeList", times));
        }
        return o("taskList", list);
    }

    private String reach(Store.Packet p) {
        if (!p.rpSendRange.equals("1")) {
            return p.fbAddress;
        }
        Store.Shop s = st.shops.get(p.shopId);
        return s != null && !s.shopRange.isEmpty() ? s.shopRange : "3";
    }

    private Object taskDetail(Call c) {
        Store.User me = c.me();
        List<Object> list = new ArrayList<>();
        if (c.p("type").equals("1")) {
            Store.Packet p = st.packets.get(c.p("id"));
            if (p == null || !p.senderId.equals(me.id)) {
                throw err("红包不存在");
            }
            list.add(o("taskName", p.content.isEmpty() ? "普通红包" : p.content, "status", p.status.equals("1") ? "1" : "0",
                    "hbje", String.valueOf(p.totalMoney), "hbzs", String.valueOf(p.totalCount),
                    "hblqs", String.valueOf(p.totalCount - p.surplusCount), "wz", reach(p), "type", "1",
                    "createTime", fmt(p.createTime), "repeatCount", "1", "startTime", "", "endTime", ""));
            return o("taskList", list);
        }
        Store.TimedTask t = taskOr(me, c.p("id"));
        for (String id : t.packetIds) {
            Store.Packet p = st.packets.get(id);
            long start = Long.parseLong(p.startTime);
            String status = t.stopped ? "3" : !p.status.equals("1") ? "0" : start <= now() ? "1" : "2";
            list.add(o("taskName", t.taskName, "status", status, "hbje", String.valueOf(p.totalMoney),
                    "hbzs", String.valueOf(p.totalCount), "hblqs", String.valueOf(p.totalCount - p.surplusCount),
                    "wz", reach(p), "type", "0", "createTime", fmt(t.createTime), "repeatCount", String.valueOf(t.repeatCount),
                    "startTime", fmt(start).substring(0, 16), "endTime", hm(p.endTime)));
        }
        return o("taskList", list);
    }

    /** Deletes a task; rounds not yet over give back what nobody took. */
    private Object deleteTask(Call c) {
        Store.TimedTask t = taskOr(c.me(), c.p("id"));
        for (String id : t.packetIds) {
            Store.Packet p = st.packets.get(id);
            if (p.status.equals("1")) {
                p.status = "4";
                if (p.surplusMoney > 0) {
                    Store.Entry e = st.credit(p.account, p.surplusMoney, "10J");
                    e.redPocketId = p.id;
                    e.remarks = "红包退还";
                    p.surplusMoney = 0;
                }
            }
        }
        t.deleted = true;
        t.stopped = true;
        c.msg = "删除成功";
        return null;
    }
}

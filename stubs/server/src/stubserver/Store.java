package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The server's whole state, in memory: plain objects with public fields, so that a test can read
 * them (and, among the tests only, change them, e.g. mark a payment order paid). Seeded at start
 * from the data file. Every request runs while holding this object's lock, so each call is
 * atomic.
 */
public class Store {

    /** Gold coins per yuan, as the app counts them. */
    public static final long COINS_PER_YUAN = 10;

    public final Random random = new SecureRandom();
    public final JsonObject data;
    private long seq = 1000;
    private long userSeq = 10000;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** account -> coins; an account is a user id, "role:<roleId>" or "shop:<shopId>" */
    public final Map<String, Long> balances = new HashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final Map<String, Packet> packets = new LinkedHashMap<>();
    public final List<Receipt> receipts = new ArrayList<>();
    public final Map<String, TimedTask> timedTasks = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /** "userId|kind|targetId", kind "post", "comment" or "packet" */
    public final Set<String> likes = new HashSet<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    /** WeChat/Alipay orders; only a payment that really happened may set paid */
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    /** Scan-to-pay and transfer sessions */
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final Map<String, BankCard> bankCards = new LinkedHashMap<>();
    /** user id -> merchant application */
    public final Map<String, Application> applications = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, AppAd> appAds = new LinkedHashMap<>();
    public final Map<String, Role> roles = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final Map<String, Address> addresses = new LinkedHashMap<>();
    public final Map<String, MallOrder> mallOrders = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Lottery> lotteries = new ArrayList<>();
    public final List<Draw> draws = new ArrayList<>();
    /** "lotteryId|round" of the rounds already drawn */
    public final Set<String> drawnRounds = new HashSet<>();
    /** user id -> search keywords, newest last */
    public final Map<String, List<String>> searchHistory = new HashMap<>();

    public static class User {
        public String id, phone = "", nickname = "", avatar = "", sex = "1", birthDay = "", signature = "";
        public String wxOpenId = "", alipayUserId = "", alipayName = "", alipayAvatar = "";
        public String merchantSource = "", productShort = "", agentId = "";
        public String detailAddress = "", jpushId = "", longitude = "", latitude = "";
        public long vipUntil, createTime, lastLogin;
        public boolean promoter, nationwideUnlocked, mianMi, authenticated, wxAuthorized, alipayAuthorized;
        public String payPassword, realName = "", idCard = "";
        /** until when the pay password may be changed (after proving the old one or the identity) */
        public long pwdChangeUntil;
        public String couldReceiveRadius = "3";
        /** sign-in times of the seven-day gift, one per day signed */
        public final List<Long> signIns = new ArrayList<>();
        /** task id -> time its reward was taken */
        public final Map<String, Long> taskClaims = new HashMap<>();
        /** user id merged into this one by phone binding */
        public String mergedInto;
    }

    /** One wallet record. amount is positive; the type's sign says in or out. */
    public static class Entry {
        public String id, account, moneyType;
        public long amount, time, discount;
        public String redPocketType = "", sendName = "", location = "", payer = "", payee = "", remarks = "";
        public String orderNo = "", redPocketId = "", counterpartId = "", state = "1";
        public String shopName = "", roleName = "";
    }

    public static class Packet {
        public String id, senderId, content = "", serviceId = "1", rpType = "1", rpSendRange = "1";
        public String latitude = "0", longitude = "0", adCode = "", cityCode = "", nameCode = "", fbAddress = "";
        public String timeImage = "", advertiseUrl = "", appName = "", appUrl = "", appImageUrl = "", appContext = "";
        public String appId = "", target = "";
        public long totalMoney, surplusMoney, createTime, expireTime;
        public int totalCount, surplusCount, clicks;
        /** "" unless timed (ms strings) */
        public String startTime = "", endTime = "";
        public String roleId = "", shopId = "", taskId = "", account;
        /** "1" open, "2" finished, "3" expired and refunded, "4" stopped */
        public String status = "1";
        public final List<CouponTemplate> couponTemplates = new ArrayList<>();
    }

    public static class CouponTemplate {
        public long discount, threshold, startTime, endTime;
    }

    public static class Receipt {
        public String id, packetId, userId;
        public long money, time;
        /** "1" normal, "2" timed, "3" lottery */
        public String type = "1";
    }

    public static class TimedTask {
        public String id, ownerId, taskName = "", roleId = "", shopId = "", rpSendRange = "1";
        public long money;
        public int count, repeatCount;
        public long createTime;
        public boolean stopped, deleted;
        public final List<String> packetIds = new ArrayList<>();
    }

    public static class Comment {
        public String id, userId, content, targetKind, targetId, parentId = "", toUserId = "";
        public long time;
    }

    public static class Coupon {
        public String id, userId, merchantId, packetId;
        public long discount, threshold, startTime, endTime, receiveTime;
        public boolean used;
    }

    public static class PayOrder {
        public String orderNo, userId, tradeType = "", payWay = "", roleId = "", shopId = "", prodctsId = "";
        public long yuanCents, createTime;
        /** Set only by a real payment (or, in tests, by the test itself). No endpoint sets it. */
        public boolean paid;
        public boolean credited;
    }

    public static class Payment {
        public String orderNo, kind, payerId, payeeId, type = "1";
        public long createTime;
        public boolean done;
    }

    public static class Withdrawal {
        public String id, userId, cashoutWay, userBankId = "", roleId = "";
        public long amount, time;
        /** "3" pending: the payout is an outside service */
        public String status = "3";
    }

    public static class BankCard {
        public String id, userId, bankName, cardNo, holder, idCardNo, phone;
    }

    public static class Application {
        public String userId;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public String status = "0", remarks = "";
        public long submitTime, approveTime;
    }

    public static class Product {
        public String id, merchantId, type = "0", name = "", price = "", intro = "", link = "", logo = "";
    }

    public static class AppAd {
        public String appId, userId, appName = "", appUrl = "", appImageUrl = "", target = "", context = "";
    }

    public static class Role {
        public String roleId, userId, merchantName = "", linkman = "", logo = "", status = "6", shopRange = "";
        /** for a store role (status "7"): the store it runs */
        public String shopId = "";
    }

    public static class Shop {
        public String id, roleId, shopName = "", shopLogo = "", shopAddress = "", shopRange = "", telephone = "";
        public String linkman = "", phone = "";
    }

    public static class Goods {
        public String id, title = "", icon = "", money = "0", freight = "0", phone = "", status = "1", details = "";
        public final List<String> carousel = new ArrayList<>();
        /** {name, value} pairs */
        public final List<String[]> params = new ArrayList<>();
        public JsonArray specs = new JsonArray();
        public final List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public String id, key = "", spec = "";
        public long money, inventory;
    }

    public static class Address {
        public String id, userId, name = "", phone = "", province = "", city = "", area = "", address = "", type = "1";
    }

    public static class MallOrder {
        public String orderNo, userId, goodsId, skuId, name = "", icon = "", spec = "", remark = "";
        public String userName = "", phone = "", province = "", city = "", area = "", address = "", logisticsNo = "";
        public long price, freight, count, createTime;
        public String state = "127";
        public boolean hidden;
    }

    public static class Post {
        public String id, userId, content = "", imageUrl = "";
        public long time;
    }

    public static class Follow {
        public String followerId, followedId;
        public long time;
    }

    public static class Visit {
        public String visitorId, visitedId;
        public long time;
    }

    /** A notice: kind "comment", "like", "fan" or "system". */
    public static class Message {
        public String id, userId, kind, fromId = "", content = "", title = "", postId = "", likeType = "";
        public long time;
        public boolean read;
    }

    public static class Lottery {
        public String id, name = "", imageUrl = "", drawTime = "20:00";
        public int joinMinutes = 30, remindMinutes = 10;
        public final List<long[]> prizes = new ArrayList<>();
    }

    /** One user's part in one lottery round. */
    public static class Draw {
        public String lotteryId, round, userId;
        public String grade = "";
        public long amount, time;
    }

    public Store(JsonObject data) {
        this.data = data == null ? new JsonObject() : data;
        seed();
    }

    /** Reads the data file from a stream (UTF-8 JSON). */
    public static JsonObject readData(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- ids, time, lookups

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public String orderNo(String prefix) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + nextId();
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public User user(String id) {
        User u = id == null ? null : users.get(id);
        while (u != null && u.mergedInto != null) {
            u = users.get(u.mergedInto);
        }
        return u;
    }

    public User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (u.mergedInto == null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    public User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.phone = phone == null ? "" : phone;
        u.createTime = System.currentTimeMillis();
        u.nickname = u.phone.length() >= 4 ? "用户" + u.phone.substring(u.phone.length() - 4) : "用户" + u.id;
        users.put(u.id, u);
        balances.put(u.id, 0L);
        JsonObject op = operator(u.phone);
        if (op != null) {
            applyOperator(u, op);
        }
        return u;
    }

    public String issueToken(User u) {
        String t = randomHex(16);
        tokens.put(t, u.id);
        u.lastLogin = System.currentTimeMillis();
        return t;
    }

    public boolean isVip(User u) {
        return u.vipUntil > System.currentTimeMillis();
    }

    public boolean isMerchant(User u) {
        Application a = applications.get(u.id);
        return a != null && (a.status.equals("1") || a.status.equals("4") || a.status.equals("5"));
    }

    /** The role digits: "1", then "2" merchant, "3" VIP, "4" promoter (never starting with "3"). */
    public String type(User u) {
        return "1" + (isMerchant(u) ? "2" : "") + (isVip(u) ? "3" : "") + (u.promoter ? "4" : "");
    }

    // ---------------------------------------------------------------- money

    public long balance(String account) {
        Long b = balances.get(account);
        return b == null ? 0 : b;
    }

    /** Adds coins to the account and writes the record. */
    public Entry credit(String account, long amount, String moneyType) {
        balances.put(account, balance(account) + amount);
        return record(account, amount, moneyType);
    }

    /** Takes coins from the account and writes the record; the caller checked the balance. */
    public Entry debit(String account, long amount, String moneyType) {
        if (balance(account) < amount) {
            throw new IllegalStateException("balance of " + account + " below " + amount);
        }
        balances.put(account, balance(account) - amount);
        return record(account, amount, moneyType);
    }

    private Entry record(String account, long amount, String moneyType) {
        Entry e = new Entry();
        e.id = nextId();
        e.account = account;
        e.amount = amount;
        e.moneyType = moneyType;
        e.time = System.currentTimeMillis();
        ledger.add(e);
        return e;
    }

    // ---------------------------------------------------------------- seed data

    public JsonObject operator(String phone) {
        JsonObject ops = obj(data, "operators");
        return phone == null || phone.isEmpty() || !ops.has(phone) ? null : ops.getAsJsonObject(phone);
    }

    private void seed() {
        JsonObject mall = obj(data, "mall");
        for (JsonElement e : arr(mall, "goods")) {
            JsonObject g = e.getAsJsonObject();
            Goods x = new Goods();
            x.id = str(g, "id");
            x.title = str(g, "title");
            x.icon = str(g, "icon");
            x.money = str(g, "money");
            x.freight = str(g, "freight");
            x.phone = str(g, "phone");
            x.status = g.has("status") ? str(g, "status") : "1";
            x.details = str(g, "details");
            for (JsonElement c : arr(g, "carousel")) {
                x.carousel.add(c.getAsString());
            }
            for (JsonElement c : arr(g, "params")) {
                x.params.add(new String[]{str(c.getAsJsonObject(), "name"), str(c.getAsJsonObject(), "value")});
            }
            x.specs = arr(g, "specs");
            for (JsonElement c : arr(g, "skus")) {
                JsonObject s = c.getAsJsonObject();
                Sku k = new Sku();
                k.id = str(s, "id");
                k.key = str(s, "combinationKey");
                k.spec = str(s, "spec");
                k.money = s.get("money").getAsLong();
                k.inventory = s.get("inventory").getAsLong();
                x.skus.add(k);
            }
            goods.put(x.id, x);
        }
        for (JsonElement e : arr(data, "lotteries")) {
            JsonObject l = e.getAsJsonObject();
            Lottery x = new Lottery();
            x.id = str(l, "id");
            x.name = str(l, "name");
            x.imageUrl = str(l, "imageUrl");
            x.drawTime = str(l, "drawTime");
            if (l.has("joinMinutes")) {
                x.joinMinutes = l.get("joinMinutes").getAsInt();
            }
            if (l.has("remindMinutes")) {
                x.remindMinutes = l.get("remindMinutes").getAsInt();
            }
            for (JsonElement p : arr(l, "prizes")) {
                JsonObject o = p.getAsJsonObject();
                x.prizes.add(new long[]{o.get("grade").getAsLong(), o.get("amount").getAsLong(), o.get("count").getAsLong()});
            }
            lotteries.add(x);
        }
        // Users the operator has set things up for exist from the start.
        for (Map.Entry<String, JsonElement> e : obj(data, "operators").entrySet()) {
            if (userByPhone(e.getKey()) == null) {
                newUser(e.getKey());
            }
        }
    }

    /** What the operator set for this phone: profile, coins, merchant application, roles and stores. */
    private void applyOperator(User u, JsonObject op) {
        if (op.has("nickname")) {
            u.nickname = str(op, "nickname");
        }
        if (op.has("coins")) {
            balances.put(u.id, op.get("coins").getAsLong());
        }
        if (op.has("application")) {
            JsonObject a = op.getAsJsonObject("application");
            Application x = new Application();
            x.userId = u.id;
            for (Map.Entry<String, JsonElement> f : a.entrySet()) {
                if (f.getKey().equals("merchantStatus")) {
                    x.status = f.getValue().getAsString();
                } else if (f.getKey().equals("remarks")) {
                    x.remarks = f.getValue().getAsString();
                } else {
                    x.fields.put(f.getKey(), f.getValue().getAsString());
                }
            }
            x.submitTime = u.createTime;
            x.approveTime = x.status.equals("1") ? u.createTime : 0;
            applications.put(u.id, x);
        }
        for (JsonElement e : arr(op, "roles")) {
            JsonObject r = e.getAsJsonObject();
            Role x = new Role();
            x.roleId = str(r, "roleId");
            x.userId = u.id;
            x.merchantName = str(r, "merchantName");
            x.linkman = str(r, "linkman");
            x.logo = str(r, "logo");
            x.status = str(r, "status");
            x.shopRange = str(r, "shopRange");
            x.shopId = str(r, "shopId");
            roles.put(x.roleId, x);
            if (r.has("balance")) {
                balances.put("role:" + x.roleId, r.get("balance").getAsLong());
            }
            for (JsonElement se : arr(r, "shops")) {
                JsonObject s = se.getAsJsonObject();
                Shop y = new Shop();
                y.id = str(s, "id");
                y.roleId = x.roleId;
                y.shopName = str(s, "shopName");
                y.shopLogo = str(s, "shopLogo");
                y.shopAddress = str(s, "shopAddress");
                y.shopRange = str(s, "shopRange");
                y.telephone = str(s, "telephone");
                y.linkman = str(s, "linkman");
                y.phone = str(s, "phone");
                shops.put(y.id, y);
                if (s.has("balance")) {
                    balances.put("shop:" + y.id, s.get("balance").getAsLong());
                }
            }
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}

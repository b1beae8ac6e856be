package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * Base of the handler groups: the reply helpers and the views of the objects that several groups
 * answer (users, packets, receipts, comments).
 */
abstract class Area {

    final StubServer srv;
    final Store st;

    Area(StubServer srv) {
        this.srv = srv;
        this.st = srv.store();
    }

    abstract void register(Map<String, Route> r);

    /** Work due by time (expiries, draws), run before every call while the store is locked. */
    void chores() {
    }

    // ---------------------------------------------------------------- reply helpers

    /** An ordered JSON object from key/value pairs; null values become "". */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    static String s(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    static ApiError err(String msg) {
        return new ApiError(1, msg, null);
    }

    static ApiError err(int code, String msg) {
        return new ApiError(code, msg, null);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A whole number of coins from text like "100", "125.0" or "12.50"; an error otherwise. */
    static long coins(String text, String what) {
        try {
            double d = Double.parseDouble(text.trim());
            if (d < 0 || Double.isNaN(d) || Double.isInfinite(d)) {
                throw err(what + "格式错误");
            }
            return Math.round(d);
        } catch (NumberFormatException e) {
            throw err(what + "格式错误");
        }
    }

    static int intOr(String text, int dflt) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static double dbl(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** The page currentPage (1-based) of size items; size defaults to 10. */
    static <T> List<T> page(Call c, List<T> all) {
        int size = intOr(c.p("size"), 10);
        int pageNo = Math.max(1, intOr(c.p("currentPage"), 1));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }

    /** Two decimals, as the coupon and money fields need ("20.00"). */
    static String money2(long v) {
        return v + ".00";
    }

    /** Great-circle distance in metres, or -1 when a coordinate is missing. */
    static long distance(String lat1, String lng1, String lat2, String lng2) {
        double a = dbl(lat1), b = dbl(lng1), c = dbl(lat2), d = dbl(lng2);
        if (Double.isNaN(a) || Double.isNaN(b) || Double.isNaN(c) || Double.isNaN(d)) {
            return -1;
        }
        double p1 = Math.toRadians(a), p2 = Math.toRadians(c);
        double dp = Math.toRadians(c - a), dl = Math.toRadians(d - b);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }

    static String distText(long m) {
        return m < 0 ? "0" : String.valueOf(m);
    }

    static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- shared checks

    Store.User userOr(String id, String what) {
        Store.User u = st.user(id);
        if (u == null) {
            throw err(what + "不存在");
        }
        return u;
    }

    /** Checks an SMS code sent to the phone and uses it up. */
    void checkSms(String phone, String code) {
        if (phone.isEmpty()) {
            throw err("请输入手机号");
        }
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw err("验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    /**
     * The checks before the caller pays `amount` coins with the pay password `pwd` (md5, or ""
     * for password-free): 505 real name, 506 no pay password, 507 password needed or wrong (the
     * app asks for it again), 213 short.
     */
    void checkPay(Store.User u, String pwd, long amount, boolean needRealName) {
        if (needRealName && !u.authenticated) {
            throw err(505, "请先完成实名认证");
        }
        if (u.payPassword == null) {
            throw err(506, "请先设置支付密码");
        }
        if (pwd.isEmpty()) {
            if (!(u.mianMi && amount <= 2000)) {
                throw err(507, "请输入支付密码");
            }
        } else if (!pwd.equalsIgnoreCase(u.payPassword)) {
            throw err(507, "支付密码错误");
        }
        if (st.balance(u.id) < amount) {
            throw err(213, "钱包余额不足");
        }
    }

    /** A system notice to the user (the system message list and its unread count). */
    void notice(String userId, String title, String content) {
        Store.Message m = new Store.Message();
        m.id = st.nextId();
        m.userId = userId;
        m.kind = "system";
        m.title = title;
        m.content = content;
        m.time = now();
        st.messages.add(m);
    }

    void message(String userId, String kind, String fromId, String content, String postId, String likeType) {
        if (userId.equals(fromId)) {
            return;
        }
        Store.Message m = new Store.Message();
        m.id = st.nextId();
        m.userId = userId;
        m.kind = kind;
        m.fromId = fromId;
        m.content = content;
        m.postId = postId;
        m.likeType = likeType;
        m.time = now();
        st.messages.add(m);
    }

    /**
     * The account a back-office action pays from: the store's wallet (shopId), the merchant
     * role's wallet (roleId; a store role's own store), else the caller's own wallet.
     */
    String account(Store.User me, String roleId, String shopId) {
        if (!shopId.isEmpty()) {
            Store.Shop shop = st.shops.get(shopId);
            if (shop == null) {
                throw err("门店不存在");
            }
            Store.Role owner = st.roles.get(shop.roleId);
            boolean allowed = owner != null && owner.userId.equals(me.id);
            for (Store.Role r : st.roles.values()) {
                allowed |= r.userId.equals(me.id) && shopId.equals(r.shopId);
            }
            if (!allowed) {
                throw err("无权操作该门店");
            }
            return "shop:" + shopId;
        }
        if (!roleId.isEmpty()) {
            Store.Role role = st.roles.get(roleId);
            if (role == null || !role.userId.equals(me.id)) {
                throw err("无权操作该商户");
            }
            return role.shopId.isEmpty() ? "role:" + roleId : "shop:" + role.shopId;
        }
        return me.id;
    }

    // ---------------------------------------------------------------- views

    /** The display name of a user as merchant: the approved shop name, else the nickname. */
    String shopName(Store.User u) {
        Store.Application a = st.applications.get(u.id);
        String n = a == null ? "" : s(a.fields.get("businessName"));
        return n.isEmpty() ? u.nickname : n;
    }

    String shopLogo(Store.User u) {
        Store.Application a = st.applications.get(u.id);
        String n = a == null ? "" : s(a.fields.get("logo"));
        return n.isEmpty() ? u.avatar : n;
    }

    String shopAddress(Store.User u) {
        Store.Application a = st.applications.get(u.id);
        return a == null ? "" : s(a.fields.get("merchantAddress"));
    }

    private static final String[] USER_INFO_FIELDS = {"continuityCount", "openVipTime", "endVipTime",
            "biggerRpMoney", "depoistBankAccount", "subject", "productShort", "businessName", "referee", "type",
            "merchantName", "sjnoGsd", "canWithdrawAmount", "directShareProfitUpgrade", "couldReceiveRadius",
            "directNumber", "id", "bankAccount", "businessHoursStart", "nationwideUnlock", "profitMoney", "level",
            "businessIntroduction", "userNickname", "businessLicenseNo", "sjztrSjno", "merchantPhone", "rpMoney",
            "businessLongitude", "idCardNumber", "businessHoursEnd", "businessPhone", "linkPerson", "merchantNo",
            "status", "alipayUserId", "linkPhone", "agentId", "rongToken", "totalProfit", "openId",
            "directShareProfit", "title", "indirectShareProfitUpgrade", "headPortrait", "merchantType",
            "bankAccountName", "merchantStatus", "star", "cumulativeCount", "sex", "extensionCode",
            "businessLatitude", "fristTime", "label", "parentId", "merchantDetailAddress", "merchantBirthday",
            "indirectShareProfit", "signinTime", "indirectNumber", "consumptionPerPerson", "merchantSource",
            "merchantAddress", "shareProfitMoney", "bankDetail", "openMonth", "ownAgentId", "addrTag",
            "examinePassTime"};

    /** MyInfoBean: {userInfo, userInfoSub, ServiceTel, working, wallertSum}. */
    Map<String, Object> myInfo(Store.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String f : USER_INFO_FIELDS) {
            info.put(f, "");
        }
        Store.Application a = st.applications.get(u.id);
        if (a != null) {
            for (Map.Entry<String, String> e : a.fields.entrySet()) {
                if (info.containsKey(e.getKey())) {
                    info.put(e.getKey(), e.getValue());
                }
            }
            info.put("businessLicenseNo", s(a.fields.get("businessLicenseNumber")));
            info.put("linkPerson", s(a.fields.get("link_person")));
            info.put("examinePassTime", a.approveTime == 0 ? "" : String.valueOf(a.approveTime));
        }
        long signed = u.signIns.size();
        info.put("id", u.id);
        info.put("merchantNo", u.id);
        info.put("type", st.type(u));
        info.put("userNickname", u.nickname);
        info.put("merchantName", u.nickname);
        info.put("headPortrait", u.avatar);
        info.put("sex", u.sex);
        info.put("linkPhone", u.phone);
        info.put("openVipTime", "");
        info.put("endVipTime", u.vipUntil == 0 ? "" : String.valueOf(u.vipUntil));
        info.put("merchantStatus", a == null ? "0" : a.status);
        info.put("merchantDetailAddress", u.detailAddress);
        info.put("couldReceiveRadius", u.couldReceiveRadius);
        info.put("nationwideUnlock", u.nationwideUnlocked ? "0" : "1");
        info.put("agentId", u.agentId);
        info.put("referee", u.agentId);
        info.put("ownAgentId", u.id);
        info.put("extensionCode", u.id);
        info.put("alipayUserId", u.alipayUserId);
        info.put("openId", u.wxOpenId);
        info.put("productShort", u.productShort);
        info.put("merchantSource", u.merchantSource);
        info.put("idCardNumber", u.authenticated ? u.idCard : "");
        info.put("status", "1");
        info.put("canWithdrawAmount", String.valueOf(st.balance(u.id)));
        info.put("continuityCount", String.valueOf(signed));
        info.put("cumulativeCount", String.valueOf(signed));
        info.put("signinTime", signed == 0 ? "" : String.valueOf(u.signIns.get(u.signIns.size() - 1)));
        info.put("fristTime", String.valueOf(u.createTime));
        Map<String, Object> sub = o("birthDay", u.birthDay, "updateDate", "", "sex", u.sex, "updateUser", "",
                "delFlag", "0", "content", u.signature, "updateId", "", "merchantId", u.id, "createId", u.id,
                "createUser", "", "id", u.id, "remarks", "", "createDate", String.valueOf(u.createTime));
        return o("userInfo", info, "userInfoSub", sub,
                "ServiceTel", Store.str(st.data, "serviceTel"),
                "working", Store.str(st.data, "working"),
                "wallertSum", String.valueOf(st.balance(u.id)));
    }

    /** The sender as a packet shows it: the shop's name for a back-office packet. */
    String senderName(Store.Packet p) {
        Store.User s = st.user(p.senderId);
        if (s == null) {
            return "";
        }
        Store.Shop shop = st.shops.get(p.shopId);
        Store.Role role = st.roles.get(p.roleId);
        return shop != null ? shop.shopName : role != null ? role.merchantName : s.nickname;
    }

    /** TjhbSendRedBaoBean as the viewer sees it (selfstatus "0" receivable, "1" taken). */
    Map<String, Object> packet(Store.Packet p, Store.User viewer) {
        Store.User s = st.user(p.senderId);
        boolean taken = viewer != null && receiptOf(p.id, viewer.id) != null;
        List<String> receivers = new ArrayList<>();
        for (Store.Receipt r : st.receipts) {
            if (r.packetId.equals(p.id)) {
                receivers.add(r.userId);
            }
        }
        return o("id", p.id, "senderName", senderName(p),
                "senderHeadImage", s == null ? "" : s.avatar,
                "personalizedSignature", s == null ? "" : s.signature, "sex", s == null ? "" : s.sex,
                "content", p.content, "serviceId", p.serviceId, "rpType", p.rpType, "status", p.status,
                "selfstatus", taken ? "1" : "0",
                "rpTotalMoney", String.valueOf(p.totalMoney), "rpTotalCount", String.valueOf(p.totalCount),
                "rpSurplusMoney", String.valueOf(p.surplusMoney), "rpSurplusCount", String.valueOf(p.surplusCount),
                "rpSendRange", p.rpSendRange, "latitude", p.latitude, "longitude", p.longitude,
                "adCode", p.adCode, "cityCode", p.cityCode, "nameCode", p.nameCode, "fbAddress", p.fbAddress,
                "timeImage", p.timeImage, "advertiseUrl", p.advertiseUrl, "appName", p.appName, "appUrl", p.appUrl,
                "appImageUrl", p.appImageUrl, "appContext", p.appContext, "appId", p.appId, "target", p.target,
                "startTime", p.startTime, "endTime", p.endTime, "clicksCount", String.valueOf(p.clicks),
                "merchantNo", p.senderId, "createDate", String.valueOf(p.createTime), "orderId", p.id,
                "rpLimit", "", "receiverMerchantNoList", String.join(",", receivers), "remarks", "",
                "delFlag", "0", "createId", p.senderId, "createUser", "", "updateDate", "", "updateId", "",
                "updateUser", "");
    }

    Store.Receipt receiptOf(String packetId, String userId) {
        for (Store.Receipt r : st.receipts) {
            if (r.packetId.equals(packetId) && r.userId.equals(userId)) {
                return r;
            }
        }
        return null;
    }

    /** OpRedPackteBean.ListBean: {tsrId, rpMoney, type, tjhbSendRedBaoBean}. */
    Map<String, Object> receiptView(Store.Receipt r, Store.User viewer) {
        Store.Packet p = st.packets.get(r.packetId);
        return o("id", r.id, "tsrId", r.packetId, "rpMoney", String.valueOf(r.money), "type", r.type,
                "receiverTime", String.valueOf(r.time), "tjhbSendRedBaoBean", p == null ? o() : packet(p, viewer));
    }

    /** A comment (with its replies) on a post or packet, as the detail screens read it. */
    Map<String, Object> comment(Store.Comment c, Store.User viewer) {
        Store.User u = st.user(c.userId);
        List<Object> subs = new ArrayList<>();
        for (Store.Comment x : st.comments.values()) {
            if (x.parentId.equals(c.id)) {
                subs.add(reply(x, viewer));
            }
        }
        boolean liked = viewer != null && st.likes.contains(viewer.id + "|comment|" + c.id);
        return o("id", c.id, "userId", c.userId, "name", u == null ? "" : u.nickname,
                "avatar", u == null ? "" : u.avatar, "content", c.content, "createTime", c.time,
                "numOfLike", String.valueOf(likeCount("comment", c.id)), "myselfNumOfLike", liked ? "1" : "0",
                "myNumberOfLike", liked ? "1" : "0",
                "subCommentSize", String.valueOf(subs.size()), "subCommentList", subs);
    }

    /** A reply to a comment (CommentListResult record / SubCommentList). */
    Map<String, Object> reply(Store.Comment c, Store.User viewer) {
        Store.User u = st.user(c.userId);
        Store.User to = st.user(c.toUserId);
        boolean liked = viewer != null && st.likes.contains(viewer.id + "|comment|" + c.id);
        return o("id", c.id, "userId", c.userId, "name", u == null ? "" : u.nickname,
                "avatar", u == null ? "" : u.avatar, "content", c.content, "toName", to == null ? "" : to.nickname,
                "numOfLike", String.valueOf(likeCount("comment", c.id)), "myNumberOfLike", liked ? "1" : "0",
                "myselfNumOfLike", liked ? "1" : "0", "createTime", c.time);
    }

    /** Replies to a comment, in the shape both comment screens read. */
    Object replies(Call c) {
        Store.User me = c.me();
        Store.Comment parent = st.comments.get(c.p("id"));
        if (parent == null) {
            throw err("评论不存在");
        }
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment x : st.comments.values()) {
            if (x.parentId.equals(parent.id)) {
                all.add(x);
            }
        }
        List<Object> records = new ArrayList<>();
        for (Store.Comment x : page(c, all)) {
            records.add(reply(x, me));
        }
        return o("page", o("records", records, "total", all.size()), "total", all.size(), "records", records);
    }

    int likeCount(String kind, String id) {
        String suffix = "|" + kind + "|" + id;
        int n = 0;
        for (String l : st.likes) {
            if (l.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }

    /** Top-level comments on a target, newest first. */
    List<Store.Comment> commentsOn(String kind, String id) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : st.comments.values()) {
            if (c.targetKind.equals(kind) && c.targetId.equals(id) && c.parentId.isEmpty()) {
                list.add(0, c);
            }
        }
        return list;
    }

    /**
     * Adds a comment (type "0") on the post or packet commentId names, or a reply (type "1") to
     * the comment commentId names.
     */
    Store.Comment addComment(Store.User me, String kind, String commentId, String content, String type) {
        if (content.isEmpty()) {
            throw err("请输入评论内容");
        }
        Store.Comment c = new Store.Comment();
        c.id = st.nextId();
        c.userId = me.id;
        c.content = content;
        c.time = now();
        c.targetKind = kind;
        if (type.equals("1")) {
            Store.Comment parent = st.comments.get(commentId);
            if (parent == null || !parent.targetKind.equals(kind)) {
                throw err("评论不存在");
            }
            Store.Comment top = parent.parentId.isEmpty() ? parent : st.comments.get(parent.parentId);
            c.targetId = top.targetId;
            c.parentId = top.id;
            c.toUserId = parent.userId;
        } else {
            c.targetId = commentId;
        }
        st.comments.put(c.id, c);
        return c;
    }

    /** Flips a like; answers whether it is now liked. */
    boolean toggleLike(Store.User me, String kind, String id) {
        String key = me.id + "|" + kind + "|" + id;
        if (st.likes.remove(key)) {
            return false;
        }
        st.likes.add(key);
        return true;
    }

    static <T> List<T> list(Collection<T> c) {
        return new ArrayList<>(c);
    }
}

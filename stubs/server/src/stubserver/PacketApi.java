package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * Red packets: sending (plain, app-advert, coupon and timed packets), the map of packets near the
 * user, receiving a share, the records and receipts, comments and likes on packets, the
 * nationwide unlock, the users' saved app adverts, and the lottery (award) packets.
 */
class PacketApi extends Area {

    private static final long HOUR = 3600L * 1000;

    PacketApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Route> r) {
        r.put("app/home/positionEnvelope", this::nearby);
        r.put("app/receive/receiveRedpacke", c -> receive(c, false));
        r.put("app/coupons/receiveCoupon", c -> receive(c, true));
        r.put("app/receive/receiveTimingRedpacke", this::receiveTimed);
        r.put("app/send/sendRedBao", c -> send(c, false));
        r.put("app/send/sendCouponsRedBao", c -> send(c, true));
        r.put("app/coupons/unlockTheRules", c -> o("list", Store.arr(Store.obj(st.data, "nationwideUnlock"), "rules")));
        r.put("app/coupons/unlockNationwideInfo", c -> {
            JsonObject u = Store.obj(st.data, "nationwideUnlock");
            return o("money", Store.str(u, "money"), "info", Store.str(u, "info"));
        });
        r.put("app/coupons/unlockNationwide", this::unlock);
        r.put("app/addHbAppname/getMerchantAdHbAppInfo", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Store.AppAd a : st.appAds.values()) {
                if (a.userId.equals(me.id)) {
                    list.add(o("appId", a.appId, "appName", a.appName, "appImageUrl", a.appImageUrl,
                            "appUrl", a.appUrl, "target", a.target, "context", a.context));
                }
            }
            return o("applist", list);
        });
        r.put("app/addHbAppname/deleteApp", c -> {
            Store.User me = c.me();
            Store.AppAd a = st.appAds.get(c.p("appId"));
            if (a == null || !a.userId.equals(me.id)) {
                throw err("应用不存在");
            }
            st.appAds.remove(a.appId);
            c.msg = "删除成功";
            return null;
        });

        r.put("app/my/redBaoSendInfo", this::sentList);
        r.put("app/my/redBaoInfo", this::receivedList);
        r.put("app/my/redBaoInfoDetails", this::receipts);
        r.put("app/my/singleRedBaoDetail", this::single);
        r.put("app/coupons/couponRedPackageDetails", this::couponPacketDetail);
        r.put("app/share/shareInfoUrl", c -> {
            c.me();
            Store.Packet p = packetOr(c.p("reBaoId"));
            return o("h5Url", c.root + StubServer.CONTEXT + "/h5/packet.html?id=" + p.id,
                    "title", "快来领红包", "content", p.content);
        });
        r.put("app/redBaoComment/getRedBaoCommentList", this::comments);
        r.put("app/redBaoComment/redBaoCommentOperate", c -> {
            Store.User me = c.me();
            if (!c.p("type").equals("1")) {
                packetOr(c.p("commentId"));
            }
            addComment(me, "packet", c.p("commentId"), c.p("content"), c.p("type"));
            c.msg = "评论成功";
            return null;
        });
        r.put("app/redBaoComment/redBaopraiseOperate", c -> {
            Store.User me = c.me();
            if (c.p("type").equals("1")) {
                if (st.comments.get(c.p("praiseId")) == null) {
                    throw err("评论不存在");
                }
                toggleLike(me, "comment", c.p("praiseId"));
            } else {
                toggleLike(me, "packet", packetOr(c.p("praiseId")).id);
            }
            return null;
        });
        r.put("app/redBaoComment/subRedBaoCommentsList", this::replies);

        r.put("app/robpurchase/getRedenvelope", this::joinLottery);
        r.put("app/lottery/getCountdown", this::countdown);
        r.put("app/lottery/getRaffleR-Envelope", this::lotteryDetail);
        r.put("app/lottery/getWinnersList", this::winners);
        r.put("app/lottery/award-list", this::awardList);
    }

    Store.Packet packetOr(String id) {
        Store.Packet p = st.packets.get(id);
        if (p == null) {
            throw err("红包不存在");
        }
        return p;
    }

    /** Packets past their end give their rest back to the account that paid; lotteries draw. */
    @Override
    void chores() {
        long now = now();
        for (Store.Packet p : st.packets.values()) {
            long end = p.endTime.isEmpty() ? p.expireTime : Long.parseLong(p.endTime);
            if (p.status.equals("1") && end < now) {
                refund(p, "3");
            }
        }
        for (Store.Lottery l : st.lotteries) {
            drawIfDue(l, day(drawAt(l, now - 24 * HOUR)), now);
        }
    }

    /** Ends the packet with the status given and pays back what nobody took (record 10J). */
    void refund(Store.Packet p, String status) {
        p.status = status;
        if (p.surplusMoney > 0) {
            Store.Entry e = st.credit(p.account, p.surplusMoney, "10J");
            e.redPocketId = p.id;
            e.remarks = "红包退还";
            p.surplusMoney = 0;
        }
    }

    // ---------------------------------------------------------------- sending

    private static String rangeName(String range) {
        switch (range) {
            case "1":
                return "附近";
            case "2":
                return "本区县";
            case "3":
                return "本城市";
            default:
                return "全国";
        }
    }

    private Object send(Call c, boolean couponPacket) {
        Store.User me = c.me();
        long money = coins(c.p("rpTotalMoney"), "红包金额");
        int count = intOr(c.p("rpTotalCount"), 0);
        String range = c.p("rpSendRange");
        if (count < 1) {
            throw err("请输入红包个数");
        }
        if (!range.matches("[1-4]")) {
            throw err("请选择发送范围");
        }
        if (range.equals("4") && !me.nationwideUnlocked) {
            throw err("请先解锁全国红包");
        }
        if (range.equals("1") && (Double.isNaN(dbl(c.p("latitude"))) || Double.isNaN(dbl(c.p("longitude"))))) {
            throw err("请选择发送位置");
        }
        List<Store.CouponTemplate> templates = new ArrayList<>();
        if (couponPacket) {
            if (!st.isMerchant(me)) {
                throw err("请先成为商家");
            }
            JsonArray list;
            try {
                list = JsonParser.parseString(c.p("coupon")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw err("礼券信息错误");
            }
            if (list.size() < 1 || list.size() > 3) {
                throw err("请设置1到3张礼券");
            }
            for (JsonElement e : list) {
                JsonObject x = e.getAsJsonObject();
                Store.CouponTemplate t = new Store.CouponTemplate();
                t.discount = coins(Store.str(x, "discount"), "礼券金额");
                t.threshold = coins(Store.str(x, "threshold"), "使用门槛");
                t.startTime = (long) dbl(Store.str(x, "startTime"));
                t.endTime = (long) dbl(Store.str(x, "endTime"));
                if (t.discount <= 0 || t.endTime <= t.startTime) {
                    throw err("礼券信息错误");
                }
                templates.add(t);
            }
            if (money > 0 && money < count) {
                throw err("红包金额不能少于红包个数");
            }
        } else if (money < count) {
            throw err("红包金额不能少于红包个数");
        }
        String account = account(me, c.p("roleId"), c.p("shopId"));

        // A timed packet: one round per time window and day.
        List<long[]> rounds = new ArrayList<>();
        if (c.has("ymd") && c.has("jsonstr")) {
            int days = Math.max(1, intOr(c.p("repeatCount"), 1));
            JsonArray windows;
            try {
                windows = JsonParser.parseString(c.p("jsonstr")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw err("定时时间错误");
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            for (int d = 0; d < days; d++) {
                for (JsonElement w : windows) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(f.parse(c.p("ymd") + " " + Store.str(w.getAsJsonObject(), "startTime")));
                        cal.add(Calendar.DAY_OF_MONTH, d);
                        long start = cal.getTimeInMillis();
                        cal.setTime(f.parse(c.p("ymd") + " " + Store.str(w.getAsJsonObject(), "endTime")));
                        cal.add(Calendar.DAY_OF_MONTH, d);
                        long end = cal.getTimeInMillis();
                        if (end <= start) {
                            throw err("定时结束时间须晚于开始时间");
                        }
                        rounds.add(new long[]{start, end});
                    } catch (ParseException e) {
                        throw err("定时时间错误");
                    }
                }
            }
            if (rounds.isEmpty()) {
                throw err("请设置定时时间");
            }
        }
        long total = money * Math.max(1, rounds.size());
        if (st.balance(account) < total) {
            throw err(213, "钱包余额不足");
        }

        Store.AppAd ad = null;
        if (c.p("serviceId").equals("3")) {
            for (Store.AppAd a : st.appAds.values()) {
                if (a.userId.equals(me.id) && a.appName.equals(c.p("appName"))) {
                    ad = a;
                }
            }
            if (ad == null) {
                ad = new Store.AppAd();
                ad.appId = st.nextId();
                ad.userId = me.id;
                st.appAds.put(ad.appId, ad);
            }
            ad.appName = c.p("appName");
            ad.appUrl = c.p("appUrl");
            ad.appImageUrl = c.p("appImageUrl");
            ad.target = c.p("target");
            ad.context = c.p("context");
        }
        Store.TimedTask task = null;
        if (!rounds.isEmpty()) {
            task = new Store.TimedTask();
            task.id = st.nextId();
            task.ownerId = me.id;
            task.taskName = c.has("taskName") ? c.p("taskName") : "定时红包";
            task.roleId = c.p("roleId");
            task.shopId = c.p("shopId");
            task.rpSendRange = range;
            task.money = money;
            task.count = count;
            task.repeatCount = Math.max(1, intOr(c.p("repeatCount"), 1));
            task.createTime = now();
            st.timedTasks.put(task.id, task);
        } else {
            rounds.add(null);
        }
        for (long[] round : rounds) {
            Store.Packet p = new Store.Packet();
            p.id = st.nextId();
            p.senderId = me.id;
            p.account = account;
            p.content = c.p("content");
            p.serviceId = couponPacket ? "4" : c.has("serviceId") ? c.p("serviceId") : "1";
            p.rpType = st.isVip(me) ? "2" : "1";
            p.rpSendRange = range;
            p.latitude = Double.isNaN(dbl(c.p("latitude"))) ? "0" : c.p("latitude");
            p.longitude = Double.isNaN(dbl(c.p("longitude"))) ? "0" : c.p("longitude");
            p.adCode = c.p("adCode");
            p.cityCode = c.p("cityCode");
            p.nameCode = c.p("nameCode");
            p.fbAddress = rangeName(range);
            p.timeImage = c.p("timeImage");
            p.advertiseUrl = c.p("moveUrl");
            p.appName = c.p("appName");
            p.appUrl = c.p("appUrl");
            p.appImageUrl = c.p("appImageUrl");
            p.appContext = c.p("context");
            p.appId = ad == null ? "" : ad.appId;
            p.target = c.p("target");
            p.totalMoney = p.surplusMoney = money;
            p.totalCount = p.surplusCount = count;
            p.createTime = now();
            p.expireTime = now() + (long) (Store.obj(st.data, "packets").has("lifetimeHours")
                    ? Store.obj(st.data, "packets").get("lifetimeHours").getAsDouble() * HOUR : 24 * HOUR);
            p.roleId = c.p("roleId");
            p.shopId = c.p("shopId");
            p.couponTemplates.addAll(templates);
            if (round != null) {
                p.startTime = String.valueOf(round[0]);
                p.endTime = String.valueOf(round[1]);
                p.taskId = task.id;
                task.packetIds.add(p.id);
            }
            st.packets.put(p.id, p);
            if (money > 0) {
                Store.Entry e = st.debit(account, money, "10D");
                e.redPocketType = p.serviceId;
                e.redPocketId = p.id;
                e.location = p.fbAddress;
                e.remarks = p.content;
                if (!account.equals(me.id)) {
                    Store.Shop shop = st.shops.get(p.shopId);
                    e.shopName = shop == null ? "" : shop.shopName;
                }
            }
        }
        c.msg = "发送成功";
        return null;
    }

    private Object unlock(Call c) {
        Store.User me = c.me();
        if (me.nationwideUnlocked) {
            throw err("已解锁全国红包");
        }
        long price = coins(Store.str(Store.obj(st.data, "nationwideUnlock"), "money"), "价格");
        if (st.balance(me.id) < price) {
            throw err(213, "钱包余额不足");
        }
        st.debit(me.id, price, "10W").remarks = "解锁全国红包";
        me.nationwideUnlocked = true;
        c.msg = "解锁成功";
        return null;
    }

    // ---------------------------------------------------------------- the map and receiving

    private boolean paused(Store.Packet p) {
        Store.TimedTask t = st.timedTasks.get(p.taskId);
        return t != null && t.stopped;
    }

    /** Whether a packet sent to its range reaches a user at this place. */
    private boolean reaches(Store.Packet p, Call c, double radiusKm) {
        switch (p.rpSendRange) {
            case "1":
                long d = distance(p.latitude, p.longitude, c.p("latitude"), c.p("longitude"));
                return d >= 0 && d <= radiusKm * 1000;
            case "2":
                return !p.adCode.isEmpty() && p.adCode.equals(c.p("adCode"));
            case "3":
                return !p.cityCode.isEmpty() && p.cityCode.equals(c.p("cityCode"));
            default:
                return true;
        }
    }

    private Object nearby(Call c) {
        Store.User me = c.me();
        if (!Double.isNaN(dbl(c.p("latitude"))) && !Double.isNaN(dbl(c.p("longitude")))) {
            me.latitude = c.p("latitude");
            me.longitude = c.p("longitude");
        }
        double radius = dbl(c.has("couldReceiveRadius") ? c.p("couldReceiveRadius") : me.couldReceiveRadius);
        if (Double.isNaN(radius)) {
            radius = 3;
        }
        List<Object> plain = new ArrayList<>();
        List<Object> timed = new ArrayList<>();
        for (Store.Packet p : st.packets.values()) {
            if (!p.status.equals("1") || p.surplusCount <= 0 || paused(p) || !reaches(p, c, radius)) {
                continue;
            }
            if (p.startTime.isEmpty()) {
                plain.add(0, packet(p, me));
            } else {
                timed.add(timing(p, me));
            }
        }
        return o("redBaolist", plain, "timingRedBaoList", timed);
    }

    /** TimingRedPacket: one round of a timed packet. */
    private Map<String, Object> timing(Store.Packet p, Store.User me) {
        Store.TimedTask t = st.timedTasks.get(p.taskId);
        long start = Long.parseLong(p.startTime);
        boolean running = start <= now();
        String image = p.timeImage.isEmpty() ? "" : p.timeImage.split(",")[0];
        return o("id", p.id, "activityName", t == null ? "定时红包" : t.taskName, "activityNo", p.taskId,
                "activityType", "1", "activityStatus", running ? "1" : "0", "redBaoStatus", running ? "1" : "0",
                "selfstatus", receiptOf(p.id, me.id) == null ? "0" : "1",
                "startActivityTime", p.startTime, "endActivityTime", p.endTime,
                "packetAmount", String.valueOf(p.totalMoney), "packetRental", String.valueOf(p.totalCount),
                "residualQuantity", String.valueOf(p.surplusCount),
                "getNumber", String.valueOf(p.totalCount - p.surplusCount), "chargeBalance", String.valueOf(p.surplusMoney),
                "imageUrl", image, "url", p.advertiseUrl, "repetitiveMode", t == null ? "1" : String.valueOf(t.repeatCount),
                "merhcantNoList", "", "createDate", String.valueOf(p.createTime), "createId", p.senderId,
                "createUser", "", "updateDate", "", "updateId", "", "updateUser", "", "delFlag", "0", "remarks", p.content);
    }

    /** Takes a random share (at least one coin each, the last takes the rest) and pays it in. */
    private Store.Receipt take(Store.Packet p, Store.User me, String type) {
        long share = 0;
        if (p.surplusMoney > 0) {
            if (p.surplusCount == 1) {
                share = p.surplusMoney;
            } else {
                long upper = Math.min(Math.max(1, 2 * p.surplusMoney / p.surplusCount), p.surplusMoney - (p.surplusCount - 1));
                share = 1 + (long) (st.random.nextDouble() * upper);
                share = Math.min(share, upper);
            }
        }
        p.surplusMoney -= share;
        p.surplusCount--;
        if (p.surplusCount == 0) {
            p.status = "2";
        }
        Store.Receipt r = new Store.Receipt();
        r.id = st.nextId();
        r.packetId = p.id;
        r.userId = me.id;
        r.money = share;
        r.time = now();
        r.type = type;
        st.receipts.add(r);
        if (share > 0) {
            Store.Entry e = st.credit(me.id, share, "10K");
            e.redPocketType = p.serviceId;
            e.redPocketId = p.id;
            e.sendName = senderName(p);
            e.counterpartId = p.senderId;
            e.location = p.fbAddress;
            e.remarks = p.content;
        }
        return r;
    }

    private Object receive(Call c, boolean coupon) {
        Store.User me = c.me();
        Store.Packet p = packetOr(c.p("tsrId"));
        p.clicks++;
        if (receiptOf(p.id, me.id) != null) {
            return o("result", "1");
        }
        if (coupon != p.serviceId.equals("4")) {
            throw err(coupon ? "该红包不是礼券红包" : "请领取礼券");
        }
        if (!p.startTime.isEmpty()) {
            throw err("请在定时红包中领取");
        }
        if (!p.status.equals("1") || p.surplusCount <= 0) {
            throw err(p.status.equals("3") ? "红包已过期" : "红包已被领完");
        }
        take(p, me, "1");
        if (coupon) {
            int given = p.totalCount - p.surplusCount - 1;
            Store.CouponTemplate t = p.couponTemplates.get(given % p.couponTemplates.size());
            Store.Coupon k = new Store.Coupon();
            k.id = st.nextId();
            k.userId = me.id;
            k.merchantId = p.senderId;
            k.packetId = p.id;
            k.discount = t.discount;
            k.threshold = t.threshold;
            k.startTime = t.startTime;
            k.endTime = t.endTime;
            k.receiveTime = now();
            st.coupons.put(k.id, k);
        }
        c.msg = "领取成功";
        return o("result", "0");
    }

    private Object receiveTimed(Call c) {
        Store.User me = c.me();
        Store.Packet p = packetOr(c.p("tsrId"));
        if (p.startTime.isEmpty()) {
            throw err("该红包不是定时红包");
        }
        if (receiptOf(p.id, me.id) != null) {
            throw err("您已领取过该红包");
        }
        if (Long.parseLong(p.startTime) > now() || paused(p)) {
            throw err("定时红包尚未开始请耐心等待！");
        }
        if (!p.status.equals("1") || p.surplusCount <= 0) {
            throw err(p.status.equals("3") ? "定时红包已结束" : "红包已被领完");
        }
        p.clicks++;
        Store.Receipt r = take(p, me, "2");
        c.msg = "领取成功";
        return o("amount", String.valueOf(r.money));
    }

    // ---------------------------------------------------------------- records

    private Object sentList(Call c) {
        Store.User me = c.me();
        long sum = 0;
        List<Object> list = new ArrayList<>();
        for (Store.Packet p : st.packets.values()) {
            if (p.senderId.equals(me.id)) {
                sum += p.totalMoney;
                list.add(0, packet(p, me));
            }
        }
        return o("sumMoney", String.valueOf(sum), "list", list);
    }

    private Object receivedList(Call c) {
        Store.User me = c.me();
        long sum = 0;
        List<Object> list = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (Store.Receipt r : st.receipts) {
            if (r.userId.equals(me.id)) {
                sum += r.money;
                newestFirst(list, times, r.time, receiptView(r, me));
            }
        }
        // A lottery round the user was in counts as a received packet of type "3" once drawn.
        for (Store.Draw d : st.draws) {
            for (Store.Lottery l : st.lotteries) {
                if (l.id.equals(d.lotteryId) && d.userId.equals(me.id) && !d.grade.isEmpty()) {
                    sum += d.amount;
                    newestFirst(list, times, d.time, o("id", "", "tsrId", l.id, "rpMoney", String.valueOf(d.amount),
                            "type", "3", "receiverTime", String.valueOf(d.time), "tjhbSendRedBaoBean", o("id", l.id,
                                    "senderName", l.name, "senderHeadImage", l.imageUrl, "content", "", "serviceId", "",
                                    "rpTotalCount", "", "createDate", String.valueOf(d.time), "startTime", "", "endTime", "")));
                }
            }
        }
        return o("sumMoney", String.valueOf(sum), "list", list);
    }

    private static void newestFirst(List<Object> list, List<Long> times, long time, Object item) {
        int i = 0;
        while (i < times.size() && times.get(i) > time) {
            i++;
        }
        list.add(i, item);
        times.add(i, time);
    }

    private Object receipts(Call c) {
        c.me();
        Store.Packet p = packetOr(c.p("reBaoId"));
        List<Object> list = new ArrayList<>();
        int left = p.totalCount;
        for (Store.Receipt r : st.receipts) {
            if (r.packetId.equals(p.id)) {
                Store.User u = st.user(r.userId);
                left--;
                list.add(o("userName", u == null ? "" : u.nickname, "headImg", u == null ? "" : u.avatar,
                        "rpMoney", String.valueOf(r.money), "receiverTime", fmt(r.time),
                        "remaining", String.valueOf(left)));
            }
        }
        Collections.reverse(list);
        return o("rpTotalCount", String.valueOf(p.totalCount), "clicksCount", String.valueOf(p.clicks), "list", list);
    }

    private Object single(Call c) {
        Store.User me = c.me();
        Store.Packet p = packetOr(c.p("redPocketId"));
        Store.Receipt r = receiptOf(p.id, me.id);
        if (r != null) {
            return o("detail", receiptView(r, me));
        }
        if (!p.senderId.equals(me.id)) {
            throw err("红包记录不存在");
        }
        return o("detail", o("id", "", "tsrId", p.id, "rpMoney", "0", "type", p.startTime.isEmpty() ? "1" : "2",
                "receiverTime", "", "tjhbSendRedBaoBean", packet(p, me)));
    }

    private Object couponPacketDetail(Call c) {
        c.me();
        Store.Packet p = packetOr(c.p("redPocketId"));
        List<Object> list = new ArrayList<>();
        for (Store.CouponTemplate t : p.couponTemplates) {
            list.add(o("discount", money2(t.discount), "threshold", money2(t.threshold),
                    "startTime", String.valueOf(t.startTime), "endTime", String.valueOf(t.endTime)));
        }
        Store.User s = st.user(p.senderId);
        Store.Application a = st.applications.get(p.senderId);
        return o("couponsList", list, "redPocketInfo", o("imageUrls", p.timeImage,
                "senderInfo", o("name", s == null ? "" : shopName(s), "address", s == null ? "" : shopAddress(s),
                        "phoneNumber", a != null ? s(a.fields.get("merchantPhone")) : s == null ? "" : s.phone)));
    }

    private Object comments(Call c) {
        Store.User me = c.me();
        Store.Packet p = packetOr(c.p("redBaoId"));
        List<Store.Comment> all = commentsOn("packet", p.id);
        List<Object> records = new ArrayList<>();
        for (Store.Comment x : page(c, all)) {
            records.add(comment(x, me));
        }
        int total = 0;
        for (Store.Comment x : st.comments.values()) {
            if (x.targetKind.equals("packet") && x.targetId.equals(p.id)) {
                total++;
            }
        }
        return o("info", o("commentTotal", String.valueOf(total), "praiseTotal", String.valueOf(likeCount("packet", p.id)),
                "likedState", st.likes.contains(me.id + "|packet|" + p.id) ? "1" : "0"),
                "commentList", o("records", records, "total", all.size()));
    }

    // ---------------------------------------------------------------- lottery

    private Store.Lottery lotteryOr(String id) {
        for (Store.Lottery l : st.lotteries) {
            if (l.id.equals(id) || id.isEmpty()) {
                return l;
            }
        }
        throw err("活动不存在");
    }

    /** The draw time of the first round drawn at or after the time given. */
    private long drawAt(Store.Lottery l, long after) {
        String[] hm = l.drawTime.split(":");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(after);
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.getTimeInMillis() < after) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cal.getTimeInMillis();
    }

    /** Once its draw time has passed, a round's prizes go to random participants (record 10Z). */
    private void drawIfDue(Store.Lottery l, String round, long now) {
        String key = l.id + "|" + round;
        long at = drawAt(l, startOfDay(parseDay(round)));
        if (at > now || st.drawnRounds.contains(key)) {
            return;
        }
        st.drawnRounds.add(key);
        List<Store.Draw> in = new ArrayList<>();
        for (Store.Draw d : st.draws) {
            if (d.lotteryId.equals(l.id) && d.round.equals(round)) {
                in.add(d);
            }
        }
        Collections.shuffle(in, st.random);
        int i = 0;
        for (long[] prize : l.prizes) {
            for (long n = 0; n < prize[2] && i < in.size(); n++, i++) {
                Store.Draw d = in.get(i);
                d.grade = String.valueOf(prize[0]);
                d.amount = prize[1];
                Store.Entry e = st.credit(d.userId, prize[1], "10Z");
                e.payer = l.name;
                e.remarks = l.name + " " + d.grade + "等奖";
            }
        }
        for (; i < in.size(); i++) {
            in.get(i).grade = "-1";
        }
    }

    private static long parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store.Draw drawOf(Store.Lottery l, String round, String userId) {
        for (Store.Draw d : st.draws) {
            if (d.lotteryId.equals(l.id) && d.round.equals(round) && d.userId.equals(userId)) {
                return d;
            }
        }
        return null;
    }

    /** Joins the coming round while it is open: result "1" joined now, "2" already in. */
    private Object joinLottery(Call c) {
        Store.User me = c.me();
        Store.Lottery l = lotteryOr(c.p("tsrId"));
        long at = drawAt(l, now());
        if (now() < at - (long) l.joinMinutes * 60 * 1000) {
            throw err("抽奖尚未开始");
        }
        String round = day(at);
        if (drawOf(l, round, me.id) != null) {
            return o("result", "2");
        }
        Store.Draw d = new Store.Draw();
        d.lotteryId = l.id;
        d.round = round;
        d.userId = me.id;
        d.time = now();
        st.draws.add(d);
        c.msg = "参与成功";
        return o("result", "1");
    }

    private Object countdown(Call c) {
        Store.User me = c.me();
        if (st.lotteries.isEmpty()) {
            return o("countDown", "0", "remindDuration", "0", "remindBeforeStart", "0", "isJoined", "0");
        }
        Store.Lottery l = st.lotteries.get(0);
        long at = drawAt(l, now());
        return o("countDown", String.valueOf(at - now()), "remindDuration", String.valueOf(l.joinMinutes * 60L * 1000),
                "remindBeforeStart", String.valueOf(l.remindMinutes * 60L * 1000),
                "isJoined", drawOf(l, day(at), me.id) == null ? "0" : "1");
    }

    private List<Object> prizes(Store.Lottery l) {
        List<Object> list = new ArrayList<>();
        for (long[] p : l.prizes) {
            list.add(o("grade", String.valueOf(p[0]), "amount", String.valueOf(p[1]), "count", String.valueOf(p[2])));
        }
        return list;
    }

    private Object lotteryDetail(Call c) {
        Store.User me = c.me();
        Store.Lottery l = lotteryOr(c.has("packageId") ? c.p("packageId") : c.p("id"));
        long at = drawAt(l, now());
        int joined = 0;
        for (Store.Draw d : st.draws) {
            if (d.lotteryId.equals(l.id) && d.round.equals(day(at))) {
                joined++;
            }
        }
        StringBuilder text = new StringBuilder();
        for (long[] p : l.prizes) {
            text.append(p[0]).append("等奖").append(p[1]).append("金币×").append(p[2]).append("；");
        }
        return o("id", l.id, "senderName", l.name, "senderHeadImage", l.imageUrl, "content", text.toString(),
                "name", l.name, "imageUrl", l.imageUrl, "drawTime", String.valueOf(at),
                "countDown", String.valueOf(at - now()), "joinedCount", String.valueOf(joined),
                "isJoined", drawOf(l, day(at), me.id) == null ? "0" : "1", "prizes", prizes(l));
    }

    /** The latest drawn round of the lottery, or "" when none was drawn yet. */
    private String lastRound(Store.Lottery l) {
        String last = "";
        for (String key : st.drawnRounds) {
            if (key.startsWith(l.id + "|") && key.substring(l.id.length() + 1).compareTo(last) > 0) {
                last = key.substring(l.id.length() + 1);
            }
        }
        return last;
    }

    private Object winners(Call c) {
        Store.User me = c.me();
        Store.Lottery l = lotteryOr(c.p("eventId"));
        String round = lastRound(l);
        List<Object> list = new ArrayList<>();
        String myGrade = "";
        for (Store.Draw d : st.draws) {
            if (d.lotteryId.equals(l.id) && d.round.equals(round) && !d.grade.equals("-1") && !d.grade.isEmpty()) {
                Store.User u = st.user(d.userId);
                list.add(o("name", u == null ? "" : u.nickname, "imageUrl", u == null ? "" : u.avatar,
                        "grade", d.grade, "amount", String.valueOf(d.amount), "time", String.valueOf(d.time)));
                if (d.userId.equals(me.id)) {
                    myGrade = d.grade;
                }
            }
        }
        return o("winnersInfo", o("grade", myGrade, "winnersList", page(c, list)));
    }

    private Object awardList(Call c) {
        Store.User me = c.me();
        Store.Lottery l = lotteryOr(c.p("id"));
        String round = lastRound(l);
        Store.Draw mine = drawOf(l, round, me.id);
        List<Object> list = new ArrayList<>();
        int count = 0;
        for (Store.Draw d : st.draws) {
            if (d.lotteryId.equals(l.id) && d.round.equals(round)) {
                count++;
                Store.User u = st.user(d.userId);
                boolean won = !d.grade.equals("-1") && !d.grade.isEmpty();
                list.add(o("name", u == null ? "" : u.nickname, "imageUrl", u == null ? "" : u.avatar,
                        "amount", String.valueOf(d.amount), "state", won ? "1" : "0", "grade", won ? d.grade : "",
                        "time", String.valueOf(d.time)));
            }
        }
        boolean won = mine != null && !mine.grade.equals("-1") && !mine.grade.isEmpty();
        return o("info", o("state", won ? "1" : "0", "grade", won ? mine.grade : "",
                "amount", mine == null ? "0" : String.valueOf(mine.amount), "current", String.valueOf(count),
                "imageUrl", l.imageUrl), "list", page(c, list));
    }
}

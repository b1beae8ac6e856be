/*
 * Maps request paths to handlers that read and change the shared `Store`: users, SMS codes,
 * sign-ins, task claims, ledger, bank cards, withdrawals and pay orders. Each handler reads
 * parameters through `c.p` and `c.has` and fails by throwing `err(...)`. It answers with a map
 * built by `o(...)` or with null, and may set `c.msg` as the reply's message. Handlers that act
 * for a user start with `c.me()`. Money moves only through `st.credit` and `st.debit` entries
 * tagged with a money type. For example, `signIn` credits "10E", the type the home tab tests add
 * up from the ledger. When VIP or promoter is bought with too few coins, `shortOf` records a pay
 * order and fails with code 213.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * Accounts: SMS codes and logins, the profile, uploads, the seven-day sign-in and the tasks, the
 * wallet ledger and withdrawals, bank cards, real name and the pay password, VIP and promoter,
 * invitations.
 */
class AccountApi extends Area {

    private static final long DAY = 24L * 3600 * 1000;

    AccountApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Route> r) {
        r.put("app/user/getSmsCode", this::smsCode);
        r.put("app/login/phoneLogin", this::phoneLogin);
        r.put("app/login/index", this::bindPhone);
        r.put("app/login/weiXin", this::weiXin);
        r.put("app/login/aliBaSign", this::aliBaSign);
        r.put("app/login/aliBacode", c -> {
            // Exchanging the auth code needs Alipay's own service, which can't be reached: its
            // stand-in takes the code for the account that granted it, so one code names one user.
            if (!c.has("appAuthCode")) {
                throw err("支付宝授权信息缺失");
            }
            String aliId = String.format("2088%012d", c.p("appAuthCode").hashCode() & 0xffffffffL);
            return o("aliNickName", "支付宝用户" + aliId.substring(12), "aliAvatar", "", "alipayUserId", aliId);
        });
        r.put("app/login/aliBa", this::aliBa);
        r.put("app/login/checkVersion", c -> o("version", Store.str(st.data, "appVersion"), "url", ""));
        r.put("app/h5/appRegister", this::appRegister);

        r.put("app/my/information", c -> myInfo(c.me()));
        r.put("app/my/settingInfo", this::settingInfo);
        r.put("app/image/feedBackImage", this::uploadImage);
        r.put("app/image/uploadMv", this::uploadVideo);
        r.put("app/homepage/jpush", c -> {
            c.me().jpushId = c.p("rid");
            return null;
        });
        r.put("app/home/longitudeOrLatitude", c -> {
            Store.User me = c.me();
            if (!Double.isNaN(dbl(c.p("longitude"))) && !Double.isNaN(dbl(c.p("latitude")))) {
                me.longitude = c.p("longitude");
                me.latitude = c.p("latitude");
            }
            return null;
        });
        r.put("app/home/theSame", c -> o("list", Store.arr(st.data, "regions")));
        r.put("app/home/pushInformation", this::systemMessages);
        r.put("app/h5/h5Url", c -> {
            Store.User me = c.me();
            return o("h5Url", c.root + StubServer.CONTEXT + "/h5/invite.html?code=" + me.id,
                    "title", me.nickname + "邀请你一起领红包", "content", "注册即可在身边领取红包，邀请码 " + me.id);
        });
        r.put("app/h5/getIP", c -> {
            String ip = c.remote;
            return o("id", "", "senderName", "", "senderHeadImage", "", "content", ip, "ip", ip);
        });

        r.put("app/home/checkInformation", this::signInfo);
        r.put("app/home/signIn", this::signIn);
        r.put("app/redBaoTask/list", this::tasks);
        r.put("app/redBaoTask/receive", this::taskReward);

        r.put("app/my/walletRecord", this::walletRecord);
        r.put("app/wallet/walletDetailsList", this::walletDetail);
        r.put("app/cashout/apply", this::withdraw);
        r.put("app/cashout/record", this::withdrawRecord);
        r.put("app/home/authorization", this::authorization);
        r.put("app/my/tiedCardList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Store.BankCard b : st.bankCards.values()) {
                if (b.userId.equals(me.id)) {
                    list.add(o("id", b.id, "bankName", b.bankName, "bankcardNo", b.cardNo));
                }
            }
            return o("list", list);
        });
        r.put("app/common/getBankName", c -> o("bankName", bankName(c.p("bankAccount"))));
        r.put("app/confirmBank/confirmSmsCode", this::bindCard);
        r.put("app/my/authentication", this::realName);
        r.put("app/my/paymentPage", c -> {
            Store.User me = c.me();
            return o("paymentStatus", o("isAuthentication", me.authenticated ? "1" : "0",
                    "isPassword", me.payPassword == null ? "" : "1", "isMianMi", me.mianMi ? "1" : "0"));
        });
        r.put("app/my/setUpMianMi", c -> {
            Store.User me = c.me();
            me.mianMi = !me.mianMi;
            c.msg = me.mianMi ? "免密支付已开启" : "免密支付已关闭";
            return null;
        });
        r.put("app/my/proving", this::proveIdentity);
        r.put("app/my/provingPassword", c -> {
            Store.User me = c.me();
            if (me.payPassword == null || !me.payPassword.equalsIgnoreCase(c.p("oldPassword"))) {
                throw err("原支付密码错误");
            }
            me.pwdChangeUntil = now() + 10 * 60 * 1000;
            return null;
        });
        r.put("app/my/savePassword", this::savePassword);

        r.put("app/my/vipMemberList", c -> o("list", Store.arr(st.data, "vipTemplates")));
        r.put("app/my/vipMember", c -> {
            openVip(c.me(), c.p("openTime"));
            c.msg = "开通成功";
            return null;
        });
        r.put("app/promoter/promoterList", c -> o("list", Store.arr(st.data, "promoterTemplates")));
        r.put("app/promoter/openPromoter", this::openPromoter);
        r.put("app/my/extension", this::extension);
    }

    // ---------------------------------------------------------------- login

    private Object smsCode(Call c) {
        String phone = c.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw err("请输入正确的手机号");
        }
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        srv.log("SMS code for " + phone + ": " + code);
        c.msg = "验证码已发送";
        return null;
    }

    private String smsParam(Call c) {
        return c.has("smsCode") ? c.p("smsCode") : c.p("code");
    }

    private Map<String, Object> session(Store.User u) {
        return o("id", u.id, "token", st.issueToken(u), "phoneBindStatus", u.phone.isEmpty() ? "1" : "0");
    }

    private Object phoneLogin(Call c) {
        String phone = c.p("phone");
        checkSms(phone, smsParam(c));
        Store.User u = st.userByPhone(phone);
        if (u == null) {
            u = st.newUser(phone);
            u.merchantSource = "手机";
        }
        return session(u);
    }

    /** Binds a phone to the user made by a WeChat/Alipay login, merging into the phone's user. */
    private Object bindPhone(Call c) {
        String phone = c.p("phone");
        Store.User me = st.userByToken(c.token);
        if (me == null) {
            me = userOr(c.p("id"), "用户");
        }
        checkSms(phone, smsParam(c));
        Store.User owner = st.userByPhone(phone);
        if (owner == null || owner == me) {
            me.phone = phone;
            return session(me);
        }
        if (owner.wxOpenId.isEmpty()) {
            owner.wxOpenId = me.wxOpenId;
            owner.wxAuthorized |= me.wxAuthorized;
        }
        if (owner.alipayUserId.isEmpty()) {
            owner.alipayUserId = me.alipayUserId;
            owner.alipayAuthorized |= me.alipayAuthorized;
        }
        if (owner.avatar.isEmpty()) {
            owner.avatar = me.avatar;
        }
        me.wxOpenId = "";
        me.alipayUserId = "";
        me.mergedInto = owner.id;
        long rest = st.balance(me.id);
        if (rest > 0) {
            st.balances.put(me.id, 0L);
            st.balances.put(owner.id, st.balance(owner.id) + rest);
        }
        return session(owner);
    }

    private Object weiXin(Call c) {
        String openId = c.p("authorizationAppid");
        if (openId.isEmpty()) {
            throw err("微信授权信息缺失");
        }
        Store.User u = null;
        for (Store.User x : st.users.values()) {
            if (x.mergedInto == null && openId.equals(x.wxOpenId)) {
                u = x;
            }
        }
        if (u == null) {
            u = st.newUser("");
            u.wxOpenId = openId;
            u.nickname = c.has("nickName") ? c.p("nickName") : u.nickname;
            u.avatar = c.p("headImgUrl");
            u.merchantSource = c.p("merchantSource");
            u.productShort = c.p("productShort");
        }
        u.wxAuthorized = true;
        return session(u);
    }

    private Object aliBaSign(Call c) {
        JsonObject ali = Store.obj(st.data, "alipay");
        String info = "apiname=com.alipay.account.auth&app_id=" + Store.str(ali, "appId")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + Store.str(ali, "pid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + st.randomHex(8);
        return o("sign", info);
    }

    private Object aliBa(Call c) {
        String aliId = c.p("alipayUserId");
        if (aliId.isEmpty()) {
            throw err("支付宝授权信息缺失");
        }
        Store.User u = null;
        for (Store.User x : st.users.values()) {
            if (x.mergedInto == null && aliId.equals(x.alipayUserId)) {
                u = x;
            }
        }
        if (u == null) {
            u = st.newUser("");
            u.alipayUserId = aliId;
            u.nickname = c.has("aliNickName") ? c.p("aliNickName") : u.nickname;
            u.avatar = c.p("aliAvatar");
            u.merchantSource = c.p("merchantSource");
            u.productShort = c.p("productShort");
        }
        u.alipayName = c.p("aliNickName");
        u.alipayAvatar = c.p("aliAvatar");
        u.alipayAuthorized = true;
        return session(u);
    }

    /** Registration from the invite page: phone, SMS code and the inviter's code. */
    private Object appRegister(Call c) {
        String phone = c.p("phone");
        checkSms(phone, smsParam(c));
        Store.User u = st.userByPhone(phone);
        if (u != null) {
            throw err("该手机号已注册，请直接登录");
        }
        u = st.newUser(phone);
        u.merchantSource = "邀请";
        String agent = c.has("agentId") ? c.p("agentId") : c.p("code");
        if (st.user(agent) != null) {
            u.agentId = st.user(agent).id;
        }
        c.msg = "注册成功";
        return session(u);
    }

    // ---------------------------------------------------------------- profile, uploads

    private Object settingInfo(Call c) {
        Store.User me = c.me();
        switch (c.p("type")) {
            case "1":
                me.detailAddress = c.p("merchantDetailAddress");
                break;
            case "2":
                if (!c.has("imageUrl")) {
                    throw err("请上传头像");
                }
                me.avatar = c.p("imageUrl");
                break;
            case "3":
                if (!c.has("userNickname")) {
                    throw err("昵称不能为空");
                }
                me.nickname = c.p("userNickname");
                break;
            case "4":
                if (!c.p("sex").equals("1") && !c.p("sex").equals("2")) {
                    throw err("性别错误");
                }
                me.sex = c.p("sex");
                break;
            case "5":
                me.signature = c.p("content");
                break;
            case "6":
                me.birthDay = c.p("birthDay");
                break;
            default:
                throw err("修改类型错误");
        }
        c.msg = "修改成功";
        return null;
    }

    private Object uploadImage(Call c) {
        c.me();
        // Base64 of the picture; anything else (e.g. a local file path) decodes to no picture.
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.p("imageData"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String ext = bytes.length < 4 ? null
                : (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? ".jpg"
                : (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' ? ".png"
                : bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F' ? ".gif"
                : bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' ? ".webp" : null;
        if (ext == null) {
            throw err("图片数据无效");
        }
        try {
            return o("url", srv.saveFile(c.root, bytes, ext));
        } catch (IOException e) {
            throw err("图片保存失败");
        }
    }

    private Object uploadVideo(Call c) {
        c.me();
        StubServer.Part part = c.parts.get("upload");
        if (part == null || part.bytes == null || part.bytes.length == 0) {
            throw err("请选择视频");
        }
        try {
            return o("url", srv.saveFile(c.root, part.bytes, ".mp4"));
        } catch (IOException e) {
            throw err("视频保存失败");
        }
    }

    private Object systemMessages(Call c) {
        Store.User me = c.me();
        List<Object> list = new ArrayList<>();
        for (Store.Message m : st.messages) {
            if (m.userId.equals(me.id) && m.kind.equals("system")) {
                list.add(0, o("id", m.id, "title", m.title, "content", m.content, "createTime", String.valueOf(m.time),
                        "createDate", String.valueOf(m.time), "type", "1"));
                m.read = true;
            }
        }
        return o("list", list);
    }

    // ---------------------------------------------------------------- seven-day sign-in, tasks

    private JsonArray signRewards() {
        return Store.arr(st.data, "signRewards");
    }

    private Object signInfo(Call c) {
        Store.User me = c.me();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < me.signIns.size(); i++) {
            days.add(o("signId", String.valueOf(i + 1)));
        }
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : signRewards()) {
            JsonObject d = e.getAsJsonObject();
            list.add(o("id", Store.str(d, "signDay"), "signDay", Store.str(d, "signDay"),
                    "awardType", Store.str(d, "awardType"),
                    "time", i < me.signIns.size() ? String.valueOf(me.signIns.get(i)) : "0"));
            i++;
        }
        return o("signDay", days, "signList", list);
    }

    private Object signIn(Call c) {
        Store.User me = c.me();
        int n = me.signIns.size();
        JsonArray rewards = signRewards();
        if (n >= rewards.size()) {
            throw err("七日登录礼包已全部领取");
        }
        if (n > 0 && startOfDay(me.signIns.get(n - 1)) == startOfDay(now())) {
            throw err("今日已签到");
        }
        JsonObject d = rewards.get(n).getAsJsonObject();
        me.signIns.add(now());
        if (Store.str(d, "awardType").equals("0")) {
            long coins = d.get("coins").getAsLong();
            st.credit(me.id, coins, "10E").remarks = "七日登录礼包第" + (n + 1) + "天";
        } else {
            me.vipUntil = Math.max(me.vipUntil, now()) + d.get("vipDays").getAsLong() * DAY;
        }
        c.msg = "签到成功";
        return null;
    }

    private JsonObject taskDef(String id) {
        for (JsonElement e : Store.arr(st.data, "taskCategories")) {
            for (JsonElement t : Store.arr(e.getAsJsonObject(), "tasks")) {
                if (Store.str(t.getAsJsonObject(), "id").equals(id)) {
                    JsonObject x = t.getAsJsonObject().deepCopy();
                    x.addProperty("daily", e.getAsJsonObject().has("daily") && e.getAsJsonObject().get("daily").getAsBoolean());
                    return x;
                }
            }
        }
        return null;
    }

    /** "" not done, "10B" done and the reward can be taken, "10C" reward taken. */
    private String taskStatus(Store.User me, JsonObject t) {
        boolean daily = t.get("daily").getAsBoolean();
        long from = daily ? startOfDay(now()) : 0;
        Long claimed = me.taskClaims.get(Store.str(t, "id"));
        if (claimed != null && claimed >= from) {
            return "10C";
        }
        return done(me, Store.str(t, "attribute"), from) ? "10B" : "";
    }

    /** Whether the user did what the task asks (attribute) since the time given. */
    private boolean done(Store.User me, String attribute, long from) {
        switch (attribute) {
            case "0":
                for (Store.User u : st.users.values()) {
                    if (me.id.equals(u.agentId) && u.createTime >= from) {
                        return true;
                    }
                }
                return false;
            case "1":
                for (Store.Receipt r : st.receipts) {
                    if (r.userId.equals(me.id) && r.time >= from) {
                        return true;
                    }
                }
                return false;
            case "2":
                return from == 0 ? st.isVip(me) : hasRecord(me, "10A", from);
            case "3":
                return from == 0 ? me.promoter : hasRecord(me, "10C", from);
            case "4":
                for (Store.Post p : st.posts.values()) {
                    if (p.userId.equals(me.id) && p.time >= from) {
                        return true;
                    }
                }
                return false;
            case "5":
                return me.nationwideUnlocked;
            case "6":
                Store.Application a = st.applications.get(me.id);
                return a != null && !a.status.equals("0") && a.submitTime >= from;
            case "7":
                return hasRecord(me, "10D", from);
            default:
                return false;
        }
    }

    private boolean hasRecord(Store.User me, String type, long from) {
        for (Store.Entry e : st.ledger) {
            if (e.account.equals(me.id) && e.moneyType.equals(type) && e.time >= from) {
                return true;
            }
        }
        return false;
    }

    private Object tasks(Call c) {
        Store.User me = c.me();
        List<Object> cats = new ArrayList<>();
        for (JsonElement e : Store.arr(st.data, "taskCategories")) {
            JsonObject cat = e.getAsJsonObject();
            List<Object> list = new ArrayList<>();
            for (JsonElement t : Store.arr(cat, "tasks")) {
                JsonObject def = taskDef(Store.str(t.getAsJsonObject(), "id"));
                list.add(o("id", Store.str(def, "id"), "name", Store.str(def, "name"), "title", Store.str(def, "name"),
                        "content", Store.str(def, "content"), "money", Store.str(def, "money"),
                        "attribute", Store.str(def, "attribute"), "status", taskStatus(me, def)));
            }
            cats.add(o("name", Store.str(cat, "name"), "list", list));
        }
        return o("taskCategoryList", cats);
    }

    private Object taskReward(Call c) {
        Store.User me = c.me();
        JsonObject def = taskDef(c.p("id"));
        if (def == null) {
            throw err("任务不存在");
        }
        String status = taskStatus(me, def);
        if (status.equals("10C")) {
            throw err("奖励已领取");
        }
        if (!status.equals("10B")) {
            throw err("任务尚未完成");
        }
        long money = coins(Store.str(def, "money"), "奖励");
        me.taskClaims.put(Store.str(def, "id"), now());
        st.credit(me.id, money, "10F").remarks = Store.str(def, "name");
        return o("money", String.valueOf(money));
    }

    // ---------------------------------------------------------------- wallet

    private Object walletRecord(Call c) {
        Store.User me = c.me();
        List<Object> all = new ArrayList<>();
        for (Store.Entry e : st.ledger) {
            if (e.account.equals(me.id)) {
                all.add(0, o("id", e.id, "moneyType", e.moneyType, "trxAmt", String.valueOf(e.amount),
                        "createDate", String.valueOf(e.time), "redPocketType", e.redPocketType, "sendName", e.sendName,
                        "redPokcetLocation", e.location, "payer", e.payer, "payee", e.payee, "remarks", e.remarks));
            }
        }
        String pageNo = String.valueOf(Math.max(1, intOr(c.p("currentPage"), 1)));
        return o("sumMoney", String.valueOf(st.balance(me.id)),
                "page", o("currentPage", pageNo, "size", c.has("size") ? c.p("size") : "10", "total", String.valueOf(all.size())),
                "list", page(c, all));
    }

    private Object walletDetail(Call c) {
        Store.User me = c.me();
        for (Store.Entry e : st.ledger) {
            if (e.id.equals(c.p("id")) && e.account.equals(me.id)) {
                Store.User other = st.user(e.counterpartId);
                String name = other != null ? other.nickname : !e.payer.isEmpty() ? e.payer : !e.payee.isEmpty() ? e.payee : e.sendName;
                return o("details", o("type", e.moneyType, "amount", String.valueOf(e.amount),
                        "username", name, "avatar", other == null ? "" : other.avatar, "remarks", e.remarks,
                        "state", e.state, "transactionDate", String.valueOf(e.time),
                        "merchantNo", other == null ? "" : other.id, "orderNo", e.orderNo,
                        "discountAmount", money2(e.discount), "redPocketId", e.redPocketId));
            }
        }
        throw err("记录不存在");
    }

    private Object withdraw(Call c) {
        Store.User me = c.me();
        String account = me.id;
        if (c.has("roleId")) {
            Store.Role role = st.roles.get(c.p("roleId"));
            if (role == null || !role.userId.equals(me.id)) {
                throw err("无权操作该商户");
            }
            account = "role:" + role.roleId;
        }
        long amount = coins(c.p("cashOutMoney"), "提现金额");
        if (amount <= 0) {
            throw err("请输入提现金额");
        }
        String way = c.p("cashoutWay");
        switch (way) {
            case "0":
                if (me.wxOpenId.isEmpty()) {
                    throw err(10086, "请先授权微信");
                }
                break;
            case "1":
                if (!me.alipayAuthorized || me.alipayUserId.isEmpty()) {
                    throw err(10087, "请先授权支付宝");
                }
                break;
            case "2":
                Store.BankCard card = st.bankCards.get(c.p("userBankId"));
                if (card == null || !card.userId.equals(me.id)) {
                    throw err("请选择银行卡");
                }
                break;
            default:
                throw err("请选择提现方式");
        }
        if (st.balance(account) < amount) {
            throw err("钱包余额不足");
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = st.nextId();
        w.userId = me.id;
        w.cashoutWay = way;
        w.userBankId = c.p("userBankId");
        w.roleId = c.p("roleId");
        w.amount = amount;
        w.time = now();
        st.withdrawals.add(w);
        Store.Entry e = st.debit(account, amount, "10B");
        e.orderNo = w.id;
        e.state = "3";
        e.remarks = way.equals("0") ? "提现到微信" : way.equals("1") ? "提现到支付宝" : "提现到银行卡";
        notice(me.id, "提现申请已提交", "您的提现申请（" + amount + "金币）已提交，等待处理");
        c.msg = "提现申请已提交";
        return null;
    }

    private Object withdrawRecord(Call c) {
        Store.User me = c.me();
        List<Object> list = new ArrayList<>();
        for (Store.Withdrawal w : st.withdrawals) {
            if (w.userId.equals(me.id) && w.roleId.equals(c.p("roleId"))) {
                list.add(0, o("recordtime", fmt(w.time), "cashOutMoney", String.valueOf(w.amount), "orderStatus", w.status));
            }
        }
        return o("cashoutrecordlist", list);
    }

    private Object authorization(Call c) {
        Store.User me = c.me();
        if (!c.has("appId")) {
            throw err("授权信息缺失");
        }
        if (c.p("type").equals("1")) {
            me.alipayUserId = c.p("appId");
            me.alipayAuthorized = true;
        } else {
            me.wxOpenId = c.p("appId");
            me.wxAuthorized = true;
        }
        c.msg = "授权成功";
        return null;
    }

    private String bankName(String cardNo) {
        String digits = cardNo.replaceAll("\\s", "");
        if (!digits.matches("\\d{12,19}")) {
            throw err("请输入正确的银行卡号");
        }
        String best = null;
        int bestLen = 0;
        for (JsonElement e : Store.arr(st.data, "banks")) {
            String bin = Store.str(e.getAsJsonObject(), "bin");
            if (digits.startsWith(bin) && bin.length() > bestLen) {
                best = Store.str(e.getAsJsonObject(), "bankName");
                bestLen = bin.length();
            }
        }
        if (best == null) {
            throw err("无法识别该银行卡");
        }
        return best;
    }

    private Object bindCard(Call c) {
        Store.User me = c.me();
        String no = c.p("bankCardNo").replaceAll("\\s", "");
        if (!no.matches("\\d{12,19}")) {
            throw err("请输入正确的银行卡号");
        }
        if (!c.has("userBankName") || !c.p("idCardNo").matches("\\d{17}[\\dXx]")) {
            throw err("请填写持卡人姓名和身份证号");
        }
        checkSms(c.p("bankPhone"), c.p("smsCode"));
        for (Store.BankCard b : st.bankCards.values()) {
            if (b.userId.equals(me.id) && b.cardNo.equals(no)) {
                throw err("该银行卡已绑定");
            }
        }
        Store.BankCard b = new Store.BankCard();
        b.id = st.nextId();
        b.userId = me.id;
        b.cardNo = no;
        b.bankName = c.has("bankName") ? c.p("bankName") : bankName(no);
        b.holder = c.p("userBankName");
        b.idCardNo = c.p("idCardNo");
        b.phone = c.p("bankPhone");
        st.bankCards.put(b.id, b);
        c.msg = "绑定成功";
        return null;
    }

    private Object realName(Call c) {
        Store.User me = c.me();
        if (me.authenticated) {
            throw err("已完成实名认证");
        }
        if (!c.has("name") || !c.p("idCard").matches("\\d{17}[\\dXx]")) {
            throw err("请填写正确的姓名和身份证号");
        }
        checkSms(c.p("phone"), c.p("smsCode"));
        me.realName = c.p("name");
        me.idCard = c.p("idCard").toUpperCase();
        me.authenticated = true;
        c.msg = "认证成功";
        return null;
    }

    private Object proveIdentity(Call c) {
        Store.User me = c.me();
        if (!me.authenticated || !me.realName.equals(c.p("name"))) {
            throw err("姓名与实名认证信息不一致");
        }
        if (!c.p("phone").equals(me.phone)) {
            throw err("手机号与账号不一致");
        }
        checkSms(c.p("phone"), c.p("smsCode"));
        me.pwdChangeUntil = now() + 10 * 60 * 1000;
        return null;
    }

    private Object savePassword(Call c) {
        Store.User me = c.me();
        String pwd = c.p("newPassword").toLowerCase();
        if (!pwd.matches("[0-9a-f]{32}")) {
            throw err("支付密码格式错误");
        }
        if (me.payPassword != null && now() > me.pwdChangeUntil) {
            throw err("请先验证原支付密码");
        }
        me.payPassword = pwd;
        me.pwdChangeUntil = 0;
        c.msg = "设置成功";
        return null;
    }

    // ---------------------------------------------------------------- VIP, promoter, invites

    private JsonObject template(String key, String duration) {
        JsonArray list = Store.arr(st.data, key);
        for (JsonElement e : list) {
            if (duration == null || Store.str(e.getAsJsonObject(), "duration").equals(duration)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A payment order for what is missing, whose number goes with a 213 reply. */
    private ApiError shortOf(Store.User me, long price, String tradeType) {
        Store.PayOrder p = new Store.PayOrder();
        p.orderNo = st.orderNo("RC");
        p.userId = me.id;
        p.tradeType = tradeType;
        p.yuanCents = (price - st.balance(me.id)) * 100 / Store.COINS_PER_YUAN;
        p.createTime = now();
        st.payOrders.put(p.orderNo, p);
        return new ApiError(213, "钱包余额不足", o("orderNo", p.orderNo));
    }

    void openVip(Store.User me, String months) {
        JsonObject t = template("vipTemplates", months);
        if (t == null) {
            throw err("会员套餐不存在");
        }
        long price = coins(Store.str(t, "discountedPrice"), "价格");
        if (st.balance(me.id) < price) {
            throw shortOf(me, price, "1");
        }
        Store.Entry e = st.debit(me.id, price, "10A");
        e.remarks = "开通" + months + "个月会员";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Math.max(me.vipUntil, now()));
        cal.add(Calendar.MONTH, intOr(months, 1));
        me.vipUntil = cal.getTimeInMillis();
    }

    private Object openPromoter(Call c) {
        Store.User me = c.me();
        if (me.promoter) {
            throw err("您已经是推广商");
        }
        JsonObject t = template("promoterTemplates", null);
        if (t == null) {
            throw err("推广商套餐不存在");
        }
        long price = coins(Store.str(t, "discountedPrice"), "价格");
        if (st.balance(me.id) < price) {
            throw shortOf(me, price, "2");
        }
        st.debit(me.id, price, "10C").remarks = "开通推广商";
        me.promoter = true;
        c.msg = "开通成功";
        return null;
    }

    private Object extension(Call c) {
        Store.User me = c.me();
        long today = startOfDay(now());
        int yesterdayCount = 0, todayCount = 0, total = 0;
        List<Object> list = new ArrayList<>();
        List<Store.User> invited = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (u.mergedInto == null && me.id.equals(u.agentId)) {
                invited.add(u);
            }
        }
        Collections.reverse(invited);
        for (Store.User u : invited) {
            total++;
            if (u.createTime >= today) {
                todayCount++;
            } else if (u.createTime >= today - DAY) {
                yesterdayCount++;
            }
            // "1": the active ones (seen in the last seven days); "2": everyone invited.
            if (!c.p("type").equals("1") || u.lastLogin >= now() - 7 * DAY) {
                list.add(o("headImg", u.avatar, "userName", u.nickname, "content", u.signature, "sex", u.sex,
                        "createDate", String.valueOf(u.createTime)));
            }
        }
        return o("recommendNumber", o("zrtjs", String.valueOf(yesterdayCount), "jrtjs", String.valueOf(todayCount),
                "totalNumber", String.valueOf(total)), "recommendList", list);
    }
}
